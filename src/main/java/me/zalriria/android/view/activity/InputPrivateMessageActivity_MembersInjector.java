/*
 * Fills the injectable fields of an InputPrivateMessageActivity from five providers passed at
 * construction. create is a static factory around the constructor. injectMembers rejects a null
 * target with a NullPointerException, then takes one value from each provider and writes it into
 * the field of the same name, including patientModel. injectPatientModel sets only patientModel
 * from a provider the caller supplies. Every injection asks the providers again, so whether values
 * are shared between activities depends on the providers, not on this class.
 */
package me.zalriria.android.view.activity;

import dagger.MembersInjector;
import javax.inject.Provider;

import me.zalriria.android.help.ImageLoader;
import me.zalriria.android.model.PatientModel;
import me.zalriria.android.model.ProfessionalModel;
import me.zalriria.android.model.UserModel;
import me.zalriria.android.navigation.Navigator;

public final class InputPrivateMessageActivity_MembersInjector
    implements MembersInjector<InputPrivateMessageActivity> {
  private final Provider<UserModel> userModelProvider;
  private final Provider<ProfessionalModel> professionalModelProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<PatientModel> patientModelProvider;

  public InputPrivateMessageActivity_MembersInjector(
      Provider<UserModel> userModelProvider,
      Provider<ProfessionalModel> professionalModelProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<PatientModel> patientModelProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and throws at its first get() in injectMembers.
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

  public static MembersInjector<InputPrivateMessageActivity> create(
      Provider<UserModel> userModelProvider,
      Provider<ProfessionalModel> professionalModelProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<PatientModel> patientModelProvider) {
    return new InputPrivateMessageActivity_MembersInjector(
        userModelProvider,
        professionalModelProvider,
        navigatorProvider,
        imageLoaderProvider,
        patientModelProvider);
  }

  @Override
  public void injectMembers(InputPrivateMessageActivity instance) {
    // A null target is rejected before any provider is asked for a value, so no provider work is
    // wasted on it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The four fields before patientModel are assigned in the same order as in the other activity
    // injectors, then patientModel last.
    instance.userModel = userModelProvider.get();
    instance.professionalModel = professionalModelProvider.get();
    instance.navigator = navigatorProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
    instance.patientModel = patientModelProvider.get();
  }

  /**
   * Sets patientModel alone from the given provider, without touching the other fields.
   */
  public static void injectPatientModel(
      InputPrivateMessageActivity instance, Provider<PatientModel> patientModelProvider) {
    instance.patientModel = patientModelProvider.get();
  }
}
