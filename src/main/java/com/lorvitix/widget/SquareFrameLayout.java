/*
 * A FrameLayout whose height always copies its measured width.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 正方形FrameLayout
 */

public class SquareFrameLayout extends FrameLayout {

    public SquareFrameLayout(Context context) {
        super(context);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Children were measured against the original height; only this view's own size changes,
        // e.g. 300x120 becomes 300x300.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }

}
