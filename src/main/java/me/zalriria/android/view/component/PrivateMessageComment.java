/*
 * Shows one message bubble in a private conversation, with the sender's avatar and the message
 * text coloured by who sent it. A divider appears below the bubble unless it is flagged as the
 * last one. The sender and the last flag can come from XML attributes at inflation. Later, setData
 * replaces all four values and calls the overridden invalidate, which re-runs setLayout to apply
 * them. The image loader is optional, and without it the avatar stays as inflated.
 */
package me.zalriria.android.view.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import me.zalriria.android.R;
import me.zalriria.android.help.ImageLoader;

public class PrivateMessageComment extends FrameLayout implements ChallengeComponentCard {

    /**
     * Read from XML in initComment and matched in setLayout. Values other than these
     * leave the text colour unchanged.
     */
    public static final int FROM_CLIENT = 1;
    public static final int FROM_PROFESSIONAL = 2;

    private ImageLoader imageLoader;
    private Context context;

    private CircleImageView senderImage;
    private TextView body;
    private LinearLayout divider;

    private String senderImageUri;
    private String bodyText;
    /**
     * Stays 0 with the one-argument constructor, and 0 matches neither constant, so the text keeps
     * the layout's colour until setData supplies a sender.
     */
    private int from;
    /**
     * Defaults to true, so the divider starts hidden unless an XML attribute says otherwise.
     */
    private boolean isLastComment = true;

    public PrivateMessageComment(Context context) {
        super(context, null);
        initComment(context, null);
    }

    public PrivateMessageComment(Context context, AttributeSet attrs) {
        super(context, attrs);
        initComment(context, attrs);
    }

    // Set initial view attributes from XML definition.
    private void initComment(Context context, AttributeSet attrs) {

        this.context = context;

        // Read XML attributes: sender type and whether this is the last comment.
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PrivateMessageComment, 0, 0);
            try {
                // A missing attribute means a client message, but this default applies only when
                // attrs is non-null.
                from = array.getInt(R.styleable.PrivateMessageComment_pmc_from, FROM_CLIENT);
                isLastComment = array.getBoolean(R.styleable.PrivateMessageComment_pmc_isLast, true);
            } finally {
                // Recycling in finally returns the TypedArray even if reading an attribute throws.
                array.recycle();
            }
        }

        // Spawn a new layout from XML.
        LayoutInflater mInflater = LayoutInflater.from(context);
        mInflater.inflate(R.layout.private_message_comment, this);

        // Assign views.
        senderImage = (CircleImageView) findViewById(R.id.sender_image);
        body = (TextView) findViewById(R.id.body);
        divider = (LinearLayout) findViewById(R.id.divider);

        // Update initial data set from XML attributes.
        setLayout();
    }

    // Update layout when dynamically modifying values.
    private void setLayout() {
        switch (from) {
            case FROM_CLIENT:
                body.setTextColor(ContextCompat.getColor(context, R.color.private_message_from_client));
                break;
            case FROM_PROFESSIONAL:
                body.setTextColor(ContextCompat.getColor(context, R.color.private_message_from_professional));
                break;
            default:
                break;
        }
        // Both checks are needed because the first call comes from the constructor, before any
        // loader or URI can be set.
        if (!TextUtils.isEmpty(senderImageUri) && imageLoader != null)
            imageLoader.displayImage(senderImageUri, senderImage);
        if (!TextUtils.isEmpty(bodyText))
            body.setText(bodyText);
        // For example, setData(uri, text, FROM_PROFESSIONAL, false) gives the professional colour
        // and a visible divider, while passing true hides the divider with GONE, which also frees
        // its space.
        if (isLastComment)
            divider.setVisibility(GONE);
        else
            divider.setVisibility(VISIBLE);
    }

    // Redraw and update view contents again.
    @Override
    public void invalidate() {
        super.invalidate();
        setLayout();
    }

    // Controlling methods.
    public void setData(String senderImageUri, String bodyText, int from, boolean isLastComment) {
        // Empty or null arguments are ignored and the earlier image URI and text are kept, while
        // from and isLastComment are overwritten on every call.
        if (!TextUtils.isEmpty(senderImageUri))
            this.senderImageUri = senderImageUri;
        if (!TextUtils.isEmpty(bodyText))
            this.bodyText = bodyText;
        this.from = from;
        this.isLastComment = isLastComment;
        // invalidate rebinds through setLayout, and requestLayout lets the frame resize if the
        // text length changed.
        invalidate();
        requestLayout();
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }
}
