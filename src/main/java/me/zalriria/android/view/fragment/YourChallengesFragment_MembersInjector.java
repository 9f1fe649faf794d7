/*
 * Hands a YourChallengesFragment its image loader by taking one from the held provider and writing
 * it into the fragment's imageLoader field. injectMembers rejects a null fragment first, while the
 * static injectImageLoader does the same single write without that null check.
 */
package me.zalriria.android.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.zalriria.android.help.ImageLoader;

public final class YourChallengesFragment_MembersInjector implements MembersInjector<YourChallengesFragment> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public YourChallengesFragment_MembersInjector(Provider<ImageLoader> imageLoaderProvider) {
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<YourChallengesFragment> create(
      Provider<ImageLoader> imageLoaderProvider) {
    return new YourChallengesFragment_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(YourChallengesFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked only when injection runs, so the fragment gets whatever the provider
    // returns at that moment.
    instance.imageLoader = imageLoaderProvider.get();
  }

  public static void injectImageLoader(
      YourChallengesFragment instance, Provider<ImageLoader> imageLoaderProvider) {
    instance.imageLoader = imageLoaderProvider.get();
  }
}
