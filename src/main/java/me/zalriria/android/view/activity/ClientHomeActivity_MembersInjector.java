/*
 * Puts one instance from each of six providers into a ClientHomeActivity's fields. create() and
 * the constructor store the providers. injectMembers() calls each provider's get() once per call,
 * in a fixed order. The two static helpers each set just one of the activity's own fields.
 */
package me.zalriria.android.view.activity;

import dagger.MembersInjector;
import javax.inject.Provider;

import me.zalriria.android.help.ImageLoader;
import me.zalriria.android.model.ChallengeActivitiesListModel;
import me.zalriria.android.model.PatientModel;
import me.zalriria.android.model.ProfessionalModel;
import me.zalriria.android.model.UserModel;
import me.zalriria.android.navigation.Navigator;

/**
 * Fills ClientHomeActivity's own patientModel and challengeActivitiesListModel and the userModel,
 * professionalModel, navigator and imageLoader fields it inherits.
 */
public final class ClientHomeActivity_MembersInjector
    implements MembersInjector<ClientHomeActivity> {
  /**
   * Each get() is called again on every injection; whether it returns a shared instance depends on
   * how the provider was built.
   */
  private final Provider<UserModel> userModelProvider;
  private final Provider<ProfessionalModel> professionalModelProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<PatientModel> patientModelProvider;
  private final Provider<ChallengeActivitiesListModel> challengeActivitiesListModelProvider;

  public ClientHomeActivity_MembersInjector(
      Provider<UserModel> userModelProvider,
      Provider<ProfessionalModel> professionalModelProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<PatientModel> patientModelProvider,
      Provider<ChallengeActivitiesListModel> challengeActivitiesListModelProvider) {
    // Assertions run only when enabled. Otherwise a null provider is stored and fails later in
    // injectMembers().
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
    assert challengeActivitiesListModelProvider != null;
    this.challengeActivitiesListModelProvider = challengeActivitiesListModelProvider;
  }

  /**
   * Only wraps the constructor; it adds no checks beyond its assertions.
   */
  public static MembersInjector<ClientHomeActivity> create(
      Provider<UserModel> userModelProvider,
      Provider<ProfessionalModel> professionalModelProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<PatientModel> patientModelProvider,
      Provider<ChallengeActivitiesListModel> challengeActivitiesListModelProvider) {
    return new ClientHomeActivity_MembersInjector(
        userModelProvider,
        professionalModelProvider,
        navigatorProvider,
        imageLoaderProvider,
        patientModelProvider,
        challengeActivitiesListModelProvider);
  }

  /**
   * Sets the four inherited fields first, then the activity's own two. If a provider's get()
   * throws, the fields before it are already set and the later ones are not.
   */
  @Override
  public void injectMembers(ClientHomeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userModel = userModelProvider.get();
    instance.professionalModel = professionalModelProvider.get();
    instance.navigator = navigatorProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
    instance.patientModel = patientModelProvider.get();
    instance.challengeActivitiesListModel = challengeActivitiesListModelProvider.get();
  }

  /**
   * Sets only patientModel; inherited fields are left as they were.
   */
  public static void injectPatientModel(
      ClientHomeActivity instance, Provider<PatientModel> patientModelProvider) {
    instance.patientModel = patientModelProvider.get();
  }

  /**
   * Like injectPatientModel, it sets one field; a null instance fails with a plain
   * NullPointerException instead of injectMembers' message.
   */
  public static void injectChallengeActivitiesListModel(
      ClientHomeActivity instance,
      Provider<ChallengeActivitiesListModel> challengeActivitiesListModelProvider) {
    instance.challengeActivitiesListModel = challengeActivitiesListModelProvider.get();
  }
}
