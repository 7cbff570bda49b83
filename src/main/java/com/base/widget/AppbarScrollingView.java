/*
 * LinearLayout subclass that adds no behavior; its three constructors pass the context, attributes
 * and default style straight to LinearLayout, so it can be used under its own name in XML layouts.
 */
package com.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * app base
 */
public class AppbarScrollingView extends LinearLayout {

    public AppbarScrollingView(Context context) {
        super(context);
    }

    public AppbarScrollingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AppbarScrollingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
