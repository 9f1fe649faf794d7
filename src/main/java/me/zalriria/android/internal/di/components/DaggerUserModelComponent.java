/*
 * Supplies presenters, activities and fragments with shared model objects, a navigator, an image
 * loader and an Android Context through Dagger. `Builder.build` insists on a `UserModelModule` and
 * then runs the private constructor, which calls `initialize` exactly once. `initialize` wraps
 * every model and service factory in `DoubleCheck`, so each object is created on first request and
 * then reused for the life of this component. It then creates one `MembersInjector` per target
 * type from those same provider fields, so every target injected through one component sees the
 * same `UserModel`, `PatientModel` and other shared objects. The public `inject` overloads just
 * hand the caller's object to the matching injector, and `context()` returns the Context the
 * module supplies.
 */
package me.zalriria.android.internal.di.components;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import android.content.Context;

import javax.inject.Provider;

import me.zalriria.android.help.ImageLoader;
import me.zalriria.android.help.ImageLoader_Factory;
import me.zalriria.android.internal.di.modules.UserModelModule;
import me.zalriria.android.internal.di.modules.UserModelModule_GetContextFactory;
import me.zalriria.android.model.ChallengeActivitiesListModel;
import me.zalriria.android.model.ChallengeActivitiesListModel_Factory;
import me.zalriria.android.model.PatientModel;
import me.zalriria.android.model.PatientModel_Factory;
import me.zalriria.android.model.PatientsListModel;
import me.zalriria.android.model.PatientsListModel_Factory;
import me.zalriria.android.model.ProfessionalMessagesListModel;
import me.zalriria.android.model.ProfessionalMessagesListModel_Factory;
import me.zalriria.android.model.ProfessionalModel;
import me.zalriria.android.model.ProfessionalModel_Factory;
import me.zalriria.android.model.SubscribersModel;
import me.zalriria.android.model.SubscribersModel_Factory;
import me.zalriria.android.model.TagGroupsModel;
import me.zalriria.android.model.TagGroupsModel_Factory;
import me.zalriria.android.model.UserModel;
import me.zalriria.android.model.UserModel_Factory;
import me.zalriria.android.navigation.Navigator;
import me.zalriria.android.navigation.Navigator_Factory;
import me.zalriria.android.presenter.ChallengesListPresenterImpl;
import me.zalriria.android.presenter.ChallengesListPresenterImpl_MembersInjector;
import me.zalriria.android.presenter.ChatPresenterImplV2;
import me.zalriria.android.presenter.ChatPresenterImplV2_MembersInjector;
import me.zalriria.android.presenter.ClientDetailsPresenterImpl;
import me.zalriria.android.presenter.ClientDetailsPresenterImpl_MembersInjector;
import me.zalriria.android.presenter.ContentDetailsPresenterImpl;
import me.zalriria.android.presenter.ContentDetailsPresenterImpl_MembersInjector;
import me.zalriria.android.presenter.EditProfessionalMessagePresenterImpl;
import me.zalriria.android.presenter.EditProfessionalMessagePresenterImpl_MembersInjector;
import me.zalriria.android.presenter.LoginPresenterImpl;
import me.zalriria.android.presenter.LoginPresenterImpl_MembersInjector;
import me.zalriria.android.presenter.MainProfessionalPresenterImpl;
import me.zalriria.android.presenter.MainProfessionalPresenterImpl_MembersInjector;
import me.zalriria.android.presenter.PreviousChallengeActivitiesPresenterImpl;
import me.zalriria.android.presenter.PreviousChallengeActivitiesPresenterImpl_MembersInjector;
import me.zalriria.android.presenter.PrivateMessagePresenterImpl;
import me.zalriria.android.presenter.PrivateMessagePresenterImpl_MembersInjector;
import me.zalriria.android.presenter.RefreshChallengeActivitiesPresenterImpl;
import me.zalriria.android.presenter.RefreshChallengeActivitiesPresenterImpl_MembersInjector;
import me.zalriria.android.presenter.RefreshPrivateMessagePresenterImpl;
import me.zalriria.android.presenter.RefreshPrivateMessagePresenterImpl_MembersInjector;
import me.zalriria.android.presenter.SplashPresenterImpl;
import me.zalriria.android.presenter.SplashPresenterImpl_MembersInjector;
import me.zalriria.android.presenter.UpdateProfessionalProfilePresenterImpl;
import me.zalriria.android.presenter.UpdateProfessionalProfilePresenterImpl_MembersInjector;
import me.zalriria.android.presenter.UpdateProfilePresenterImpl;
import me.zalriria.android.presenter.UpdateProfilePresenterImpl_MembersInjector;
import me.zalriria.android.view.activity.ClientDetailsActivity;
import me.zalriria.android.view.activity.ClientDetailsActivity_MembersInjector;
import me.zalriria.android.view.activity.ClientHomeActivity;
import me.zalriria.android.view.activity.ClientHomeActivity_MembersInjector;
import me.zalriria.android.view.activity.EditProfessionalMessageActivity;
import me.zalriria.android.view.activity.EditProfessionalMessageActivity_MembersInjector;
import me.zalriria.android.view.activity.GroupChatActivity;
import me.zalriria.android.view.activity.GroupChatActivity_MembersInjector;
import me.zalriria.android.view.activity.ImageCardDetailActivity;
import me.zalriria.android.view.activity.ImageCardDetailActivity_MembersInjector;
import me.zalriria.android.view.activity.ImageDetailActivity;
import me.zalriria.android.view.activity.ImageDetailActivity_MembersInjector;
import me.zalriria.android.view.activity.InputPrivateMessageActivity;
import me.zalriria.android.view.activity.InputPrivateMessageActivity_MembersInjector;
import me.zalriria.android.view.activity.OutOfFreemiumActivity;
import me.zalriria.android.view.activity.OutOfFreemiumActivity_MembersInjector;
import me.zalriria.android.view.activity.PrePrivateMessageActivity;
import me.zalriria.android.view.activity.PrePrivateMessageActivity_MembersInjector;
import me.zalriria.android.view.activity.PrivateMessageActivity;
import me.zalriria.android.view.activity.PrivateMessageActivity_MembersInjector;
import me.zalriria.android.view.activity.ProfessionalContentListActivity;
import me.zalriria.android.view.activity.ProfessionalContentListActivity_MembersInjector;
import me.zalriria.android.view.activity.ProfessionalHomeActivity;
import me.zalriria.android.view.activity.ProfessionalHomeActivity_MembersInjector;
import me.zalriria.android.view.activity.ProfessionalNoChallengeActivity;
import me.zalriria.android.view.activity.ProfessionalNoChallengeActivity_MembersInjector;
import me.zalriria.android.view.activity.SplashActivity;
import me.zalriria.android.view.activity.SplashActivity_MembersInjector;
import me.zalriria.android.view.activity.YourProfessionalProfileActivity;
import me.zalriria.android.view.activity.YourProfessionalProfileActivity_MembersInjector;
import me.zalriria.android.view.fragment.ContentDetailsFragment;
import me.zalriria.android.view.fragment.ContentDetailsFragment_MembersInjector;
import me.zalriria.android.view.fragment.ContentListFragment;
import me.zalriria.android.view.fragment.ContentListFragment_MembersInjector;
import me.zalriria.android.view.fragment.EditProfessionalProfileFragment;
import me.zalriria.android.view.fragment.EditProfessionalProfileFragment_MembersInjector;
import me.zalriria.android.view.fragment.NoChallengeFragment;
import me.zalriria.android.view.fragment.NoChallengeFragment_MembersInjector;
import me.zalriria.android.view.fragment.PreviousContentListFragment;
import me.zalriria.android.view.fragment.PreviousContentListFragment_MembersInjector;
import me.zalriria.android.view.fragment.ProfessionalContentDetailsFragment;
import me.zalriria.android.view.fragment.ProfessionalContentDetailsFragment_MembersInjector;
import me.zalriria.android.view.fragment.ProfessionalContentListFragment;
import me.zalriria.android.view.fragment.ProfessionalContentListFragment_MembersInjector;
import me.zalriria.android.view.fragment.YourChallengesFragment;
import me.zalriria.android.view.fragment.YourChallengesFragment_MembersInjector;
import me.zalriria.android.view.fragment.YourProfessionalProfileFragment;
import me.zalriria.android.view.fragment.YourProfessionalProfileFragment_MembersInjector;
import me.zalriria.android.view.fragment.YourProfileFragment;
import me.zalriria.android.view.fragment.YourProfileFragment_MembersInjector;

