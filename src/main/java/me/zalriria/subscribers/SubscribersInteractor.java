package me.zalriria.subscribers;

import java.util.List;

import me.zalriria.data.entity.response.model.Subscriber;

/**
 * Starts a paged fetch. Results arrive only through SubscribersListener.
 */
public interface SubscribersInteractor {
    void fetchSubscribers(String authToken, int page);

    interface SubscribersListener {
        void onGetSubscribersError(String message);

        void onGetSubscribersSuccess(List<Subscriber> subscribers);
    }
}
