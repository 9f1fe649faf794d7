// Stand-in for the ActionCable Java client (com.hosopy.actioncable), written from the app's calls.
package com.hosopy.actioncable;

import com.google.gson.JsonElement;

public interface Subscription {

    Subscription onConnected(ConnectedCallback callback);

    Subscription onRejected(RejectedCallback callback);

    Subscription onReceived(ReceivedCallback callback);

    Subscription onDisconnected(DisconnectedCallback callback);

    Subscription onFailed(FailedCallback callback);

    interface ConnectedCallback {
        void call();
    }

    interface RejectedCallback {
        void call();
    }

    interface ReceivedCallback {
        void call(JsonElement data);
    }

    interface DisconnectedCallback {
        void call();
    }

    interface FailedCallback {
        void call(ActionCableException e);
    }
}
