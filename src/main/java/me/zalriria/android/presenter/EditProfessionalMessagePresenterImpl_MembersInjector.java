/*
 * Fills the user model and professional messages list model fields of an edit presenter from two
 * providers. The constructor or create keeps both providers, and injectMembers calls get() on each
 * every time it runs, setting the user model first. The static methods instead set one field from
 * a provider the caller passes, without needing an injector instance.
 */
package me.zalriria.android.presenter;

import dagger.MembersInjector;
import javax.inject.Provider;

import me.zalriria.android.model.ProfessionalMessagesListModel;
import me.zalriria.android.model.UserModel;

public final class EditProfessionalMessagePresenterImpl_MembersInjector
    implements MembersInjector<EditProfessionalMessagePresenterImpl> {
  private final Provider<UserModel> userModelProvider;
  private final Provider<ProfessionalMessagesListModel> professionalMessagesListModelProvider;

  public EditProfessionalMessagePresenterImpl_MembersInjector(
      Provider<UserModel> userModelProvider,
      Provider<ProfessionalMessagesListModel> professionalMessagesListModelProvider) {
    // These null checks are assert statements, so they run only when the JVM enables assertions.
    assert userModelProvider != null;
    this.userModelProvider = userModelProvider;
    assert professionalMessagesListModelProvider != null;
    this.professionalMessagesListModelProvider = professionalMessagesListModelProvider;
  }

  public static MembersInjector<EditProfessionalMessagePresenterImpl> create(
      Provider<UserModel> userModelProvider,
      Provider<ProfessionalMessagesListModel> professionalMessagesListModelProvider) {
    return new EditProfessionalMessagePresenterImpl_MembersInjector(
        userModelProvider, professionalMessagesListModelProvider);
  }

  public static void injectProfessionalMessagesListModel(
      EditProfessionalMessagePresenterImpl instance,
      Provider<ProfessionalMessagesListModel> professionalMessagesListModelProvider) {
    instance.professionalMessagesListModel = professionalMessagesListModelProvider.get();
  }

  public static void injectUserModel(
      EditProfessionalMessagePresenterImpl instance, Provider<UserModel> userModelProvider) {
    instance.userModel = userModelProvider.get();
  }

  @Override
  public void injectMembers(final EditProfessionalMessagePresenterImpl instance) {
    // A null target fails here, before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userModel = userModelProvider.get();
    instance.professionalMessagesListModel = professionalMessagesListModelProvider.get();
  }
}
