/*
 * Butter Knife view binding that, on construction, looks up three views by id under a source view
 * and stores them in the target's fields, and on unbind clears those fields and its own target
 * reference.
 */
package com.lorvitix.widget.jyh;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class JYHVoucherView_ViewBinding implements Unbinder {
  private JYHVoucherView target;

  @UiThread
  public JYHVoucherView_ViewBinding(JYHVoucherView target) {
    // Uses the target itself as the root for the id lookups.
    this(target, target);
  }

  @UiThread
  public JYHVoucherView_ViewBinding(JYHVoucherView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type.
    target.iconLayout = Utils.findRequiredViewAsType(source, R.id.jyh_voucher_icon_layout, "field 'iconLayout'", RelativeLayout.class);
    target.tabRecyclerView = Utils.findRequiredViewAsType(source, R.id.jyh_voucher_tab_recycler_view, "field 'tabRecyclerView'", RecyclerView.class);
    target.couponRecyclerView = Utils.findRequiredViewAsType(source, R.id.jyh_voucher_coupon_recycler_view, "field 'couponRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JYHVoucherView target = this.target;
    // A second unbind call finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconLayout = null;
    target.tabRecyclerView = null;
    target.couponRecyclerView = null;
  }
}
