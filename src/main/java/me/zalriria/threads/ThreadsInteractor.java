package me.zalriria.threads;

import java.util.List;

import me.zalriria.data.entity.response.model.Entity;

public interface ThreadsInteractor {
    /**
     * Fetches one page of threads. Results arrive through ThreadsListener.
     */
    void fetchThreads(String authToken, int page, int category);

    interface ThreadsListener {
        void onGetThreadsError(String message);

        void onGetThreadsSuccess(List<Entity> threadList);
    }
}
