package me.zalriria.subscribers;

import java.util.List;

import me.zalriria.data.entity.response.model.Subscriber;

/**
 * Starts a fetch of a challenge's subscribers. Results arrive only through SubscribersListener.
 */
public interface SubscribersInteractor {
    void fetchSubscribers(String authToken, int challengeId);

    interface SubscribersListener {
        void onGetSubscribersError(String message);

        void onGetSubscribersSuccess(List<Subscriber> subscribers);
    }
}
