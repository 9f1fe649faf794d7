/*
 * Dagger members injector for ProfessionalHomeActivity that reads six providers and writes their
 * values into the activity. injectMembers rejects a null activity, then fills userModel and
 * navigator, and through casts to BaseActivity it fills the base class's professionalModel and
 * imageLoader. After that it sets the activity's own professionalModel, subscribersModel,
 * professionalMessagesListModel and imageLoader. professionalModel and imageLoader exist in both
 * classes, so each of those providers is asked twice per injection. The static inject methods each
 * set one subclass field from the provider they are given.
 */
package me.zalriria.android.view.activity;

import dagger.MembersInjector;
import javax.inject.Provider;

import me.zalriria.android.help.ImageLoader;
import me.zalriria.android.model.ProfessionalMessagesListModel;
import me.zalriria.android.model.ProfessionalModel;
import me.zalriria.android.model.SubscribersModel;
import me.zalriria.android.model.UserModel;
import me.zalriria.android.navigation.Navigator;

public final class ProfessionalHomeActivity_MembersInjector
    implements MembersInjector<ProfessionalHomeActivity> {
  private final Provider<UserModel> userModelProvider;
  private final Provider<ProfessionalModel> professionalModelProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<SubscribersModel> subscribersModelProvider;
  private final Provider<ProfessionalMessagesListModel> professionalMessagesListModelProvider;

  public ProfessionalHomeActivity_MembersInjector(
      Provider<UserModel> userModelProvider,
      Provider<ProfessionalModel> professionalModelProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<SubscribersModel> subscribersModelProvider,
      Provider<ProfessionalMessagesListModel> professionalMessagesListModelProvider) {
    // These asserts run only when assertions are enabled; otherwise null providers pass through.
    assert userModelProvider != null;
    this.userModelProvider = userModelProvider;
    assert professionalModelProvider != null;
    this.professionalModelProvider = professionalModelProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
    assert subscribersModelProvider != null;
    this.subscribersModelProvider = subscribersModelProvider;
    assert professionalMessagesListModelProvider != null;
    this.professionalMessagesListModelProvider = professionalMessagesListModelProvider;
  }

  public static MembersInjector<ProfessionalHomeActivity> create(
      Provider<UserModel> userModelProvider,
      Provider<ProfessionalModel> professionalModelProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<SubscribersModel> subscribersModelProvider,
      Provider<ProfessionalMessagesListModel> professionalMessagesListModelProvider) {
    return new ProfessionalHomeActivity_MembersInjector(
        userModelProvider,
        professionalModelProvider,
        navigatorProvider,
        imageLoaderProvider,
        subscribersModelProvider,
        professionalMessagesListModelProvider);
  }

  @Override
  public void injectMembers(ProfessionalHomeActivity instance) {
    // A null activity is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userModel = userModelProvider.get();
    ((BaseActivity) instance).professionalModel = professionalModelProvider.get();
    instance.navigator = navigatorProvider.get();
    ((BaseActivity) instance).imageLoader = imageLoaderProvider.get();
    // Without the cast this assigns ProfessionalHomeActivity's own professionalModel; the
    // BaseActivity one was written earlier, and the two can hold different objects if the provider
    // returns a new one on each call.
    instance.professionalModel = professionalModelProvider.get();
    instance.subscribersModel = subscribersModelProvider.get();
    instance.professionalMessagesListModel = professionalMessagesListModelProvider.get();
    // Same pattern as professionalModel: this is the subclass imageLoader, written separately from
    // the BaseActivity field set above.
    instance.imageLoader = imageLoaderProvider.get();
  }

  public static void injectProfessionalModel(
      ProfessionalHomeActivity instance, Provider<ProfessionalModel> professionalModelProvider) {
    // Sets only the subclass professionalModel; the BaseActivity field of that name is not
    // touched.
    instance.professionalModel = professionalModelProvider.get();
  }

  public static void injectImageLoader(
      ProfessionalHomeActivity instance, Provider<ImageLoader> imageLoaderProvider) {
    instance.imageLoader = imageLoaderProvider.get();
  }

  public static void injectSubscribersModel(
      ProfessionalHomeActivity instance, Provider<SubscribersModel> subscribersModelProvider) {
    // Sets only subscribersModel from the provider it is given.
    instance.subscribersModel = subscribersModelProvider.get();
  }

  public static void injectProfessionalMessagesListModel(
      ProfessionalHomeActivity instance,
      Provider<ProfessionalMessagesListModel> professionalMessagesListModelProvider) {
    instance.professionalMessagesListModel = professionalMessagesListModelProvider.get();
  }
}
