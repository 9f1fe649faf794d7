package me.zalriria.data.api;

import me.zalriria.data.entity.response.ProfessionalMessagesResponse;

/**
 * Loads the messages of a challenge. Failures come through onError; server error texts come
 * through onMessagesError.
 */
public interface ChallengeMessageLoader extends BaseUrlAware {

    void loadMessages(String authToken, int challengeId, ChallengeMessageCallback callback);

    interface ChallengeMessageCallback {
        void onSuccess(ProfessionalMessagesResponse professionalMessagesResponse);

        void onError(Throwable t);

        void onMessagesError(String errors);
    }
}
