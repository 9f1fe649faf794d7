package me.zalriria.threads;

import java.util.List;

import me.zalriria.data.entity.response.model.Entity;

public interface ThreadsInteractor {
    /**
     * Fetches the threads of one patient in a challenge. Results arrive through ThreadsListener.
     */
    void fetchThreads(String authToken, int challengeId, int patientId);

    interface ThreadsListener {
        void onGetThreadsError(String message);

        void onGetThreadsSuccess(List<Entity> threadList);
    }
}
