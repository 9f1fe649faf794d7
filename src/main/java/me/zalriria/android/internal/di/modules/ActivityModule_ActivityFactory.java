/*
 * Factory that reads the Activity from an ActivityModule on every get() without caching, so each
 * call returns whatever the module currently holds.
 */
package me.zalriria.android.internal.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.app.Activity;

public final class ActivityModule_ActivityFactory implements Factory<Activity> {
  private final ActivityModule module;

  public ActivityModule_ActivityFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Activity get() {
    // A null activity fails here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.activity(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(ActivityModule module) {
    return new ActivityModule_ActivityFactory(module);
  }
}
