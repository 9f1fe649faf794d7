/*
 * Fills the fields of a GroupChatActivity from five providers. The constructor, reached directly
 * or through create, asserts that each provider is non-null, which takes effect only when
 * assertions are enabled. injectMembers rejects a null instance with a NullPointerException and
 * then reads each provider once per field. imageLoader is read twice: once into the field declared
 * on BaseActivity, reached through the cast, and once into the activity's own field of the same
 * name, which hides it. The static injectImageLoader and injectPatientModel each set one subclass
 * field.
 */
package me.zalriria.android.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.zalriria.android.help.ImageLoader;
import me.zalriria.android.model.PatientModel;
import me.zalriria.android.model.ProfessionalModel;
import me.zalriria.android.model.UserModel;
import me.zalriria.android.navigation.Navigator;

public final class GroupChatActivity_MembersInjector implements MembersInjector<GroupChatActivity> {
  private final Provider<UserModel> userModelProvider;
  private final Provider<ProfessionalModel> professionalModelProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<PatientModel> patientModelProvider;

  public GroupChatActivity_MembersInjector(
      Provider<UserModel> userModelProvider,
      Provider<ProfessionalModel> professionalModelProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<PatientModel> patientModelProvider) {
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

  public static MembersInjector<GroupChatActivity> create(
      Provider<UserModel> userModelProvider,
      Provider<ProfessionalModel> professionalModelProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<PatientModel> patientModelProvider) {
    return new GroupChatActivity_MembersInjector(
        userModelProvider, professionalModelProvider, navigatorProvider, imageLoaderProvider, patientModelProvider);
  }

  public static void injectImageLoader(
      GroupChatActivity instance, Provider<ImageLoader> imageLoaderProvider) {
    instance.imageLoader = imageLoaderProvider.get();
  }

  public static void injectPatientModel(
      GroupChatActivity instance, Provider<PatientModel> patientModelProvider) {
    instance.patientModel = patientModelProvider.get();
  }

  @Override
  public void injectMembers(GroupChatActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userModel = userModelProvider.get();
    instance.professionalModel = professionalModelProvider.get();
    instance.navigator = navigatorProvider.get();
    ((BaseActivity) instance).imageLoader = imageLoaderProvider.get();
    instance.patientModel = patientModelProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
  }
}
