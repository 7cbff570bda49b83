/*
 * Contract for a loading indicator with a regular and an extra show/hide pair.
 */
package com.base.interfaces;

import com.base.widget.BaseLoadingView;

/**
 * app base
 */
public interface ILoadingView {
    BaseLoadingView getLoadingView();

    void showLoading();

    void hideLoading();

    void showExtraLoading();

    void hideExtraLoading();
}
