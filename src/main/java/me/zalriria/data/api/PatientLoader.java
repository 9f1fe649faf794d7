/*
 * Declares loading one patient by id with an auth token; PatientCallback receives a
 * PatientResponse, a failure or an error text.
 */
package me.zalriria.data.api;

import me.zalriria.data.entity.response.PatientResponse;

public interface PatientLoader extends BaseUrlAware {

    void loadPatient(String authToken, int patientId, PatientCallback callback);

    interface PatientCallback {
        void onPatient(PatientResponse patientResponse);

        void onError(Throwable t);

        void onErrorMessage(String errors);
    }
}
