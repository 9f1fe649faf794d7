/*
 * Fills the injected fields of EditProfessionalMessageActivity from four Providers, so userModel,
 * professionalModel, navigator and imageLoader are set when the component injects the activity in
 * onCreate. The static create method is the factory for the injector, and injectImageLoader sets
 * only the activity's own imageLoader field.
 */
package me.zalriria.android.view.activity;

import dagger.MembersInjector;
import javax.inject.Provider;

import me.zalriria.android.help.ImageLoader;
import me.zalriria.android.model.ProfessionalModel;
import me.zalriria.android.model.UserModel;
import me.zalriria.android.navigation.Navigator;

public final class EditProfessionalMessageActivity_MembersInjector
        implements MembersInjector<EditProfessionalMessageActivity> {
  private final Provider<UserModel> userModelProvider;
  private final Provider<ProfessionalModel> professionalModelProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<ImageLoader> imageLoaderProvider;

  public EditProfessionalMessageActivity_MembersInjector(
      Provider<UserModel> userModelProvider,
      Provider<ProfessionalModel> professionalModelProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    // These asserts only run when Java assertions are enabled. Otherwise a null provider is stored
    // and fails later in injectMembers.
    assert userModelProvider != null;
    this.userModelProvider = userModelProvider;
    assert professionalModelProvider != null;
    this.professionalModelProvider = professionalModelProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<EditProfessionalMessageActivity> create(
      Provider<UserModel> userModelProvider,
      Provider<ProfessionalModel> professionalModelProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new EditProfessionalMessageActivity_MembersInjector(
            userModelProvider,
            professionalModelProvider,
            navigatorProvider,
            imageLoaderProvider);
  }

  @Override
  public void injectMembers(EditProfessionalMessageActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userModel = userModelProvider.get();
    instance.professionalModel = professionalModelProvider.get();
    instance.navigator = navigatorProvider.get();
    // the activity hides BaseActivity's imageLoader field, so both are set
    ((BaseActivity) instance).imageLoader = imageLoaderProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
  }

  /**
   * Sets only the field declared on the activity, not BaseActivity's field of the same name.
   */
  public static void injectImageLoader(
      EditProfessionalMessageActivity instance, Provider<ImageLoader> imageLoaderProvider) {
    instance.imageLoader = imageLoaderProvider.get();
  }
}
