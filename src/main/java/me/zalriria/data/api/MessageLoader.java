package me.zalriria.data.api;

import me.zalriria.data.entity.response.PatientResponse;

/**
 * Loads one patient for a user. Transport failures and server error texts arrive through separate
 * callback methods.
 */
public interface MessageLoader extends TokenAware {

    void loadMessages(String userKey, int userId, MessageCallback callback);

    interface MessageCallback {
        void onMessages(PatientResponse patientResponse);

        void onError(Throwable t);

        void onErrorMessage(String errors);
    }
}
