/*
 * Builds the challenge feed as a vertical list of card views and handles taps on those cards. The
 * cards come from the injected ChallengeActivitiesListModel. setLayout clears the container and
 * adds one card for each activity whose key it recognises, and it runs on every resume and on
 * refreshLayout. Taps arrive through the OnChallengeComponentClickListener callbacks, which either
 * log analytics or go straight to the Navigator. Opening a card first fades out its status icon
 * and navigates when the fade ends.
 */
package me.zalriria.android.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.common.base.Strings;

import java.util.List;

import javax.inject.Inject;

import me.zalriria.android.R;
import me.zalriria.android.help.Constants;
import me.zalriria.android.help.ImageLoader;
import me.zalriria.android.internal.di.components.UserModelComponent;
import me.zalriria.android.model.ChallengeActivitiesListModel;
import me.zalriria.android.model.ProfessionalModel;
import me.zalriria.android.model.UserModel;
import me.zalriria.android.view.ContentListView;
import me.zalriria.android.view.activity.BaseActivity;
import me.zalriria.android.view.component.ChallengeActivityCard;
import me.zalriria.android.view.component.ChallengeComponentCard;
import me.zalriria.android.view.component.ChallengeNotificationCard;
import me.zalriria.android.view.component.ChallengePrivateMessageCard;
import me.zalriria.data.entity.response.model.ChallengeActivity;

/**
 * Registered as the click listener of every card it creates.
 */
public class ContentListFragment extends BaseFragment implements ContentListView, ChallengeComponentCard.OnChallengeComponentClickListener {
    @Inject
    protected UserModel userModel;

    @Inject
    protected ProfessionalModel professionalModel;

    /**
     * The source of the feed; its list is read again on each setLayout, so changes appear on the
     * next resume or refreshLayout.
     */
    @Inject
    protected ChallengeActivitiesListModel challengeActivitiesListModel;

    @Inject
    protected ImageLoader imageLoader;

    /**
     * The inflated layout root. The cast in onCreateView needs fragment_content_list to have a
     * LinearLayout root, and cards are added to it directly.
     */
    private LinearLayout rootView;

    /**
     * Sets an empty argument Bundle, so getArguments is not null.
     */
    public static ContentListFragment newInstance() {
        ContentListFragment fragment = new ContentListFragment();

        Bundle args = new Bundle();

        fragment.setArguments(args);

        return fragment;
    }

    private void setLayout(){
        // Clearing first keeps repeated resumes from stacking duplicate cards; with an empty list
        // the feed stays blank.
        rootView.removeAllViews();
        if (challengeActivitiesListModel.getChallengeActivities().size() > 0) {
            showActivityList(challengeActivitiesListModel.getChallengeActivities());
        }
    }

    //region OnChallengeComponentClickListener

    @Override
    public void onChallengeComponentClicked(ChallengeActivity challengeActivity, ImageView imageView, ImageView checkStatus) {
        // Example: with no challenge name, the "nav_card" event carries challengeName
        // "noChallenge" and cardReferral "feed".
        Bundle bundle = new Bundle();

        String challengeName;
        if (!Strings.isNullOrEmpty(userModel.getChallengeName())) {
            challengeName = userModel.getChallengeName();
        } else {
            challengeName = "noChallenge";
        }

        bundle.putString("challengeName", challengeName);
        bundle.putString("cardReferral", "feed");
        ((BaseActivity)getActivity()).mFirebaseAnalytics.logEvent("nav_card", bundle);
        ((BaseActivity)getActivity()).trackEvent("toCard_card", "", challengeName, true);

        showContentDetails(challengeActivity, imageView, checkStatus);
    }

    @Override
    public void onOpenProfileClicked(ChallengeActivity challengeActivity) {
        getNavigator().navigateToYourProfile(getActivity());
    }

    @Override
    public void onPrivateMessageClicked(ChallengeActivity challengeActivity, int clientId) {
        // Passes the client id, the request code and transition constants, and the card entity's
        // id to the private message screen.
        getNavigator().navigateToPrivateMessage(getActivity(), clientId, Constants.REQUEST_CODE_RESPOND_MESSAGE, Constants.INTENT_EXTRA_TRANSITION_TYPE_FROM_RIGHT, challengeActivity.getEntity().getId());
    }

