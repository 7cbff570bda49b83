/*
 * Loading indicator built on BaseLayout that shows and hides itself by toggling its own
 * visibility; getLoadingView is left to subclasses.
 */
package com.base.widget;

import com.lorvitix.widget.BaseLayout;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.base.interfaces.ILoadingView;

/**
 * app base
 */
public abstract class BaseLoadingView extends BaseLayout implements ILoadingView {
    public BaseLoadingView(Context context) {
        super(context);
    }

    public BaseLoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseLoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void showLoading() {
        setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // GONE rather than INVISIBLE, so the hidden indicator takes up no layout space.
        setVisibility(View.GONE);
    }

    @Override
    public void showExtraLoading() {
        // Same as showLoading here; the extra variant differs only where a subclass overrides it.
        setVisibility(View.VISIBLE);
    }

    @Override
    public void hideExtraLoading() {
        setVisibility(View.GONE);
    }
}
