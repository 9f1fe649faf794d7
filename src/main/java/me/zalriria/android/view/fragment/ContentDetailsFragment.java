/*
 * Shows one challenge card in detail and lets the user mark it done. The card is passed in through
 * newInstance as fragment arguments and read back in onCreate. onCreateView then binds the views,
 * fills the injected fields and draws the card through showDetails. Tapping either confirmation
 * button logs analytics and hands the card to ContentDetailsPresenterImpl, and the spinner shown
 * at that point is hidden again by updateStatusToDoneSuccess or updateStatusToDoneError. The
 * isFromPreviousChallenge flag changes the screen name tracked on resume and the analytics event
 * names, and it hides the confirmation questions.
 */
package me.zalriria.android.view.fragment;

import android.os.Bundle;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.common.base.Strings;

import java.util.regex.Pattern;

import javax.inject.Inject;

import me.zalriria.android.R;
import me.zalriria.android.help.ImageLoader;
import me.zalriria.android.help.Utils;
import me.zalriria.android.internal.di.components.UserModelComponent;
import me.zalriria.android.model.PatientModel;
import me.zalriria.android.model.UserModel;
import me.zalriria.android.presenter.ContentDetailsPresenter;
import me.zalriria.android.presenter.ContentDetailsPresenterImpl;
import me.zalriria.android.view.ContentDetailsView;
import me.zalriria.android.view.activity.BaseActivity;
import me.zalriria.data.entity.response.model.ChallengeActivity;

/**
 * Serves as the presenter's view and as the click listener for the image, the video row and both
 * confirmation buttons; onClick tells them apart by comparing references.
 */
public class ContentDetailsFragment extends BaseFragment implements View.OnClickListener, ContentDetailsView {

    /**
     * Supplies the challenge name that updateStatusToDone sends with its analytics events.
     */
    @Inject
    protected UserModel userModel;

    @Inject
    protected PatientModel patientModel;

    /**
     * Used by showDetails to load the preview image, so injection has to happen before showDetails
     * runs.
     */
    @Inject
    protected ImageLoader imageLoader;

    /**
     * These view fields are assigned in onCreateView and are null before it, so the
     * ContentDetailsView callbacks depend on the view already existing.
     */
    private CircularProgressView circularProgressView;
    private ImageView exerciseImage;
    private LinearLayout playVideoLayout;
    private TextView exerciseType;
    private TextView exerciseDate;
    private TextView exerciseDescription;
    /**
     * Task cards use the exercise* group and advice cards use the advise* group; each group holds
     * a question with its button and an answer that is shown once the card is completed.
     */
    private FrameLayout exerciseTypeConfirmationLayout;
    private LinearLayout exerciseTypeConfirmationQuestion;
    private LinearLayout exerciseTypeConfirmationAnswer;
    private TextView exerciseTypeConfirmationButton;
    private FrameLayout adviseTypeConfirmationLayout;
    private LinearLayout adviseTypeConfirmationQuestion;
    private LinearLayout adviseTypeConfirmationAnswer;
    private TextView adviseTypeConfirmationButton;

    /**
     * Read from the arguments in onCreate; when there are no arguments it stays null and
     * showDetails fills in nothing from it.
     */
    private  ChallengeActivity challengeActivity;
    /**
     * True when the card is opened from an earlier challenge; the questions are then hidden and
     * tracking uses the "old" names.
     */
    private  boolean isFromPreviousChallenge = false;

    /**
     * Created in onCreateView after injection and released in onDestroy.
     */
    private ContentDetailsPresenter presenter;

    /**
     * Opens the card as part of the current challenge, which is the same as passing false.
     */
    public static ContentDetailsFragment newInstance(ChallengeActivity challengeActivity) {
        return newInstance(challengeActivity, false);
    }

    public static ContentDetailsFragment newInstance(ChallengeActivity challengeActivity, boolean isFromPreviousChallenge) {
        ContentDetailsFragment fragment = new ContentDetailsFragment();

        Bundle args = new Bundle();
        // The card is stored as Serializable under the same keys that onCreate reads, so it comes
        // back when the fragment is recreated.
        args.putSerializable("challengeActivity", challengeActivity);
        args.putBoolean("isFromPreviousChallenge", isFromPreviousChallenge);
        fragment.setArguments(args);

        return fragment;
    }

    private void setLayout(){
        showDetails();
    }

    /**
     * Called from onResume, so the screen is tracked each time the fragment returns to the front:
     * as "oldCard" for earlier challenges and as "card" otherwise.
     */
    private void trackScreen(){
        if (isFromPreviousChallenge) {
            ((BaseActivity)getActivity()).trackScreen("oldCard", true);
        } else {
            ((BaseActivity)getActivity()).trackScreen("card", true);
        }
    }

    //region ContentDetailsView

    @Override
    public UserModelComponent getUserModelComponentFromApplication() {
        return getUserModelComponent();
    }

    @Override
    public void showProgress() {
        circularProgressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        circularProgressView.setVisibility(View.GONE);
    }