/**
 * Every provider and injector is an instance field, so each built component is its own scope. Two
 * components built separately hold two separate `UserModel` instances, two `ImageLoader` instances
 * and so on. Targets injected by different components therefore never share model state.
 */
public final class DaggerUserModelComponent implements UserModelComponent {
  /**
   * Each of the injector fields below is assigned once in `initialize` and afterwards only read by
   * the `inject` overload for the same type. The providers it uses are fixed at creation and
   * cannot be swapped later.
   */
  private MembersInjector<ChallengesListPresenterImpl> challengesListPresenterImplMembersInjector;

  private MembersInjector<ChatPresenterImplV2> chatPresenterImplV2MembersInjector;

  private MembersInjector<ClientDetailsPresenterImpl> clientDetailsPresenterImplMembersInjector;

  private MembersInjector<ContentDetailsPresenterImpl> contentDetailsPresenterImplMembersInjector;

  private MembersInjector<EditProfessionalMessagePresenterImpl>
      editProfessionalMessagePresenterImplMembersInjector;

  private MembersInjector<LoginPresenterImpl> loginPresenterImplMembersInjector;

  private MembersInjector<MainProfessionalPresenterImpl>
      mainProfessionalPresenterImplMembersInjector;

  private MembersInjector<PreviousChallengeActivitiesPresenterImpl>
      previousChallengeActivitiesPresenterImplMembersInjector;

