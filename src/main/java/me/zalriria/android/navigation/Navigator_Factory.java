/*
 * Dagger factory held in one enum constant; each get returns a new Navigator.
 */
package me.zalriria.android.navigation;

import dagger.internal.Factory;

public enum Navigator_Factory implements Factory<Navigator> {
  INSTANCE;

  public static Factory<Navigator> create() {
    return INSTANCE;
  }

  @Override
  public Navigator get() {
    return new Navigator();
  }
}
