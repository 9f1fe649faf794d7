/*
 * Shows one professional message in detail: its preview image, an optional video button, its card
 * type, its creation date and its body text with clickable links, plus an edit button. The message
 * and a flag come in through the arguments and are read in onCreate. onCreateView finds the views,
 * injects the message list model and image loader, and fills the views through setLayout. Tapping
 * edit starts an editor for a result. When that returns a force-refresh result, the fragment
 * passes it on to its activity, reloads the message by id from the shared list model and runs
 * setLayout again.
 */
package me.zalriria.android.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.common.base.Strings;

import java.util.regex.Pattern;

import javax.inject.Inject;

import me.zalriria.android.R;
import me.zalriria.android.help.Constants;
import me.zalriria.android.help.ImageLoader;
import me.zalriria.android.help.Utils;
import me.zalriria.android.model.ProfessionalMessagesListModel;
import me.zalriria.data.entity.response.model.ProfessionalMessage;

public class ProfessionalContentDetailsFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Request code for the edit screen; onActivityResult only reacts to results that carry this
     * code.
     */
    private static final int EDIT_PROFESSIONAL_MESSAGE_REQUEST_CODE = 4000;

    private ProfessionalMessage message;
    /**
     * Stays false when the one-argument newInstance is used, when no arguments are set, or when
     * the key is missing.
     */
    private boolean isFromPreviousChallenge = false;

    @Inject
    protected ProfessionalMessagesListModel professionalMessagesListModel;
    @Inject
    protected ImageLoader imageLoader;

    private CircularProgressView circularProgressView;

    private ImageView exerciseImage;
    private TextView exerciseType;
    private TextView exerciseDate;
    private TextView exerciseDescription;
    private LinearLayout playVideoLayout;

    private TextView editButton;

    public static ProfessionalContentDetailsFragment newInstance(ProfessionalMessage message) {
        return newInstance(message, false);
    }

    public static ProfessionalContentDetailsFragment newInstance(ProfessionalMessage message, boolean isFromPreviousChallenge) {
        ProfessionalContentDetailsFragment fragment = new ProfessionalContentDetailsFragment();
        Bundle args = new Bundle();
        args.putSerializable("professionalMessage", message);
        args.putBoolean("isFromPreviousChallenge", isFromPreviousChallenge);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Android recreates fragments through this no-argument constructor, so the message has to
     * travel in the arguments.
     */
    public ProfessionalContentDetailsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            message = (ProfessionalMessage) getArguments().getSerializable("professionalMessage");
            isFromPreviousChallenge = getArguments().getBoolean("isFromPreviousChallenge");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_professional_content_details, container, false);

        this.circularProgressView = (CircularProgressView) rootView.findViewById(R.id.progress_view);

        this.exerciseImage = (ImageView) rootView.findViewById(R.id.exercise_image);
        this.playVideoLayout = (LinearLayout) rootView.findViewById(R.id.play_video_layout);
        this.exerciseType = (TextView) rootView.findViewById(R.id.exercise_type);
        this.exerciseDate = (TextView) rootView.findViewById(R.id.exercise_date);
        this.exerciseDescription = (TextView) rootView.findViewById(R.id.exercise_description);
        this.editButton = (TextView) rootView.findViewById(R.id.edit_professional_message_button);
        // Injection comes after the views are found and before setLayout, which needs imageLoader.
        getUserModelComponent().inject(this);

        setLayout();
        return rootView;
    }

    /**
     * Also run again after a refresh. The image and video steps each set or clear both content and
     * click listener, so neither view keeps a listener for content that is gone. Type, date and
     * body are only written when present, so on a rerun a view keeps its earlier text if the new
     * value is empty or the type is neither "task" nor "advice".
     */
    private void setLayout() {
        if (message != null) {
            // The image only becomes tappable when a preview URL exists, because onClick opens
            // that same preview.
            if (message.getAsset() != null && !Strings.isNullOrEmpty(message.getAsset().getPreview())) {
                imageLoader.displayImage(message.getAsset().getPreview(), exerciseImage);
                exerciseImage.setOnClickListener(this);
            } else {
                exerciseImage.setOnClickListener(null);
            }

            // Only the exact content type "video/mp4" shows the play button; any other value, or
            // null, hides it and removes its listener.
            if (message.getAssetContentType() != null && message.getAssetContentType().equals("video/mp4")) {
                playVideoLayout.setVisibility(View.VISIBLE);
                playVideoLayout.setOnClickListener(this);
            } else {
                playVideoLayout.setVisibility(View.GONE);
                playVideoLayout.setOnClickListener(null);
            }

            if (!Strings.isNullOrEmpty(message.getCardType())) {
                switch (message.getCardType()) {
                    case "task":
                        exerciseType.setText(getActivity().getString(R.string.task));
                        break;
                    case "advice":
                        exerciseType.setText(getActivity().getString(R.string.advice));
                        break;
                }
            }

            if (!Strings.isNullOrEmpty(message.getCreatedAt())) {
                String date = Utils.getDateFromCreatedAt(message.getCreatedAt());
                exerciseDate.setText(date);
            }

            if (!Strings.isNullOrEmpty(message.getBody())) {
                String body = message.getBody().replace("Http","http");
                exerciseDescription.setText(body);
                exerciseDescription.setLinksClickable(true);
                // Matches lowercase letters, then "://", then everything up to the next space or
                // newline; with an empty scheme prefix, Linkify uses the matched text itself as
                // the link target.
                String MY_REGEX_STRING = "[a-z]+:\\/\\/[^ \\n]*";
                Pattern pattern = Pattern.compile(MY_REGEX_STRING);
                Linkify.addLinks(exerciseDescription, pattern,"");
            }
        }

        // Set even when message is null, so the edit button is wired on every setLayout run.
        editButton.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case EDIT_PROFESSIONAL_MESSAGE_REQUEST_CODE:
                // Forwarding RESULT_FORCE_REFRESH as the activity's result lets the screen that
                // opened this one refresh as well.
                if (resultCode == Constants.RESULT_FORCE_REFRESH) {
                    getActivity().setResult(Constants.RESULT_FORCE_REFRESH);
                    refreshProfessionalMessage();
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Views are matched by identity against the fields found in onCreateView.
        if (view == editButton) {
            getNavigator().navigateToEditProfessionalMessage(getActivity(), EDIT_PROFESSIONAL_MESSAGE_REQUEST_CODE, message);
        } else if (view == exerciseImage) {
            // Reached only when setLayout found a preview, because the listener is set only then.
            getNavigator().navigateToImageCardDetail(getActivity(), message.getAsset().getPreview(), exerciseImage);
        } else if (view == playVideoLayout) {
           getNavigator().navigateToPlayVideos(getActivity(), message.getAsset().getMobileVideo());
        }
    }

    /**
     * Looks the current message up by id in the shared list model and swaps it in; if no entry
     * matches, the old message stays and setLayout redraws it. Ids are compared through intValue,
     * so the numbers are compared and not the boxed object references.
     */
    private void refreshProfessionalMessage() {
        for (ProfessionalMessage message : professionalMessagesListModel.getMessages()) {
            if (message.getId().intValue() == this.message.getId().intValue()) {
                // The loop variable shadows the field, hence this.message for the target.
                this.message = message;
                break;
            }
        }

        setLayout();
    }
}
