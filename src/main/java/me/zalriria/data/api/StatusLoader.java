package me.zalriria.data.api;

import me.zalriria.data.entity.response.PatientsResponse;

/**
 * Loads patients for a user. The reply comes back as a PatientsResponse or as an error text.
 */
public interface StatusLoader extends TokenAware {
    void loadStatus(String userKey, int userId, StatusCallback statusCallback);

    interface StatusCallback {
        void onSuccess(PatientsResponse patientsResponse);

        void onError(String error);
    }
}
