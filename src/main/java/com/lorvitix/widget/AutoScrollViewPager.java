/*
 * Advances the pager on a timer posted to the view's own message queue. mScrollTask moves one page
 * and reposts itself every INTERVAL ms, and startScroll()/stopScroll() set mScrolling and post or
 * remove the task. While mScrolling is set, ACTION_DOWN cancels the pending step, and a lift or
 * cancel restarts the full delay. Detaching drops the task, and re-attaching restarts it.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that moves to the next page every few seconds once startScroll() is called, wrapping
 * to the first page after the last; a touch holds it until the finger is lifted.
 */
public class AutoScrollViewPager extends ViewPager {
    /**
     * Milliseconds between page changes.
     */
    private static final long INTERVAL = 3000;
    private boolean mScrolling;

    private final Runnable mScrollTask = new Runnable() {
        @Override
        public void run() {
            if (getAdapter() != null && getAdapter().getCount() > 1) {
                // Wraps with modulo: with 4 pages, item 3 goes to (3+1)%4 = 0.
                int next = (getCurrentItem() + 1) % getAdapter().getCount();
                // The jump back to page 0 is instant; every other step animates.
                setCurrentItem(next, next != 0);
            }
            // Reposts even with fewer than 2 pages, so the timer keeps checking until stopped.
            postDelayed(this, INTERVAL);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startScroll() {
        mScrolling = true;
        // Removing first keeps at most one pending task, so repeated calls do not speed up the
        // paging.
        removeCallbacks(mScrollTask);
        postDelayed(mScrollTask, INTERVAL);
    }

    public void stopScroll() {
        mScrolling = false;
        removeCallbacks(mScrollTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mScrolling) {
            int action = ev.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                removeCallbacks(mScrollTask);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                removeCallbacks(mScrollTask);
                postDelayed(mScrollTask, INTERVAL);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mScrollTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // mScrolling survives detach, so a started pager resumes after re-attach with a fresh
        // delay.
        if (mScrolling) startScroll();
    }
}