  private MembersInjector<PrivateMessagePresenterImpl> privateMessagePresenterImplMembersInjector;

  private MembersInjector<RefreshChallengeActivitiesPresenterImpl>
      refreshChallengeActivitiesPresenterImplMembersInjector;

  private MembersInjector<RefreshPrivateMessagePresenterImpl>
      refreshPrivateMessagePresenterImplMembersInjector;

  private MembersInjector<SplashPresenterImpl> splashPresenterImplMembersInjector;

  private MembersInjector<UpdateProfessionalProfilePresenterImpl>
      updateProfessionalProfilePresenterImplMembersInjector;

  private MembersInjector<UpdateProfilePresenterImpl> updateProfilePresenterImplMembersInjector;

  /**
   * The activity injectors start here. All fifteen of them receive the user model, professional
   * model, navigator and image loader providers as their first four arguments.
   */
  private MembersInjector<ClientDetailsActivity> clientDetailsActivityMembersInjector;

  private MembersInjector<ClientHomeActivity> clientHomeActivityMembersInjector;

  private MembersInjector<EditProfessionalMessageActivity>
      editProfessionalMessageActivityMembersInjector;

  private MembersInjector<GroupChatActivity> groupChatActivityMembersInjector;

  private MembersInjector<ImageCardDetailActivity> imageCardDetailActivityMembersInjector;

  private MembersInjector<ImageDetailActivity> imageDetailActivityMembersInjector;

  private MembersInjector<InputPrivateMessageActivity> inputPrivateMessageActivityMembersInjector;

  private MembersInjector<OutOfFreemiumActivity> outOfFreemiumActivityMembersInjector;

  private MembersInjector<PrePrivateMessageActivity> prePrivateMessageActivityMembersInjector;

  private MembersInjector<PrivateMessageActivity> privateMessageActivityMembersInjector;

  private MembersInjector<ProfessionalContentListActivity>
      professionalContentListActivityMembersInjector;

  private MembersInjector<ProfessionalHomeActivity> professionalHomeActivityMembersInjector;

  private MembersInjector<ProfessionalNoChallengeActivity>
      professionalNoChallengeActivityMembersInjector;

  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  private MembersInjector<YourProfessionalProfileActivity>
      yourProfessionalProfileActivityMembersInjector;

  /**
   * Fragment injectors receive narrower provider sets than activities. None of them gets the
   * navigator, and several get only the image loader.
   */
  private MembersInjector<ContentDetailsFragment> contentDetailsFragmentMembersInjector;

  private MembersInjector<ContentListFragment> contentListFragmentMembersInjector;

  private MembersInjector<EditProfessionalProfileFragment>
      editProfessionalProfileFragmentMembersInjector;

  private MembersInjector<NoChallengeFragment> noChallengeFragmentMembersInjector;

  private MembersInjector<PreviousContentListFragment> previousContentListFragmentMembersInjector;

  private MembersInjector<ProfessionalContentDetailsFragment>
      professionalContentDetailsFragmentMembersInjector;

  private MembersInjector<ProfessionalContentListFragment>
      professionalContentListFragmentMembersInjector;

  private MembersInjector<YourChallengesFragment> yourChallengesFragmentMembersInjector;

  private MembersInjector<YourProfessionalProfileFragment>
      yourProfessionalProfileFragmentMembersInjector;

  private MembersInjector<YourProfileFragment> yourProfileFragmentMembersInjector;

  /**
   * All eleven `Provider` fields below hold `DoubleCheck` wrappers. The first `get()` calls the
   * underlying factory under a lock and caches the result, and later calls return that cached
   * object without touching the factory.
   */
  private Provider<UserModel> userModelProvider;

  private Provider<PatientModel> patientModelProvider;

  private Provider<ProfessionalModel> professionalModelProvider;

  /**
   * Only two injectors read this provider: `ChatPresenterImplV2` and `SplashPresenterImpl`.
   */
  private Provider<PatientsListModel> patientsListModelProvider;

