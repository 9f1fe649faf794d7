package me.zalriria.presenter.challenge;

import java.util.List;

import me.zalriria.data.entity.response.model.ChallengeActivity;

public interface ChallengeActivityPresenter {

    /**
     * The challenge id is passed to the loader unchanged; results and errors come back through the
     * listener.
     */
    void getChallengeActivities(String authToken, int id, int challengeId, String baseUrl, ChallengeActivityListener listener);

    interface ChallengeActivityListener {
        void onGetActivitiesSuccess(List<ChallengeActivity> body);

        void onGetActivitiesError(String error);
    }
}
