/*
 * Binds the eight public view fields of GoodsDetailPromoteView to children of its layout by id,
 * and clears them on unbind. No click handlers are attached. The one-argument constructor uses the
 * view itself as the search root, so the layout has to be inside the view before binding or the
 * lookups throw.
 */
package com.lorvitix.goods.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class GoodsDetailPromoteView_ViewBinding implements Unbinder {
  public GoodsDetailPromoteView target;

  @UiThread
  public GoodsDetailPromoteView_ViewBinding(GoodsDetailPromoteView target) {
    this(target, target);
  }

  @UiThread
  public GoodsDetailPromoteView_ViewBinding(GoodsDetailPromoteView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the child has a different type. The quoted text
    // names the field in that error message.
    target.goodsDetailPromoteLayout = Utils.findRequiredViewAsType(source, R.id.goods_detail_promote_layout, "field 'goodsDetailPromoteLayout'", RelativeLayout.class);
    target.goodsDetailPromotePriceTxt = Utils.findRequiredViewAsType(source, R.id.goods_detail_promote_price_txt, "field 'goodsDetailPromotePriceTxt'", TextView.class);
    target.goodsDetailPromoteOldPriceTxt = Utils.findRequiredViewAsType(source, R.id.goods_detail_promote_old_price_txt, "field 'goodsDetailPromoteOldPriceTxt'", TextView.class);
    target.goodsDetailPromoteTimeDownTxt = Utils.findRequiredViewAsType(source, R.id.goods_detail_promote_time_down_txt, "field 'goodsDetailPromoteTimeDownTxt'", TextView.class);
    target.goodsDetailPromoteTimeDownHourTxt = Utils.findRequiredViewAsType(source, R.id.goods_detail_promote_time_down_hour_txt, "field 'goodsDetailPromoteTimeDownHourTxt'", TextView.class);
    target.goodsDetailPromoteTimeDownMinuteTxt = Utils.findRequiredViewAsType(source, R.id.goods_detail_promote_time_down_minute_txt, "field 'goodsDetailPromoteTimeDownMinuteTxt'", TextView.class);
    target.goodsDetailPromoteTimeDownSecondTxt = Utils.findRequiredViewAsType(source, R.id.goods_detail_promote_time_down_second_txt, "field 'goodsDetailPromoteTimeDownSecondTxt'", TextView.class);
    // updateTime toggles this layout's visibility against the days text.
    target.goodsDetailPromoteTimeDownHmsLayout = Utils.findRequiredViewAsType(source, R.id.goods_detail_promote_time_down_hms_layout, "field 'goodsDetailPromoteTimeDownHmsLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailPromoteView target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code in the view that touches these fields, such as updateTime, throws
    // NullPointerException.
    target.goodsDetailPromoteLayout = null;
    target.goodsDetailPromotePriceTxt = null;
    target.goodsDetailPromoteOldPriceTxt = null;
    target.goodsDetailPromoteTimeDownTxt = null;
    target.goodsDetailPromoteTimeDownHourTxt = null;
    target.goodsDetailPromoteTimeDownMinuteTxt = null;
    target.goodsDetailPromoteTimeDownSecondTxt = null;
    target.goodsDetailPromoteTimeDownHmsLayout = null;
  }
}