    /**
     * Runs after the presenter reports success and swaps the question for the answer that matches
     * the card's type.
     */
    @Override
    public void updateStatusToDoneSuccess() {
        hideProgress();
        hideQuestion();
    }

    @Override
    public void updateStatusToDoneError(String errorMessage) {
        hideProgress();
        showSnackbar(errorMessage);
    }

    //endregion

    //region OnClickListener

    @Override
    public void onClick(View v) {
        // Both buttons lead into the same completion flow, and updateStatusToDone works out the
        // card type again from the card itself.
        if (v == exerciseTypeConfirmationButton) {
            updateStatusToDone();
        } else if (v == adviseTypeConfirmationButton) {
            updateStatusToDone();
        } else if (v == exerciseImage) {
            getNavigator().navigateToImageCardDetail(getActivity(), challengeActivity.getEntity().getAsset().getPreview(), exerciseImage);
        } else if (v == playVideoLayout) {
            getNavigator().navigateToPlayVideos(getActivity(), challengeActivity.getEntity().getAsset().getMobileVideo());
        }
    }

    //endregion

    //region LifeCycle

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are missing when the fragment was built without newInstance, and the fields
        // then keep their defaults.
        if (getArguments() != null) {
            challengeActivity = (ChallengeActivity) getArguments().getSerializable("challengeActivity");
            isFromPreviousChallenge = getArguments().getBoolean("isFromPreviousChallenge");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_content_details, container, false);

        // Views are bound first because showDetails, which runs at the end of this method, writes
        // into them.
        circularProgressView = (CircularProgressView) root.findViewById(R.id.progress_view);
        exerciseImage = (ImageView) root.findViewById(R.id.exercise_image);
        playVideoLayout = (LinearLayout) root.findViewById(R.id.play_video_layout);
        exerciseType = (TextView) root.findViewById(R.id.exercise_type);
        exerciseDate = (TextView) root.findViewById(R.id.exercise_date);
        exerciseDescription = (TextView) root.findViewById(R.id.exercise_description);
        exerciseTypeConfirmationLayout = (FrameLayout) root.findViewById(R.id.exercise_type_confirmation_layout);
        exerciseTypeConfirmationQuestion = (LinearLayout) root.findViewById(R.id.exercise_type_confirmation_question);
        exerciseTypeConfirmationAnswer = (LinearLayout) root.findViewById(R.id.exercise_type_confirmation_answer);
        exerciseTypeConfirmationButton = (TextView) root.findViewById(R.id.exercise_confirmation_button);
        adviseTypeConfirmationLayout = (FrameLayout) root.findViewById(R.id.advise_type_confirmation_layout);
        adviseTypeConfirmationQuestion = (LinearLayout) root.findViewById(R.id.advise_type_confirmation_question);
        adviseTypeConfirmationAnswer = (LinearLayout) root.findViewById(R.id.advise_type_confirmation_answer);
        adviseTypeConfirmationButton = (TextView) root.findViewById(R.id.advise_confirmation_button);

        // Injection has to come before setLayout, because showDetails uses imageLoader and
        // updateStatusToDone reads userModel.
        getUserModelComponentFromApplication().inject(this);

        presenter = new ContentDetailsPresenterImpl(this);

        setLayout();

        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is assigned only in onCreateView, so it is still null if the view was never
        // created.
        if (presenter != null) {
            presenter.destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        trackScreen();
    }

    //endregion

    //region View Helpers

