/*
 * Binds the nine public view fields of JYHCommodityHeadView by id from a source view and nulls all
 * nine on unbind. JYHCommodityHeadView calls ButterKnife.bind with its inflated child tree as the
 * source, which matches the two-argument constructor.
 */
package com.lorvitix.widget.jyh;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.banner.BannerView;

public class JYHCommodityHeadView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private JYHCommodityHeadView target;

  @UiThread
  public JYHCommodityHeadView_ViewBinding(JYHCommodityHeadView target) {
    // The single-argument form uses the target itself as the search root.
    this(target, target);
  }

  @UiThread
  public JYHCommodityHeadView_ViewBinding(JYHCommodityHeadView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is another type; the quoted field name
    // goes into that message, and the fields after a failing one stay unassigned.
    target.mTitleTxt = Utils.findRequiredViewAsType(source, R.id.jyhdetail_title, "field 'mTitleTxt'", TextView.class);
    target.mTitleMarkTxt = Utils.findRequiredViewAsType(source, R.id.jyhcommoditydetailtitle_mark, "field 'mTitleMarkTxt'", TextView.class);
    target.jyhCommodityPriceView = Utils.findRequiredViewAsType(source, R.id.jyhcommoditypriceview, "field 'jyhCommodityPriceView'", JYHCommodityPriceView.class);
    target.jyhCommodityJfbView = Utils.findRequiredViewAsType(source, R.id.jyhcommodityjfbview, "field 'jyhCommodityJfbView'", JYHCommodityJfbView.class);
    target.mCouponLayout = Utils.findRequiredViewAsType(source, R.id.jyhcommoditydetail_coupon_layout, "field 'mCouponLayout'", RelativeLayout.class);
    target.jyhDetailReasonView = Utils.findRequiredViewAsType(source, R.id.jyhDetailReasonView, "field 'jyhDetailReasonView'", JYHDetailReasonView.class);
    target.mJyhcommdoitydetailPagesLayout = Utils.findRequiredViewAsType(source, R.id.jyhcommdoitydetail_pages_layout, "field 'mJyhcommdoitydetailPagesLayout'", FrameLayout.class);
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.jyhcommoditydetail_banner_view, "field 'mBannerView'", BannerView.class);
    // JYHBottomView sets up its own WebView in its constructors, so it is already configured when
    // it is found here.
    target.mJyhBottomView = Utils.findRequiredViewAsType(source, R.id.jyhbottomview, "field 'mJyhBottomView'", JYHBottomView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JYHCommodityHeadView target = this.target;
    // Guard against a second unbind, since the first nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, setData hits a NullPointerException on these fields, which its try block
    // catches, so the views are simply not updated.
    target.mTitleTxt = null;
    target.mTitleMarkTxt = null;
    target.jyhCommodityPriceView = null;
    target.jyhCommodityJfbView = null;
    target.mCouponLayout = null;
    target.jyhDetailReasonView = null;
    target.mJyhcommdoitydetailPagesLayout = null;
    target.mBannerView = null;
    target.mJyhBottomView = null;
  }
}
