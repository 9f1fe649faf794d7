package me.zalriria.data.api;

import me.zalriria.data.entity.response.ProfessionalMessagesResponse;

/**
 * Loads challenge messages for a user. Failures come through onError; server error texts come
 * through onMessagesError.
 */
public interface ChallengeMessageLoader extends BaseUrlAware {

    void loadMessages(String authToken, int userId, ChallengeMessageCallback callback);

    interface ChallengeMessageCallback {
        void onSuccess(ProfessionalMessagesResponse professionalMessagesResponse);

        void onError(Throwable t);

        void onMessagesError(String errors);
    }
}
