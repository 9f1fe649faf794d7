/*
 * Builds a filled circular background for an ImageView and gives it a drop shadow in one of two
 * ways chosen by API level. On Lollipop and above, a plain oval drawable is combined with native
 * elevation. Below that, a ShadowOval shape paints a radial-gradient ring behind the fill circle
 * on a software layer. The view is then padded and measured larger by the shadow radius on each
 * side, so the ring stays inside its bounds. Animation start and end callbacks are passed on to an
 * optional listener together with the running animation.
 */
package me.zalriria.android.view.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.view.animation.Animation;
import android.widget.ImageView;

/**
 * Circular image view with a drop shadow.
 */
class ShadowImageView extends ImageView {
    /**
     * Shadow width in pixels, set only on the pre-Lollipop path and left at 0 otherwise, so
     * onMeasure and the padding add nothing there.
     */
    private int shadowRadius;

    public ShadowImageView(Context context, int color, float circleRadius) {
        super(context);

        float densityMultiplier = getContext().getResources().getDisplayMetrics().density;

        // Circle radius converted from dp to pixels; for example, 20 dp at density 2 gives 40 px,
        // and only the pre-Lollipop path uses it.
        float radius = circleRadius * densityMultiplier;

        //  On Lollipop and above the shadow comes from the native elevation
        if (isLollipop()) {
            final float ELEVATION = 4;

            //  Yes, we need a circle
            OvalShape ovalShape = new OvalShape();

            //  The ShapeDrawable will be dynamic (a circle)
            ShapeDrawable shapeDrawable = new ShapeDrawable(ovalShape);

            //  Elevation of 4dp gives the shadow
            float shadowElevation = densityMultiplier * ELEVATION;
            // At density 2 the elevation is 4 × 2 = 8 px, and the system draws the shadow from the
            // oval background's outline.
            ViewCompat.setElevation(this, shadowElevation);

            //  Set the fill color
            shapeDrawable.getPaint().setColor(color);

            setBackgroundDrawable(shapeDrawable);
        } else {
            //  The values for the shadow, we're going for a 3.5dp radius
            int xOffset = (int) (0 * densityMultiplier);
            // The int casts truncate: at density 1.5, 1.75 dp gives 2.625, which becomes 2 px, and
            // 3.5 dp gives 5.25, which becomes 5 px.
            int yOffset = (int) (1.75f * densityMultiplier);
            shadowRadius = (int) (3.5f * densityMultiplier);

            // Diameter in pixels, truncated to int for ShadowOval, which uses it as the size of
            // the filled circle.
            float width = 2 * radius;
            float height = 2 * radius;

            //  Use this class to create a dynamic shape (which comes with the shadow setup)
            ShadowOval shadowOval = new ShadowOval(shadowRadius, (int) width);
            ShapeDrawable shapeDrawable = new ShapeDrawable(shadowOval);

            //  Add the shadow on a software layer
            ViewCompat.setLayerType(this, LAYER_TYPE_SOFTWARE, shapeDrawable.getPaint());
            shapeDrawable.getPaint().setShadowLayer(shadowRadius, xOffset, yOffset, 0x1E000000);
            shapeDrawable.getPaint().setColor(color);

            setBackgroundDrawable(shapeDrawable);

            // Equal padding keeps the image inside the shadow ring that onMeasure adds around it.
            setPadding(shadowRadius, shadowRadius, shadowRadius, shadowRadius);
        }
    }

    private boolean isLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    private Animation.AnimationListener animationListener;

    /**
     * Null is allowed and turns off forwarding of animation callbacks.
     */
    public void setAnimationListener(Animation.AnimationListener animationListener) {
        this.animationListener = animationListener;
    }

    @Override
    public void onAnimationEnd() {
        super.onAnimationEnd();
        if (animationListener != null) animationListener.onAnimationEnd(getAnimation());
    }

    @Override
    public void onAnimationStart() {
        super.onAnimationStart();
        if (animationListener != null) animationListener.onAnimationStart(getAnimation());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (!isLollipop()) {
            // Grows both dimensions by the ring on each side; for example, 80 px plus 2 × 5 gives
            // 90 px, which matches the padding set in the constructor.
            setMeasuredDimension(getMeasuredWidth() + shadowRadius * 2, getMeasuredHeight() + shadowRadius * 2);
        }
    }

    /**
     * Draws two concentric circles centred in the view: an outer circle filled with the gradient,
     * then the inner circle with the drawable's own paint.
     */
    private class ShadowOval extends OvalShape {
        private int radius;
        private int diameter;
        private Paint shadowPaint = new Paint();
        private RadialGradient gradient;

        public ShadowOval(int radius, int width) {
            this.radius = radius;
            this.diameter = width;
            // The gradient is centred at half the diameter, spans shadowRadius pixels and fades
            // from translucent black to transparent, with CLAMP holding the edge colours past that
            // range.
            gradient = new RadialGradient(this.diameter / 2, this.diameter / 2,
                    this.radius, new int[]{0x3D000000,
                    Color.TRANSPARENT}, null, Shader.TileMode.CLAMP);
            shadowPaint.setShader(gradient);
        }

        @Override
        public void draw(Canvas canvas, Paint paint) {
            final int viewWidth = ShadowImageView.this.getWidth();
            final int viewHeight = ShadowImageView.this.getHeight();
            // The outer radius is half the diameter plus the shadow, for example 40 + 5 = 45 px.
            canvas.drawCircle(viewWidth / 2, viewHeight / 2, (diameter / 2 + radius), shadowPaint);
            // The drawable's paint carries both the fill colour and the shadow layer set in the
            // constructor.
            canvas.drawCircle(viewWidth / 2, viewHeight / 2, (diameter / 2), paint);
        }
    }
}
