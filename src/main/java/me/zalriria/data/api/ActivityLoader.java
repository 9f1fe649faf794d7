package me.zalriria.data.api;

import me.zalriria.data.entity.response.ChallengeActivitiesResponse;

public interface ActivityLoader extends TokenAware {

    void loadActivities(String token, int patientId, ActivityCallback activityCallback);


    interface ActivityCallback {
        void onSuccess(ChallengeActivitiesResponse activities);

        void onFailure(Throwable throwable);

        void onError(String errors);
    }
}
