// Stand-in for Firebase Crash Reporting (com.google.firebase.crash), written from the app's calls.
package com.google.firebase.crash;

import android.util.Log;

public class FirebaseCrash {

    public static void report(Throwable throwable) {
        Log.e("FirebaseCrash", "report", throwable);
    }
}
