package me.zalriria.threads;

import java.util.List;

import me.zalriria.data.entity.response.model.Entity;

public interface UnreadThreadsInteractor {
    /**
     * Fetches one page of unread threads. Results arrive through UnreadThreadsListener.
     */
    void fetchUnreadThreads(String authToken, int page);

    interface UnreadThreadsListener{
        void onGetUnreadThreadsSuccess(List<Entity> threadList);

        void onGetUnreadThreadsError(String message);
    }
}
