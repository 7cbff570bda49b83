/*
 * WebView that, for each touch, decides whether its grandparent view may take over the gesture.
 * Horizontal drags that have reached the page's edge are released to the container, while other
 * gestures stay with the page. onOverScrolled records whether the last horizontal scroll hit the
 * edge, and onTouchEvent reads that flag. The view must sit at least two levels deep, because it
 * calls getParent() twice.
 */
package com.lorvitix.main.index.h5;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.core.view.MotionEventCompat;

/**
 * fix webview手势冲突
 */
public class H5TabWebView extends WebView {
    /**
     * Status for Horizontal Scrolling
     */
    private boolean isScrollX = false;

    public H5TabWebView(Context context) {
        super(context);
    }

    public H5TabWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // clampedX is true when the horizontal scroll hit a content edge; the next MOVE uses it to
        // hand the drag to the container.
        isScrollX = clampedX;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int pointerCount = MotionEventCompat.getPointerCount(ev);
        // With two or more fingers (for example a pinch zoom), the grandparent is always kept from
        // intercepting.
        if (pointerCount != 1) {
            getParent().getParent().requestDisallowInterceptTouchEvent(true);
        } else {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Each new gesture starts owned by the page, with the edge flag reset.
                    isScrollX = false;
                    getParent().getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // While the page can still scroll sideways the parent is blocked; once the
                    // edge is reached it may intercept and take over the swipe.
                    getParent().getParent().requestDisallowInterceptTouchEvent(!isScrollX);
                    break;
                default:
                    // On UP, CANCEL and any other action, interception is allowed again.
                    getParent().getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }
}
