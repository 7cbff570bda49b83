/*
 * Binds the sort tab holder's name text, sort icon, underline, coupon image and selection arrow to
 * views found by id in the item view. Unbind nulls all five.
 */
package com.lorvitix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class FirstOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  public FirstOrderAdapter.ViewHolder holder;

  @UiThread
  public FirstOrderAdapter$ViewHolder_ViewBinding(FirstOrderAdapter.ViewHolder target,
      View source) {
    this.holder = target;

    target.txtName = Utils.findRequiredViewAsType(source, R.id.order_listview_txtName, "field 'txtName'", TextView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.order_listview_icon, "field 'imgIcon'", ImageView.class);
    // The underline is bound as a plain View without a type check, while the other four are
    // checked against their widget types.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.couponImg = Utils.findRequiredViewAsType(source, R.id.order_item_coupon, "field 'couponImg'", ImageView.class);
    target.selectedImg = Utils.findRequiredViewAsType(source, R.id.order_listview_selected_img, "field 'selectedImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstOrderAdapter.ViewHolder holder = this.holder;
    // A second unbind throws, because the first one already set the holder reference to null.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.txtName = null;
    holder.imgIcon = null;
    holder.line = null;
    holder.couponImg = null;
    holder.selectedImg = null;
  }
}
