package me.zalriria.data.api;

import me.zalriria.data.entity.response.ChallengeActivitiesResponse;

/**
 * Loads one page of challenge activities. The page number goes to the request exactly as given.
 */
public interface ListLoader2 extends TokenAware {

    void loadList(String userKey, int userId, int page, ListCallback callback);

    interface ListCallback {
        void onItems(ChallengeActivitiesResponse challengeActivitiesResponse);

        void onError(Throwable t);

        void onErrorMessage(String errors);
    }
}
