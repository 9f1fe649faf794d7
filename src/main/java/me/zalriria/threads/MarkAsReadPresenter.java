/*
 * Marks a thread as read through ThreadReadUpdater and reports the outcome to a
 * MarkAsReadListener. markAsRead passes the request on with this presenter as its callback.
 * onSuccess and onError relay to the listener and do nothing when it is null.
 */
package me.zalriria.threads;

import me.zalriria.data.api.ThreadReadApi;
import me.zalriria.data.api.ThreadReadUpdater;

public class MarkAsReadPresenter implements MarkAsReadInteractor, ThreadReadApi.ThreadReadCallback {
    private ThreadReadApi model;
    private String baseUrl;
    private MarkAsReadListener listener;

    public MarkAsReadPresenter(String baseUrl, MarkAsReadListener listener) {
        this.baseUrl = baseUrl;
        this.listener = listener;
        model = new ThreadReadUpdater();
        // The base URL is given to the updater once, here, before any markAsRead call.
        model.setBaseUrl(baseUrl);
    }

    @Override
    public void onSuccess() {
        if(listener != null)
            listener.markAsReadSuccess();
    }

    @Override
    public void onError(String message) {
        if(listener != null)
            listener.markAsReadError(message);
    }

    @Override
    public void markAsRead(String authToken, int challengeId, int threadId) {
        // All three arguments go unchanged to markThreadAsRead. Its callbacks land on this
        // presenter.
        model.markThreadAsRead(authToken, challengeId, threadId, this);
    }
}