  /**
   * `LoginPresenterImpl` is the only consumer of the tag groups model in this component.
   */
  private Provider<TagGroupsModel> tagGroupsModelProvider;

  /**
   * The navigator is handed to every activity injector and to no presenter or fragment injector.
   */
  private Provider<Navigator> navigatorProvider;

  /**
   * This is the only provider built from the module instance. Its cached Context feeds both
   * `imageLoaderProvider` and `context()`, so they all see one object.
   */
  private Provider<Context> getContextProvider;

  /**
   * The `ImageLoader` is built from `getContextProvider`. Its first creation therefore also
   * triggers the context lookup if nothing has requested the Context yet.
   */
  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<ChallengeActivitiesListModel> challengeActivitiesListModelProvider;

  private Provider<ProfessionalMessagesListModel> professionalMessagesListModelProvider;

  /**
   * This provider is read only by the `ProfessionalHomeActivity` and
   * `MainProfessionalPresenterImpl` injectors.
   */
  private Provider<SubscribersModel> subscribersModelProvider;

  /**
   * The constructor is private and reached only from `Builder.build`, which has already checked
   * the module. Because `initialize` assigns every field before the constructor returns, no
   * `inject` overload can run against an unassigned injector.
   */
  private DaggerUserModelComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns a fresh builder with no module set. The caller must call `userModelModule` before
   * `build`, or `build` throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each `create` call receives the current value of a provider field, not a reference to the
   * field. A provider must therefore be assigned above every injector or provider that takes it.
   * Moving, for example, `tagGroupsModelProvider` below `loginPresenterImplMembersInjector` would
   * hand that injector null. `DoubleCheck` defers each factory's `get()` until first request, so
   * wrapping here does not create the wrapped objects yet.
   */
  private void initialize(final Builder builder) {

    // This user model provider is passed to every presenter and activity injector and to three
    // fragments. For example, `SplashPresenterImpl` and `ClientHomeActivity` both call `get()` on
    // this same wrapper, so both receive one `UserModel` object, and state written through one is
    // visible through the other.
    this.userModelProvider =
        DoubleCheck.provider(UserModel_Factory.create());

    // The patient model is shared the same way. Injectors that take both the user model and
    // patient model always list the user model first.
    this.patientModelProvider =
        DoubleCheck.provider(PatientModel_Factory.create());

    // The professional model reaches all activities, the login, chat and splash presenters, and
    // the professional profile screens.
    this.professionalModelProvider =
        DoubleCheck.provider(ProfessionalModel_Factory.create());

    // This must be assigned before the chat injector just below, which captures it.
    this.patientsListModelProvider =
        DoubleCheck.provider(PatientsListModel_Factory.create());

    // The chat presenter injector captures four providers here. A later change to these fields
    // would not reach it, because it keeps the values it got at this point.
    this.chatPresenterImplV2MembersInjector =
        ChatPresenterImplV2_MembersInjector.create(
            userModelProvider,
            patientModelProvider,
            professionalModelProvider,
            patientsListModelProvider);

    // This is placed just ahead of its single consumer, the login presenter injector.
    this.tagGroupsModelProvider =
        DoubleCheck.provider(TagGroupsModel_Factory.create());

    this.loginPresenterImplMembersInjector =
        LoginPresenterImpl_MembersInjector.create(
            userModelProvider,
            patientModelProvider,
            professionalModelProvider,
            tagGroupsModelProvider);

    // The navigator must exist before `splashActivityMembersInjector`, the first activity injector
    // that captures it.
    this.navigatorProvider =
        DoubleCheck.provider(Navigator_Factory.create());

    // This is the one place the builder's module is read, and `build` has already rejected a
    // missing module. Once the module's context factory has returned, `DoubleCheck` keeps that
    // Context, so later requests from `context()` or the image loader reuse it.
    this.getContextProvider =
        DoubleCheck.provider(UserModelModule_GetContextFactory.create(builder.userModelModule));

    // This must follow `getContextProvider`, because the image loader factory takes that provider
    // as its input. Reversing the two lines would pass null in.
    this.imageLoaderProvider =
        DoubleCheck.provider(ImageLoader_Factory.create(getContextProvider));

    // The splash activity gets the four common activity providers plus the patient model.
    this.splashActivityMembersInjector =
        SplashActivity_MembersInjector.create(
            userModelProvider,
            professionalModelProvider,
            navigatorProvider,
            imageLoaderProvider,
            patientModelProvider);

    // Both list model providers are assigned before the splash presenter injector, which is their
    // first consumer and needs both.
    this.challengeActivitiesListModelProvider =
        DoubleCheck.provider(ChallengeActivitiesListModel_Factory.create());

    this.professionalMessagesListModelProvider =
        DoubleCheck.provider(ProfessionalMessagesListModel_Factory.create());

    // The splash presenter takes seven providers, the widest set in this component, spanning every
    // list model and the image loader.
    this.splashPresenterImplMembersInjector =
        SplashPresenterImpl_MembersInjector.create(
            userModelProvider,
            patientModelProvider,
            professionalModelProvider,
            patientsListModelProvider,
            challengeActivitiesListModelProvider,
            professionalMessagesListModelProvider,
            imageLoaderProvider);

    // Besides the common activity providers, the client home screen also needs the challenge
    // activities list model, which was created at 285.
    this.clientHomeActivityMembersInjector =
        ClientHomeActivity_MembersInjector.create(
            userModelProvider,
            professionalModelProvider,
            navigatorProvider,
            imageLoaderProvider,
            patientModelProvider,
            challengeActivitiesListModelProvider);

    this.groupChatActivityMembersInjector =
        GroupChatActivity_MembersInjector.create(
            userModelProvider,
            professionalModelProvider,
            navigatorProvider,
            imageLoaderProvider,
            patientModelProvider);

    // The profile fragments need only their own profile model and the image loader, not the user
    // model.
    this.yourProfileFragmentMembersInjector =
        YourProfileFragment_MembersInjector.create(patientModelProvider, imageLoaderProvider);

    this.yourProfessionalProfileFragmentMembersInjector =
        YourProfessionalProfileFragment_MembersInjector.create(
            professionalModelProvider, imageLoaderProvider);

    this.updateProfilePresenterImplMembersInjector =
        UpdateProfilePresenterImpl_MembersInjector.create(userModelProvider, patientModelProvider);

    // `YourChallengesFragment` and `NoChallengeFragment` depend on nothing but the image loader.
    this.yourChallengesFragmentMembersInjector =
        YourChallengesFragment_MembersInjector.create(imageLoaderProvider);

    // The challenges list presenter and the previous challenge activities presenter take the same
    // two providers, in the same order.
    this.challengesListPresenterImplMembersInjector =
        ChallengesListPresenterImpl_MembersInjector.create(userModelProvider, patientModelProvider);

    // This is the only fragment injector that takes the user model, professional model, challenge
    // list model and image loader together.
    this.contentListFragmentMembersInjector =
        ContentListFragment_MembersInjector.create(
            userModelProvider,
            professionalModelProvider,
            challengeActivitiesListModelProvider,
            imageLoaderProvider);

    this.previousContentListFragmentMembersInjector =
        PreviousContentListFragment_MembersInjector.create(
            userModelProvider, patientModelProvider, imageLoaderProvider);

    this.previousChallengeActivitiesPresenterImplMembersInjector =
        PreviousChallengeActivitiesPresenterImpl_MembersInjector.create(
            userModelProvider, patientModelProvider);

    this.contentDetailsFragmentMembersInjector =
        ContentDetailsFragment_MembersInjector.create(
            userModelProvider, patientModelProvider, imageLoaderProvider);

    // The content details presenter shares the challenge activities list model with the client
    // home activity and content list fragment, so they all see one list.
    this.contentDetailsPresenterImplMembersInjector =
        ContentDetailsPresenterImpl_MembersInjector.create(
            userModelProvider, patientModelProvider, challengeActivitiesListModelProvider);

    this.noChallengeFragmentMembersInjector =
        NoChallengeFragment_MembersInjector.create(imageLoaderProvider);

    // The refresh presenters get the user model and at most one list model.
    // `RefreshPrivateMessagePresenterImpl` gets the user model alone.
    this.refreshChallengeActivitiesPresenterImplMembersInjector =
        RefreshChallengeActivitiesPresenterImpl_MembersInjector.create(
            userModelProvider, challengeActivitiesListModelProvider);

    this.prePrivateMessageActivityMembersInjector =
        PrePrivateMessageActivity_MembersInjector.create(
            userModelProvider, professionalModelProvider, navigatorProvider, imageLoaderProvider);

    this.privateMessageActivityMembersInjector =
        PrivateMessageActivity_MembersInjector.create(
            userModelProvider, professionalModelProvider, navigatorProvider, imageLoaderProvider);

    this.inputPrivateMessageActivityMembersInjector =
        InputPrivateMessageActivity_MembersInjector.create(
            userModelProvider,
            professionalModelProvider,
            navigatorProvider,
            imageLoaderProvider,
            patientModelProvider);

    this.privateMessagePresenterImplMembersInjector =
        PrivateMessagePresenterImpl_MembersInjector.create(
            userModelProvider, challengeActivitiesListModelProvider);

    this.refreshPrivateMessagePresenterImplMembersInjector =
        RefreshPrivateMessagePresenterImpl_MembersInjector.create(userModelProvider);

    this.imageCardDetailActivityMembersInjector =
        ImageCardDetailActivity_MembersInjector.create(
            userModelProvider, professionalModelProvider, navigatorProvider, imageLoaderProvider);

    // This provider is assigned late but still above its first consumer at 394, which is all the
    // ordering rule requires.
    this.subscribersModelProvider =
        DoubleCheck.provider(SubscribersModel_Factory.create());

    // The professional home screen combines the subscribers model with the professional messages
    // list model.
    this.professionalHomeActivityMembersInjector =
        ProfessionalHomeActivity_MembersInjector.create(
            userModelProvider,
            professionalModelProvider,
            navigatorProvider,
            imageLoaderProvider,
            subscribersModelProvider,
            professionalMessagesListModelProvider);

    this.clientDetailsActivityMembersInjector =
        ClientDetailsActivity_MembersInjector.create(
            userModelProvider,
            professionalModelProvider,
            navigatorProvider,
            imageLoaderProvider,
            professionalMessagesListModelProvider);

    // The client details presenter receives only the user model.
    this.clientDetailsPresenterImplMembersInjector =
        ClientDetailsPresenterImpl_MembersInjector.create(userModelProvider);

    this.mainProfessionalPresenterImplMembersInjector =
        MainProfessionalPresenterImpl_MembersInjector.create(
            userModelProvider, subscribersModelProvider);

    this.professionalContentListActivityMembersInjector =
        ProfessionalContentListActivity_MembersInjector.create(
            userModelProvider,
            professionalModelProvider,
            navigatorProvider,
            imageLoaderProvider,
            professionalMessagesListModelProvider);

    // The two professional content fragments take the same professional messages list model as
    // `ClientDetailsActivity` and `ProfessionalContentListActivity`.
    this.professionalContentListFragmentMembersInjector =
        ProfessionalContentListFragment_MembersInjector.create(
            professionalMessagesListModelProvider, imageLoaderProvider);

    this.professionalContentDetailsFragmentMembersInjector =
        ProfessionalContentDetailsFragment_MembersInjector.create(
            professionalMessagesListModelProvider, imageLoaderProvider);

    this.editProfessionalMessageActivityMembersInjector =
        EditProfessionalMessageActivity_MembersInjector.create(
            userModelProvider, professionalModelProvider, navigatorProvider, imageLoaderProvider);

    // The edit message presenter and activity share this single professional messages list with
    // the other professional screens.
    this.editProfessionalMessagePresenterImplMembersInjector =
        EditProfessionalMessagePresenterImpl_MembersInjector.create(
            userModelProvider, professionalMessagesListModelProvider);

    this.editProfessionalProfileFragmentMembersInjector =
        EditProfessionalProfileFragment_MembersInjector.create(
            professionalModelProvider, imageLoaderProvider);

    // This presenter takes the same professional model instance that the edit profile fragment
    // above displays.
    this.updateProfessionalProfilePresenterImplMembersInjector =
        UpdateProfessionalProfilePresenterImpl_MembersInjector.create(
            userModelProvider, professionalModelProvider);

    this.yourProfessionalProfileActivityMembersInjector =
        YourProfessionalProfileActivity_MembersInjector.create(
            userModelProvider,
            professionalModelProvider,
            navigatorProvider,
            imageLoaderProvider,
            patientModelProvider);

    this.professionalNoChallengeActivityMembersInjector =
        ProfessionalNoChallengeActivity_MembersInjector.create(
            userModelProvider, professionalModelProvider, navigatorProvider, imageLoaderProvider);

    this.imageDetailActivityMembersInjector =
        ImageDetailActivity_MembersInjector.create(
            userModelProvider, professionalModelProvider, navigatorProvider, imageLoaderProvider);

    // This is the last assignment, so once it completes every injector field is non-null and the
    // component is ready.
    this.outOfFreemiumActivityMembersInjector =
        OutOfFreemiumActivity_MembersInjector.create(
            userModelProvider,
            professionalModelProvider,
            navigatorProvider,
            imageLoaderProvider,
            patientModelProvider);
  }

