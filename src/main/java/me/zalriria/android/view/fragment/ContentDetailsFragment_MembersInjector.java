/*
 * Fills the three injected fields of ContentDetailsFragment from Dagger providers. injectMembers
 * takes one value from each provider and writes it straight into the fragment's protected fields,
 * which it can reach because both classes are in the same package. The static inject methods each
 * set a single field from a given provider.
 */
package me.zalriria.android.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.zalriria.android.help.ImageLoader;
import me.zalriria.android.model.PatientModel;
import me.zalriria.android.model.UserModel;

public final class ContentDetailsFragment_MembersInjector implements MembersInjector<ContentDetailsFragment> {
  private final Provider<UserModel> userModelProvider;
  private final Provider<PatientModel> patientModelProvider;
  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * The asserts run only when assertions are enabled, so otherwise null providers are accepted
   * here.
   */
  public ContentDetailsFragment_MembersInjector(Provider<UserModel> userModelProvider, Provider<PatientModel> patientModelProvider, Provider<ImageLoader> imageLoaderProvider) {  
    assert userModelProvider != null;
    this.userModelProvider = userModelProvider;
    assert patientModelProvider != null;
    this.patientModelProvider = patientModelProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<ContentDetailsFragment> create(Provider<UserModel> userModelProvider, Provider<PatientModel> patientModelProvider, Provider<ImageLoader> imageLoaderProvider) {  
      return new ContentDetailsFragment_MembersInjector(userModelProvider, patientModelProvider, imageLoaderProvider);
  }

  /**
   * A null fragment is rejected before any field is touched; the fields are then set in
   * declaration order.
   */
  @Override
  public void injectMembers(ContentDetailsFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userModel = userModelProvider.get();
    instance.patientModel = patientModelProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
  }

  public static void injectUserModel(ContentDetailsFragment instance, Provider<UserModel> userModelProvider) {
    instance.userModel = userModelProvider.get();
  }

  public static void injectPatientModel(ContentDetailsFragment instance, Provider<PatientModel> patientModelProvider) {
    instance.patientModel = patientModelProvider.get();
  }

  public static void injectImageLoader(ContentDetailsFragment instance, Provider<ImageLoader> imageLoaderProvider) {
    instance.imageLoader = imageLoaderProvider.get();
  }
}