    @Override
    public void onOpenUrlClicked(ChallengeActivity challengeActivity, String url) {
        // The URL string is parsed as it is and handed to whichever app handles ACTION_VIEW for
        // it.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(browserIntent);
    }

    //endregion

    //region ContentListView

    @Override
    public UserModelComponent getUserModelComponentFromApplication() {
        return getUserModelComponent();
    }

    /**
     * Both progress callbacks have empty bodies, so they change nothing on screen.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void loadDataError(String error) {
        showSnackbar(error);
    }

    //endregion

    //region LifeCycle

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = (LinearLayout )inflater.inflate(R.layout.fragment_content_list, container, false);

        // Injection runs after inflation and before onResume calls setLayout, which needs the list
        // model and the image loader.
        getUserModelComponentFromApplication().inject(this);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilt on each resume so the feed shows what the model holds at that moment.
        setLayout();
    }

    //endregion

    //region View Helpers

    @Override
    public void showContentDetails(ChallengeActivity challengeActivity, ImageView imageView, final ImageView checkStatus) {
        // Fade out the status icon before opening the details screen
        checkStatus.animate().alpha(0).setDuration(100).setListener(new AnimatorListenerAdapter() {
            // Navigation waits until the 100 ms fade of the status icon ends. The captured
            // parameters must stay effectively final for this listener.
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                getNavigator().navigateToContentDetails(getActivity(), challengeActivity, imageView, Constants.INTENT_EXTRA_TRANSITION_TYPE_FROM_BOTTOM, false);
            }
        });
    }

    @Override
    public void showActivityList(List<ChallengeActivity> challengeActivities) {
        // Key "card.received" makes a ChallengeActivityCard, "notification_card.create" makes a
        // ChallengeNotificationCard and "thread.activity" makes a ChallengePrivateMessageCard; any
        // other key adds nothing. Example: the keys card.received, thread.activity and x give two
        // cards, in list order.
        for(ChallengeActivity challengeActivity : challengeActivities) {
            if (challengeActivity.getKey().equals("card.received")) {
                ChallengeActivityCard challengeActivityCard = new ChallengeActivityCard(getActivity());
                challengeActivityCard.setImageLoader(imageLoader);
                challengeActivityCard.setChallengeActivity(challengeActivity);
                challengeActivityCard.setOnChallengeComponentClickListener(this);
                rootView.addView(challengeActivityCard);
            } else {
                if(challengeActivity.getKey().equals("notification_card.create")) {
                    ChallengeNotificationCard challengeNotificationCard = new ChallengeNotificationCard(getActivity());
                    challengeNotificationCard.setImageLoader(imageLoader);
                    challengeNotificationCard.setChallengeActivity(challengeActivity);
                    challengeNotificationCard.setOnChallengeComponentClickListener(this);
                    rootView.addView(challengeNotificationCard);
                } else {
                    if(challengeActivity.getKey().equals("thread.activity")) {
                        ChallengePrivateMessageCard challengePrivateMessageCard = new ChallengePrivateMessageCard(getActivity());
                        challengePrivateMessageCard.setImageLoader(imageLoader);
                        // Message cards get the user's id and the professional's id, so
                        // professionalModel must hold a professional whenever a "thread.activity"
                        // key is present.
                        challengePrivateMessageCard.setIds(userModel.getId(), professionalModel.getProfessional().getId());
                        challengePrivateMessageCard.setChallengeActivity(challengeActivity);
                        challengePrivateMessageCard.setOnChallengeComponentClickListener(this);
                        rootView.addView(challengePrivateMessageCard);
                    }
                }
            }
        }
    }

    /**
     * Lets callers outside the lifecycle rebuild the feed. The view must already exist, because
     * setLayout writes into rootView.
     */
    public void refreshLayout() {
        setLayout();
    }
    //endregion
}