  /**
   * Each call goes through `DoubleCheck`, so repeated calls return the same Context object the
   * image loader was built with.
   */
  @Override
  public Context context() {
    // The first call here may be what triggers the module's context factory, if no image loader
    // has been requested yet.
    return getContextProvider.get();
  }

  /**
   * Each overload stores nothing on the component. It only forwards the caller's object to the
   * injector captured in `initialize`. Overloads are chosen by the argument's compile-time type,
   * so the caller must pass the object typed as one of these exact classes.
   */
  @Override
  public void inject(ChallengesListPresenterImpl challengesListPresenterImpl) {
    challengesListPresenterImplMembersInjector.injectMembers(challengesListPresenterImpl);
  }

  @Override
  public void inject(ChatPresenterImplV2 chatPresenterImplV2) {
    chatPresenterImplV2MembersInjector.injectMembers(chatPresenterImplV2);
  }

  @Override
  public void inject(ClientDetailsPresenterImpl clientDetailsPresenterImpl) {
    clientDetailsPresenterImplMembersInjector.injectMembers(clientDetailsPresenterImpl);
  }

  @Override
  public void inject(ContentDetailsPresenterImpl contentDetailsPresenterImpl) {
    contentDetailsPresenterImplMembersInjector.injectMembers(contentDetailsPresenterImpl);
  }

