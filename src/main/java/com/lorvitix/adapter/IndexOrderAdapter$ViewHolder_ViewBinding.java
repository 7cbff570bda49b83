/*
 * Looks up the name, arrow icon, underline and coupon image of an IndexOrderAdapter.ViewHolder
 * item, and sets them to null again on unbind.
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

public class IndexOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  public IndexOrderAdapter.ViewHolder target;

  @UiThread
  public IndexOrderAdapter$ViewHolder_ViewBinding(IndexOrderAdapter.ViewHolder target, View source) {
    this.target = target;

    // Required lookups throw when an id is absent from the item layout, so a changed layout fails
    // when the item is bound.
    target.txtName = Utils.findRequiredViewAsType(source, R.id.order_listview_txtName, "field 'txtName'", TextView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.order_listview_icon, "field 'imgIcon'", ImageView.class);
    // The line view is kept as a plain View, so no cast happens for it.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.couponImg = Utils.findRequiredViewAsType(source, R.id.order_item_coupon, "field 'couponImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexOrderAdapter.ViewHolder target = this.target;
    // A second unbind call throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
    target.imgIcon = null;
    target.line = null;
    target.couponImg = null;
  }
}
