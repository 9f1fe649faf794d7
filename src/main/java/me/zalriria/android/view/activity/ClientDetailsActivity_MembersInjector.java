/*
 * Fills the activity's injected fields from five providers. injectMembers sets userModel and
 * navigator, sets professionalModel and imageLoader on both the BaseActivity fields and the
 * same-named fields the activity declares, and sets professionalMessagesListModel; every
 * assignment makes its own get() call. The static inject methods each set one of the activity's
 * own fields from a provider, and create builds an injector from the providers.
 */
package me.zalriria.android.view.activity;

import dagger.MembersInjector;
import javax.inject.Provider;

import me.zalriria.android.help.ImageLoader;
import me.zalriria.android.model.ProfessionalMessagesListModel;
import me.zalriria.android.model.ProfessionalModel;
import me.zalriria.android.model.UserModel;
import me.zalriria.android.navigation.Navigator;

public final class ClientDetailsActivity_MembersInjector implements MembersInjector<ClientDetailsActivity> {
  private final Provider<UserModel> userModelProvider;

  private final Provider<ProfessionalModel> professionalModelProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ProfessionalMessagesListModel> professionalMessagesListModelProvider;

  public ClientDetailsActivity_MembersInjector(
      Provider<UserModel> userModelProvider,
      Provider<ProfessionalModel> professionalModelProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ProfessionalMessagesListModel> professionalMessagesListModelProvider) {  
    // These asserts reject null providers only when the JVM runs with assertions enabled;
    // otherwise a null provider throws later when injectMembers calls get() on it.
    assert userModelProvider != null;
    this.userModelProvider = userModelProvider;
    assert professionalModelProvider != null;
    this.professionalModelProvider = professionalModelProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
    assert professionalMessagesListModelProvider != null;
    this.professionalMessagesListModelProvider = professionalMessagesListModelProvider;
  }

  public static MembersInjector<ClientDetailsActivity> create(
      Provider<UserModel> userModelProvider,
      Provider<ProfessionalModel> professionalModelProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ProfessionalMessagesListModel> professionalMessagesListModelProvider) {  
      return new ClientDetailsActivity_MembersInjector(userModelProvider, professionalModelProvider, navigatorProvider, imageLoaderProvider, professionalMessagesListModelProvider);
  }

  @Override
  public void injectMembers(ClientDetailsActivity instance) {
    // A null activity is rejected with an explicit message before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // userModel and navigator are set directly; the cast lines write BaseActivity's
    // professionalModel and imageLoader, which the activity's own declarations hide, so both
    // copies are filled.
    instance.userModel = userModelProvider.get();
    ((BaseActivity) instance).professionalModel = professionalModelProvider.get();
    instance.navigator = navigatorProvider.get();
    ((BaseActivity) instance).imageLoader = imageLoaderProvider.get();
    // These set the activity's own fields, the ones setLayout and threadLoaded read.
    instance.professionalModel = professionalModelProvider.get();
    instance.professionalMessagesListModel = professionalMessagesListModelProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
  }

  /**
   * Sets this single field from one provider call, leaving every other member untouched.
   */
  public static void injectProfessionalModel(ClientDetailsActivity instance, Provider<ProfessionalModel> professionalModelProvider) {
    instance.professionalModel = professionalModelProvider.get();
  }

  public static void injectProfessionalMessagesListModel(ClientDetailsActivity instance, Provider<ProfessionalMessagesListModel> professionalMessagesListModelProvider) {
    instance.professionalMessagesListModel = professionalMessagesListModelProvider.get();
  }

  public static void injectImageLoader(ClientDetailsActivity instance, Provider<ImageLoader> imageLoaderProvider) {
    instance.imageLoader = imageLoaderProvider.get();
  }
}
