/*
 * ButterKnife-style binder that finds the web view by id in the source view and stores it in the
 * fragment's mWebView field. unbind clears that field and drops the target, so the fragment holds
 * no view reference afterwards.
 */
package com.lorvitix.main.index.h5;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class H5Fragment_ViewBinding implements Unbinder {
  public H5Fragment target;

  @UiThread
  public H5Fragment_ViewBinding(H5Fragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.fragment_h5_webview, "field 'mWebView'", H5TabWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    H5Fragment target = this.target;
    // A second unbind throws, because the target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
