/*
 * Holds a Context given at construction and returns it unchanged from getContext, with no null
 * check.
 */
package me.zalriria.android.internal.di.modules;

import android.content.Context;

public class UserModelModule {
    private final Context context;

    public UserModelModule(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
