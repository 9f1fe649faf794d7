/*
 * Shows a tappable preview row for a pending private message, with the sender's avatar, the
 * sender's name and the message text. Callers pass the values through setData, which stores them
 * and calls the overridden invalidate. That override re-runs setLayout, which copies the values
 * into the inflated views and reattaches the row's click handler. A tap reports only the stored
 * thread id to the registered listener. setImageLoader must come before any setData call with a
 * non-empty image URI, because setLayout calls the loader without checking it.
 */
package me.zalriria.android.view.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import me.zalriria.android.R;
import me.zalriria.android.help.ImageLoader;

public class PendingPrivateMessage extends LinearLayout {

    private ImageLoader imageLoader;
    private OnPendingPrivateMessageClickListener listener;
    private Context context;

    private LinearLayout rootView;
    private CircleImageView clientImage;
    private TextView clientNameView;
    private TextView messageBodyView;

    /**
     * Stays 0 until setData runs, and the click handler ignores 0 and below, so a row that was
     * never filled does nothing when tapped.
     */
    private int threadId;
    private String clientImageUri;
    private String clientName;
    private String messageBodyText;

    public PendingPrivateMessage(Context context) {
        super(context, null);
        initPendingCard(context, null);
    }

    public PendingPrivateMessage(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPendingCard(context, attrs);
    }

    // Inflate the layout and assign views.
    private void initPendingCard(Context context, AttributeSet attrs) {
        this.context = context;
        // Spawn a new layout from XML.
        LayoutInflater mInflater = LayoutInflater.from(context);
        // Attaches the inflated children directly to this LinearLayout, which is why the
        // findViewById calls below can find them.
        mInflater.inflate(R.layout.pending_private_message, this);
        // Assign views.
        rootView = (LinearLayout) findViewById(R.id.root_view);
        clientImage = (CircleImageView) findViewById(R.id.client_image);
        clientNameView = (TextView) findViewById(R.id.client_name);
        messageBodyView = (TextView) findViewById(R.id.message_body);
        // Apply the initial layout.
        setLayout();
    }

    // Update layout when dynamically modifying values.
    private void setLayout() {
        // A null or empty value skips its view instead of clearing it, so text or an image from an
        // earlier setData stays on screen.
        if (!TextUtils.isEmpty(clientImageUri))
            imageLoader.displayImage(clientImageUri, clientImage);
        if (!TextUtils.isEmpty(clientName))
            clientNameView.setText(clientName);
        if (!TextUtils.isEmpty(messageBodyText))
            messageBodyView.setText(messageBodyText);
        // Each pass installs a new listener in place of the old one, and the listener reads the
        // fields when tapped rather than when installed, so it always sees the latest setData
        // values.
        rootView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && threadId > 0)
                    listener.onPendingPrivateMessageClicked(threadId);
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
    public void setData(int threadId, String clientImageUri, String clientName, String messageBodyText) {
        this.threadId = threadId;
        this.clientImageUri = clientImageUri;
        this.clientName = clientName;
        this.messageBodyText = messageBodyText;
        // The invalidate override rebinds every view here, and requestLayout follows because new
        // text may change the row's size.
        invalidate();
        requestLayout();
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setOnPendingPrivateMessageClickListener(OnPendingPrivateMessageClickListener listener) {
        this.listener = listener;
    }

    public interface OnPendingPrivateMessageClickListener {
        public void onPendingPrivateMessageClicked(int threadId);
    }
}
