/*
 * Binds the logo ImageView and title TextView of a CouponCateAdapter.ViewHolder from the item view
 * when constructed. In unbind it clears both fields and its target, after which a second unbind
 * throws IllegalStateException.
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

public class CouponCateAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CouponCateAdapter.ViewHolder target;

  @UiThread
  public CouponCateAdapter$ViewHolder_ViewBinding(CouponCateAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws with the quoted field name when the id is missing or the view is
    // of another type.
    target.logo = Utils.findRequiredViewAsType(source, R.id.coupon_head_cate_item_img, "field 'logo'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.coupon_head_cate_item_title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponCateAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.title = null;
  }
}
