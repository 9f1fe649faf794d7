/*
 * Fills the fields of an ImageCardDetailActivity from four providers. The constructor, used
 * directly or through create, asserts that each provider is non-null, which takes effect only with
 * assertions enabled. injectMembers throws NullPointerException for a null instance, then sets
 * userModel, professionalModel and navigator. It sets imageLoader twice: once through a
 * BaseActivity cast and once on the activity's own field, which hides the base field of the same
 * name. injectImageLoader sets only the subclass field.
 */
package me.zalriria.android.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.zalriria.android.help.ImageLoader;
import me.zalriria.android.model.ProfessionalModel;
import me.zalriria.android.model.UserModel;
import me.zalriria.android.navigation.Navigator;

public final class ImageCardDetailActivity_MembersInjector
    implements MembersInjector<ImageCardDetailActivity> {
  private final Provider<UserModel> userModelProvider;
  private final Provider<ProfessionalModel> professionalModelProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<ImageLoader> imageLoaderProvider;

  public ImageCardDetailActivity_MembersInjector(
      Provider<UserModel> userModelProvider,
      Provider<ProfessionalModel> professionalModelProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    assert userModelProvider != null;
    this.userModelProvider = userModelProvider;
    assert professionalModelProvider != null;
    this.professionalModelProvider = professionalModelProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<ImageCardDetailActivity> create(
      Provider<UserModel> userModelProvider,
      Provider<ProfessionalModel> professionalModelProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new ImageCardDetailActivity_MembersInjector(
        userModelProvider, professionalModelProvider, navigatorProvider, imageLoaderProvider);
  }

  public static void injectImageLoader(
      ImageCardDetailActivity instance, Provider<ImageLoader> imageLoaderProvider) {
    instance.imageLoader = imageLoaderProvider.get();
  }

  @Override
  public void injectMembers(ImageCardDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userModel = userModelProvider.get();
    instance.professionalModel = professionalModelProvider.get();
    instance.navigator = navigatorProvider.get();
    ((BaseActivity) instance).imageLoader = imageLoaderProvider.get();
    // Each get() call is separate, so the two imageLoader fields can hold different objects when
    // the provider is unscoped.
    instance.imageLoader = imageLoaderProvider.get();
  }
}
