/*
 * Screen-side contract driven by presenters; isFinishing lets callers skip UI work on a closing
 * screen, and paired show/hide methods toggle the empty, bad-network, loading and extra-loading
 * states.
 */
package com.base.interfaces;

import com.base.widget.BaseEmptyView;

/**
 * app base
 */
public interface IBaseView {

    boolean isFinishing();

    void finish();

    void onNavBarDouble();

    void onRetry();

    BaseEmptyView getEmptyView();

    void showEmpty();

    void hideEmpty();

    void showNetworkBad();

    void hideNetworkBad();

    void showLoading();

    void hideLoading();

    void showExtraLoading();

    void hideExtraLoading();
}
