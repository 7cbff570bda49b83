/*
 * Binds BCWebActivity's WebView and two toolbar ImageButtons from a root view into the activity's
 * fields, and clears them again on unbind. The one-argument constructor uses the window's decor
 * view as root. findRequiredViewAsType fails when an id is missing or its view has another type.
 * unbind clears the bindings once, and a second call throws IllegalStateException because target
 * is already null.
 */
package com.lorvitix.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class BCWebActivity_ViewBinding implements Unbinder {
  public BCWebActivity target;

  @UiThread
  public BCWebActivity_ViewBinding(BCWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BCWebActivity_ViewBinding(BCWebActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.custom_toolbar_back_btn, "field 'mBackBtn'", ImageButton.class);
    target.mCloseBtn = Utils.findRequiredViewAsType(source, R.id.custom_toolbar_close_btn, "field 'mCloseBtn'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BCWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mBackBtn = null;
    target.mCloseBtn = null;
  }
}
