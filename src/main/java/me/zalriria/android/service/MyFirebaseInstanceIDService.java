package me.zalriria.android.service;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

/**
 * Receives instance ID token changes and passes them on only as a local broadcast; nothing here
 * sends the token over the network.
 */
public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    private static final String TAG = "ZalriRia";

    /**
     * Called when the instance id token is updated.
     */
    @Override
    public void onTokenRefresh() {

        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();

        sendRegistrationToServer(refreshedToken);
    }

    /**
     * Broadcasts the new token locally inside the app.
     *
     * @param token The new token.
     */
    private void sendRegistrationToServer(String token) {

        // Receivers must register for the "tokenReceiver" action and read the "token" extra; the
        // broadcast stays inside this process.
        Intent tokenIntent = new Intent("tokenReceiver");
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
        tokenIntent.putExtra("token", token);
        localBroadcastManager.sendBroadcast(tokenIntent);
    }
}
