/*
 * Shows the past activity cards of one challenge as a vertical list and opens a card's details
 * when it is tapped. The challenge travels in the fragment arguments, and onCreate reads it back.
 * onCreateView injects dependencies, creates a presenter bound to this fragment as its
 * ContentListView, and asks it for that challenge's activities. showActivityList caches the
 * received list and rebuilds the layout, and onResume rebuilds it again from that cache. Card
 * clicks come back through the ChallengeComponentCard listener methods, which log an analytics
 * event and navigate, open a link, or open a profile.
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

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.common.base.Strings;

import java.util.List;

import me.zalriria.android.R;
import me.zalriria.android.help.Constants;
import me.zalriria.android.help.ImageLoader;
import me.zalriria.android.internal.di.components.UserModelComponent;
import me.zalriria.android.model.PatientModel;
import me.zalriria.android.model.UserModel;
import me.zalriria.android.presenter.PreviousChallengeActivitiesPresenter;
import me.zalriria.android.presenter.PreviousChallengeActivitiesPresenterImpl;
import me.zalriria.android.view.ContentListView;
import me.zalriria.android.view.activity.BaseActivity;
import me.zalriria.android.view.component.ChallengeActivityCard;
import me.zalriria.android.view.component.ChallengeComponentCard;
import me.zalriria.data.entity.response.model.Challenge;
import me.zalriria.data.entity.response.model.ChallengeActivity;

public class PreviousContentListFragment extends BaseFragment implements ContentListView, ChallengeComponentCard.OnChallengeComponentClickListener {

    public final static String ARG_CHALLENGE = "challenge";

    /**
     * Read by showContentDetails for the analytics event; it and the two fields below are assigned
     * directly by the members injector in this package.
     */
    protected UserModel userModel;
    protected PatientModel patientModel;
    protected ImageLoader imageLoader;

	private PreviousChallengeActivitiesPresenter presenter;

    private LinearLayout contentListLayout;
    private CircularProgressView circularProgressView;

    /**
     * Last list passed to showActivityList, kept so onResume can rebuild the cards without a new
     * request; it stays null until the first result arrives.
     */
    private List<ChallengeActivity> challengeActivities;

    private Challenge challenge;

    /**
     * Clears the layout before adding, so repeated calls from showActivityList and onResume never
     * stack duplicate cards. Only entries whose key is "card.received" become cards: a list of
     * three entries where one has that key adds exactly one card.
     */
    private void listChallengeActivities() {
        contentListLayout.removeAllViews();
        if (challengeActivities != null) {
            for (ChallengeActivity activity : challengeActivities) {
                if (activity.getKey().equals("card.received")) {
                    ChallengeActivityCard challengeActivityCard = new ChallengeActivityCard(getActivity());
                    challengeActivityCard.setImageLoader(imageLoader);
                    challengeActivityCard.setChallengeActivity(activity);
                    // Registering this fragment routes the card's click, link, profile and message
                    // callbacks to the listener methods below.
                    challengeActivityCard.setOnChallengeComponentClickListener(this);
                    contentListLayout.addView(challengeActivityCard);
                }
            }
        }
    }

    /**
     * Android recreates fragments through this public no-argument constructor, which is why the
     * challenge is carried in the arguments and not passed to a constructor.
     */
    public PreviousContentListFragment() {

    }

    /**
     * Storing the challenge in the arguments under ARG_CHALLENGE keeps it available when the
     * fragment is recreated.
     */
    public static PreviousContentListFragment newInstance(Challenge challenge) {
        PreviousContentListFragment fragment = new PreviousContentListFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_CHALLENGE, challenge);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public UserModelComponent getUserModelComponentFromApplication() {
        return getUserModelComponent();
    }

    @Override
    public void onChallengeComponentClicked(ChallengeActivity challengeActivity, ImageView headerCircleImageView, ImageView headerImageView) {
        showContentDetails(challengeActivity, headerCircleImageView, headerImageView);
    }

    /**
     * Without a challenge no request is made, so the list stays empty.
     */
    private void setLayout() {
        if (challenge != null) {
            presenter.getChallengeActivities(challenge.getId());
        }
    }

    @Override
    public void showProgress() {
        circularProgressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        circularProgressView.setVisibility(View.GONE);
    }

    @Override
    public void loadDataError(String error) {
        showSnackbar(error);
    }

    @Override
    public void showActivityList(List<ChallengeActivity> challengeActivityList) {
        // Keeping the reference lets onResume redraw the same list later.
        challengeActivities = challengeActivityList;
        listChallengeActivities();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing key yields null from the bundle, which setLayout treats as nothing to
            // load.
            challenge = (Challenge) getArguments().getSerializable(ARG_CHALLENGE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_previous_content_list, container, false);
        this.contentListLayout = (LinearLayout) rootView.findViewById(R.id.content_list_layout);
        this.circularProgressView = (CircularProgressView) rootView.findViewById(R.id.progress_view);
        // Injecting before setLayout starts the request means the fields used when rendering cards
        // and logging clicks are set before any result can arrive.
        getUserModelComponentFromApplication().inject(this);

        presenter = new PreviousChallengeActivitiesPresenterImpl(this);
        // setLayout must come after the presenter assignment because it calls into the presenter.
        setLayout();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped before the first result, when nothing is cached to redraw.
        if (challengeActivities != null) {
            listChallengeActivities();
        }
    }

    @Override
    public void showContentDetails(final ChallengeActivity challengeActivity, final ImageView headerCircleImageView, final ImageView headerImageView) {
        //Register analytics event
        Bundle bundle = new Bundle();
        // A null or empty challenge name from the user model is logged as "noChallenge", so the
        // event always carries a value.
        String challengeName = !Strings.isNullOrEmpty(userModel.getChallengeName()) ? userModel.getChallengeName() : "noChallenge";
        bundle.putString("challengeName", challengeName);
        ((BaseActivity) getActivity()).mFirebaseAnalytics.logEvent("nav_oldCard", bundle);

        //Fade out the header image, then navigate
        headerImageView.animate()
                .alpha(0f)
                .setDuration(100)
                .setListener(new AnimatorListenerAdapter() {
                    // Navigation waits until the 100 ms fade of the header image has finished; the
                    // host activity must be a BaseActivity for the analytics cast above to
                    // succeed.
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        getNavigator().navigateToContentDetails(getActivity(), challengeActivity, headerCircleImageView, Constants.INTENT_EXTRA_TRANSITION_TYPE_FROM_BOTTOM, true);
                    }
                });
    }

    @Override
    public void onOpenUrlClicked(ChallengeActivity challengeActivity, String url) {
        // ACTION_VIEW lets the system pick an app for the URL; if no app can handle it,
        // startActivity throws ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    @Override
    public void onOpenProfileClicked(ChallengeActivity challengeActivity) {
        // The tapped activity is ignored; every profile click goes to the same navigator call.
        getNavigator().navigateToYourProfile(getActivity());
    }

    @Override
    public void onPrivateMessageClicked(ChallengeActivity challengeActivity, int clientId) {
        //Do nothing
    }
}
