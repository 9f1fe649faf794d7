package me.zalriria.threads;

import java.util.List;

import me.zalriria.data.api.ThreadListLoader;
import me.zalriria.data.api.ThreadListLoaderImpl;
import me.zalriria.data.entity.response.model.Entity;

public class UnreadThreadsPresenter implements UnreadThreadsInteractor, ThreadListLoader
        .ThreadListCallback {
    private ThreadListLoader model;
    private String userId;
    private UnreadThreadsListener listener;

    public UnreadThreadsPresenter(String userId, UnreadThreadsListener listener) {
        model = new ThreadListLoaderImpl();
        this.userId = userId;
        this.listener = listener;
        // The token comes from the constructor's userId, not from the fetch argument.
        model.setBaseUrl(userId);
    }

    @Override
    public void onError(String message) {
        if (listener != null)
            listener.onGetUnreadThreadsError(message);
    }

    @Override
    public void fetchUnreadThreads(String userId, int page) {
        model.loadUnreadThreads(userId, page, this);
    }

    @Override
    public void onSuccess(List<Entity> threads) {
        // A null list is dropped, so the listener gets neither success nor error.
        if (threads != null && listener != null)
            listener.onGetUnreadThreadsSuccess(threads);
    }
}
