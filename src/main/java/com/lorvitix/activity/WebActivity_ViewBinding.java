/*
 * Binds WebActivity's WebView and its two toolbar image buttons, looking them up from the window's
 * decor view when no root is passed, so toolbar ids are found as well as layout ids. Each lookup
 * throws if the view is missing or has another type. unbind nulls all three fields and throws if
 * called after bindings were already cleared.
 */
package com.lorvitix.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class WebActivity_ViewBinding implements Unbinder {
    public WebActivity target;

    @UiThread
    public WebActivity_ViewBinding(WebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebActivity_ViewBinding(WebActivity target, View source) {
        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_layout_webview, "field 'mWebView'", WebView.class);
        // Toolbar ids sit outside the content layout, which is why the decor view is used as the
        // search root.
        target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.custom_toolbar_back_btn, "field 'mBackBtn'", ImageButton.class);
        target.mCloseBtn = Utils.findRequiredViewAsType(source, R.id.custom_toolbar_close_btn, "field 'mCloseBtn'", ImageButton.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        WebActivity target = this.target;
        // A second call throws because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
        target.mBackBtn = null;
        target.mCloseBtn = null;
    }
}
