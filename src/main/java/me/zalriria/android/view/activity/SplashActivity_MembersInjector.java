/*
 * Fills SplashActivity's dependencies through Dagger's MembersInjector contract, holding five
 * providers captured at construction. Because SplashActivity redeclares fields that BaseActivity
 * already has, injectMembers writes the user model, professional model and image loader twice:
 * once into the BaseActivity copies through casts, and once into the subclass copies. The
 * navigator is written once and the patient model only at the subclass level. The static helpers
 * set single subclass fields without touching the BaseActivity copies.
 */
package me.zalriria.android.view.activity;

import dagger.MembersInjector;
import javax.inject.Provider;

import me.zalriria.android.help.ImageLoader;
import me.zalriria.android.model.PatientModel;
import me.zalriria.android.model.ProfessionalModel;
import me.zalriria.android.model.UserModel;
import me.zalriria.android.navigation.Navigator;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<UserModel> userModelProvider;

  private final Provider<ProfessionalModel> professionalModelProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<PatientModel> patientModelProvider;

  public SplashActivity_MembersInjector(
      Provider<UserModel> userModelProvider,
      Provider<ProfessionalModel> professionalModelProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<PatientModel> patientModelProvider) {  
    // Null providers are rejected only when assertions are enabled; otherwise the failure surfaces
    // at the first get().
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

  public static MembersInjector<SplashActivity> create(
      Provider<UserModel> userModelProvider,
      Provider<ProfessionalModel> professionalModelProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<PatientModel> patientModelProvider) {  
      // Returns a new injector each time and performs no injection of its own.
      return new SplashActivity_MembersInjector(userModelProvider, professionalModelProvider, navigatorProvider, imageLoaderProvider, patientModelProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // SplashActivity hides these fields of BaseActivity, so both are filled
    ((BaseActivity) instance).userModel = userModelProvider.get();
    ((BaseActivity) instance).professionalModel = professionalModelProvider.get();
    // The navigator is not redeclared by SplashActivity, so this single write reaches the only
    // navigator field.
    instance.navigator = navigatorProvider.get();
    ((BaseActivity) instance).imageLoader = imageLoaderProvider.get();
    // A second get() is made for each duplicated field, so the base and subclass copies are the
    // same object only if the provider returns the same instance on every call.
    instance.userModel = userModelProvider.get();
    instance.patientModel = patientModelProvider.get();
    instance.professionalModel = professionalModelProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
  }

  /**
   * This sets only the SplashActivity copy; the BaseActivity field of the same name keeps whatever
   * value it had.
   */
  public static void injectUserModel(SplashActivity instance, Provider<UserModel> userModelProvider) {
    instance.userModel = userModelProvider.get();
  }

  /**
   * PatientModel exists only on SplashActivity, so there is no base-class copy to keep in step.
   */
  public static void injectPatientModel(SplashActivity instance, Provider<PatientModel> patientModelProvider) {
    instance.patientModel = patientModelProvider.get();
  }

  /**
   * Like injectUserModel, this writes only the subclass field and leaves the BaseActivity copy
   * alone.
   */
  public static void injectProfessionalModel(SplashActivity instance, Provider<ProfessionalModel> professionalModelProvider) {
    instance.professionalModel = professionalModelProvider.get();
  }

  /**
   * Writes only the subclass image loader, which is the copy that SplashActivity's setLayout
   * reads.
   */
  public static void injectImageLoader(SplashActivity instance, Provider<ImageLoader> imageLoaderProvider) {
    instance.imageLoader = imageLoaderProvider.get();
  }
}
