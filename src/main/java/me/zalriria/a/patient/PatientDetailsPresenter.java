/*
 * Fetches one patient through a PatientLoader, using the auth token given at construction, and
 * turns the loader's answer into a success or an error on the PatientDetailsCallback. Server error
 * text is forwarded as given, while throwable errors become "Error". Each loadPatient call is
 * independent, since no per-request state is kept.
 */
package me.zalriria.a.patient;

import me.zalriria.data.api.PatientLoader;
import me.zalriria.data.api.PatientLoaderImpl;
import me.zalriria.data.entity.response.PatientResponse;

/**
 * Patient details presenter.
 */
public class PatientDetailsPresenter
        implements PatientDetailsView,
        PatientLoader.PatientCallback {
    private String baseUrl;
    private String authToken;
    private PatientLoader model = new PatientLoaderImpl();
    private PatientDetailsCallback callback;

    public PatientDetailsPresenter(
            String baseUrl,
            String authToken,
            PatientDetailsCallback callback
    ) {
        this.baseUrl = baseUrl;
        this.authToken = authToken;
        this.callback = callback;
    }

    @Override
    public void loadPatient(int patientId) {
        // The presenter passes itself as the callback, so the outcome comes back through
        // onPatient, onErrorMessage or onError. baseUrl is kept but not used.
        model.loadPatient(
                authToken,
                patientId,
                this
        );
    }

    @Override
    public void onErrorMessage(String result) {
        if ( callback != null ) {
            callback.onPatientDetailsError(
                    result
            );
        }
    }

    /**
     * The throwable's own message is not passed on; the view always gets "Error".
     */
    @Override
    public void onError(Throwable throwable) {
        if ( callback != null ) {
            callback.onPatientDetailsError(
                    "Error"
            );
        }
    }

    /**
     * A null response produces no callback at all, and a null callback drops the result.
     */
    @Override
    public void onPatient(PatientResponse response) {
        if ( response != null ) {
            if ( callback != null ) {
                callback.onPatientDetailsSuccess(
                        response.getPatient()
                );
            }
        }
    }
}
