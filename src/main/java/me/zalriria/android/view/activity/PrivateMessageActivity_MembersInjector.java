/*
 * Dagger members injector that fills the injected fields of a PrivateMessageActivity from four
 * providers. The constructor, or create which wraps it, keeps the providers. injectMembers then
 * calls get on each and writes userModel, professionalModel, navigator and both imageLoader fields
 * into the activity. The static injectImageLoader sets only the subclass's imageLoader from the
 * provider it is given.
 */
package me.zalriria.android.view.activity;

import dagger.MembersInjector;
import javax.inject.Provider;

import me.zalriria.android.help.ImageLoader;
import me.zalriria.android.model.ProfessionalModel;
import me.zalriria.android.model.UserModel;
import me.zalriria.android.navigation.Navigator;

public final class PrivateMessageActivity_MembersInjector
    implements MembersInjector<PrivateMessageActivity> {
  private final Provider<UserModel> userModelProvider;
  private final Provider<ProfessionalModel> professionalModelProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<ImageLoader> imageLoaderProvider;

  public PrivateMessageActivity_MembersInjector(
      Provider<UserModel> userModelProvider,
      Provider<ProfessionalModel> professionalModelProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // accepted here.
    assert userModelProvider != null;
    this.userModelProvider = userModelProvider;
    assert professionalModelProvider != null;
    this.professionalModelProvider = professionalModelProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<PrivateMessageActivity> create(
      Provider<UserModel> userModelProvider,
      Provider<ProfessionalModel> professionalModelProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new PrivateMessageActivity_MembersInjector(
        userModelProvider,
        professionalModelProvider,
        navigatorProvider,
        imageLoaderProvider);
  }

  @Override
  public void injectMembers(PrivateMessageActivity instance) {
    // A null activity is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userModel = userModelProvider.get();
    instance.professionalModel = professionalModelProvider.get();
    instance.navigator = navigatorProvider.get();
    ((BaseActivity) instance).imageLoader = imageLoaderProvider.get();
    // PrivateMessageActivity declares its own imageLoader, which hides BaseActivity's; the cast
    // line above fills the inherited field and this line fills the subclass field, with a separate
    // get call for each.
    instance.imageLoader = imageLoaderProvider.get();
  }

  public static void injectImageLoader(
      PrivateMessageActivity instance, Provider<ImageLoader> imageLoaderProvider) {
    instance.imageLoader = imageLoaderProvider.get();
  }
}
