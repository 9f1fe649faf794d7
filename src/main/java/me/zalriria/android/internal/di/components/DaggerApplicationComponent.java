/*
 * Implements ApplicationComponent by wiring providers and members injectors once, at construction,
 * from the ApplicationModule handed to the Builder. Callers go
 * builder().applicationModule(m).build(), and build refuses to run without a module. initialize
 * first creates memoized providers for the models, navigator, application context and image
 * loader, then composes them into the injectors that BaseActivity and LoginPresenterImpl instances
 * pass through via inject. All of these providers are fields of one component instance, so two
 * separately built components share no objects.
 */
package me.zalriria.android.internal.di.components;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import android.content.Context;

import me.zalriria.android.help.ImageLoader;
import me.zalriria.android.help.ImageLoader_Factory;
import me.zalriria.android.internal.di.modules.ApplicationModule;
import me.zalriria.android.internal.di.modules.ApplicationModule_ProvideApplicationContextFactory;
import me.zalriria.android.model.PatientModel;
import me.zalriria.android.model.PatientModel_Factory;
import me.zalriria.android.model.ProfessionalModel;
import me.zalriria.android.model.ProfessionalModel_Factory;
import me.zalriria.android.model.TagGroupsModel;
import me.zalriria.android.model.TagGroupsModel_Factory;
import me.zalriria.android.model.UserModel;
import me.zalriria.android.model.UserModel_Factory;
import me.zalriria.android.navigation.Navigator;
import me.zalriria.android.navigation.Navigator_Factory;
import me.zalriria.android.presenter.LoginPresenterImpl;
import me.zalriria.android.presenter.LoginPresenterImpl_MembersInjector;
import me.zalriria.android.view.activity.BaseActivity;
import me.zalriria.android.view.activity.BaseActivity_MembersInjector;
import me.zalriria.android.view.fragment.BaseFragment;

public final class DaggerApplicationComponent implements ApplicationComponent {
  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  private Provider<UserModel> userModelProvider;

  private Provider<ProfessionalModel> professionalModelProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<Context> provideApplicationContextProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private MembersInjector<LoginPresenterImpl> loginPresenterImplMembersInjector;

  private Provider<PatientModel> patientModelProvider;

  private Provider<TagGroupsModel> tagGroupsModelProvider;

  /**
   * The assert only runs with assertions enabled; build() has already ensured a module exists, so
   * construction goes straight to wiring.
   */
  private DaggerApplicationComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // DoubleCheck makes the first get() build the object and every later get() return that same
    // instance, so each model is single per component, not per injection.
    this.userModelProvider = DoubleCheck.provider(UserModel_Factory.create());

    this.professionalModelProvider =
        DoubleCheck.provider(ProfessionalModel_Factory.create());

    this.navigatorProvider = DoubleCheck.provider(Navigator_Factory.create());

    this.provideApplicationContextProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideApplicationContextFactory.create(builder.applicationModule));

    // Must follow the context provider assignment, because the image loader factory captures that
    // provider reference; swapping the order would pass it null.
    this.imageLoaderProvider =
        DoubleCheck.provider(
            ImageLoader_Factory.create(provideApplicationContextProvider));

    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            userModelProvider,
            professionalModelProvider,
            navigatorProvider,
            imageLoaderProvider);

    this.patientModelProvider = DoubleCheck.provider(PatientModel_Factory.create());

    this.tagGroupsModelProvider =
        DoubleCheck.provider(TagGroupsModel_Factory.create());

    // Shares userModelProvider and professionalModelProvider with the BaseActivity injector, so a
    // LoginPresenterImpl and a BaseActivity injected by one component see the same UserModel and
    // ProfessionalModel objects.
    this.loginPresenterImplMembersInjector =
        LoginPresenterImpl_MembersInjector.create(
            userModelProvider,
            patientModelProvider,
            professionalModelProvider,
            tagGroupsModelProvider);
  }

  @Override
  public Context context() {
    return provideApplicationContextProvider.get();
  }

  @Override
  public void inject(LoginPresenterImpl object) {
    loginPresenterImplMembersInjector.injectMembers(object);
  }

  @Override
  public void inject(BaseActivity object) {
    baseActivityMembersInjector.injectMembers(object);
  }

  @Override
  public void inject(BaseFragment object) {
    // No injector is wired for BaseFragment, so the no-op leaves the fragment's fields untouched.
    MembersInjectors.<BaseFragment>noOp().injectMembers(object);
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {}

    public ApplicationComponent build() {
      // Guards the case where applicationModule(...) was never called, since initialize needs the
      // module for the context factory.
      if (applicationModule == null) {
        throw new IllegalStateException(
            ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // A null module fails here at once with a NullPointerException, rather than later in
      // build().
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
