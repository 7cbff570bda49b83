package com.base.fragment;

import com.base.interfaces.ILoadingView;
import com.base.widget.BaseLoadingView;
import com.base.widget.LoadingView;

/**
 * 添加加载页的Fragment的父类
 */
public abstract class BaseLoadingFragment extends BaseBodyFragment implements ILoadingView {

    @Override
    public BaseLoadingView newLoadingView() {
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
        // Both loading views start hidden when init runs.
        hideLoading();
        hideExtraLoading();
    }
}
