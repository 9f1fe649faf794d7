/*
 * Shows a small day marker for a track in one of four states: done, missed, today or next. The
 * status comes from an XML attribute or from setTrackStatus. setTrackStatus calls the overridden
 * invalidate, so setLayout shows either the separate today image or the normal image with a
 * drawable for that state.
 */
package me.zalriria.android.view.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import me.zalriria.android.R;

public class TrackSmall extends LinearLayout {

    /**
     * Read from XML. With no attribute, or with the one-argument constructor, status
     * is NEXT.
     */
    public static final int TRACK_STATUS_DONE = 1;
    public static final int TRACK_STATUS_MISSED = 2;
    public static final int TRACK_STATUS_TODAY = 3;
    public static final int TRACK_STATUS_NEXT = 4;
    public static final int TRACK_STATUS_DEFAULT = TRACK_STATUS_NEXT;

    private int trackStatus = TRACK_STATUS_DEFAULT;
    private Context context;

    private ImageView trackToday;
    private ImageView trackNormal;

    public TrackSmall(Context context) {
        super(context, null);
        initTrackSmall(context, null);
    }

    public TrackSmall(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTrackSmall(context, attrs);
    }

    // Set initial view attributes from XML definition.
    private void initTrackSmall(Context context, AttributeSet attrs) {

        this.context = context;

        // Read the track status XML attribute.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TrackSmall, 0, 0);
        try {
            trackStatus = array.getInt(R.styleable.TrackSmall_ts_status, TRACK_STATUS_DEFAULT);
        } finally {
            array.recycle();
        }

        // Spawn a new layout from XML.
        LayoutInflater mInflater = LayoutInflater.from(context);
        mInflater.inflate(R.layout.track_small, this);

        // Assign views.
        trackToday = (ImageView) findViewById(R.id.track_today);
        trackNormal = (ImageView) findViewById(R.id.track_normal);

        // Update initial data set from XML attributes.
        setLayout();
    }

    // Update layout when dynamically modifying values.
    private void setLayout() {
        // A value outside 1 to 4 matches no case, so both images keep their previous visibility
        // and drawable.
        switch (trackStatus) {
            case TRACK_STATUS_DONE:
                // Each branch toggles the images with INVISIBLE rather than GONE, so the marker
                // keeps the same footprint in every state.
                trackToday.setVisibility(INVISIBLE);
                trackNormal.setVisibility(VISIBLE);
                trackNormal.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.track_small_done));
                break;
            case TRACK_STATUS_MISSED:
                trackToday.setVisibility(INVISIBLE);
                trackNormal.setVisibility(VISIBLE);
                trackNormal.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.track_small_missed));
                break;
            // Today is the only state that uses the separate image, and trackNormal keeps its last
            // drawable while hidden.
            case TRACK_STATUS_TODAY:
                trackToday.setVisibility(VISIBLE);
                trackNormal.setVisibility(INVISIBLE);
                break;
            case TRACK_STATUS_NEXT:
                trackToday.setVisibility(INVISIBLE);
                trackNormal.setVisibility(VISIBLE);
                trackNormal.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.track_small_next));
                break;
        }
    }

    // Redraw and update view contents again.
    @Override
    public void invalidate() {
        super.invalidate();
        setLayout();
    }

    // Controlling methods.
    public void setTrackStatus(int trackStatus) {
        // Any int is accepted, and for example setTrackStatus(TRACK_STATUS_MISSED) hides the today
        // image and shows track_small_missed in the normal one.
        this.trackStatus = trackStatus;
        invalidate();
        // requestLayout follows invalidate so that the parent re-measures after the image swap.
        requestLayout();
    }
}
