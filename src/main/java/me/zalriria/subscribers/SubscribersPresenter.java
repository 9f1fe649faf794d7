/*
 * Adapts SubscriberLoaderImpl to SubscribersInteractor. fetchSubscribers hands the request to the
 * loader with this presenter as its callback. The three callbacks relay the outcome to the
 * listener, and each does nothing when the listener is null.
 */
package me.zalriria.subscribers;

import me.zalriria.data.api.SubscriberLoader;
import me.zalriria.data.api.SubscriberLoaderImpl;
import me.zalriria.data.entity.response.SubscribersResponse;

public class SubscribersPresenter implements SubscribersInteractor,
        SubscriberLoader.SubscriberCallback {
    private SubscriberLoader model;
    private String baseUrl;
    private SubscribersListener listener;

    public SubscribersPresenter(String baseUrl, SubscribersListener listener) {
        model = new SubscriberLoaderImpl();
        this.baseUrl = baseUrl;
        this.listener = listener;
        model.setBaseUrl(baseUrl);
    }

    @Override
    public void onError(String message) {
        if(listener != null)
            listener.onGetSubscribersError(message);
    }

    @Override
    public void fetchSubscribers(String authToken, int challengeId) {
        model.loadSubscribers(authToken, challengeId, this);
    }

    @Override
    public void onFailure(Throwable t) {
     // A thrown failure becomes the fixed text "Error", so the listener only ever receives
     // strings.
     if(listener != null)
         listener.onGetSubscribersError("Error");
    }

    @Override
    public void onSuccess(SubscribersResponse response) {
        // A null response is dropped: the listener gets neither success nor error.
        if(response != null && listener != null)
            listener.onGetSubscribersSuccess(response.getSubscribers());
    }
}
