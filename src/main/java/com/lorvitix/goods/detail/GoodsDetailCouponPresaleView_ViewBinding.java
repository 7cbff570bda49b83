/*
 * Wires a GoodsDetailCouponPresaleView to its child views. The constructor looks up each required
 * child by id in the source view, casts it to its field type and stores it on the target, and
 * routes taps on the coupon layout to the target's onViewClicked. unbind undoes this by clearing
 * the target's fields and the click listener. It may run only once: a second call finds target
 * null and throws.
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

public class GoodsDetailCouponPresaleView_ViewBinding implements Unbinder {
  public GoodsDetailCouponPresaleView target;

  public View clickableView;

  @UiThread
  public GoodsDetailCouponPresaleView_ViewBinding(GoodsDetailCouponPresaleView target) {
    // Uses the view itself as the source, so every id is searched inside the target's own
    // hierarchy.
    this(target, target);
  }

  @UiThread
  public GoodsDetailCouponPresaleView_ViewBinding(final GoodsDetailCouponPresaleView target,
      View source) {
    this.target = target;

    target.goodsDetailCouponValueTxt = Utils.findRequiredViewAsType(source, R.id.goods_detail_coupon_value_txt, "field 'goodsDetailCouponValueTxt'", TextView.class);
    target.goodsDetailCouponTimeTxt = Utils.findRequiredViewAsType(source, R.id.goods_detail_coupon_time_txt, "field 'goodsDetailCouponTimeTxt'", TextView.class);
    // The coupon layout is fetched as a plain View first, so the same reference can be cast into
    // the field and also kept in clickableView for detaching the listener in unbind.
    View view = Utils.findRequiredView(source, R.id.goods_detail_coupon_layout, "field 'goodsDetailCouponLayout' and method 'onViewClicked'");
    target.goodsDetailCouponLayout = Utils.castView(view, R.id.goods_detail_coupon_layout, "field 'goodsDetailCouponLayout'", LinearLayout.class);
    clickableView = view;
    // The debouncing listener filters rapid repeat taps before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.goodsDetailCouponPayTimeTxt = Utils.findRequiredViewAsType(source, R.id.goods_detail_coupon_paytime_txt, "field 'goodsDetailCouponPayTimeTxt'", TextView.class);
    target.goodsDetailCouponPayTimeLayout = Utils.findRequiredViewAsType(source, R.id.goods_detail_coupon_paytime_layout, "field 'goodsDetailCouponPayTimeLayout'", LinearLayout.class);
    target.goodsDetailCouponTipTxt = Utils.findRequiredViewAsType(source, R.id.goods_detail_coupon_tip_txt, "field 'goodsDetailCouponTipTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailCouponPresaleView target = this.target;
    // Guards against a second unbind; target is cleared right after this check, so any later call
    // lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsDetailCouponValueTxt = null;
    target.goodsDetailCouponTimeTxt = null;
    target.goodsDetailCouponLayout = null;
    target.goodsDetailCouponPayTimeTxt = null;
    target.goodsDetailCouponPayTimeLayout = null;
    target.goodsDetailCouponTipTxt = null;

    clickableView.setOnClickListener(null);
    clickableView = null;
  }
}
