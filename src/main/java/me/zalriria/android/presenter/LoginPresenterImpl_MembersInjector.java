/*
 * Assigns the user, patient, professional and tag groups model fields of a login presenter from
 * four providers. The constructor or create keeps the providers, and injectMembers calls get() on
 * each every time it runs, in the order user, patient, professional, tag groups. The static
 * methods instead set a single field from a provider the caller passes, so one field can be filled
 * without an injector instance.
 */
package me.zalriria.android.presenter;

import dagger.MembersInjector;
import javax.inject.Provider;

import me.zalriria.android.model.PatientModel;
import me.zalriria.android.model.ProfessionalModel;
import me.zalriria.android.model.TagGroupsModel;
import me.zalriria.android.model.UserModel;

public final class LoginPresenterImpl_MembersInjector implements MembersInjector<LoginPresenterImpl> {
  private final Provider<UserModel> userModelProvider;
  private final Provider<PatientModel> patientModelProvider;
  private final Provider<ProfessionalModel> professionalModelProvider;
  private final Provider<TagGroupsModel> tagGroupsModelProvider;

  public LoginPresenterImpl_MembersInjector(Provider<UserModel> userModelProvider,
      Provider<PatientModel> patientModelProvider,
      Provider<ProfessionalModel> professionalModelProvider,
      Provider<TagGroupsModel> tagGroupsModelProvider) {
    // These null checks are assert statements, so they run only when assertions are enabled;
    // otherwise a null provider is kept and fails when injectMembers first calls get() on it.
    assert userModelProvider != null;
    this.userModelProvider = userModelProvider;
    assert patientModelProvider != null;
    this.patientModelProvider = patientModelProvider;
    assert professionalModelProvider != null;
    this.professionalModelProvider = professionalModelProvider;
    assert tagGroupsModelProvider != null;
    this.tagGroupsModelProvider = tagGroupsModelProvider;
  }

  public static MembersInjector<LoginPresenterImpl> create(Provider<UserModel> userModelProvider,
      Provider<PatientModel> patientModelProvider,
      Provider<ProfessionalModel> professionalModelProvider,
      Provider<TagGroupsModel> tagGroupsModelProvider) {
    return new LoginPresenterImpl_MembersInjector(
        userModelProvider, patientModelProvider, professionalModelProvider, tagGroupsModelProvider);
  }

  public static void injectPatientModel(
      LoginPresenterImpl instance, Provider<PatientModel> patientModelProvider) {
    instance.patientModel = patientModelProvider.get();
  }

  public static void injectProfessionalModel(
      LoginPresenterImpl instance, Provider<ProfessionalModel> professionalModelProvider) {
    instance.professionalModel = professionalModelProvider.get();
  }

  public static void injectTagGroupsModel(
      LoginPresenterImpl instance, Provider<TagGroupsModel> tagGroupsModelProvider) {
    instance.tagGroupsModel = tagGroupsModelProvider.get();
  }

  public static void injectUserModel(
      LoginPresenterImpl instance, Provider<UserModel> userModelProvider) {
    instance.userModel = userModelProvider.get();
  }

  @Override
  public void injectMembers(final LoginPresenterImpl instance) {
    // A null target raises NullPointerException with this message before any provider is asked for
    // a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets whatever its provider returns at this call, and repeated injection replaces
    // all four fields.
    instance.userModel = userModelProvider.get();
    instance.patientModel = patientModelProvider.get();
    instance.professionalModel = professionalModelProvider.get();
    instance.tagGroupsModel = tagGroupsModelProvider.get();
  }
}
