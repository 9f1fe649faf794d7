package me.zalriria.data.api;

import me.zalriria.data.entity.response.ProfessionalMessagesResponse;

/**
 * Loads challenge messages for a user. Failures come through onError; server error texts come
 * through onMessage.
 */
public interface PatientLoader extends TokenAware {

    void loadPatient(String userKey, int userId, PatientCallback callback);

    interface PatientCallback {
        void onSuccess(ProfessionalMessagesResponse professionalMessagesResponse);

        void onError(Throwable t);

        void onMessage(String errors);
    }
}
