/*
 * Shows one challenge activity as a card with an image, a type label, a date, a description and a
 * status icon. Values come first from XML attributes at inflation and are then overwritten by
 * setChallengeActivity. Both paths end in setLayout, which the overridden invalidate reruns, so
 * the views reflect the stored fields. The image loader is only consulted inside setLayout, so it
 * must be set before setChallengeActivity for a remote preview to load, and taps on the card reach
 * the listener only once an activity has been set.
 */
package me.zalriria.android.view.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import me.zalriria.android.R;
import me.zalriria.android.help.Constants;
import me.zalriria.android.help.ImageLoader;
import me.zalriria.android.help.Utils;
import me.zalriria.data.entity.response.model.ChallengeActivity;

public class ChallengeActivityCard extends FrameLayout implements ChallengeComponentCard {

    /**
     * Values of the cac_type XML attribute; initExercise turns them into the strings "task" and
     * "advice", which are the values setLayout matches on.
     */
    public static final int TYPE_TASK = 1;

    public static final int TYPE_ADVICE = 2;

    private FrameLayout cardRootView;

    private ImageView cardImage;

    private ImageView cardStatus;

    private TextView cardType;

    private TextView cardDate;

    private TextView cardDescription;

    private Context context;

    private Drawable imageDrawable;

    /**
     * Preview URL from the activity's asset; when both it and an image loader are set, it takes
     * precedence over imageDrawable.
     */
    private String imageResourceUri;

    private ImageLoader imageLoader;

    /**
     * Either "task" or "advice" from XML, or any non-empty card type from the entity; any other
     * value leaves the type label unchanged.
     */
    private String type;

    private String date;

    private String description;

    /**
     * One of the Constants card status values, or 0 when the XML attribute is absent.
     */
    private int status;

    private ChallengeActivity challengeActivity;

    private ChallengeComponentCard.OnChallengeComponentClickListener listener;

    public ChallengeActivityCard(Context context) {

        super(context, null);
        this.initExercise(context, null);
    }

    public ChallengeActivityCard(Context context, AttributeSet attrs) {

        super(context, attrs);
        this.initExercise(context, attrs);
    }

    /**
     * Attributes are read before inflation, and setLayout runs last because it writes into the
     * views bound just before it.
     */
    private void initExercise(Context context, AttributeSet attrs) {

        this.context = context;

        if (attrs != null) {
            // The type attribute is 1 for task and 2 for advice, task by default.
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ChallengeActivityCard, 0, 0);

            try {
                imageDrawable = ta.getDrawable(R.styleable.ChallengeActivityCard_cac_image);

                switch (ta.getInt(R.styleable.ChallengeActivityCard_cac_type, TYPE_TASK)) {
                    case TYPE_TASK:
                        type = "task";
                        break;
                    case TYPE_ADVICE:
                        type = "advice";
                        break;

                    default:
                        break;
                }

                date = ta.getString(R.styleable.ChallengeActivityCard_cac_date);
                description = ta.getString(R.styleable.ChallengeActivityCard_cac_description);
                status = ta.getInt(R.styleable.ChallengeActivityCard_cac_status, 0);

            } finally {
                // Recycling in finally releases the TypedArray even when a lookup throws.
                ta.recycle();
            }
        }

        LayoutInflater.from(context).inflate(R.layout.challenge_activity_card, this);

        cardRootView = (FrameLayout)findViewById(R.id.card_root_view);
        cardImage = (ImageView)findViewById(R.id.card_image);
        cardStatus = (ImageView)findViewById(R.id.card_status);
        cardType = (TextView)findViewById(R.id.card_type);
        cardDate = (TextView)findViewById(R.id.card_date);
        cardDescription = (TextView)findViewById(R.id.card_description);

