package me.zalriria.presenter.challenge;

import java.util.List;

import me.zalriria.data.entity.response.model.ChallengeActivity;

public interface ChallengeActivityPresenter {

    /**
     * The offset is passed to the loader unchanged; results and errors come back through the
     * listener.
     */
    void getChallengeActivities(String type, int id, int offset, String key, ChallengeActivityListener listener);

    interface ChallengeActivityListener {
        void onGetActivitiesSuccess(List<ChallengeActivity> body);

        void onGetActivitiesError(String error);
    }
}
