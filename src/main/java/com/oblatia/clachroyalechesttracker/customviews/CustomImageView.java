/*
 * Image view that scales itself while pressed, in the same way as the frame layout. Two factors
 * come from the MyCustomAttributes styleable in the XML constructors and default to 1.0. The press
 * applies them, and release, cancel or hover exit restores 1.0.
 */
package com.oblatia.clachroyalechesttracker.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.MotionEventCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.oblatia.clachroyalechesttracker.R;

/**
 * This class adds an on click effect for all Clash Royale Chest Tracker image views.
 */

public class CustomImageView extends ImageView
{
    /**
     * Factors below 1.0 shrink the image around its pivot during a press, and above 1.0 enlarge
     * it; 1.0 leaves it unchanged.
     */
    public float clickScaleX = 1.0f;
    public float clickScaleY = 1.0f;

    public CustomImageView(Context context)
    {
        super(context);
    }

    public CustomImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyCustomAttributes, 0, 0);
        clickScaleX = a.getFloat(0, 1.0f);
        clickScaleY = a.getFloat(1, 1.0f);
        a.recycle();
    }

    public CustomImageView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);

        // The defStyle argument is passed on as the default style attribute, so a theme style can
        // supply the factors when the XML leaves them out.
        TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.MyCustomAttributes, defStyle, 0);
        clickScaleX = a.getFloat(0, 1.0f);
        clickScaleY = a.getFloat(1, 1.0f);
        a.recycle();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Click listeners still run through the base handler, whatever it returns.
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

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            // Hover exit also restores the normal scale, alongside ACTION_UP and a cancel.
            case MotionEvent.ACTION_HOVER_EXIT:
            {
                setScaleX(1.0f);
                setScaleY(1.0f);
                break;
            }
        }

        // Consuming every event keeps later events of the gesture coming here, which is what lets
        // the release branch undo the press scale.
        return true;
    }
}
