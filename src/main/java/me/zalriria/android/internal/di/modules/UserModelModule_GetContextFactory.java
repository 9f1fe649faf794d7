/*
 * Factory that reads the Context from a UserModelModule on each get() without caching it; a null
 * Context from the module becomes a NullPointerException with the message below.
 */
package me.zalriria.android.internal.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

public final class UserModelModule_GetContextFactory implements Factory<Context> {
  private final UserModelModule module;

  public UserModelModule_GetContextFactory(UserModelModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(module.getContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(UserModelModule module) {
    return new UserModelModule_GetContextFactory(module);
  }
}
