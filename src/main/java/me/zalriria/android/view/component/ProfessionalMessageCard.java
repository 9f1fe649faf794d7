/*
 * Shows a tappable card that summarises a ProfessionalMessage with a preview image, a localised
 * label for its card type, a formatted creation date and the body text. setData copies the usable
 * fields out of the message and then calls the overridden invalidate. That override re-runs
 * setLayout to bind the fields and reinstall the click handler. A tap hands the whole message
 * object back to the registered listener. The image loader is optional, and if it is set after
 * setData, it takes effect on the next invalidate.
 */
package me.zalriria.android.view.component;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.zalriria.android.R;
import me.zalriria.android.help.ImageLoader;
import me.zalriria.android.help.Utils;
import me.zalriria.data.entity.response.model.ProfessionalMessage;

public class ProfessionalMessageCard extends LinearLayout {

    private ImageLoader imageLoader;
    private OnProfessionalMessageListener listener;
    private Context context;

    private CardView cardLayout;
    private ImageView cardImage;
    private TextView cardType;
    private TextView cardDate;
    private TextView cardDescription;

    private String imageResourceUri;
    private String type;
    private String date;
    private String description;
    /**
     * Kept so that a click can return the full message, and it stays null until setData runs, so a
     * tap before then passes null to the listener.
     */
    private ProfessionalMessage professionalMessage;

    public ProfessionalMessageCard(Context context) {
        super(context, null);
        initProfessionalMessageCard(context, null);
    }

    public ProfessionalMessageCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        initProfessionalMessageCard(context, attrs);
    }

    // Inflate the layout and assign views.
    private void initProfessionalMessageCard(Context context, AttributeSet attrs) {
        this.context = context;
        // Spawn a new layout from XML.
        LayoutInflater mInflater = LayoutInflater.from(context);
        mInflater.inflate(R.layout.professional_message_card, this);
        // Assign views.
        cardLayout = (CardView) findViewById(R.id.card_layout);
        cardImage = (ImageView) findViewById(R.id.card_image);
        cardType = (TextView) findViewById(R.id.card_type);
        cardDate = (TextView) findViewById(R.id.card_date);
        cardDescription = (TextView) findViewById(R.id.card_description);
        // Apply the initial layout.
        setLayout();
    }

    // Update layout when dynamically modifying values.
    private void setLayout() {
        // Only null is checked because setData assigns this field only from a non-empty preview,
        // and the constructor's first pass runs before any loader is set.
        if (imageResourceUri != null && imageLoader != null)
            imageLoader.displayImage(imageResourceUri, cardImage);
        if (!TextUtils.isEmpty(type)) {
            // Only "task" and "advice" change the label, and any other type leaves the type view's
            // existing text.
            switch (type) {
                case "task":
                    cardType.setText(context.getString(R.string.task));
                    break;
                case "advice":
                    cardType.setText(context.getString(R.string.advice));
                    break;
            }
        }
        if (!TextUtils.isEmpty(date))
            cardDate.setText(date);
        if (!TextUtils.isEmpty(description))
            cardDescription.setText(description);
        cardLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onProfessionalMessageClicked(professionalMessage);
            }
        });
    }

    // Redraw and update view contents again.
    @Override
    public void invalidate() {
        super.invalidate();
        setLayout();
    }

    // Controlling methods.
    public void setData(ProfessionalMessage professionalMessage) {
        this.professionalMessage = professionalMessage;
        // The message must not be null because it is dereferenced at once, while its asset is
        // checked for null before the preview is read.
        if (this.professionalMessage.getAsset() != null && !TextUtils.isEmpty(this.professionalMessage.getAsset().getPreview()))
            imageResourceUri = this.professionalMessage.getAsset().getPreview();
        // Fields that the new message lacks keep the previous message's values, so a reused card
        // given a message without a date still shows the old date.
        if (!TextUtils.isEmpty(this.professionalMessage.getCardType()))
            type = this.professionalMessage.getCardType();
        if (!TextUtils.isEmpty(this.professionalMessage.getCreatedAt()))
            date = Utils.getDateFromCreatedAt(this.professionalMessage.getCreatedAt());
        if (!TextUtils.isEmpty(this.professionalMessage.getBody()))
            description = this.professionalMessage.getBody();
        invalidate();
        requestLayout();
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setOnProfessionalMessageListener(OnProfessionalMessageListener listener) {
        this.listener = listener;
    }

    public interface OnProfessionalMessageListener {
        public void onProfessionalMessageClicked(ProfessionalMessage message);
    }
}
