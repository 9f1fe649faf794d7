/*
 * Contract for fetching the subscribers of one challenge by id; the outcome reaches
 * SubscriberCallback as a response, a transport Throwable, or error text.
 */
package me.zalriria.data.api;

import me.zalriria.data.entity.response.SubscribersResponse;

public interface SubscriberLoader extends BaseUrlAware {

    void loadSubscribers(String requestToken, int challengeId, SubscriberCallback subscriberCallback);


    interface SubscriberCallback {
        void onSuccess(SubscribersResponse activities);

        void onFailure(Throwable throwable);

        void onError(String errors);
    }
}
