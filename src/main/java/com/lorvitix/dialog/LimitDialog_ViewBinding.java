/*
 * Binds the single WebView of a LimitDialog layout into its mWebView field and clears it again.
 * The lookup is required, so a layout without that id fails at construction, and unbind throws if
 * it is called twice.
 */
package com.lorvitix.dialog;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class LimitDialog_ViewBinding implements Unbinder {
  public LimitDialog target;

  @UiThread
  public LimitDialog_ViewBinding(LimitDialog target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LimitDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
