/*
 * Back button for the H5 page: it steps back in the web view's history while it can. It finishes
 * the activity when there is no history or no web view.
 */
package com.lorvitix.activity;

import android.view.View;

/**
 * H5Activity 返回按钮：网页能后退时先后退，否则关闭页面
 */
public class BackClickListener implements View.OnClickListener {
    private final H5Activity activity;

    public BackClickListener(H5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.webView != null && activity.webView.canGoBack()) {
            activity.webView.goBack();
        } else {
            activity.finish();
        }
    }
}