  @Override
  public void inject(EditProfessionalMessagePresenterImpl editProfessionalMessagePresenterImpl) {
    editProfessionalMessagePresenterImplMembersInjector.injectMembers(
        editProfessionalMessagePresenterImpl);
  }

  @Override
  public void inject(LoginPresenterImpl loginPresenterImpl) {
    loginPresenterImplMembersInjector.injectMembers(loginPresenterImpl);
  }

  @Override
  public void inject(MainProfessionalPresenterImpl mainProfessionalPresenterImpl) {
    mainProfessionalPresenterImplMembersInjector.injectMembers(mainProfessionalPresenterImpl);
  }

  @Override
  public void inject(
      PreviousChallengeActivitiesPresenterImpl previousChallengeActivitiesPresenterImpl) {
    previousChallengeActivitiesPresenterImplMembersInjector.injectMembers(
        previousChallengeActivitiesPresenterImpl);
  }

  @Override
  public void inject(PrivateMessagePresenterImpl privateMessagePresenterImpl) {
    privateMessagePresenterImplMembersInjector.injectMembers(privateMessagePresenterImpl);
  }

  @Override
  public void inject(
      RefreshChallengeActivitiesPresenterImpl refreshChallengeActivitiesPresenterImpl) {
    refreshChallengeActivitiesPresenterImplMembersInjector.injectMembers(
        refreshChallengeActivitiesPresenterImpl);
  }

