/*
 * Frame layout that changes its own scale while pressed. The XML constructors read two scale
 * factors, ACTION_DOWN applies them, and release or cancel sets both back to 1.0. A view built
 * from a Context alone keeps both factors at 1.0, so a press shows no change.
 */
package com.oblatia.clachroyalechesttracker.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.MotionEventCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.oblatia.clachroyalechesttracker.R;

/**
 * This class adds an on click effect for all Clash Royale Chest Tracker frame layouts.
 */

public class CustomFrameLayout extends FrameLayout
{
    public float clickScaleX = 1.0f;
    public float clickScaleY = 1.0f;

    public CustomFrameLayout(Context context)
    {
        super(context);
    }

    public CustomFrameLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        // Indices 0 and 1 of the styleable are read as the X and Y factors, each falling back to
        // 1.0 when the attribute is absent; recycle returns the TypedArray to the framework's
        // pool.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyCustomAttributes, 0, 0);
        clickScaleX = a.getFloat(0, 1.0f);
        clickScaleY = a.getFloat(1, 1.0f);
        a.recycle();
    }

    public CustomFrameLayout(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);

        TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.MyCustomAttributes, defStyle, 0);
        clickScaleX = a.getFloat(0, 1.0f);
        clickScaleY = a.getFloat(1, 1.0f);
        a.recycle();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // The base call still runs so normal click handling fires, but its return value is
        // ignored.
        super.onTouchEvent(event);

        final int action = MotionEventCompat.getActionMasked(event);

        switch(action)
        {
            case MotionEvent.ACTION_DOWN:
            {
                setScaleX(clickScaleX);
                setScaleY(clickScaleY);
                break;
            }

            // ACTION_UP and a cancelled gesture restore the scale.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            {
                setScaleX(1.0f);
                setScaleY(1.0f);
                break;
            }
        }
        // Returning true for every event claims the whole gesture, so the matching ACTION_UP or
        // ACTION_CANCEL reaches this view and the scale is restored.
        return true;
    }
}
