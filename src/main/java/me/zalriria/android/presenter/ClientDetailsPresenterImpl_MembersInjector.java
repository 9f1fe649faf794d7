/*
 * Assigns ClientDetailsPresenterImpl's single @Inject field, userModel, from a Dagger Provider.
 * This is done either through injectMembers, which rejects a null instance, or through the static
 * injectUserModel.
 */
package me.zalriria.android.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;
import me.zalriria.android.model.UserModel;

public final class ClientDetailsPresenterImpl_MembersInjector implements MembersInjector<ClientDetailsPresenterImpl> {
  private final Provider<UserModel> userModelProvider;

  /**
   * The assert runs only when Java assertions are enabled.
   */
  public ClientDetailsPresenterImpl_MembersInjector(Provider<UserModel> userModelProvider) {    assert userModelProvider != null;
    this.userModelProvider = userModelProvider;
  }

  public static MembersInjector<ClientDetailsPresenterImpl> create(Provider<UserModel> userModelProvider) {  
      return new ClientDetailsPresenterImpl_MembersInjector(userModelProvider);
  }

  @Override
  public void injectMembers(ClientDetailsPresenterImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection; the value is not cached here.
    instance.userModel = userModelProvider.get();
  }

  public static void injectUserModel(ClientDetailsPresenterImpl instance, Provider<UserModel> userModelProvider) {
    instance.userModel = userModelProvider.get();
  }
}
