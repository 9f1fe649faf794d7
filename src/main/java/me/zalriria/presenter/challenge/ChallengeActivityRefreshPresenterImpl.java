/*
 * Reloads challenge activities through an activity loader and forwards the result to a listener.
 * refreshChallengeActivities saves the listener, sets the base URL and starts the load with this
 * object as callback. onSuccess, onActivitiesError and onFailure then report to the saved
 * listener.
 */
package me.zalriria.presenter.challenge;

import me.zalriria.data.api.ActivityLoader;
import me.zalriria.data.api.ActivityLoaderImpl;
import me.zalriria.data.entity.response.ChallengeActivitiesResponse;

public class ChallengeActivityRefreshPresenterImpl implements ChallengeActivityRefreshPresenter, ActivityLoader.ActivityCallback{
    private ChallengeActivityRefreshListener listener;
    private ActivityLoader model;

    public ChallengeActivityRefreshPresenterImpl() {
        this.model = new ActivityLoaderImpl();
    }

    @Override
    public void onActivitiesError(String error) {
        if (listener != null) {
            listener.onRefreshError(error);
        }
    }


    @Override
    public void refreshChallengeActivities(String authToken, int id, String baseUrl, ChallengeActivityRefreshListener listener) {
        // Each call replaces the listener, so a response from an earlier call reaches the newest
        // listener.
        this.listener = listener;
        model.setBaseUrl(baseUrl);
        model.loadActivities(authToken, id, this);
    }

    @Override
    public void onFailure(Throwable t) {
        if (listener != null) {
            listener.onRefreshError("ERROR");
        }
    }

    @Override
    public void onSuccess(ChallengeActivitiesResponse result) {
        // A null response produces no callback at all, neither success nor error.
        if (result != null && listener != null) {
            listener.onRefreshSuccess(result.getActivities());
        }
    }
}
