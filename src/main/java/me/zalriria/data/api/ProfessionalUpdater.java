/*
 * Declares a professional's profile update. In ProfessionalUpdaterImpl, empty strings count as
 * absent fields, transport failures reach onFailure and server error text reaches onError.
 */
package me.zalriria.data.api;

public interface ProfessionalUpdater extends BaseUrlAware {

    void updateProfessional(String requestToken, int professionalId, String avatar, String firstName, String lastName, String workingMethod, String website, String phone, String password, String passwordConfirmation, UpdateCallback updateCallback);


    interface UpdateCallback {
        void onSuccess();
        void onFailure(Throwable throwable);
        void onError(String errors);
    }
}
