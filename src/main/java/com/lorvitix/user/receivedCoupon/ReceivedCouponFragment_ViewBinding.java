/*
 * Assigns the fragment's list view from the given root view by id, throwing when it is missing or
 * has another type, and clears the field on unbind.
 */
package com.lorvitix.user.receivedCoupon;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.widget.XListView;
import com.lorvitix.R;

public class ReceivedCouponFragment_ViewBinding implements Unbinder {
  public ReceivedCouponFragment fragment;

  @UiThread
  public ReceivedCouponFragment_ViewBinding(ReceivedCouponFragment fragment, View source) {
    this.fragment = fragment;

    fragment.xListView = Utils.findRequiredViewAsType(source, R.id.x_list_view, "field 'xListView'", XListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceivedCouponFragment fragment = this.fragment;
    // Unbinding twice throws, because the first call nulls the stored fragment.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.xListView = null;
  }
}