        this.setLayout();
    }

    private void setLayout() {

        // A remote image needs both the URI and a loader; otherwise the XML drawable is used, and
        // with neither the image keeps its inflated content.
        if (imageResourceUri != null && imageLoader != null) {
            imageLoader.displayImage(imageResourceUri, cardImage);
        } else if (imageDrawable != null) {
            cardImage.setImageDrawable(imageDrawable);
        }

        if (!TextUtils.isEmpty(type)) {
            switch (type) {
                case "task":
                    cardType.setText(context.getString(R.string.task));
                    break;
                case "advice":
                    cardType.setText(context.getString(R.string.advice));
                    break;

                default:
                    break;
            }
        }

        // Empty values leave the previous text in place rather than clearing it.
        if (!TextUtils.isEmpty(date)) cardDate.setText(date);
        if (!TextUtils.isEmpty(description)) cardDescription.setText(description);

        switch (status)
        {
            case Constants.CHALLENGE_ACTIVITY_CARD_STATUS_DONE:
                cardStatus.setImageResource(R.drawable.ic_check_lm_done);
                break;
            case Constants.CHALLENGE_ACTIVITY_CARD_STATUS_MISS:
                cardStatus.setImageResource(R.drawable.ic_check_lm_miss);
                break;
            case Constants.CHALLENGE_ACTIVITY_CARD_STATUS_TODAY:
                cardStatus.setImageResource(R.drawable.ic_check_lm_today);
                break;

            default:
                break;
        }

        // A new click listener is attached on each redraw. It reads the listener field when
        // tapped, so setting the listener after the activity still works.
        if (this.challengeActivity != null) {

            cardRootView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (listener != null)
                        listener.onChallengeComponentClicked(challengeActivity, cardImage, cardStatus);
                }
            });
        }
    }

    @Override
    public void invalidate() {

        super.invalidate();
        this.setLayout();
    }

    /**
     * Each field is replaced only when the activity supplies a non-empty value, so values from XML
     * or an earlier activity persist otherwise, e.g. a new activity with no body keeps the old
     * description. The status is recomputed whenever the entity is present.
     */
    public void setChallengeActivity(ChallengeActivity challengeActivity) {

        this.challengeActivity = challengeActivity;

        if (challengeActivity != null && challengeActivity.getEntity() != null && challengeActivity.getEntity().getAsset() != null
                && !TextUtils.isEmpty(challengeActivity.getEntity().getAsset().getPreview())) {

            this.imageResourceUri = challengeActivity.getEntity().getAsset().getPreview();
        }

        if (challengeActivity != null && challengeActivity.getEntity() != null && !TextUtils.isEmpty(challengeActivity.getEntity().getCardType())) {
            type = challengeActivity.getEntity().getCardType();
        }

        if (challengeActivity != null && challengeActivity.getEntity() != null && !TextUtils.isEmpty(challengeActivity.getEntity().getCreatedAt())) {
            date = Utils.getDateFromCreatedAt(challengeActivity.getEntity().getCreatedAt());
        }

        if (challengeActivity != null && challengeActivity.getEntity() != null && !TextUtils.isEmpty(challengeActivity.getEntity().getBody())) {
            description = challengeActivity.getEntity().getBody();
        }

        // Completion decides the status regardless of the creation date.
        if (challengeActivity != null && challengeActivity.getEntity() != null && challengeActivity.getEntity().getCompleted()) {
            status = Constants.CHALLENGE_ACTIVITY_CARD_STATUS_DONE;
        }

        else if (challengeActivity != null && challengeActivity.getEntity() != null) {
            // Not completed: created today shows the today icon, otherwise missed.
            status = Utils.isChallengeActivityForToday(challengeActivity.getEntity().getCreatedAt())
                    ? Constants.CHALLENGE_ACTIVITY_CARD_STATUS_TODAY : Constants.CHALLENGE_ACTIVITY_CARD_STATUS_MISS;
        }

        this.invalidate();
        this.requestLayout();
    }

    /**
     * Does not redraw; set it before setChallengeActivity, or invalidate afterwards, so that a
     * preview URI gets loaded.
     */
    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setOnChallengeComponentClickListener(ChallengeComponentCard.OnChallengeComponentClickListener listener) {
        this.listener = listener;
    }
}
