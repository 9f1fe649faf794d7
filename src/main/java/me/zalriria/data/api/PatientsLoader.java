package me.zalriria.data.api;

import me.zalriria.data.entity.response.PatientsResponse;

/**
 * Loads a professional's patients. The reply comes back as a PatientsResponse or as an error text.
 */
public interface PatientsLoader extends BaseUrlAware {
    void loadPatients(String authToken, int professionalId, PatientsCallback patientsCallback);

    interface PatientsCallback {
        void onSuccess(PatientsResponse patientsResponse);

        void onError(String error);
    }
}
