/*
 * Web view client for the H5 page. When a page finishes loading, it fills the title bar with the
 * page's own title only if no title was set.
 */
package com.lorvitix.activity;

import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * H5Activity 的 WebViewClient：页面在本 WebView 内打开；没有传标题时用网页标题
 */
public class H5WebViewClient extends WebViewClient {
    private final H5Activity activity;

    public H5WebViewClient(H5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // A null title view is skipped, and a title already given by the caller is kept rather
        // than overwritten.
        if (activity.getTitleText() != null && TextUtils.isEmpty(activity.getTitleText().getText())) {
            activity.setBarTitle(view.getTitle());
        }
    }
}
