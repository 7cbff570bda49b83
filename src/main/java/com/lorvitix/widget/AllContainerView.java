/*
 * LinearLayout that can take every touch gesture away from its children. While the intercept flag
 * is set, onInterceptTouchEvent returns true, so events reach this view's own onTouchEvent instead
 * of the children; with the flag clear it gives LinearLayout's usual answer.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class AllContainerView extends LinearLayout {
    /**
     * Starts false, so the layout acts as a plain LinearLayout until setIntercept(true) is called.
     */
    private boolean intercept = false;

    public AllContainerView(Context context) {
        super(context);
    }

    public AllContainerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AllContainerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AllContainerView(Context context, AttributeSet attrs, int defStyleAttr, int
            defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean res = super.onInterceptTouchEvent(ev);
        return intercept ? true : res;
    }

    public boolean isIntercept() {
        return intercept;
    }

    public void setIntercept(boolean intercept) {
        this.intercept = intercept;
    }
}
