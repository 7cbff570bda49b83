/*
 * Display callbacks for inline and full-screen progress indicators and a no-network notice.
 */
package com.lorvitix.ui.view;

public interface Base2View {

    void showProgressBar();
    void showFullScreenProgressBar();
    void hideProgressBar();
    void hideFullScreenProgressBar();
    void showNoWifi();
}