  @Override
  public void inject(RefreshPrivateMessagePresenterImpl refreshPrivateMessagePresenterImpl) {
    refreshPrivateMessagePresenterImplMembersInjector.injectMembers(
        refreshPrivateMessagePresenterImpl);
  }

  /**
   * The splash presenter ends up holding the same list model and image loader instances that later
   * screens receive from this component.
   */
  @Override
  public void inject(SplashPresenterImpl splashPresenterImpl) {
    splashPresenterImplMembersInjector.injectMembers(splashPresenterImpl);
  }

  @Override
  public void inject(
      UpdateProfessionalProfilePresenterImpl updateProfessionalProfilePresenterImpl) {
    updateProfessionalProfilePresenterImplMembersInjector.injectMembers(
        updateProfessionalProfilePresenterImpl);
  }

  @Override
  public void inject(UpdateProfilePresenterImpl updateProfilePresenterImpl) {
    updateProfilePresenterImplMembersInjector.injectMembers(updateProfilePresenterImpl);
  }

  @Override
  public void inject(ClientDetailsActivity clientDetailsActivity) {
    clientDetailsActivityMembersInjector.injectMembers(clientDetailsActivity);
  }

  @Override
  public void inject(ClientHomeActivity clientHomeActivity) {
    clientHomeActivityMembersInjector.injectMembers(clientHomeActivity);
  }

  @Override
  public void inject(EditProfessionalMessageActivity editProfessionalMessageActivity) {
    editProfessionalMessageActivityMembersInjector.injectMembers(editProfessionalMessageActivity);
  }

  @Override
  public void inject(GroupChatActivity groupChatActivity) {
    groupChatActivityMembersInjector.injectMembers(groupChatActivity);
  }

  @Override
  public void inject(ImageCardDetailActivity imageCardDetailActivity) {
    imageCardDetailActivityMembersInjector.injectMembers(imageCardDetailActivity);
  }

  @Override
  public void inject(ImageDetailActivity imageDetailActivity) {
    imageDetailActivityMembersInjector.injectMembers(imageDetailActivity);
  }

  @Override
  public void inject(InputPrivateMessageActivity inputPrivateMessageActivity) {
    inputPrivateMessageActivityMembersInjector.injectMembers(inputPrivateMessageActivity);
  }

  @Override
  public void inject(OutOfFreemiumActivity outOfFreemiumActivity) {
    outOfFreemiumActivityMembersInjector.injectMembers(outOfFreemiumActivity);
  }

