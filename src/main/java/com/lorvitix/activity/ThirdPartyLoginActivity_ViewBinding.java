/*
 * Binds ThirdPartyLoginActivity's WebView field to the register_webview view under a root view, by
 * default the window's decor view. unbind nulls the field and throws if called a second time.
 */
package com.lorvitix.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class ThirdPartyLoginActivity_ViewBinding implements Unbinder {
  public ThirdPartyLoginActivity target;

  @UiThread
  public ThirdPartyLoginActivity_ViewBinding(ThirdPartyLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThirdPartyLoginActivity_ViewBinding(ThirdPartyLoginActivity target, View source) {
    this.target = target;

    // Throws at construction if no WebView with this id exists under source.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.register_webview, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThirdPartyLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
