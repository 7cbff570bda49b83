/*
 * Spinner that draws a 270° white arc with round caps. While mRunning is set, onDraw advances the
 * start angle by 8° and schedules another draw on the next animation frame, so each frame drives
 * the next. Clearing mRunning stops it: the next onDraw draws once more and posts nothing.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A turning arc shown while something loads: showProgresss() starts it, hideProgresss() stops it.
 */
public class CircleProgressView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private boolean mRunning;
    private float mStartAngle;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        mPaint.setColor(Color.WHITE);
    }

    public void showProgresss() {
        mRunning = true;
        setVisibility(VISIBLE);
        invalidate();
    }

    public void hideProgresss() {
        mRunning = false;
        setVisibility(GONE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = mPaint.getStrokeWidth();
        // Inset by one stroke width so the stroke, half on each side of the oval, stays inside the
        // view. A 100×60 view with a 6 px stroke gives a 54 px circle at (23, 3).
        float size = Math.min(getWidth(), getHeight()) - stroke;
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        mOval.set(left, top, left + size, top + size);
        canvas.drawArc(mOval, mStartAngle, 270, false, mPaint);
        if (mRunning) {
            // Modulo keeps the angle in [0, 360); 45 frames make one turn.
            mStartAngle = (mStartAngle + 8) % 360;
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Ends the self-posting loop once the view leaves the window; showProgresss() must be
        // called again to restart it.
        mRunning = false;
        super.onDetachedFromWindow();
    }
}
