/*
 * Dagger MembersInjector for UpdateProfilePresenterImpl that holds a UserModel provider and a
 * PatientModel provider. injectMembers throws on a null instance, then sets userModel and
 * patientModel from one get call each, in that order. The static injectUserModel and
 * injectPatientModel set a single field from the provider passed in and do not check the instance
 * for null.
 */
package me.zalriria.android.presenter;

import dagger.MembersInjector;
import javax.inject.Provider;

import me.zalriria.android.model.PatientModel;
import me.zalriria.android.model.UserModel;

public final class UpdateProfilePresenterImpl_MembersInjector
    implements MembersInjector<UpdateProfilePresenterImpl> {
  private final Provider<UserModel> userModelProvider;
  private final Provider<PatientModel> patientModelProvider;

  public UpdateProfilePresenterImpl_MembersInjector(
      Provider<UserModel> userModelProvider, Provider<PatientModel> patientModelProvider) {
    // Asserts run only with JVM assertions enabled, so a null provider can be stored here and then
    // fail with a NullPointerException during injection.
    assert userModelProvider != null;
    this.userModelProvider = userModelProvider;
    assert patientModelProvider != null;
    this.patientModelProvider = patientModelProvider;
  }

  public static MembersInjector<UpdateProfilePresenterImpl> create(
      Provider<UserModel> userModelProvider, Provider<PatientModel> patientModelProvider) {
    return new UpdateProfilePresenterImpl_MembersInjector(userModelProvider, patientModelProvider);
  }

  @Override
  public void injectMembers(UpdateProfilePresenterImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userModel = userModelProvider.get();
    instance.patientModel = patientModelProvider.get();
  }

  public static void injectUserModel(
      UpdateProfilePresenterImpl instance, Provider<UserModel> userModelProvider) {
    instance.userModel = userModelProvider.get();
  }

  public static void injectPatientModel(
      UpdateProfilePresenterImpl instance, Provider<PatientModel> patientModelProvider) {
    instance.patientModel = patientModelProvider.get();
  }
}
