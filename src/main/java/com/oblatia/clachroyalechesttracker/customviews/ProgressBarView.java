/*
 * Draws a fixed-size horizontal bar with round ends: a translucent white track and a green fill
 * whose length follows a percentage. setProgress stores the value and invalidates, and onDraw
 * rebuilds the track path and fill shapes from the stored sizes each time. The constructor casts
 * its Activity to MainActivity, so any other Activity throws ClassCastException.
 */
package com.oblatia.clachroyalechesttracker.customviews;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import com.oblatia.clachroyalechesttracker.MainActivity;

/**
 * This class creates a custom horizontal progress bar.
 */

public class ProgressBarView extends View
{
    MainActivity activity;

    int viewWidth;
    int viewHeight;
    int availableWidth;

    float progress = 30;

    public Paint progressPaint;
    public Paint backgroundPaint;

    public ProgressBarView(Activity context, int width, int height)
    {
        super(context);

        activity = (MainActivity)context;
        viewWidth = width;
        viewHeight = height;
        // The end caps take half the height on each side, so only width minus height is left for
        // the straight part; for 200 by 20 that is 180.
        availableWidth = viewWidth - height;

        progressPaint = new Paint();
        progressPaint.setColor(0xFF54FF00);
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setAntiAlias(true);

        backgroundPaint = new Paint();
        backgroundPaint.setColor(0x33FFFFFF);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        // Integer halving: a height of 21 gives a radius of 10. With width 200, height 20 and
        // progress 50, the fill ends at 10 + 90 = 100; at 100 it ends at 190, and its end circle
        // reaches the right edge.
        int radius = viewHeight / 2;

        // Right edge of the filled part of the bar
        int progressEnd = radius + (int)(availableWidth * progress/100);

        // Rounded background track
        Path path = new Path();
        path.moveTo(radius, 0);
        path.lineTo(availableWidth + radius, 0);
        // Each arc sits in a square of side viewHeight centred on a cap centre, so the two half
        // circles join the straight edges into a capsule.
        path.arcTo(new RectF(availableWidth + radius - viewHeight/2, 0, availableWidth + radius + viewHeight/2, viewHeight), -90, 180);
        path.lineTo(radius, viewHeight);
        path.arcTo(new RectF(radius - viewHeight/2, 0, radius + viewHeight/2, viewHeight), 90, 180);

        canvas.drawPath(path, backgroundPaint);

        // Zero is skipped because the two end circles would otherwise still draw a full dot.
        if(progress != 0)
        {
            Rect progressRect = new Rect(radius, 0, progressEnd, viewHeight);
            canvas.drawRect(progressRect, progressPaint);
            canvas.drawCircle(radius, viewHeight / 2, radius, progressPaint);
            canvas.drawCircle(progressEnd, viewHeight / 2, radius, progressPaint);
        }
    }

    public void setProgress(int progress)
    {
        this.progress = progress;

        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The measure specs from the parent are ignored; the size given to the constructor is
        // always reported.
        setMeasuredDimension(viewWidth, viewHeight);
    }

}
