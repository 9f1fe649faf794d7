/*
 * Shows a message bubble that follows the same sender colouring, avatar and divider rules as
 * PrivateMessageComment, but uses its own layout and makes addresses in the body tappable. XML
 * attributes, setData and the overridden invalidate feed setLayout in the same order as there. For
 * the body, setLayout rewrites "Http" and sets the text. It then marks every scheme-style address
 * as a link in a fixed link colour.
 */
package me.zalriria.android.view.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.regex.Pattern;

import me.zalriria.android.R;
import me.zalriria.android.help.ImageLoader;

public class PrivateMessageCommentExpanded extends FrameLayout implements ChallengeComponentCard {

    public static final int FROM_CLIENT = 1;
    public static final int FROM_PROFESSIONAL = 2;

    private ImageLoader imageLoader;
    private Context context;

    private CircleImageView senderImage;
    private TextView body;
    private LinearLayout divider;

    private String senderImageUri;
    private String bodyText;
    private int from;
    private boolean isLastComment = true;

    public PrivateMessageCommentExpanded(Context context) {
        super(context, null);
        initComment(context, null);
    }

    public PrivateMessageCommentExpanded(Context context, AttributeSet attrs) {
        super(context, attrs);
        initComment(context, attrs);
    }

    // Set initial view attributes from XML definition.
    private void initComment(Context context, AttributeSet attrs) {

        this.context = context;

        // Read XML attributes: sender type and whether this is the last comment.
        if (attrs != null) {
            // The sender and the last-comment flag default as in PrivateMessageComment.
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PrivateMessageComment, 0, 0);
            try {
                from = array.getInt(R.styleable.PrivateMessageComment_pmc_from, FROM_CLIENT);
                isLastComment = array.getBoolean(R.styleable.PrivateMessageComment_pmc_isLast, true);
            } finally {
                array.recycle();
            }
        }

        // Spawn a new layout from XML.
        LayoutInflater mInflater = LayoutInflater.from(context);
        mInflater.inflate(R.layout.private_message_comment_expanded, this);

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
        // Both values are checked because setLayout first runs from the constructor, before any
        // loader exists.
        if (!TextUtils.isEmpty(senderImageUri) && imageLoader != null)
            imageLoader.displayImage(senderImageUri, senderImage);
        if (!TextUtils.isEmpty(bodyText)) {
            // The rewritten text is stored back into bodyText, and since the result holds no
            // "Http", later invalidate passes leave it unchanged.
            bodyText = bodyText.replace("Http", "http"); // Lowercase every "Http" in the text.
            body.setText(bodyText);
            body.setLinksClickable(true);
            // Matches a run of letters, then "://", then every following character up to a space
            // or a newline, so punctuation just before a space becomes part of the link and a tab
            // does not end it.
            Pattern pattern = Pattern.compile("[a-zA-Z]+:\\/\\/[^ \\n]*");
            // With an empty scheme prefix, the matched text itself becomes the link target, and
            // links are added after setText because Linkify works on the text already in the view.
            Linkify.addLinks(body, pattern, "");
            body.setLinkTextColor(ContextCompat.getColor(context, R.color.group_chat_message_from_me_text_color));
        }
        // GONE rather than INVISIBLE means the last comment leaves no empty divider space below
        // it.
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
        // Empty arguments keep the earlier image and body, while the sender and the last flag are
        // replaced on every call.
        if (!TextUtils.isEmpty(senderImageUri))
            this.senderImageUri = senderImageUri;
        if (!TextUtils.isEmpty(bodyText))
            this.bodyText = bodyText;
        this.from = from;
        this.isLastComment = isLastComment;
        // Each call re-runs Linkify on the current body through the invalidate override.
        invalidate();
        requestLayout();
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }
}
