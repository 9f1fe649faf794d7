/*
 * Fills the three protected dependency fields of PreviousContentListFragment from providers. The
 * constructor, or the static create factory, stores one provider per field. injectMembers then
 * calls get() on each provider in turn and assigns the results straight to the fields, which works
 * because both classes share a package. The static inject methods set a single field from a given
 * provider.
 */
package me.zalriria.android.view.fragment;

import dagger.MembersInjector;
import javax.inject.Provider;

import me.zalriria.android.help.ImageLoader;
import me.zalriria.android.model.PatientModel;
import me.zalriria.android.model.UserModel;

public final class PreviousContentListFragment_MembersInjector implements MembersInjector<PreviousContentListFragment> {
  private final Provider<UserModel> userModelProvider;

  private final Provider<PatientModel> patientModelProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public PreviousContentListFragment_MembersInjector(
      Provider<UserModel> userModelProvider,
      Provider<PatientModel> patientModelProvider,
      Provider<ImageLoader> imageLoaderProvider) {  
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later at get().
    assert userModelProvider != null;
    this.userModelProvider = userModelProvider;  
    assert patientModelProvider != null;
    this.patientModelProvider = patientModelProvider;  
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<PreviousContentListFragment> create(
      Provider<UserModel> userModelProvider,
      Provider<PatientModel> patientModelProvider,
      Provider<ImageLoader> imageLoaderProvider) {  
      return new PreviousContentListFragment_MembersInjector(
          userModelProvider, patientModelProvider, imageLoaderProvider);  
  }

  @Override
  public void injectMembers(PreviousContentListFragment instance) {
    // A null instance is rejected up front with a NullPointerException that names the problem,
    // before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // Each call asks every provider afresh, so whether instances are shared depends on the
    // providers' scopes.
    instance.userModel = userModelProvider.get();  
    instance.patientModel = patientModelProvider.get();  
    instance.imageLoader = imageLoaderProvider.get();
  }

  public static void injectUserModel(
      PreviousContentListFragment instance, Provider<UserModel> userModelProvider) {
    instance.userModel = userModelProvider.get();
  }

  public static void injectPatientModel(
      PreviousContentListFragment instance, Provider<PatientModel> patientModelProvider) {
    instance.patientModel = patientModelProvider.get();
  }

  public static void injectImageLoader(
      PreviousContentListFragment instance, Provider<ImageLoader> imageLoaderProvider) {
    instance.imageLoader = imageLoaderProvider.get();
  }
}
