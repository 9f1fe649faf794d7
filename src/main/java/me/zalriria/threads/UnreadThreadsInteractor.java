package me.zalriria.threads;

import java.util.List;

import me.zalriria.data.entity.response.model.Entity;

public interface UnreadThreadsInteractor {
    /**
     * Fetches the unread threads of a challenge. Results arrive through UnreadThreadsListener.
     */
    void fetchUnreadThreads(String authToken, int challengeId);

    interface UnreadThreadsListener{
        void onGetUnreadThreadsSuccess(List<Entity> threadList);

        void onGetUnreadThreadsError(String message);
    }
}