  @Override
  public void inject(PrePrivateMessageActivity prePrivateMessageActivity) {
    prePrivateMessageActivityMembersInjector.injectMembers(prePrivateMessageActivity);
  }

  @Override
  public void inject(PrivateMessageActivity privateMessageActivity) {
    privateMessageActivityMembersInjector.injectMembers(privateMessageActivity);
  }

  @Override
  public void inject(ProfessionalContentListActivity professionalContentListActivity) {
    professionalContentListActivityMembersInjector.injectMembers(professionalContentListActivity);
  }

  @Override
  public void inject(ProfessionalHomeActivity professionalHomeActivity) {
    professionalHomeActivityMembersInjector.injectMembers(professionalHomeActivity);
  }

  @Override
  public void inject(ProfessionalNoChallengeActivity professionalNoChallengeActivity) {
    professionalNoChallengeActivityMembersInjector.injectMembers(professionalNoChallengeActivity);
  }

  /**
   * The splash activity and splash presenter draw from the same providers, so the models they
   * receive are identical objects.
   */
  @Override
  public void inject(SplashActivity splashActivity) {
    splashActivityMembersInjector.injectMembers(splashActivity);
  }

  @Override
  public void inject(YourProfessionalProfileActivity yourProfessionalProfileActivity) {
    yourProfessionalProfileActivityMembersInjector.injectMembers(yourProfessionalProfileActivity);
  }

  @Override
  public void inject(ContentDetailsFragment contentDetailsFragment) {
    contentDetailsFragmentMembersInjector.injectMembers(contentDetailsFragment);
  }

  @Override
  public void inject(ContentListFragment contentListFragment) {
    contentListFragmentMembersInjector.injectMembers(contentListFragment);
  }

  @Override
  public void inject(EditProfessionalProfileFragment editProfessionalProfileFragment) {
    editProfessionalProfileFragmentMembersInjector.injectMembers(editProfessionalProfileFragment);
  }

  @Override
  public void inject(NoChallengeFragment noChallengeFragment) {
    noChallengeFragmentMembersInjector.injectMembers(noChallengeFragment);
  }

  @Override
  public void inject(PreviousContentListFragment previousContentListFragment) {
    previousContentListFragmentMembersInjector.injectMembers(previousContentListFragment);
  }

  @Override
  public void inject(
      ProfessionalContentDetailsFragment professionalContentDetailsFragment) {
    professionalContentDetailsFragmentMembersInjector.injectMembers(
        professionalContentDetailsFragment);
  }

  @Override
  public void inject(ProfessionalContentListFragment professionalContentListFragment) {
    professionalContentListFragmentMembersInjector.injectMembers(professionalContentListFragment);
  }

  @Override
  public void inject(YourChallengesFragment yourChallengesFragment) {
    yourChallengesFragmentMembersInjector.injectMembers(yourChallengesFragment);
  }

  @Override
  public void inject(YourProfessionalProfileFragment yourProfessionalProfileFragment) {
    yourProfessionalProfileFragmentMembersInjector.injectMembers(yourProfessionalProfileFragment);
  }

  /**
   * This is the last overload. Like all the others, it relies on `initialize` having run, which
   * the private constructor ensures.
   */
  @Override
  public void inject(YourProfileFragment yourProfileFragment) {
    yourProfileFragmentMembersInjector.injectMembers(yourProfileFragment);
  }

  /**
   * The builder carries only the module, which is read once by `initialize`. It is the only way to
   * obtain a component.
   */
  public static final class Builder {
    /**
     * This stays null until `userModelModule` is called, and `build` refuses to proceed while it
     * is null.
     */
    private UserModelModule userModelModule;

    /**
     * The private constructor forces callers through `DaggerUserModelComponent.builder()`.
     */
    private Builder() {}

    /**
     * Each call creates a new component with fresh providers. Building twice from one builder
     * gives two components that read the same module object but keep separate cached models and
     * separate Contexts obtained from that module.
     */
    public UserModelComponent build() {
      if (userModelModule == null) {
        // The canonical class name in the message identifies which module was missing when the
        // exception surfaces.
        throw new IllegalStateException(UserModelModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserModelComponent(this);
    }

    /**
     * A null argument is rejected here by `Preconditions.checkNotNull` with a
     * `NullPointerException`, so the check in `build` only catches a module that was never set.
     * Calling this again replaces the earlier module, and it returns `this` so calls can be
     * chained into `build`.
     */
    public Builder userModelModule(UserModelModule userModelModule) {
      this.userModelModule = Preconditions.checkNotNull(userModelModule);
      return this;
    }
  }
}
