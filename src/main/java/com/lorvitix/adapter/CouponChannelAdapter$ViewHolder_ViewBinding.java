/*
 * Fills the seven view fields of a CouponChannelAdapter.ViewHolder from an inflated row and clears
 * them again on unbind. The constructor looks up each view by id under source through
 * ButterKnife's Utils, which throw an exception naming the field if a required view is missing or
 * has the wrong type. unbind nulls target before clearing the fields, so it can succeed only once
 * per binding.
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
import com.lorvitix.widget.GoodsView;

public class CouponChannelAdapter$ViewHolder_ViewBinding implements Unbinder {

public CouponChannelAdapter.ViewHolder target;

@UiThread
public CouponChannelAdapter$ViewHolder_ViewBinding(CouponChannelAdapter.ViewHolder target, View source) {
this.target = target;

target.leftView = Utils.findRequiredViewAsType(source, R.id.coupon_channel_item_left_view, "field 'leftView'", GoodsView.class);
target.rightView = Utils.findRequiredViewAsType(source, R.id.coupon_channel_item_right_view, "field 'rightView'", GoodsView.class);
target.headImg = Utils.findRequiredViewAsType(source, R.id.coupon_channel_item_head_img, "field 'headImg'", ImageView.class);
target.headTitleText = Utils.findRequiredViewAsType(source, R.id.coupon_channel_item_head_title_text, "field 'headTitleText'", TextView.class);
target.headHintText = Utils.findRequiredViewAsType(source, R.id.coupon_channel_item_head_hint_text, "field 'headHintText'", TextView.class);
target.headView = Utils.findRequiredView(source, R.id.coupon_channel_item_head_view, "field 'headView'");
target.driverView = Utils.findRequiredView(source, R.id.coupon_channel_item_divider_view, "field 'driverView'");
}

@Override
@CallSuper
public void unbind() {
CouponChannelAdapter.ViewHolder target = this.target;
// A second unbind finds target already null and throws, instead of silently clearing nothing.
if (target == null) throw new IllegalStateException("Bindings already cleared.");
this.target = null;

target.leftView = null;
target.rightView = null;
target.headImg = null;
target.headTitleText = null;
target.headHintText = null;
target.headView = null;
target.driverView = null;
}
}
