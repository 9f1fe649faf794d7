/*
 * Contract for marking one challenge card completed; it reports only success or error text, with
 * no Throwable.
 */
package me.zalriria.data.api;

public interface StatusUpdater extends BaseUrlAware {

    void updateStatus(String requestToken, int challengeId, int cardId, StatusUpdateCallback updateCallback);


    interface StatusUpdateCallback {
        void onSuccess();
        void onError(String errors);
    }
}
