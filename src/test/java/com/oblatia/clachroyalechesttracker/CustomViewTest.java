/*
 * Checks that pressable views shrink while a finger is down and return to full size when it is
 * lifted, each view by its own scale factor.
 */
package com.oblatia.clachroyalechesttracker;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomViewTest
{
    static void touch(View view, int action)
    {
        long now = SystemClock.uptimeMillis();
        // The event is built at (5, 5) in the view's own coordinates and sent straight to the
        // view, with no activity or parent dispatch involved.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 5, 5, 0));
    }

    @Test
    public void buttonsShrinkByTheirLayoutScaleWhilePressed()
    {
        AppDriver app = AppDriver.startWith(5);
        View register = app.activity.findViewById(R.id.fl_chest_tracker_register_button);
        View edit = app.activity.findViewById(R.id.iv_chest_tracker_edit_button);

        touch(register, MotionEvent.ACTION_DOWN);
        touch(edit, MotionEvent.ACTION_DOWN);
        // The two views shrink by different factors: 0.95 for the register button and 0.9 for the
        // edit button.
        assertEquals(0.95f, register.getScaleX(), 0);
        assertEquals(0.95f, register.getScaleY(), 0);
        assertEquals(0.9f, edit.getScaleX(), 0);

        touch(register, MotionEvent.ACTION_UP);
        touch(edit, MotionEvent.ACTION_UP);
        assertEquals(1f, register.getScaleX(), 0);
        assertEquals(1f, register.getScaleY(), 0);
        assertEquals(1f, edit.getScaleY(), 0);
    }
}
