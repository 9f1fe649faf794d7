/*
 * Shows a notification card with an image, text and an optional action button, filled first from
 * XML attributes and then from the typed parts of a challenge activity. setChallengeActivity reads
 * each part by MIME type, decoding image and button parts from JSON with Gson, stores the results
 * in fields and calls invalidate, which is overridden to rerun setLayout. setLayout applies those
 * fields to the views, hides the button when there is no button text, and wires the button to open
 * a profile or a URL through the shared listener.
 */
package me.zalriria.android.view.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import me.zalriria.android.R;
import me.zalriria.android.help.ImageLoader;
import me.zalriria.data.entity.response.model.ChallengeActivity;
import me.zalriria.data.entity.response.model.Part;
import me.zalriria.data.entity.response.model.PartButton;
import me.zalriria.data.entity.response.model.PartImage;

public class ChallengeNotificationCard extends FrameLayout implements ChallengeComponentCard {

    /**
     * Button action codes; buttonAction stays 0 when a button part names neither action, and a tap
     * then calls no listener method.
     */
    private static final int BUTTON_ACTION_OPEN_PROFILE = 1;

    private static final int BUTTON_ACTION_URL = 2;

    private ImageView cardImage;

    private TextView cardDescription;

    private TextView cardButton;

    private Context context;

    private Drawable imageDrawable;

    private String imageResourceUri;

    private ImageLoader imageLoader;

    private String description;

    private String buttonText;

    /**
     * Strings for Color.parseColor, so they need a form that method accepts, such as "#RRGGBB".
     */
    private String buttonTextColor;

    private String buttonBackgroundColor;

    private int buttonAction = 0;

    private String buttonUrl;

    private ChallengeActivity challengeActivity;

    private ChallengeComponentCard.OnChallengeComponentClickListener listener;

    public ChallengeNotificationCard(Context context) {

        super(context, null);
        this.initWelcomeCard(context, null);
    }

    public ChallengeNotificationCard(Context context, AttributeSet attrs) {

        super(context, attrs);
        this.initWelcomeCard(context, attrs);
    }

    /**
     * Attributes are read before inflation; the button colors and the action have no XML
     * attributes and come only from activity parts.
     */
    private void initWelcomeCard(Context context, AttributeSet attrs) {

        this.context = context;

        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ChallengeNotificationCard, 0, 0);

