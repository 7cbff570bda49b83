/*
 * Display callbacks a screen exposes for switching among content, loading, empty and error states,
 * toggling a progress bar, and closing itself.
 */
package com.lorvitix.ui.view;

public interface BaseView {

    void showContentView();

    void showLoadingView();

    void showEmptyView(String message);

    void showErrorView();

    void finish();

    void showProgressBar();
    void hideProgressBar();

    void showNoWifi();

    void showEmptyView(String title2, String message2);
    void showEmptyView();
}
