/*
 * Fills ContentDetailsPresenterImpl's three @Inject fields from Dagger Providers. The constructor,
 * or create, stores one Provider per field. injectMembers rejects a null instance, then calls
 * get() on each Provider and assigns userModel, patientModel and challengeActivitiesListModel
 * directly, which the protected, same-package fields allow. The static inject methods each set a
 * single field.
 */
package me.zalriria.android.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;
import me.zalriria.android.model.ChallengeActivitiesListModel;
import me.zalriria.android.model.PatientModel;
import me.zalriria.android.model.UserModel;

public final class ContentDetailsPresenterImpl_MembersInjector implements MembersInjector<ContentDetailsPresenterImpl> {
  private final Provider<UserModel> userModelProvider;
  private final Provider<PatientModel> patientModelProvider;
  private final Provider<ChallengeActivitiesListModel> challengeActivitiesListModelProvider;

  /**
   * Null Providers are caught only when Java assertions are enabled.
   */
  public ContentDetailsPresenterImpl_MembersInjector(
      Provider<UserModel> userModelProvider,
      Provider<PatientModel> patientModelProvider,
      Provider<ChallengeActivitiesListModel> challengeActivitiesListModelProvider) {    assert userModelProvider != null;
    this.userModelProvider = userModelProvider;
    assert patientModelProvider != null;
    this.patientModelProvider = patientModelProvider;
    assert challengeActivitiesListModelProvider != null;
    this.challengeActivitiesListModelProvider = challengeActivitiesListModelProvider;
  }

  public static MembersInjector<ContentDetailsPresenterImpl> create(
      Provider<UserModel> userModelProvider,
      Provider<PatientModel> patientModelProvider,
      Provider<ChallengeActivitiesListModel> challengeActivitiesListModelProvider) {  
      return new ContentDetailsPresenterImpl_MembersInjector(
      userModelProvider, patientModelProvider, challengeActivitiesListModelProvider);
  }

  @Override
  public void injectMembers(ContentDetailsPresenterImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() runs on each injection, so whether values are shared depends on each Provider.
    instance.userModel = userModelProvider.get();
    instance.patientModel = patientModelProvider.get();
    instance.challengeActivitiesListModel = challengeActivitiesListModelProvider.get();
  }

  /**
   * Unlike injectMembers, these helpers make no explicit null check; a null instance fails with
   * NullPointerException on assignment.
   */
  public static void injectUserModel(ContentDetailsPresenterImpl instance, Provider<UserModel> userModelProvider) {
    instance.userModel = userModelProvider.get();
  }

  public static void injectPatientModel(ContentDetailsPresenterImpl instance, Provider<PatientModel> patientModelProvider) {
    instance.patientModel = patientModelProvider.get();
  }

  public static void injectChallengeActivitiesListModel(ContentDetailsPresenterImpl instance, Provider<ChallengeActivitiesListModel> challengeActivitiesListModelProvider) {
    instance.challengeActivitiesListModel = challengeActivitiesListModelProvider.get();
  }
}
