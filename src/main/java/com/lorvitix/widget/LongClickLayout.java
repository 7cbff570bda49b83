/*
 * Frame layout that reports a one-second long press through its own listener. It watches in
 * dispatchTouchEvent, so it sees touches before any child handles them. A down event posts a
 * delayed runnable; a move beyond the slop on either axis, or any action other than down or move,
 * cancels it. Every event still goes to the normal dispatch, so children keep receiving touches.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

public class LongClickLayout extends FrameLayout {
    private final String TAG = getClass().getSimpleName();

    public interface OnCustomLongClickListener {
        void onCustomeLongClick();
    }

    public OnCustomLongClickListener listener;

    private int mLastMotionX;
    private int mLastMotionY;
    /**
     * A distance in pixels, compared per axis against the down position, and not scaled by screen
     * density.
     */
    private static final int TOUCH_SLOP = 20;
    private Runnable mLongPressRunnable;
    private boolean isMoved;

    public LongClickLayout(@NonNull Context context) {
        super(context);
        init();
    }

    public LongClickLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LongClickLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public LongClickLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // The runnable is created once and reused, so removeCallbacks cancels the exact instance
        // that was posted.
        mLongPressRunnable = new Runnable() {

            @Override
            public void run() {
                // The listener is read when the runnable fires, so one set or cleared during the
                // press takes effect.
                if (listener != null) {
                    listener.onCustomeLongClick();
                }
            }
        };
    }

    public void setOnCustomLongClickListener(OnCustomLongClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int eventX = (int) event.getX();
        int eventY = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastMotionX = eventX;
                mLastMotionY = eventY;
                isMoved = false;
                // The long press fires 1000 ms after the down unless something cancels it.
                postDelayed(mLongPressRunnable, 1000);
                break;
            case MotionEvent.ACTION_MOVE:
                // After the first cancel, later moves are skipped until the next down, so the long
                // press cannot re-arm within this gesture.
                if (isMoved) {
                    break;
                }
                // 如果手指移动大于阈值，则取消长按
                if (Math.abs(mLastMotionX - eventX) > TOUCH_SLOP
                        || Math.abs(mLastMotionY - eventY) > TOUCH_SLOP) {
                    isMoved = true;
                    removeCallbacks(mLongPressRunnable);
                }
                break;
            default:
                // Up, cancel and every other action remove a pending long press, so releasing
                // before one second gives no callback.
                removeCallbacks(mLongPressRunnable);
                break;
        }
        return super.dispatchTouchEvent(event);
    }
}
