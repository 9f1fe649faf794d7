package me.zalriria.android.help;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

/**
 * This is an implementation of {@link Factory} which can help instantiating a
 * {@link ImageLoader} class with the assigned dependencies.<br>
 */
public final class ImageLoader_Factory implements Factory<ImageLoader> {

  /**
   * The provider is asked again on every get(), so the Context's lifetime depends on its binding,
   * not on this factory.
   */
  private final Provider<Context> contextProvider;

  /**
   * Constructs a Factory for creating {@link ImageLoader}.<br>
   *
   * @param contextProvider
   *          provider of the {@link Context}.<br>
   */
  public ImageLoader_Factory(Provider<Context> contextProvider) {
    // The assert only runs when assertions are enabled. Otherwise a null provider is stored and
    // fails later at get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  /**
   * A static utility method to make a new instance of {@link Factory} with the
   * provided parameters.<br>
   *
   * @param contextProvider
   *          provider of the {@link Context}.<br>
   * @return A Factory for creating a {@link ImageLoader} class/instance.<br>
   */
  public static Factory<ImageLoader> create(Provider<Context> contextProvider) {
    return new ImageLoader_Factory(contextProvider);
  }

  /**
   * Creates/instantiates a new {@link ImageLoader} class.<br>
   *
   * @return A new instantiated {@link ImageLoader}.<br>
   */
  @Override
  public ImageLoader get() {
    // Every call builds a new ImageLoader; any sharing has to come from the binding's scope.
    return new ImageLoader(contextProvider.get());
  }
}
