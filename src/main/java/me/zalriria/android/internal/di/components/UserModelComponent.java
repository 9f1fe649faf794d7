/*
 * Declares injection entry points for fifteen presenter types, ten fragments and fourteen
 * activities, plus a Context accessor. Every inject method returns void and takes an instance that
 * was created elsewhere, so it works on an existing object and must be called before that object
 * reads any injected member. Java picks the overload from the argument's static type at compile
 * time, so a call must pass a reference of one of the listed types or a subtype of it. Unlike
 * ApplicationComponent, which accepts the BaseActivity and BaseFragment bases, these overloads
 * name concrete screens and presenters one by one.
 */
package me.zalriria.android.internal.di.components;

import android.content.Context;

import me.zalriria.android.presenter.ChallengesListPresenterImpl;
import me.zalriria.android.presenter.ChatPresenterImplV2;
import me.zalriria.android.presenter.ClientDetailsPresenterImpl;
import me.zalriria.android.presenter.ContentDetailsPresenterImpl;
import me.zalriria.android.presenter.EditProfessionalMessagePresenterImpl;
import me.zalriria.android.presenter.LoginPresenterImpl;
import me.zalriria.android.presenter.MainProfessionalPresenterImpl;
import me.zalriria.android.presenter.PreviousChallengeActivitiesPresenterImpl;
import me.zalriria.android.presenter.PrivateMessagePresenterImpl;
import me.zalriria.android.presenter.RefreshChallengeActivitiesPresenterImpl;
import me.zalriria.android.presenter.RefreshPrivateMessagePresenterImpl;
import me.zalriria.android.presenter.SplashPresenterImpl;
import me.zalriria.android.presenter.UpdateProfessionalProfilePresenterImpl;
import me.zalriria.android.presenter.UpdateProfilePresenterImpl;
import me.zalriria.android.view.activity.ClientDetailsActivity;
import me.zalriria.android.view.activity.ClientHomeActivity;
import me.zalriria.android.view.activity.EditProfessionalMessageActivity;
import me.zalriria.android.view.activity.GroupChatActivity;
import me.zalriria.android.view.activity.ImageCardDetailActivity;
import me.zalriria.android.view.activity.ImageDetailActivity;
import me.zalriria.android.view.activity.InputPrivateMessageActivity;
import me.zalriria.android.view.activity.OutOfFreemiumActivity;
import me.zalriria.android.view.activity.PrePrivateMessageActivity;
import me.zalriria.android.view.activity.PrivateMessageActivity;
import me.zalriria.android.view.activity.ProfessionalContentListActivity;
import me.zalriria.android.view.activity.ProfessionalHomeActivity;
import me.zalriria.android.view.activity.ProfessionalNoChallengeActivity;
import me.zalriria.android.view.activity.SplashActivity;
import me.zalriria.android.view.activity.YourProfessionalProfileActivity;
import me.zalriria.android.view.fragment.ContentDetailsFragment;
import me.zalriria.android.view.fragment.ContentListFragment;
import me.zalriria.android.view.fragment.EditProfessionalProfileFragment;
import me.zalriria.android.view.fragment.NoChallengeFragment;
import me.zalriria.android.view.fragment.PreviousContentListFragment;
import me.zalriria.android.view.fragment.ProfessionalContentDetailsFragment;
import me.zalriria.android.view.fragment.ProfessionalContentListFragment;
import me.zalriria.android.view.fragment.YourChallengesFragment;
import me.zalriria.android.view.fragment.YourProfessionalProfileFragment;
import me.zalriria.android.view.fragment.YourProfileFragment;

public interface UserModelComponent {
    /**
     * Presenter overloads; each receives a presenter instance built by its caller, so adding a new
     * presenter type means adding a new overload here.
     */
    void inject(SplashPresenterImpl splashPresenter);
    void inject(SplashActivity splashActivity);
    /**
     * LoginPresenterImpl is also declared in ApplicationComponent, where
     * DaggerApplicationComponent gives it UserModel, PatientModel, ProfessionalModel and
     * TagGroupsModel; which component a caller uses decides which instances the presenter ends up
     * holding.
     */
    void inject(LoginPresenterImpl loginPresenterImpl);
    void inject(RefreshChallengeActivitiesPresenterImpl refreshChallengesPresenter);
    void inject(ChallengesListPresenterImpl challengesListPresenter);
    void inject(PreviousChallengeActivitiesPresenterImpl previousChallengeActivitiesPresenter);
    void inject(ClientDetailsPresenterImpl clientDetailsPresenter);
    void inject(RefreshPrivateMessagePresenterImpl refreshPrivateMessagePresenter);
    void inject(PrivateMessagePresenterImpl privateMessagePresenter);
    void inject(ChatPresenterImplV2 chatPresenter);
    void inject(EditProfessionalMessagePresenterImpl editProfessionalMessagePresenterImpl);
    void inject(MainProfessionalPresenterImpl mainProfessionalPresenter);
    void inject(ContentDetailsPresenterImpl contentDetailsPresenter);
    void inject(UpdateProfessionalProfilePresenterImpl updateProfessionalProfilePresenter);
    void inject(UpdateProfilePresenterImpl updateProfilePresenter);

    /**
     * Fragment overloads name concrete fragment classes, whereas ApplicationComponent's
     * inject(BaseFragment) is a no-op in DaggerApplicationComponent, so a fragment must come
     * through here for any of its members to be filled.
     */
    void inject(YourChallengesFragment yourChallengesFragment);
    void inject(NoChallengeFragment noChallengeFragment);
    void inject(ContentDetailsFragment contentDetailsFragment);
    void inject(ContentListFragment contentListFragment);
    void inject(PreviousContentListFragment previousContentListFragment);
    void inject(YourProfileFragment yourProfileFragment);
    void inject(YourProfessionalProfileFragment yourProfessionalProfileFragment);
    void inject(EditProfessionalProfileFragment editProfessionalProfileFragment);
    void inject(ProfessionalContentListFragment professionalContentListFragment);
    void inject(ProfessionalContentDetailsFragment professionalContentDetailsFragment);

    /**
     * Activity overloads name concrete activities; an activity passed to ApplicationComponent as a
     * BaseActivity only gets what BaseActivity_MembersInjector sets, namely the user,
     * professional, navigator and image loader providers' objects.
     */
    void inject(ClientHomeActivity clientHomeActivity);
    void inject(ProfessionalHomeActivity professionalHomeActivity);
    void inject(YourProfessionalProfileActivity yourProfessionalProfileActivity);
    void inject(EditProfessionalMessageActivity editProfessionalMessageActivity);
    void inject(PrivateMessageActivity privateMessageActivity);
    void inject(GroupChatActivity groupChatActivity);
    void inject(OutOfFreemiumActivity outOfFreemiumActivity);
    void inject(ClientDetailsActivity clientDetailsActivity);
    void inject(ProfessionalNoChallengeActivity professionalNoChallengeActivity);
    void inject(ImageDetailActivity imageDetailActivity);
    void inject(ImageCardDetailActivity imageCardDetailActivity);
    void inject(ProfessionalContentListActivity professionalContentListActivity);
    void inject(InputPrivateMessageActivity userPrivateMessageInputActivity);
    void inject(PrePrivateMessageActivity userPrivateMessagePreActivity);

    /**
     * Same accessor name as ApplicationComponent.context(), which DaggerApplicationComponent
     * serves from ApplicationModule; UserModelModule separately offers a Context through
     * getContext.
     */
    Context context();
}
