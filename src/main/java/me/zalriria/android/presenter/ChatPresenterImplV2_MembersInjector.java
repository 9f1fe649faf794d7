/*
 * Assigns the four @Inject fields of ChatPresenterImplV2 from Dagger Providers. The constructor,
 * or create, keeps one Provider per field. injectMembers calls get() on each and writes the result
 * directly into the protected fields, which this same-package class can reach. The static inject
 * methods each set a single field from a given Provider.
 */
package me.zalriria.android.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;
import me.zalriria.android.model.PatientModel;
import me.zalriria.android.model.PatientsListModel;
import me.zalriria.android.model.ProfessionalModel;
import me.zalriria.android.model.UserModel;

public final class ChatPresenterImplV2_MembersInjector implements MembersInjector<ChatPresenterImplV2> {
  private final Provider<UserModel> userModelProvider;
  private final Provider<PatientModel> patientModelProvider;
  private final Provider<ProfessionalModel> professionalModelProvider;
  private final Provider<PatientsListModel> patientsListModelProvider;

  /**
   * The null checks are Java asserts, so they run only when assertions are enabled.
   */
  public ChatPresenterImplV2_MembersInjector(
      Provider<UserModel> userModelProvider,
      Provider<PatientModel> patientModelProvider,
      Provider<ProfessionalModel> professionalModelProvider,
      Provider<PatientsListModel> patientsListModelProvider) {    assert userModelProvider != null;
    this.userModelProvider = userModelProvider;
    assert patientModelProvider != null;
    this.patientModelProvider = patientModelProvider;
    assert professionalModelProvider != null;
    this.professionalModelProvider = professionalModelProvider;
    assert patientsListModelProvider != null;
    this.patientsListModelProvider = patientsListModelProvider;
  }

  public static MembersInjector<ChatPresenterImplV2> create(
      Provider<UserModel> userModelProvider,
      Provider<PatientModel> patientModelProvider,
      Provider<ProfessionalModel> professionalModelProvider,
      Provider<PatientsListModel> patientsListModelProvider) {  
      return new ChatPresenterImplV2_MembersInjector(
      userModelProvider, patientModelProvider, professionalModelProvider, patientsListModelProvider);
  }

  @Override
  public void injectMembers(ChatPresenterImplV2 instance) {
    // A null instance is rejected before any Provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on each injection, so whether the presenter shares model objects with other
    // classes depends on each Provider's scope.
    instance.userModel = userModelProvider.get();
    instance.patientModel = patientModelProvider.get();
    instance.professionalModel = professionalModelProvider.get();
    instance.patientsListModel = patientsListModelProvider.get();
  }

  /**
   * Sets one field without the explicit null check of injectMembers; a null instance fails with
   * NullPointerException on assignment.
   */
  public static void injectUserModel(ChatPresenterImplV2 instance, Provider<UserModel> userModelProvider) {
    instance.userModel = userModelProvider.get();
  }

  public static void injectPatientModel(ChatPresenterImplV2 instance, Provider<PatientModel> patientModelProvider) {
    instance.patientModel = patientModelProvider.get();
  }

  public static void injectProfessionalModel(ChatPresenterImplV2 instance, Provider<ProfessionalModel> professionalModelProvider) {
    instance.professionalModel = professionalModelProvider.get();
  }

  public static void injectPatientsListModel(ChatPresenterImplV2 instance, Provider<PatientsListModel> patientsListModelProvider) {
    instance.patientsListModel = patientsListModelProvider.get();
  }
}
