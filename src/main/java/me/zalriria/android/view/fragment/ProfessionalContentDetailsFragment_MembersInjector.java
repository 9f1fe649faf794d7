/*
 * Fills the two injected fields of ProfessionalContentDetailsFragment, its message list model and
 * its image loader, from providers. create and the constructor store one provider per field.
 * injectMembers calls get() on each provider and assigns the result directly to the protected
 * field, which is reachable because both classes share a package. The static inject methods each
 * set a single field.
 */
package me.zalriria.android.view.fragment;

import dagger.MembersInjector;
import javax.inject.Provider;

import me.zalriria.android.help.ImageLoader;
import me.zalriria.android.model.ProfessionalMessagesListModel;

public final class ProfessionalContentDetailsFragment_MembersInjector implements MembersInjector<ProfessionalContentDetailsFragment> {
  private final Provider<ProfessionalMessagesListModel> professionalMessagesListModelProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public ProfessionalContentDetailsFragment_MembersInjector(
      Provider<ProfessionalMessagesListModel> professionalMessagesListModelProvider,
      Provider<ImageLoader> imageLoaderProvider) {  
    // Only checked when Java assertions are enabled; otherwise a null provider surfaces at the
    // first get().
    assert professionalMessagesListModelProvider != null;
    this.professionalMessagesListModelProvider = professionalMessagesListModelProvider;  
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<ProfessionalContentDetailsFragment> create(
      Provider<ProfessionalMessagesListModel> professionalMessagesListModelProvider,
      Provider<ImageLoader> imageLoaderProvider) {  
      return new ProfessionalContentDetailsFragment_MembersInjector(
          professionalMessagesListModelProvider, imageLoaderProvider);  
  }

  @Override
  public void injectMembers(ProfessionalContentDetailsFragment instance) {
    // A null instance fails immediately with a clear message, before any field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // A fresh get() runs on every injection, so whether fragments share an instance depends on the
    // provider's scope.
    instance.professionalMessagesListModel = professionalMessagesListModelProvider.get();  
    instance.imageLoader = imageLoaderProvider.get();
  }

  public static void injectProfessionalMessagesListModel(
      ProfessionalContentDetailsFragment instance, Provider<ProfessionalMessagesListModel> professionalMessagesListModelProvider) {
    instance.professionalMessagesListModel = professionalMessagesListModelProvider.get();
  }

  public static void injectImageLoader(
      ProfessionalContentDetailsFragment instance, Provider<ImageLoader> imageLoaderProvider) {
    instance.imageLoader = imageLoaderProvider.get();
  }
}
