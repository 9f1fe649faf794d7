/*
 * Changes an activity card's status and then reloads the patient's activity list, reporting the
 * fresh list to one listener. updateActivity saves its arguments and starts the status update. The
 * status callback onSuccess() chains into the activity load, and
 * onSuccess(ChallengeActivitiesResponse) ends the chain. Errors from either step, whether text or
 * throwable, go to updateError.
 */
package me.zalriria.presenter.challengeactivity;

import me.zalriria.data.api.ActivityLoader;
import me.zalriria.data.api.ActivityLoaderImpl;
import me.zalriria.data.api.StatusUpdater;
import me.zalriria.data.api.StatusUpdaterImpl;
import me.zalriria.data.entity.response.ChallengeActivitiesResponse;

public class ActivityUpdatePresenterImpl implements ActivityUpdatePresenter, ActivityLoader.ActivityCallback, StatusUpdater.StatusUpdateCallback {
    /**
     * Set once at construction, it receives both the final list and the errors from either
     * request.
     */
    private ActivityUpdateListener listener;
    private StatusUpdater updateModel;
    private ActivityLoader fetchModel;
    private String authToken;
    private int patientId;
    private int challengeId;
    private int cardId;
    private String baseUrl;

    public ActivityUpdatePresenterImpl(String baseUrl, ActivityUpdateListener listener) {
        this.updateModel = new StatusUpdaterImpl();
        this.fetchModel = new ActivityLoaderImpl();
        this.baseUrl = baseUrl;
        this.listener = listener;
        // Both loaders get the base URL once here, and later requests rely on it.
        this.updateModel.setBaseUrl(this.baseUrl);
        this.fetchModel.setBaseUrl(this.baseUrl);
    }

    @Override
    public void onSuccess() {
        // The reload reads the auth token and patientId saved by the latest updateActivity call;
        // overlapping calls both reload with the newest values.
        fetchModel.loadActivities(authToken, patientId, this);
    }

    @Override
    public void onActivitiesError(String error) {
        if (listener != null) {
            listener.updateError(error);
        }
    }

    @Override
    public void updateActivity(String authToken, int patientId, int challengeId, int cardId) {
        this.authToken = authToken;
        this.patientId = patientId;
        this.challengeId = challengeId;
        this.cardId = cardId;
        // The status request gets the token, challengeId and cardId, while patientId is kept only
        // for the reload in onSuccess().
        updateModel.updateStatus(this.authToken, this.challengeId, this.cardId, this);
    }

    @Override
    public void onFailure(Throwable t) {
        if (listener != null) {
            // The throwable's details are not forwarded, and the listener gets a fixed text.
            listener.updateError("Error");
        }
    }


    @Override
    public void onSuccess(ChallengeActivitiesResponse result) {
        // Success is reported only after the reload, not right after the status update on its own.
        if (listener != null) {
            listener.updateSuccess(result.getActivities());
        }
    }

    @Override
    public void onError(String error) {
        if (listener != null) {
            listener.updateError(error);
        }
    }
}
