package me.zalriria.data.api;

import me.zalriria.data.entity.response.ChallengeActivitiesResponse;

/**
 * Loads a patient's activities in one challenge. The challenge id goes to the request as given.
 */
public interface ChallengeActivityLoader extends BaseUrlAware {

    void loadList(String authToken, int patientId, int challengeId, ListCallback callback);

    interface ListCallback {
        void onItems(ChallengeActivitiesResponse challengeActivitiesResponse);

        void onError(Throwable t);

        void onErrorMessage(String errors);
    }
}
