/*
 * Sets the userModel and patientModel fields of a ChallengesListPresenterImpl by calling get on
 * one of two providers at every injection. The providers are checked for null only through assert
 * statements, which take effect only when assertions are enabled. injectMembers rejects a null
 * target with a NullPointerException; each static inject method sets just its own field, without
 * that check.
 */
package me.zalriria.android.presenter;

import dagger.MembersInjector;
import javax.inject.Provider;

import me.zalriria.android.model.PatientModel;
import me.zalriria.android.model.UserModel;

public final class ChallengesListPresenterImpl_MembersInjector
    implements MembersInjector<ChallengesListPresenterImpl> {
  private final Provider<UserModel> userModelProvider;

  private final Provider<PatientModel> patientModelProvider;

  public ChallengesListPresenterImpl_MembersInjector(
      Provider<UserModel> userModelProvider, Provider<PatientModel> patientModelProvider) {
    assert userModelProvider != null;
    this.userModelProvider = userModelProvider;
    assert patientModelProvider != null;
    this.patientModelProvider = patientModelProvider;
  }

  public static MembersInjector<ChallengesListPresenterImpl> create(
      Provider<UserModel> userModelProvider, Provider<PatientModel> patientModelProvider) {
    return new ChallengesListPresenterImpl_MembersInjector(userModelProvider, patientModelProvider);
  }

  @Override
  public void injectMembers(ChallengesListPresenterImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written directly, which works because they are protected and this class shares
    // their package.
    instance.userModel = userModelProvider.get();
    instance.patientModel = patientModelProvider.get();
  }

  public static void injectPatientModel(
      ChallengesListPresenterImpl instance, Provider<PatientModel> patientModelProvider) {
    instance.patientModel = patientModelProvider.get();
  }

  public static void injectUserModel(
      ChallengesListPresenterImpl instance, Provider<UserModel> userModelProvider) {
    instance.userModel = userModelProvider.get();
  }
}
