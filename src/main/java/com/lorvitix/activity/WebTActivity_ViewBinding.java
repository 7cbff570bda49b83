/*
 * Binds WebTActivity's single WebView, searching from the window's decor view when no root is
 * given and throwing if the view is absent or not a WebView. unbind clears the field once; a
 * second call throws.
 */
package com.lorvitix.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class WebTActivity_ViewBinding implements Unbinder {
    public WebTActivity target;

    @UiThread
    public WebTActivity_ViewBinding(WebTActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebTActivity_ViewBinding(WebTActivity target, View source) {
        this.target = target;

        // The quoted text names the field in the error raised when the lookup fails.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_layout_webview, "field 'mWebView'", WebView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        WebTActivity target = this.target;
        // A repeated unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
    }
}
