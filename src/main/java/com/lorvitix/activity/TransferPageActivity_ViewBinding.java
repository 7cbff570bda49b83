/*
 * Connects the three views of TransferPageActivity from the window and releases them again on
 * unbind. The one-argument constructor uses the window's decor view as the root, so any id in the
 * layout or the custom toolbar is found; each lookup fails at once if the view is missing or of
 * the wrong type. unbind nulls the fields and may run only once.
 */
package com.lorvitix.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class TransferPageActivity_ViewBinding implements Unbinder {
    public TransferPageActivity target;

    @UiThread
    public TransferPageActivity_ViewBinding(TransferPageActivity target) {
        // The decor view contains both the content layout and the toolbar, so the icon id is found
        // too.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TransferPageActivity_ViewBinding(TransferPageActivity target, View source) {
        this.target = target;

        // Throws if the id is absent or the view is not a WebView; the quoted text names the field
        // in that error.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.transferpage_webView, "field 'mWebView'", WebView.class);
        target.mFilterWebView = Utils.findRequiredViewAsType(source, R.id.transferpage_filterwebview, "field 'mFilterWebView'", WebView.class);
        target.mToolbarIcon = Utils.findRequiredViewAsType(source, R.id.custom_actionbar_icon, "field 'mToolbarIcon'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TransferPageActivity target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields leaves the activity holding no view references after unbinding.
        target.mWebView = null;
        target.mFilterWebView = null;
        target.mToolbarIcon = null;
    }
}
