package me.zalriria.data.api;

import me.zalriria.data.entity.response.ChallengeActivitiesResponse;

public interface ActivityLoader extends BaseUrlAware {

    void loadActivities(String authToken,
                        int patientId,
                        ActivityCallback callback);

    /**
     * ActivityLoaderImpl calls onFailure for transport errors and onActivitiesError for parsed
     * server error text.
     */
    interface ActivityCallback {

        void onFailure(Throwable throwable);
        void onSuccess(ChallengeActivitiesResponse challengeActivitiesResponse);
        void onActivitiesError(String message);
    }
}
