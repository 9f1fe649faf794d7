/*
 * Sets a main professional presenter's user model and subscribers model from two providers, either
 * both at once through injectMembers on the providers kept at creation, or one at a time through
 * the static methods with a provider the caller passes.
 */
package me.zalriria.android.presenter;

import dagger.MembersInjector;
import javax.inject.Provider;

import me.zalriria.android.model.SubscribersModel;
import me.zalriria.android.model.UserModel;

public final class MainProfessionalPresenterImpl_MembersInjector
    implements MembersInjector<MainProfessionalPresenterImpl> {
  private final Provider<UserModel> userModelProvider;
  private final Provider<SubscribersModel> subscribersModelProvider;

  public MainProfessionalPresenterImpl_MembersInjector(
      Provider<UserModel> userModelProvider,
      Provider<SubscribersModel> subscribersModelProvider) {
    // These checks are assert statements, so they run only when assertions are enabled.
    assert userModelProvider != null;
    this.userModelProvider = userModelProvider;
    assert subscribersModelProvider != null;
    this.subscribersModelProvider = subscribersModelProvider;
  }

  public static MembersInjector<MainProfessionalPresenterImpl> create(
      Provider<UserModel> userModelProvider,
      Provider<SubscribersModel> subscribersModelProvider) {
    return new MainProfessionalPresenterImpl_MembersInjector(
        userModelProvider, subscribersModelProvider);
  }

  public static void injectSubscribersModel(
      MainProfessionalPresenterImpl instance,
      Provider<SubscribersModel> subscribersModelProvider) {
    instance.subscribersModel = subscribersModelProvider.get();
  }

  public static void injectUserModel(
      MainProfessionalPresenterImpl instance, Provider<UserModel> userModelProvider) {
    instance.userModel = userModelProvider.get();
  }

  @Override
  public void injectMembers(final MainProfessionalPresenterImpl instance) {
    // A null target stops here with NullPointerException before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks both providers anew, so repeated injection replaces both fields.
    instance.userModel = userModelProvider.get();
    instance.subscribersModel = subscribersModelProvider.get();
  }
}
