/*
 * Assigns CouponWebActivity's three view fields by layout id and clears them again, in the
 * ButterKnife binding style. The one-argument constructor binds against the window's decor view,
 * and findRequiredViewAsType fails if an id is missing or has another view type. unbind nulls the
 * fields and the stored activity, so a second call throws IllegalStateException.
 */
package com.lorvitix.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class CouponWebActivity_ViewBinding implements Unbinder {
  private CouponWebActivity activity;

  @UiThread
  public CouponWebActivity_ViewBinding(CouponWebActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public CouponWebActivity_ViewBinding(CouponWebActivity activity, View source) {
    this.activity = activity;

    activity.mWebView = Utils.findRequiredViewAsType(source, R.id.web_layout_webview, "field 'mWebView'", WebView.class);
    activity.mBackBtn = Utils.findRequiredViewAsType(source, R.id.custom_toolbar_back_btn, "field 'mBackBtn'", ImageButton.class);
    activity.mCloseBtn = Utils.findRequiredViewAsType(source, R.id.custom_toolbar_close_btn, "field 'mCloseBtn'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponWebActivity target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.mWebView = null;
    target.mBackBtn = null;
    target.mCloseBtn = null;
  }
}
