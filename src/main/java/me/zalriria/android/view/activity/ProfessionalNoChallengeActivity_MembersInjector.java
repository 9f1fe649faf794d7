/*
 * Binds a professional-side activity to its dependencies through Dagger's MembersInjector
 * contract. Four providers are stored once at construction, and each injectMembers call asks every
 * provider for a value and writes it straight into the activity's fields.
 */
package me.zalriria.android.view.activity;

import dagger.MembersInjector;
import javax.inject.Provider;

import me.zalriria.android.help.ImageLoader;
import me.zalriria.android.model.ProfessionalModel;
import me.zalriria.android.model.UserModel;
import me.zalriria.android.navigation.Navigator;

/**
 * The fields it writes must be visible from this package, because they are assigned directly with
 * no setter.
 */
public final class ProfessionalNoChallengeActivity_MembersInjector implements MembersInjector<ProfessionalNoChallengeActivity> {
  private final Provider<UserModel> userModelProvider;

  private final Provider<ProfessionalModel> professionalModelProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public ProfessionalNoChallengeActivity_MembersInjector(
      Provider<UserModel> userModelProvider,
      Provider<ProfessionalModel> professionalModelProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ImageLoader> imageLoaderProvider) {  
    // These asserts run only when the JVM has assertions enabled, so without that flag a null
    // provider is stored silently and fails later at get().
    assert userModelProvider != null;
    this.userModelProvider = userModelProvider;
    assert professionalModelProvider != null;
    this.professionalModelProvider = professionalModelProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<ProfessionalNoChallengeActivity> create(
      Provider<UserModel> userModelProvider,
      Provider<ProfessionalModel> professionalModelProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ImageLoader> imageLoaderProvider) {  
      // Each call builds a new, independent injector around the given providers.
      return new ProfessionalNoChallengeActivity_MembersInjector(userModelProvider, professionalModelProvider, navigatorProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(ProfessionalNoChallengeActivity instance) {
    // A null target fails at once with a clear message, before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is queried exactly once per call, in field order, so a provider that builds a
    // new object on every get() gives this activity its own copy.
    instance.userModel = userModelProvider.get();
    instance.professionalModel = professionalModelProvider.get();
    instance.navigator = navigatorProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
  }
}
