package me.zalriria.presenter.challengeactivity;

import java.util.List;

import me.zalriria.data.entity.response.model.ChallengeActivity;

public interface ActivityUpdatePresenter {
    /**
     * challengeId and cardId go to the status update, not to the reload that follows.
     */
    void updateActivity(String authToken, int patientId, int challengeId, int cardId);

    interface ActivityUpdateListener {
        void updateSuccess(List<ChallengeActivity> activities);

        void updateError(String error);
    }
}
