/*
 * Hands a YourProfessionalProfileFragment its ProfessionalModel and ImageLoader, taken from two
 * providers held since construction. injectMembers rejects a null fragment and then writes the
 * model before the loader. The static helpers each write one field on their own, without the null
 * check.
 */
package me.zalriria.android.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.zalriria.android.help.ImageLoader;
import me.zalriria.android.model.ProfessionalModel;

public final class YourProfessionalProfileFragment_MembersInjector implements MembersInjector<YourProfessionalProfileFragment> {
  private final Provider<ProfessionalModel> professionalModelProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public YourProfessionalProfileFragment_MembersInjector(
      Provider<ProfessionalModel> professionalModelProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    assert professionalModelProvider != null;
    this.professionalModelProvider = professionalModelProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<YourProfessionalProfileFragment> create(
      Provider<ProfessionalModel> professionalModelProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new YourProfessionalProfileFragment_MembersInjector(
        professionalModelProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(YourProfessionalProfileFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each value is fetched by get() only when injection runs, so the fragment holds whatever the
    // providers return at that moment.
    instance.professionalModel = professionalModelProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
  }

  public static void injectProfessionalModel(
      YourProfessionalProfileFragment instance,
      Provider<ProfessionalModel> professionalModelProvider) {
    instance.professionalModel = professionalModelProvider.get();
  }

  public static void injectImageLoader(
      YourProfessionalProfileFragment instance, Provider<ImageLoader> imageLoaderProvider) {
    instance.imageLoader = imageLoaderProvider.get();
  }
}
