package me.zalriria.presenter.challengeactivity;

import java.util.List;

import me.zalriria.data.entity.response.model.ChallengeActivity;

public interface ActivityUpdatePresenter {
    /**
     * pageSize and pageNo go to the status update, not to the reload that follows.
     */
    void updateActivity(String filter, int challengeId, int pageSize, int pageNo);

    interface ActivityUpdateListener {
        void updateSuccess(List<ChallengeActivity> activities);

        void updateError(String error);
    }
}
