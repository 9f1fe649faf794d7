/*
 * Loads a challenge's unread threads through ThreadListLoaderImpl and reports them to an
 * UnreadThreadsListener. fetchUnreadThreads starts the load with this presenter as its callback.
 * onSuccess and onError relay the outcome and skip a null listener.
 */
package me.zalriria.threads;

import java.util.List;

import me.zalriria.data.api.ThreadListLoader;
import me.zalriria.data.api.ThreadListLoaderImpl;
import me.zalriria.data.entity.response.model.Entity;

public class UnreadThreadsPresenter implements UnreadThreadsInteractor, ThreadListLoader
        .ThreadListCallback {
    private ThreadListLoader model;
    private String baseUrl;
    private UnreadThreadsListener listener;

    public UnreadThreadsPresenter(String baseUrl, UnreadThreadsListener listener) {
        model = new ThreadListLoaderImpl();
        this.baseUrl = baseUrl;
        this.listener = listener;
        model.setBaseUrl(baseUrl);
    }

    @Override
    public void onError(String message) {
        if (listener != null)
            listener.onGetUnreadThreadsError(message);
    }

    @Override
    public void fetchUnreadThreads(String authToken, int challengeId) {
        model.loadUnreadThreads(authToken, challengeId, this);
    }

    @Override
    public void onSuccess(List<Entity> threads) {
        // A null list produces no callback at all, while an empty list still counts as a success.
        if (threads != null && listener != null)
            listener.onGetUnreadThreadsSuccess(threads);
    }
}
