/*
 * Dagger members injector for ProfessionalContentListActivity that takes five dependencies from
 * providers and writes them into the activity's fields. The constructor, or create which wraps it,
 * keeps the providers. injectMembers calls get on each in turn and assigns the user model,
 * professional model, navigator, both imageLoader fields and the ProfessionalMessagesListModel.
 * The two static methods each set a single field, imageLoader or professionalMessagesListModel,
 * from the provider they are given.
 */
package me.zalriria.android.view.activity;

import dagger.MembersInjector;
import javax.inject.Provider;

import me.zalriria.android.help.ImageLoader;
import me.zalriria.android.model.ProfessionalMessagesListModel;
import me.zalriria.android.model.ProfessionalModel;
import me.zalriria.android.model.UserModel;
import me.zalriria.android.navigation.Navigator;

public final class ProfessionalContentListActivity_MembersInjector
    implements MembersInjector<ProfessionalContentListActivity> {
  private final Provider<UserModel> userModelProvider;
  private final Provider<ProfessionalModel> professionalModelProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<ProfessionalMessagesListModel> professionalMessagesListModelProvider;

  public ProfessionalContentListActivity_MembersInjector(
      Provider<UserModel> userModelProvider,
      Provider<ProfessionalModel> professionalModelProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ProfessionalMessagesListModel> professionalMessagesListModelProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is accepted
    // without complaint.
    assert userModelProvider != null;
    this.userModelProvider = userModelProvider;
    assert professionalModelProvider != null;
    this.professionalModelProvider = professionalModelProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
    assert professionalMessagesListModelProvider != null;
    this.professionalMessagesListModelProvider = professionalMessagesListModelProvider;
  }

  public static MembersInjector<ProfessionalContentListActivity> create(
      Provider<UserModel> userModelProvider,
      Provider<ProfessionalModel> professionalModelProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ProfessionalMessagesListModel> professionalMessagesListModelProvider) {
    return new ProfessionalContentListActivity_MembersInjector(
        userModelProvider,
        professionalModelProvider,
        navigatorProvider,
        imageLoaderProvider,
        professionalMessagesListModelProvider);
  }

  @Override
  public void injectMembers(ProfessionalContentListActivity instance) {
    // A null activity is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userModel = userModelProvider.get();
    instance.professionalModel = professionalModelProvider.get();
    instance.navigator = navigatorProvider.get();
    ((BaseActivity) instance).imageLoader = imageLoaderProvider.get();
    // The list model comes from its own provider and is written between the two imageLoader
    // assignments.
    instance.professionalMessagesListModel = professionalMessagesListModelProvider.get();
    // Writes the activity's own imageLoader, which hides the BaseActivity field set through the
    // cast above, so one injection calls imageLoaderProvider.get twice.
    instance.imageLoader = imageLoaderProvider.get();
  }

  public static void injectImageLoader(
      ProfessionalContentListActivity instance, Provider<ImageLoader> imageLoaderProvider) {
    // Sets only the subclass imageLoader; BaseActivity's field of the same name is left as it was.
    instance.imageLoader = imageLoaderProvider.get();
  }

  public static void injectProfessionalMessagesListModel(
      ProfessionalContentListActivity instance,
      Provider<ProfessionalMessagesListModel> professionalMessagesListModelProvider) {
    // Sets only the list model and leaves every other field unchanged.
    instance.professionalMessagesListModel = professionalMessagesListModelProvider.get();
  }
}
