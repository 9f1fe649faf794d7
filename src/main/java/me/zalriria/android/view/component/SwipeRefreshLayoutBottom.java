/*
 * Lays out one content child over the padded area and keeps a progress circle parked just below
 * the bottom edge, drawn last. Touch interception watches for an upward pull once the child cannot
 * scroll down any further. From then on, onTouchEvent moves the circle up and grows its arc with
 * the pull. A release past the trigger distance enters the refreshing state and notifies the
 * listener, while a shorter release or a cancel hides the circle. While refreshing, both touch
 * methods return false so the child gets the events.
 */
package me.zalriria.android.view.component;

import android.content.Context;
import android.support.v4.widget.CircularProgressDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Pull-to-refresh from the bottom: holds one child, and a pull up while that child cannot scroll
 * further down shows a spinner above the bottom edge and calls onRefresh() once. The spinner stays
 * until setRefreshing(false).
 */
public class SwipeRefreshLayoutBottom extends ViewGroup {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private static final int CIRCLE_DIAMETER_DP = 40;
    private static final int TRIGGER_DISTANCE_DP = 64;
    private static final int CIRCLE_BACKGROUND = 0xFFFAFAFA;
    // The spinner follows the finger at half speed.
    private static final float DRAG_RATE = .5f;

    private final ShadowImageView circleView;
    private final CircularProgressDrawable progress;
    private final int circleDiameter;
    private final float triggerDistance;
    private final int touchSlop;

    /**
     * The content child, found lazily by ensureTarget and cached after that.
     */
    private View target;
    private OnRefreshListener listener;
    /**
     * Set only through setRefreshing, and it makes both touch handlers ignore events.
     */
    private boolean refreshing;
    private boolean beingDragged;
    private float initialDownY;

    public SwipeRefreshLayoutBottom(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        circleDiameter = Math.round(CIRCLE_DIAMETER_DP * density);
        triggerDistance = TRIGGER_DISTANCE_DP * density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        progress = new CircularProgressDrawable(context);
        progress.setStyle(CircularProgressDrawable.DEFAULT);
        circleView = new ShadowImageView(context, CIRCLE_BACKGROUND, CIRCLE_DIAMETER_DP / 2);
        circleView.setImageDrawable(progress);
        circleView.setVisibility(GONE);
        addView(circleView);
        // The spinner is drawn over the child.
        setChildrenDrawingOrderEnabled(true);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setColorSchemeColors(int... colors) {
        progress.setColorSchemeColors(colors);
    }

    /**
     * true shows the spinner without calling onRefresh(); false hides it.
     */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        if (refreshing) {
            circleView.setVisibility(VISIBLE);
            // Places the circle at full pull height, the same spot a completed drag leaves it.
            circleView.setTranslationY(-triggerDistance);
            progress.start();
        } else {
            progress.stop();
            circleView.setVisibility(GONE);
            circleView.setTranslationY(0);
        }
    }

    private void ensureTarget() {
        // The circle is added in the constructor, before any inflated children, so the first other
        // child found becomes the target. The loop stops as soon as target is set.
        for (int i = 0; target == null && i < getChildCount(); i++) {
            if (getChildAt(i) != circleView) {
                target = getChildAt(i);
            }
        }
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        int circleIndex = indexOfChild(circleView);
        // The circle always takes the last drawing slot, and the other indices shift past it. For
        // example, with 2 children and the circle at 0, slot 0 maps to 1 (the content) and slot 1
        // maps to 0 (the circle).
        if (i == childCount - 1) {
            return circleIndex;
        }
        return i >= circleIndex ? i + 1 : i;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default measure sets this layout's own size, and the content is then forced to
        // exactly that size minus padding.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ensureTarget();
        if (target != null) {
            target.measure(
                    MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
        }
        circleView.measure(MeasureSpec.makeMeasureSpec(circleDiameter, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(circleDiameter, MeasureSpec.EXACTLY));
    }

    /**
     * The child fills the padded area; the spinner rests just below the bottom edge and is moved
     * up by translation.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        ensureTarget();
        if (target != null) {
            target.layout(getPaddingLeft(), getPaddingTop(), width - getPaddingRight(), height - getPaddingBottom());
        }
        int circleWidth = circleView.getMeasuredWidth();
        // The circle starts below the visible area and is centered horizontally. For example,
        // width 1080 and a 120 px circle give left 480 and right 600.
        circleView.layout((width - circleWidth) / 2, height, (width + circleWidth) / 2,
                height + circleView.getMeasuredHeight());
    }

    /**
     * While the child can still scroll down, the drag start follows the finger, so the pull
     * counts from where the child reached its end.
     */
    private void startDragIfNeeded(float y) {
        // Direction 1 asks whether the content can still scroll down.
        if (target.canScrollVertically(1)) {
            initialDownY = y;
        } else if (initialDownY - y > touchSlop) {
            beingDragged = true;
            circleView.setVisibility(VISIBLE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        ensureTarget();
        if (!isEnabled() || refreshing || target == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialDownY = ev.getY();
                beingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!beingDragged) {
                    startDragIfNeeded(ev.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                beingDragged = false;
                break;
        }
        // Returning true takes the rest of the gesture away from the child and sends it to
        // onTouchEvent.
        return beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        ensureTarget();
        if (!isEnabled() || refreshing || target == null) {
            return false;
        }
        // Computed before the switch from the stored start, so DOWN uses the old start value, but
        // DOWN ignores it anyway.
        float distance = (initialDownY - ev.getY()) * DRAG_RATE;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialDownY = ev.getY();
                beingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!beingDragged) {
                    startDragIfNeeded(ev.getY());
                }
                if (beingDragged) {
                    // The fraction is clamped to 0..1, so the arc stops at 80% and the circle
                    // stops at the trigger height. For example, at density 3 the trigger is 192
                    // px, and a 200 px finger move gives distance 100 and fraction about 0.52.
                    float fraction = Math.max(0f, Math.min(1f, distance / triggerDistance));
                    progress.setStartEndTrim(0f, .8f * fraction);
                    circleView.setTranslationY(-fraction * triggerDistance);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (beingDragged) {
                    beingDragged = false;
                    // Because of DRAG_RATE, the finger must travel twice the trigger distance. At
                    // density 3 that is 384 px. A CANCEL never triggers, however far it went.
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && distance >= triggerDistance) {
                        setRefreshing(true);
                        if (listener != null) {
                            listener.onRefresh();
                        }
                    } else {
                        setRefreshing(false);
                    }
                }
                return false;
        }
        // Consuming the event keeps the MOVE and UP events of this gesture coming here.
        return true;
    }
}
