/*
 * RelativeLayout that can take over its children's touch events. Each interception check first
 * notifies the optional listener, then asks RelativeLayout, and returns true whenever the
 * intercept flag is set, whatever RelativeLayout answered.
 */
package com.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

/**
 * app base
 */
public class ContainerView extends RelativeLayout {

    /**
     * When true, each touch stream passing through is claimed by this view: the children get a
     * cancel, and later events go to this view's onTouchEvent.
     */
    private boolean intercept = false;

    private ContainerView.OnInterceptTouchEventListener onInterceptTouchEventListener;

    public ContainerView(Context context) {
        super(context);
    }

    public ContainerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ContainerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ContainerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public boolean isIntercept() {
        return intercept;
    }

    public void setIntercept(boolean intercept) {
        this.intercept = intercept;
    }

    public void setOnInterceptTouchEventListener(ContainerView.OnInterceptTouchEventListener onInterceptTouchEventListener) {
        this.onInterceptTouchEventListener = onInterceptTouchEventListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The listener is notified on every check, whether or not interception happens, and
        // receives no event details.
        if (onInterceptTouchEventListener != null) {
            onInterceptTouchEventListener.onInterceptTouchEventListener();
        }
        boolean ret = super.onInterceptTouchEvent(ev);

        return intercept ? true : ret;
    }

    public interface OnInterceptTouchEventListener {
        void onInterceptTouchEventListener();
    }
}
