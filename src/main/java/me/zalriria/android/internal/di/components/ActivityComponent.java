/*
 * Activity-scoped component contract whose single accessor hands out an Activity.
 */
package me.zalriria.android.internal.di.components;

import android.app.Activity;

import me.zalriria.android.internal.di.PerActivity;

@PerActivity
public interface ActivityComponent {
    Activity activity();
}
