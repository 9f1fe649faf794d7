/*
 * Fills the injectable fields of an ImageDetailActivity from four providers passed at
 * construction. create is a static factory around the constructor. injectMembers rejects a null
 * target with a NullPointerException, then calls get() on each provider and writes the result into
 * the matching field, imageLoader included. injectImageLoader sets only imageLoader from a
 * provider the caller supplies. Every injection asks the providers again, so whether two
 * activities share instances depends on the providers.
 */
package me.zalriria.android.view.activity;

import dagger.MembersInjector;
import javax.inject.Provider;

import me.zalriria.android.help.ImageLoader;
import me.zalriria.android.model.ProfessionalModel;
import me.zalriria.android.model.UserModel;
import me.zalriria.android.navigation.Navigator;

public final class ImageDetailActivity_MembersInjector
    implements MembersInjector<ImageDetailActivity> {
  private final Provider<UserModel> userModelProvider;
  private final Provider<ProfessionalModel> professionalModelProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<ImageLoader> imageLoaderProvider;

  public ImageDetailActivity_MembersInjector(
      Provider<UserModel> userModelProvider,
      Provider<ProfessionalModel> professionalModelProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and throws at its first get() in injectMembers.
    assert userModelProvider != null;
    this.userModelProvider = userModelProvider;
    assert professionalModelProvider != null;
    this.professionalModelProvider = professionalModelProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<ImageDetailActivity> create(
      Provider<UserModel> userModelProvider,
      Provider<ProfessionalModel> professionalModelProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new ImageDetailActivity_MembersInjector(
        userModelProvider, professionalModelProvider, navigatorProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(ImageDetailActivity instance) {
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userModel = userModelProvider.get();
    instance.professionalModel = professionalModelProvider.get();
    instance.navigator = navigatorProvider.get();
    ((BaseActivity) instance).imageLoader = imageLoaderProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
  }

  /**
   * Sets imageLoader alone from the given provider, without touching the other fields.
   */
  public static void injectImageLoader(
      ImageDetailActivity instance, Provider<ImageLoader> imageLoaderProvider) {
    instance.imageLoader = imageLoaderProvider.get();
  }
}
