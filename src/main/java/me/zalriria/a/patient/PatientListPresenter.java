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
    private String token;
    private String userKey;
    private PatientsLoader patientsLoader = new PatientsLoaderImpl();
    private PatientListCallback callback;

    public PatientListPresenter(
            String token,
            String userKey,
            PatientListCallback callback
    ) {
        this.token = token;
        this.userKey = userKey;
        this.callback = callback;
    }

    @Override
    public void loadPatientList(int professionalId) {
        // The token is set again on every load, so the loader always uses the token this presenter
        // was built with.
        patientsLoader.setBaseUrl(
                token
        );
        patientsLoader.loadPatients(
                userKey,
                professionalId,
                this
        );
    }

    @Override
    public void onSuccess(PatientsResponse response) {
        // A null response, like any loader error in onError, leaves the view with no callback.
        if ( response != null ) {
            if ( callback != null ) {
                callback.onRefreshSuccess(
                        response.getPatients()
                );
            }
        }
    }

    @Override
    public void onError(String result) {

    }
}
