/*
 * Assigns the sort row's title text, arrow image and coupon image to the holder by resource id,
 * failing with the field name if a view is missing or of another class, and nulls the three fields
 * on unbind.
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

public class OrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  public OrderAdapter.ViewHolder target;

  @UiThread
  public OrderAdapter$ViewHolder_ViewBinding(OrderAdapter.ViewHolder target, View source) {
    this.target = target;

    target.nameText = Utils.findRequiredViewAsType(source, R.id.order_item_title, "field 'nameText'", TextView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.order_item_img, "field 'arrow'", ImageView.class);
    target.couponImg = Utils.findRequiredViewAsType(source, R.id.order_item_coupon, "field 'couponImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAdapter.ViewHolder target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameText = null;
    target.arrow = null;
    target.couponImg = null;
  }
}
