/*
 * Binds GoodsDetailCouponView's countdown, amount and validity text views and its coupon layout
 * from the source hierarchy, and routes taps on the layout to onViewClicked. unbind nulls those
 * four fields and detaches the listener; it throws if called a second time.
 */
package com.lorvitix.goods.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class GoodsDetailCouponView_ViewBinding implements Unbinder {
  public GoodsDetailCouponView target;

  public View clickableView;

  @UiThread
  public GoodsDetailCouponView_ViewBinding(GoodsDetailCouponView target) {
    // The single-argument form searches inside the target view itself.
    this(target, target);
  }

  @UiThread
  public GoodsDetailCouponView_ViewBinding(final GoodsDetailCouponView target, View source) {
    this.target = target;

    target.goodsDetailCouponCountDownTxt = Utils.findRequiredViewAsType(source, R.id.goods_detail_coupon_count_down_txt, "field 'goodsDetailCouponCountDownTxt'", TextView.class);
    target.goodsDetailCouponValueTxt = Utils.findRequiredViewAsType(source, R.id.goods_detail_coupon_value_txt, "field 'goodsDetailCouponValueTxt'", TextView.class);
    target.goodsDetailCouponTimeTxt = Utils.findRequiredViewAsType(source, R.id.goods_detail_coupon_time_txt, "field 'goodsDetailCouponTimeTxt'", TextView.class);
    // Kept as a View first so it can be both the cast field and the clickableView that unbind
    // detaches.
    View view = Utils.findRequiredView(source, R.id.goods_detail_coupon_layout, "field 'goodsDetailCouponLayout' and method 'onViewClicked'");
    target.goodsDetailCouponLayout = Utils.castView(view, R.id.goods_detail_coupon_layout, "field 'goodsDetailCouponLayout'", LinearLayout.class);
    clickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailCouponView target = this.target;
    // Because target is cleared before the fields are reset, any repeated unbind fails at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsDetailCouponCountDownTxt = null;
    target.goodsDetailCouponValueTxt = null;
    target.goodsDetailCouponTimeTxt = null;
    target.goodsDetailCouponLayout = null;

    // The anonymous listener captures the target, so detaching it releases that reference along
    // with the click routing.
    clickableView.setOnClickListener(null);
    clickableView = null;
  }
}
