/*
 * Declares a refresh of challenge activities for one id, with the list or an error text returned
 * asynchronously through the nested listener.
 */
package me.zalriria.presenter.challenge;

import java.util.List;

import me.zalriria.data.entity.response.model.ChallengeActivity;

public interface ChallengeActivityRefreshPresenter {
    void refreshChallengeActivities(String authToken, int postId, String baseUrl, ChallengeActivityRefreshListener listener);

    interface ChallengeActivityRefreshListener {
        void onRefreshSuccess(List<ChallengeActivity> body);

        void onRefreshError(String error);
    }
}
