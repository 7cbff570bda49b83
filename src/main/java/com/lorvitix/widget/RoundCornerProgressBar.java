/*
 * Draws a pill-shaped track over the whole view and, on top of it, a filled pill whose width
 * follows progress divided by max. setMax and setProgress only store the value and invalidate, so
 * onDraw works everything out again from the current size.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal progress bar with rounded ends.
 */
public class RoundCornerProgressBar extends View {
    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private float mMax = 100;
    private float mProgress;

    public RoundCornerProgressBar(Context context) {
        this(context, null);
    }

    public RoundCornerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBgPaint.setColor(0xFFE5E5E5);
        mProgressPaint.setColor(0xFFFF5A5F);
    }

    public void setMax(float max) {
        mMax = max;
        invalidate();
    }

    public void setProgress(float progress) {
        mProgress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 2f;
        mRect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(mRect, radius, radius, mBgPaint);
        // The ratio is clamped to 0..1 and is 0 when max is zero or negative, so progress 150 of
        // max 100 fills the whole bar.
        float ratio = mMax <= 0 ? 0 : Math.max(0, Math.min(1, mProgress / mMax));
        if (ratio > 0) {
            // The fill is never narrower than the view is tall, so its round ends keep their
            // shape: a 20 px high, 200 px wide bar at 5% gets 20 px, not 10.
            mRect.right = Math.max(getHeight(), getWidth() * ratio);
            canvas.drawRoundRect(mRect, radius, radius, mProgressPaint);
        }
    }
}
