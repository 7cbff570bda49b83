/*
 * Binds the WebView of NewbieRedPackageActivity to its mWebView field through Butter Knife and
 * clears it again in unbind.
 */
package com.lorvitix.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class NewbieRedPackageActivity_ViewBinding implements Unbinder {
  public NewbieRedPackageActivity target;

  @UiThread
  public NewbieRedPackageActivity_ViewBinding(NewbieRedPackageActivity target) {
    // The activity's window decor view is the root for the lookup, so the WebView must be inside
    // the content set on that window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewbieRedPackageActivity_ViewBinding(NewbieRedPackageActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.newbie_redpackage_webview, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewbieRedPackageActivity target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
