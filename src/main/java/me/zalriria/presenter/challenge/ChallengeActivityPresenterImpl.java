/*
 * Fetches a challenge's activity list through a loader and relays the outcome to a listener
 * supplied by the caller. getChallengeActivities stores the listener, points the loader at the
 * base URL and starts the load with itself as callback. The three loader callbacks then forward
 * success or error to whichever listener was stored last.
 */
package me.zalriria.presenter.challenge;

import me.zalriria.data.api.ChallengeActivityLoader;
import me.zalriria.data.api.ChallengeActivityLoaderImpl;
import me.zalriria.data.entity.response.ChallengeActivitiesResponse;

public class ChallengeActivityPresenterImpl implements ChallengeActivityPresenter, ChallengeActivityLoader.ListCallback {
    private ChallengeActivityListener listener;
    private ChallengeActivityLoader model;

    public ChallengeActivityPresenterImpl() {
        model = new ChallengeActivityLoaderImpl();
    }

    @Override
    public void onItems(ChallengeActivitiesResponse result) {
        if (listener != null) {
            listener.onGetActivitiesSuccess(result.getActivities());
        }
    }

    @Override
    public void onErrorMessage(String error) {
        if (listener != null) {
            listener.onGetActivitiesError(error);
        }
    }

    @Override
    public void getChallengeActivities(String authToken, int id, int challengeId, String baseUrl, ChallengeActivityListener listener) {
        this.listener = listener;
        model.setBaseUrl(baseUrl);
        model.loadList(authToken, id, challengeId, this);
    }

    @Override
    public void onError(Throwable t) {
        if (listener != null) {
            // The throwable's details are dropped, and the listener sees only a fixed text.
            listener.onGetActivitiesError("Error");
        }
    }
}
