/*
 * Sets the two injectable fields of EditProfessionalProfileFragment, professionalModel and
 * imageLoader, from their providers. injectMembers asks each provider once per call, so whether
 * the same object comes back each time is up to the providers.
 */
package me.zalriria.android.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.zalriria.android.help.ImageLoader;
import me.zalriria.android.model.ProfessionalModel;

public final class EditProfessionalProfileFragment_MembersInjector implements MembersInjector<EditProfessionalProfileFragment> {
  private final Provider<ProfessionalModel> professionalModelProvider;
  private final Provider<ImageLoader> imageLoaderProvider;

  public EditProfessionalProfileFragment_MembersInjector(Provider<ProfessionalModel> professionalModelProvider, Provider<ImageLoader> imageLoaderProvider) {  
    // These asserts run only when assertions are enabled; otherwise a null provider goes unnoticed
    // until injectMembers calls get() on it.
    assert professionalModelProvider != null;
    this.professionalModelProvider = professionalModelProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<EditProfessionalProfileFragment> create(Provider<ProfessionalModel> professionalModelProvider, Provider<ImageLoader> imageLoaderProvider) {  
      return new EditProfessionalProfileFragment_MembersInjector(professionalModelProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(EditProfessionalProfileFragment instance) {  
    // A null target is rejected before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.professionalModel = professionalModelProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
  }

  /**
   * Single-field variants with no null check on the instance; each asks its provider once.
   */
  public static void injectProfessionalModel(EditProfessionalProfileFragment instance, Provider<ProfessionalModel> professionalModelProvider) {  
    instance.professionalModel = professionalModelProvider.get();
  }

  public static void injectImageLoader(EditProfessionalProfileFragment instance, Provider<ImageLoader> imageLoaderProvider) {  
    instance.imageLoader = imageLoaderProvider.get();
  }
}
