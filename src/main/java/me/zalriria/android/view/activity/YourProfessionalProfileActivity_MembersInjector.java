/*
 * Fills YourProfessionalProfileActivity's dependencies through Dagger's MembersInjector contract.
 * Five providers are captured at construction, and injectMembers writes one value from each into
 * the activity, four into inherited fields and the patient model into the activity's own field. A
 * static helper sets only the patient model from a given provider.
 */
package me.zalriria.android.view.activity;

import dagger.MembersInjector;
import javax.inject.Provider;

import me.zalriria.android.help.ImageLoader;
import me.zalriria.android.model.PatientModel;
import me.zalriria.android.model.ProfessionalModel;
import me.zalriria.android.model.UserModel;
import me.zalriria.android.navigation.Navigator;

public final class YourProfessionalProfileActivity_MembersInjector implements MembersInjector<YourProfessionalProfileActivity> {
  private final Provider<UserModel> userModelProvider;

  private final Provider<ProfessionalModel> professionalModelProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<PatientModel> patientModelProvider;

  public YourProfessionalProfileActivity_MembersInjector(
      Provider<UserModel> userModelProvider,
      Provider<ProfessionalModel> professionalModelProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<PatientModel> patientModelProvider) {  
    // Each assert guards a constructor argument only when assertions are enabled; with them off, a
    // null provider is accepted and fails on the first get().
    assert userModelProvider != null;
    this.userModelProvider = userModelProvider;
    assert professionalModelProvider != null;
    this.professionalModelProvider = professionalModelProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
    assert patientModelProvider != null;
    this.patientModelProvider = patientModelProvider;
  }

  public static MembersInjector<YourProfessionalProfileActivity> create(
      Provider<UserModel> userModelProvider,
      Provider<ProfessionalModel> professionalModelProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<PatientModel> patientModelProvider) {  
      // Builds a fresh injector bound to exactly these providers.
      return new YourProfessionalProfileActivity_MembersInjector(userModelProvider, professionalModelProvider, navigatorProvider, imageLoaderProvider, patientModelProvider);
  }

  @Override
  public void injectMembers(YourProfessionalProfileActivity instance) {
    // A null activity is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The first four targets are not declared in YourProfessionalProfileActivity, so these writes
    // land on inherited fields; unlike SplashActivity, nothing here shadows them, so one write per
    // field is enough.
    instance.userModel = userModelProvider.get();
    instance.professionalModel = professionalModelProvider.get();
    instance.navigator = navigatorProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
    // The patient model is the value onClick reads for the patient id when opening the
    // private-message screen.
    instance.patientModel = patientModelProvider.get();
  }

  /**
   * Sets only the patient model, leaving every inherited field as it was.
   */
  public static void injectPatientModel(YourProfessionalProfileActivity instance, Provider<PatientModel> patientModelProvider) {
    instance.patientModel = patientModelProvider.get();
  }
}
