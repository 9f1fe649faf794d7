/*
 * Sets the single injectable field of NoChallengeFragment, imageLoader, by asking its provider
 * once per injectMembers call.
 */
package me.zalriria.android.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.zalriria.android.help.ImageLoader;

public final class NoChallengeFragment_MembersInjector implements MembersInjector<NoChallengeFragment> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public NoChallengeFragment_MembersInjector(Provider<ImageLoader> imageLoaderProvider) {  
    // Checked only when assertions are enabled; otherwise a null provider shows up later as a
    // NullPointerException.
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<NoChallengeFragment> create(Provider<ImageLoader> imageLoaderProvider) {  
      return new NoChallengeFragment_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(NoChallengeFragment instance) {  
    // A null target is rejected before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.imageLoader = imageLoaderProvider.get();
  }

  /**
   * Static variant that sets the field without checking the instance for null.
   */
  public static void injectImageLoader(NoChallengeFragment instance, Provider<ImageLoader> imageLoaderProvider) {  
    instance.imageLoader = imageLoaderProvider.get();
  }
}
