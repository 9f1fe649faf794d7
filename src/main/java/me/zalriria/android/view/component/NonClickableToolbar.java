/*
 * A toolbar that returns false from every touch event, so it never consumes touches and they can
 * pass to views below it.
 */
package me.zalriria.android.view.component;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NonClickableToolbar extends Toolbar
{

    public NonClickableToolbar(Context context)
    {
        super(context, null);
    }

    public NonClickableToolbar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
        return false;
    }
}