            try {
                imageDrawable = ta.getDrawable(R.styleable.ChallengeNotificationCard_cnc_image);
                description = ta.getString(R.styleable.ChallengeNotificationCard_cnc_description);
                buttonText = ta.getString(R.styleable.ChallengeNotificationCard_cnc_buttonText);

            } finally {
                ta.recycle();
            }
        }

        LayoutInflater.from(context).inflate(R.layout.challenge_notification_card, this);

        cardImage = (ImageView)findViewById(R.id.card_image);
        cardDescription = (TextView)findViewById(R.id.card_description);
        cardButton = (TextView)findViewById(R.id.card_button);

        this.setLayout();
    }

    private void setLayout() {

        // The image is chosen in this order: the loaded URI when a loader exists, then the XML
        // drawable, then the bundled default image.
        if (imageResourceUri != null && imageLoader != null) {
            imageLoader.displayImage(imageResourceUri, cardImage);
        } else if (imageDrawable != null) {
            cardImage.setImageDrawable(imageDrawable);
        } else {
            cardImage.setImageResource(R.drawable.welcome_card_image_default);
        }

        if (!TextUtils.isEmpty(description)) cardDescription.setText(description);
        if (!TextUtils.isEmpty(buttonText)) {

            cardButton.setVisibility(VISIBLE);
            cardButton.setText(buttonText);

            // A text color that does not parse falls back to white; an empty one keeps the
            // button's current color.
            if (!TextUtils.isEmpty(buttonTextColor)) {
                try {
                    cardButton.setTextColor(Color.parseColor(buttonTextColor));
                }
                catch (Exception ex) {
                    cardButton.setTextColor(ContextCompat.getColor(context, R.color.white));
                }
            }

            if (!TextUtils.isEmpty(buttonBackgroundColor)) {
                try {
                    // If the background is not a GradientDrawable or the color does not parse, the
                    // background is left unchanged.
                    // mutate() so that recoloring does not reach other buttons sharing the drawable.
                    GradientDrawable bgShape = (GradientDrawable)cardButton.getBackground().mutate();
                    bgShape.setColor(Color.parseColor(buttonBackgroundColor));
                }
                catch (Exception ex) {
                }
            }

            // The handler reads buttonAction, buttonUrl and listener at tap time, so values set
            // after drawing are honored.
            cardButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (listener == null) return;

                    switch (buttonAction) {
                        case BUTTON_ACTION_OPEN_PROFILE:
                            listener.onOpenProfileClicked(challengeActivity);
                            break;
                        case BUTTON_ACTION_URL:
                            // A URL action with an empty URL is ignored.
                            if (!TextUtils.isEmpty(buttonUrl))
                                listener.onOpenUrlClicked(challengeActivity, buttonUrl);
                            break;
                    }
                }
            });
        }

        else {
            cardButton.setVisibility(GONE);
        }
    }

    @Override
    public void invalidate() {

        super.invalidate();
        this.setLayout();
    }

    /**
     * Parts are applied in order, so a later part of the same type overwrites an earlier one, and
     * an image part's download URL replaces the asset preview set just above. Fields that no part
     * touches keep their previous values.
     */
    public void setChallengeActivity(ChallengeActivity challengeActivity) {

        this.challengeActivity = challengeActivity;

        if (challengeActivity != null && challengeActivity.getEntity() != null && challengeActivity.getEntity().getAsset() != null
                && !TextUtils.isEmpty(challengeActivity.getEntity().getAsset().getPreview())) {

            this.imageResourceUri = challengeActivity.getEntity().getAsset().getPreview();
        }

        if (challengeActivity != null && challengeActivity.getEntity() != null && challengeActivity.getEntity().getParts() != null && challengeActivity.getEntity().getParts().size() > 0) {

            for (Part part : challengeActivity.getEntity().getParts()) {
                // Message-type parts and unrecognised MIME types change nothing.
                switch (part.getMimeType()) {
                    case "text/plain":
                        description = part.getBody();
                        break;
                    case "application/json+image":
                        PartImage partImage = (new Gson()).fromJson(part.getBody(), PartImage.class);
                        this.imageResourceUri = partImage.getDownloadUrl();
                        break;
                    case "application/json+button":
                        PartButton partButton = (new Gson()).fromJson(part.getBody(), PartButton.class);
                        buttonText = partButton.getText();
                        // A missing style or color leaves that color as it was (empty by default).
                        if (partButton.getStyles() != null && partButton.getStyles().getColor() != null)
                            buttonTextColor = partButton.getStyles().getColor().trim();
                        if (partButton.getStyles() != null && partButton.getStyles().getBackgroundColor() != null)
                            buttonBackgroundColor = partButton.getStyles().getBackgroundColor().trim();

                        // openProfile takes precedence over a URL; with neither, buttonAction
                        // keeps its previous value.
                        if (!TextUtils.isEmpty(partButton.getAction()) && partButton.getAction().equals("openProfile")) {
                            buttonAction = BUTTON_ACTION_OPEN_PROFILE;
                        }

                        else if (!TextUtils.isEmpty(partButton.getUrl())) {
                            buttonUrl = partButton.getUrl();
                            buttonAction = BUTTON_ACTION_URL;
                        }
                        break;
                    case "application/json+messageType":
                        break;
                    default:
                        break;
                }
            }
        }

        this.invalidate();
        this.requestLayout();
    }

    /**
     * Takes effect on the next redraw, so set it before setChallengeActivity.
     */
    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setOnChallengeComponentClickListener(ChallengeComponentCard.OnChallengeComponentClickListener listener) {
        this.listener = listener;
    }
}
