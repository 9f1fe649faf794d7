/*
 * Dagger MembersInjector that fills the userModel and professionalModel fields of an
 * UpdateProfessionalProfilePresenterImpl from two Providers. create wraps the providers in a new
 * injector. injectMembers first rejects a null instance, then calls each provider's get once and
 * assigns the result, userModel first. The static injectUserModel and injectProfessionalModel each
 * set a single field and skip the null check on the instance.
 */
package me.zalriria.android.presenter;

import dagger.MembersInjector;
import javax.inject.Provider;

import me.zalriria.android.model.ProfessionalModel;
import me.zalriria.android.model.UserModel;

public final class UpdateProfessionalProfilePresenterImpl_MembersInjector
    implements MembersInjector<UpdateProfessionalProfilePresenterImpl> {
  private final Provider<UserModel> userModelProvider;
  private final Provider<ProfessionalModel> professionalModelProvider;

  public UpdateProfessionalProfilePresenterImpl_MembersInjector(
      Provider<UserModel> userModelProvider, Provider<ProfessionalModel> professionalModelProvider) {
    // These asserts run only when the JVM has assertions enabled; without them a null provider is
    // stored and later throws a NullPointerException when get is called on it.
    assert userModelProvider != null;
    this.userModelProvider = userModelProvider;
    assert professionalModelProvider != null;
    this.professionalModelProvider = professionalModelProvider;
  }

  public static MembersInjector<UpdateProfessionalProfilePresenterImpl> create(
      Provider<UserModel> userModelProvider, Provider<ProfessionalModel> professionalModelProvider) {
    return new UpdateProfessionalProfilePresenterImpl_MembersInjector(
        userModelProvider, professionalModelProvider);
  }

  @Override
  public void injectMembers(UpdateProfessionalProfilePresenterImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userModel = userModelProvider.get();
    instance.professionalModel = professionalModelProvider.get();
  }

  public static void injectUserModel(
      UpdateProfessionalProfilePresenterImpl instance, Provider<UserModel> userModelProvider) {
    instance.userModel = userModelProvider.get();
  }

  public static void injectProfessionalModel(
      UpdateProfessionalProfilePresenterImpl instance,
      Provider<ProfessionalModel> professionalModelProvider) {
    instance.professionalModel = professionalModelProvider.get();
  }
}
