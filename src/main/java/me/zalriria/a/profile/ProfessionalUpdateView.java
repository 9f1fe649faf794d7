package me.zalriria.a.profile;

import me.zalriria.data.entity.response.model.Professional;

/**
 * Professional update interface class.
 */
public interface ProfessionalUpdateView {
    /**
     * authToken and professionalId are passed on each call. The presenter keeps them so it can
     * reload the professional after the update.
     */
    void updateProfessional(
            String authToken,
            int professionalId,
            String avatar,
            String firstName,
            String lastName,
            String workingMethod,
            String website,
            String phone,
            String password,
            String passwordConfirmation
    );

    interface ProfessionalUpdateCallback {
        void updateSuccess(
                Professional response
        );

        void updateError(
                String message
        );
    }
}
