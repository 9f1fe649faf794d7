/*
 * Holds one Activity and returns that same instance on each call; a null is rejected only by
 * ActivityModule_ActivityFactory.get.
 */
package me.zalriria.android.internal.di.modules;

import android.app.Activity;

import me.zalriria.android.internal.di.PerActivity;

public class ActivityModule {
    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @PerActivity Activity activity() { return this.activity; }
}
