/*
 * Declares the patient profile update, with the token, the id and every editable field, plus the
 * callback that receives the reloaded Patient or an error text.
 */
package me.zalriria.a.profile;

import me.zalriria.data.entity.response.model.Patient;

/**
 * Patient update interface class.
 */
public interface PatientUpdateView {
    void updatePatient(
            String authToken,
            int patientId,
            String avatar,
            String firstName,
            String lastName,
            String gender,
            int height,
            int weight,
            int age,
            String password,
            String passwordConfirmation
    );

    interface PatientUpdateCallback {
        void updateError(
                String message
        );

        void updateSuccess(
                Patient response
        );
    }
}
