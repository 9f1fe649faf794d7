package me.zalriria.presenter.challenge;

import me.zalriria.data.api.ListLoader2;
import me.zalriria.data.api.ListLoaderImpl;
import me.zalriria.data.entity.response.ChallengeActivitiesResponse;

public class ChallengeActivityPresenterImpl implements ChallengeActivityPresenter, ListLoader2.ListCallback {
    private ChallengeActivityListener listener;
    private ListLoader2 model;

    public ChallengeActivityPresenterImpl() {
        model = new ListLoaderImpl();
    }

    @Override
    public void onItems(ChallengeActivitiesResponse result) {
        if (listener != null) {
            listener.onGetActivitiesSuccess(result.getActivities());
        }
    }

    /**
     * This callback carries an error text, so it is routed to the error method.
     */
    @Override
    public void onErrorMessage(String error) {
        if (listener != null) {
            listener.onGetActivitiesError(error);
        }
    }

    @Override
    public void getChallengeActivities(String type, int id, int offset, String key, ChallengeActivityListener listener) {
        // This replaces any earlier listener, so late responses from a previous request reach this
        // one.
        this.listener = listener;
        model.setToken(key);
        model.loadList(type, id, offset, this);
    }

    @Override
    public void onError(Throwable t) {
        if (listener != null) {
            // The throwable is dropped and listeners get the fixed text "Error".
            listener.onGetActivitiesError("Error");
        }
    }
}
