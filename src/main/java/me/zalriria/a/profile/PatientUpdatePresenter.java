/*
 * Saves a patient's profile and then reloads that patient, so the view gets the stored record.
 * updatePatient keeps authToken and patientId and sends the fields through profileUpdateApi. Its
 * onSuccess calls patientLoader.loadPatient with the kept values, and the answer arrives in
 * onPatient, which reports updateSuccess. onError(String) forwards its text to updateError, while
 * onErrorMessage and onError(Throwable) report nothing.
 */
package me.zalriria.a.profile;

import me.zalriria.data.api.PatientLoader;
import me.zalriria.data.api.PatientLoaderImpl;
import me.zalriria.data.api.ProfileUpdateApi;
import me.zalriria.data.api.ProfileUpdater;
import me.zalriria.data.entity.response.PatientResponse;

/**
 * Patient update presenter class.
 */
public class PatientUpdatePresenter
        implements PatientUpdateView,
        ProfileUpdateApi.ProfileUpdateCallback,
        PatientLoader.PatientCallback {
    private PatientUpdateCallback callback;
    private String baseUrl;
    private String authToken;
    /**
     * Kept from updatePatient, together with authToken, for the reload in onSuccess.
     */
    private int patientId;
    private ProfileUpdateApi profileUpdateApi = new ProfileUpdater();
    private PatientLoader patientLoader = new PatientLoaderImpl();

    public PatientUpdatePresenter(
            String baseUrl,
            PatientUpdateCallback callback
    ) {
        this.baseUrl = baseUrl;
        this.callback = callback;
        // Only profileUpdateApi gets the base URL here. patientLoader gets it in onSuccess, just
        // before its first use.
        profileUpdateApi.setBaseUrl(
                baseUrl
        );
    }

    @Override
    public void onErrorMessage(String result) {

    }

    @Override
    public void onError(Throwable throwable) {

    }

    /**
     * authToken comes with each call rather than through the constructor, and it is stored because
     * the reload needs it.
     */
    @Override
    public void updatePatient(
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
    ) {
        this.authToken = authToken;
        this.patientId = patientId;
        profileUpdateApi.updateProfile(
                this.authToken,
                this.patientId,
                avatar,
                firstName,
                lastName,
                gender,
                height,
                weight,
                age,
                password,
                passwordConfirmation,
                this
        );
    }

    @Override
    public void onSuccess() {
        // Set on each success, so the reload always uses this presenter's base URL.
        patientLoader.setBaseUrl(
                baseUrl
        );
        patientLoader.loadPatient(
                authToken,
                this.patientId,
                this
        );
    }

    /**
     * The view receives the reloaded patient, not the submitted fields.
     */
    @Override
    public void onPatient(PatientResponse response) {
        if ( callback != null ) {
            callback.updateSuccess(
                    response.getPatient()
            );
        }
    }

    @Override
    public void onError(String result) {
        if ( callback != null ) {
            callback.updateError(
                    result
            );
        }
    }
}