    @Override
    public void showDetails() {
        // With no card or no entity nothing is filled in, but the confirmation buttons below still
        // get their listeners.
        if (challengeActivity != null && challengeActivity.getEntity() != null
                ) {

            if (challengeActivity.getEntity().getAsset() != null
                    && !Strings.isNullOrEmpty(challengeActivity.getEntity().getAsset().getPreview())) {
                imageLoader.displayImage(challengeActivity.getEntity().getAsset().getPreview(), exerciseImage);
                exerciseImage.setOnClickListener(this);
            }

            // Only the exact type "video/mp4" shows the play row; any other type, or no type,
            // hides the row and clears its listener.
            if (challengeActivity.getEntity().getAssetContentType() != null
                    && challengeActivity.getEntity().getAssetContentType().equals("video/mp4")) {
                playVideoLayout.setVisibility(View.VISIBLE);
                playVideoLayout.setOnClickListener(this);
            } else {
                playVideoLayout.setVisibility(View.GONE);
                playVideoLayout.setOnClickListener(null);
            }

            // For "task" the exercise group is shown and for "advice" the advise group. In either
            // group a completed card shows the answer and an open card shows the question. Any
            // other type leaves the label and both groups as the layout defines them.
            if (!Strings.isNullOrEmpty(challengeActivity.getEntity().getCardType())) {
                switch(challengeActivity.getEntity().getCardType()) {
                    case "task":
                        exerciseType.setText(getActivity().getString(R.string.task));
                        exerciseTypeConfirmationLayout.setVisibility(View.VISIBLE);
                        adviseTypeConfirmationLayout.setVisibility(View.GONE);
                        if (challengeActivity.getEntity().getCompleted()) {
                            exerciseTypeConfirmationQuestion.setVisibility(View.GONE);
                            exerciseTypeConfirmationAnswer.setVisibility(View.VISIBLE);
                        } else {
                            exerciseTypeConfirmationQuestion.setVisibility(View.VISIBLE);
                            exerciseTypeConfirmationAnswer.setVisibility(View.GONE);
                        }
                        break;

                    case "advice":
                        exerciseType.setText(getActivity().getString(R.string.advice));
                        exerciseTypeConfirmationLayout.setVisibility(View.GONE);
                        adviseTypeConfirmationLayout.setVisibility(View.VISIBLE);
                        if (challengeActivity.getEntity().getCompleted()) {
                            adviseTypeConfirmationQuestion.setVisibility(View.GONE);
                            adviseTypeConfirmationAnswer.setVisibility(View.VISIBLE);
                        } else {
                            adviseTypeConfirmationQuestion.setVisibility(View.VISIBLE);
                            adviseTypeConfirmationAnswer.setVisibility(View.GONE);
                        }
                        break;

                    default:
                        break;
                }
            }

            if (!Strings.isNullOrEmpty(challengeActivity.getEntity().getCreatedAt())) {
                String date = Utils.getDateFromCreatedAt(challengeActivity.getEntity().getCreatedAt());
                exerciseDate.setText(date);
            }

            if (!Strings.isNullOrEmpty(challengeActivity.getEntity().getBody())) {
                String desc = challengeActivity.getEntity().getBody().replace("Http", "http");
                exerciseDescription.setText(desc);
                exerciseDescription.setLinksClickable(true);

                String regex = "[a-z]+://[^ \\n]*";
                Pattern pattern = Pattern.compile(regex);
                Linkify.addLinks(exerciseDescription, pattern, "");
            }

            // Runs after the type switch, so it overrides the question visibility set there; the
            // answers keep whatever state the switch gave them.
            if (isFromPreviousChallenge) {
                exerciseTypeConfirmationQuestion.setVisibility(View.GONE);
                adviseTypeConfirmationQuestion.setVisibility(View.GONE);
            }
        }

        // These listeners are set even when no card is present.
        exerciseTypeConfirmationButton.setOnClickListener(this);
        adviseTypeConfirmationButton.setOnClickListener(this);
    }

    @Override
    public void updateStatusToDone() {
        Bundle bundle = new Bundle();

        String challengeName;
        if (!Strings.isNullOrEmpty(userModel.getChallengeName())) {
            challengeName = userModel.getChallengeName();
        } else {
            challengeName = "noChallenge";
        }
        bundle.putString("challengeName", challengeName);

        String firebaseEvent = "";
        String event = "";
        // Example: a task card from today logs "card_completion" with completionTime "sameDay" and
        // completionType "exercise", plus the tracker label "sameDay_exercise". An advice card
        // from another day gives "otherDay_info". Any card from a previous challenge gives
        // "card_completionOld" and "old", with no time and no type.
        if (isFromPreviousChallenge) {
            firebaseEvent = "card_completionOld";
            event = "old";
        } else {
            String completionTime;
            if (Utils.isChallengeActivityForToday(challengeActivity.getEntity().getCreatedAt())) {
                completionTime = "sameDay";
            } else {
                completionTime = "otherDay";
            }
            bundle.putString("completionTime", completionTime);
            event = completionTime;

            firebaseEvent = "card_completion";

            // A card type other than "task" or "advice" adds no completionType, and the label
            // stays just the time.
            if (challengeActivity.getEntity().getCardType().equals("task")) {
                bundle.putString("completionType", "exercise");
                event += "_exercise";
            } else {
                if (challengeActivity.getEntity().getCardType().equals("advice")) {
                    bundle.putString("completionType", "info");
                    event += "_info";
                }
            }
        }

        ((BaseActivity)getActivity()).mFirebaseAnalytics.logEvent(firebaseEvent, bundle);
        ((BaseActivity)getActivity()).trackEvent("cardCompletion", event, challengeName, true);

        // Either result callback hides the spinner shown here.
        if (presenter != null) {
            showProgress();
            presenter.statusToDone(challengeActivity);
        }
    }

    /**
     * Follows the same type switch as showDetails; an unknown or empty type changes nothing.
     */
    private void hideQuestion(){
        if (!Strings.isNullOrEmpty(challengeActivity.getEntity().getCardType())) {
            switch(challengeActivity.getEntity().getCardType()) {
                case "task":
                    hideTaskTypeQuestion();
                    break;

                case "advice":
                    hideAdviceTypeQuestion();
                    break;

                default:
                    break;
            }
        }
    }

    private void hideTaskTypeQuestion(){
        exerciseTypeConfirmationQuestion.setVisibility(View.GONE);
        exerciseTypeConfirmationAnswer.setVisibility(View.VISIBLE);
    }

    private void hideAdviceTypeQuestion(){
        adviseTypeConfirmationQuestion.setVisibility(View.GONE);
        adviseTypeConfirmationAnswer.setVisibility(View.VISIBLE);
    }

    //endregion
}
