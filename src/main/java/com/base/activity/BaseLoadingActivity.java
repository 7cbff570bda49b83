/*
 * Supplies two separate LoadingView instances, one for the main loading overlay and one for the
 * extra loading overlay, and exposes show and hide for each. initBaseAfter hides both once the
 * views exist.
 */
package com.base.activity;

import com.base.interfaces.ILoadingView;
import com.base.widget.BaseLoadingView;
import com.base.widget.LoadingView;

/**
 * 添加加载页的Activity的父类
 *
 */
public abstract class BaseLoadingActivity extends BaseBodyActivity
        implements ILoadingView {
    @Override
    public BaseLoadingView newLoadingView() {
        // A separate instance from the extra loading view, so the two overlays show and hide
        // independently.
        return new LoadingView(self);
    }

    @Override
    public BaseLoadingView newExtraLoadingView() {
        return new LoadingView(self);
    }

    @Override
    public BaseLoadingView getLoadingView() {
        return loadingView;
    }

    @Override
    public void showLoading() {
        // Ignored while the activity is finishing, so late callbacks don't touch a screen that is
        // closing.
        if (isFinishing()) {
            return;
        }
        loadingView.showLoading();
    }

    @Override
    public void hideLoading() {
        if (isFinishing()) {
            return;
        }
        loadingView.hideLoading();
    }

    @Override
    public void showExtraLoading() {
        extraLoadingView.showExtraLoading();
    }

    @Override
    public void hideExtraLoading() {
        extraLoadingView.hideExtraLoading();
    }

    @Override
    public void initBaseAfter() {
        super.initBaseAfter();
        // Runs after the views are built, so both overlay fields are non-null here.
        hideLoading();
        hideExtraLoading();
    }
}
