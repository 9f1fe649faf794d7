/*
 * Fetches the patient list of one professional and hands it to a PatientListCallback.
 * loadPatientList points the loader at the stored base URL and calls loadPatients with the token
 * given at construction. The answer comes back in onSuccess or onError.
 */
package me.zalriria.a.patient;

import me.zalriria.data.api.PatientsLoader;
import me.zalriria.data.api.PatientsLoaderImpl;
import me.zalriria.data.entity.response.PatientsResponse;

/**
 * Patient list presenter.
 */
public class PatientListPresenter
        implements PatientListView,
        PatientsLoader.PatientsCallback {
    private String baseUrl;
    private String authToken;
    private PatientsLoader patientsLoader = new PatientsLoaderImpl();
    private PatientListCallback callback;

    public PatientListPresenter(
            String baseUrl,
            String authToken,
            PatientListCallback callback
    ) {
        this.baseUrl = baseUrl;
        this.authToken = authToken;
        this.callback = callback;
    }

    @Override
    public void loadPatientList(int professionalId) {
        // The base URL is set again on every load, so the loader always uses the one this presenter
        // was built with.
        patientsLoader.setBaseUrl(
                baseUrl
        );
        patientsLoader.loadPatients(
                authToken,
                professionalId,
                this
        );
    }

    @Override
    public void onSuccess(PatientsResponse response) {
        // A null response or a null callback produces no call to the view.
        if ( response != null ) {
            if ( callback != null ) {
                callback.onRefreshSuccess(
                        response.getPatients()
                );
            }
        }
    }

    /**
     * The error text goes nowhere; the view gets no call for a failed load.
     */
    @Override
    public void onError(String result) {

    }
}
