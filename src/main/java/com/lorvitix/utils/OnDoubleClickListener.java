/*
 * Detects double taps from touch-down events or clicks, whichever it is registered for, by
 * comparing each tap with the time of the pending first tap.
 */
package com.lorvitix.utils;

import android.view.MotionEvent;
import android.view.View;

/**
 * 双击监听：两次按下的间隔小于300毫秒时回调onDoubleClick
 */
public class OnDoubleClickListener implements View.OnTouchListener, View.OnClickListener {
    private static final long DOUBLE_TIME = 300;
    private final DoubleClickCallback mCallback;
    private long lastTime;

    public interface DoubleClickCallback {
        void onDoubleClick();
    }

    public OnDoubleClickListener(DoubleClickCallback callback) {
        mCallback = callback;
    }

    private void tap() {
        long now = System.currentTimeMillis();
        // lastTime 0 means no pending first tap. It resets after a double tap, so taps at 0, 200
        // and 350 ms fire once, and the third tap starts a new pair.
        if (lastTime > 0 && now - lastTime < DOUBLE_TIME) {
            lastTime = 0;
            if (mCallback != null) {
                mCallback.onDoubleClick();
            }
        } else {
            lastTime = now;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            tap();
        }
        // Every touch is consumed, so as a touch listener this stops the view's own click
        // handling.
        return true;
    }

    @Override
    public void onClick(View v) {
        tap();
    }
}
