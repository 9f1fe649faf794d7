// Stand-in for Firebase Instance ID (com.google.firebase.iid), written from the app's calls.
package com.google.firebase.iid;

import java.util.UUID;

/** One random token, made once and kept for the process. */
public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private final String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return token;
    }
}
