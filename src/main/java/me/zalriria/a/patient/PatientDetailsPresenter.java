package me.zalriria.a.patient;

import me.zalriria.data.api.MessageLoader;
import me.zalriria.data.api.MessageLoaderImpl;
import me.zalriria.data.entity.response.PatientResponse;

/**
 * Patient details presenter.
 */
public class PatientDetailsPresenter
        implements PatientDetailsView,
        MessageLoader.MessageCallback {
    private String userId;
    private String userKey;
    private MessageLoader model = new MessageLoaderImpl();
    private PatientDetailsCallback callback;

    public PatientDetailsPresenter(
            String userId,
            String userKey,
            PatientDetailsCallback callback
    ) {
        this.userId = userId;
        this.userKey = userKey;
        this.callback = callback;
    }

    @Override
    public void loadPatient(int patientId) {
        // The presenter passes itself as the callback, so the outcome comes back through
        // onMessages, onErrorMessage or onError. userId is kept but not sent.
        model.loadMessages(
                userKey,
                patientId,
                this
        );
    }

    @Override
    public void onErrorMessage(String result) {
        // With no callback set, errors are dropped.
        if ( callback != null ) {
            callback.onPatientDetailsError(
                    result
            );
        }
    }

    @Override
    public void onError(Throwable throwable) {
        if ( callback != null ) {
            // The throwable's details are not passed on; the view only sees the fixed text
            // "Error".
            callback.onPatientDetailsError(
                    "Error"
            );
        }
    }

    @Override
    public void onMessages(PatientResponse response) {
        // A null response produces no callback at all, neither success nor error.
        if ( response != null ) {
            if ( callback != null ) {
                callback.onPatientDetailsSuccess(
                        response.getPatient()
                );
            }
        }
    }
}
