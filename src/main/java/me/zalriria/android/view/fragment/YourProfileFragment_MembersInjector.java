/*
 * Fills YourProfileFragment's patientModel and imageLoader fields from two providers.
 * injectMembers sets both fields, while each static inject method sets one.
 */
package me.zalriria.android.view.fragment;

import dagger.MembersInjector;
import javax.inject.Provider;

import me.zalriria.android.help.ImageLoader;
import me.zalriria.android.model.PatientModel;

public final class YourProfileFragment_MembersInjector implements MembersInjector<YourProfileFragment> {
  private final Provider<PatientModel> patientModelProvider;
  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * The asserts only run when JVM assertions are enabled.
   */
  public YourProfileFragment_MembersInjector(
      Provider<PatientModel> patientModelProvider, Provider<ImageLoader> imageLoaderProvider) {
    assert patientModelProvider != null;
    this.patientModelProvider = patientModelProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<YourProfileFragment> create(
      Provider<PatientModel> patientModelProvider, Provider<ImageLoader> imageLoaderProvider) {

    return new YourProfileFragment_MembersInjector(patientModelProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(YourProfileFragment instance) {
    // A null instance is rejected before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again, so whether instances are shared depends on how the
    // providers are scoped.
    instance.patientModel = patientModelProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
  }

  public static void injectPatientModel(
      YourProfileFragment instance, Provider<PatientModel> patientModelProvider) {
    instance.patientModel = patientModelProvider.get();
  }

  public static void injectImageLoader(
      YourProfileFragment instance, Provider<ImageLoader> imageLoaderProvider) {
    instance.imageLoader = imageLoaderProvider.get();
  }
}
