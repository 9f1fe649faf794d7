/*
 * Sets a previous-challenge activities presenter's user model and patient model from two
 * providers, both together through injectMembers on the providers kept at creation, or singly
 * through the static methods with a provider the caller supplies.
 */
package me.zalriria.android.presenter;

import dagger.MembersInjector;
import javax.inject.Provider;

import me.zalriria.android.model.PatientModel;
import me.zalriria.android.model.UserModel;

public final class PreviousChallengeActivitiesPresenterImpl_MembersInjector
    implements MembersInjector<PreviousChallengeActivitiesPresenterImpl> {
  private final Provider<UserModel> userModelProvider;
  private final Provider<PatientModel> patientModelProvider;

  public PreviousChallengeActivitiesPresenterImpl_MembersInjector(
      Provider<UserModel> userModelProvider,
      Provider<PatientModel> patientModelProvider) {
    // These checks are assert statements, so they run only when assertions are enabled.
    assert userModelProvider != null;
    this.userModelProvider = userModelProvider;
    assert patientModelProvider != null;
    this.patientModelProvider = patientModelProvider;
  }

  public static MembersInjector<PreviousChallengeActivitiesPresenterImpl> create(
      Provider<UserModel> userModelProvider,
      Provider<PatientModel> patientModelProvider) {
    return new PreviousChallengeActivitiesPresenterImpl_MembersInjector(
        userModelProvider, patientModelProvider);
  }

  public static void injectPatientModel(
      PreviousChallengeActivitiesPresenterImpl instance,
      Provider<PatientModel> patientModelProvider) {
    instance.patientModel = patientModelProvider.get();
  }

  public static void injectUserModel(
      PreviousChallengeActivitiesPresenterImpl instance, Provider<UserModel> userModelProvider) {
    instance.userModel = userModelProvider.get();
  }

  @Override
  public void injectMembers(final PreviousChallengeActivitiesPresenterImpl instance) {
    // A null target throws here before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields are replaced on every call with what the providers return at that moment.
    instance.userModel = userModelProvider.get();
    instance.patientModel = patientModelProvider.get();
  }
}
