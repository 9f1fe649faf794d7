// Stand-in for Firebase Analytics (com.google.firebase.analytics), written from the app's calls.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FirebaseAnalytics {

    /** Names of the logged events, in order, for tests to read. */
    public static final List<String> LOGGED = Collections.synchronizedList(new ArrayList<String>());

    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void logEvent(String name, Bundle params) {
        Log.d("FirebaseAnalytics", name + " " + params);
        LOGGED.add(name);
    }
}
