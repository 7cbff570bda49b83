/*
 * Connects JYHCommodityDetailActivity's view fields to the views with matching ids in the given
 * source view, and clears them again in unbind. Each lookup throws if its id is missing or the
 * view is not of the field's type, so the layout must contain all thirteen views. No listeners are
 * attached here; the activity installs its own in initHead.
 */
package com.lorvitix.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.AutoScrollViewPager;
import com.lorvitix.widget.CirclePageIndicator;
import com.lorvitix.widget.jyh.JYHBottomView;
import com.lorvitix.widget.jyh.JYHCommodityJfbView;
import com.lorvitix.widget.jyh.JYHCommodityPriceView;
import com.lorvitix.widget.jyh.JYHDetailBottomBarView;

public class JYHCommodityDetailActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; unbind sets it to null, which marks the binding as cleared.
   */
  private JYHCommodityDetailActivity activity;

  @UiThread
  public JYHCommodityDetailActivity_ViewBinding(JYHCommodityDetailActivity activity, View source) {
    this.activity = activity;

    // The quoted description appears in the exception message when a lookup or cast fails, naming
    // the field involved.
    activity.mContainerLayout = Utils.findRequiredViewAsType(source, R.id.container_layout, "field 'mContainerLayout'", LinearLayout.class);
    activity.mTitleTxt = Utils.findRequiredViewAsType(source, R.id.jyhdetail_title, "field 'mTitleTxt'", TextView.class);
    activity.mTitleMarkTxt = Utils.findRequiredViewAsType(source, R.id.jyhcommoditydetailtitle_mark, "field 'mTitleMarkTxt'", TextView.class);
    activity.jyhCommodityPriceView = Utils.findRequiredViewAsType(source, R.id.jyhcommoditypriceview, "field 'jyhCommodityPriceView'", JYHCommodityPriceView.class);
    activity.jyhCommodityJfbView = Utils.findRequiredViewAsType(source, R.id.jyhcommodityjfbview, "field 'jyhCommodityJfbView'", JYHCommodityJfbView.class);
    activity.mCouponLayout = Utils.findRequiredViewAsType(source, R.id.jyhcommoditydetail_coupon_layout, "field 'mCouponLayout'", RelativeLayout.class);
    activity.mReasonTxt = Utils.findRequiredViewAsType(source, R.id.jyhcommmoditydetail_reason, "field 'mReasonTxt'", TextView.class);
    activity.mJyhcommdoitydetailPagesLayout = Utils.findRequiredViewAsType(source, R.id.jyhcommdoitydetail_pages_layout, "field 'mJyhcommdoitydetailPagesLayout'", FrameLayout.class);
    activity.mViewPager = Utils.findRequiredViewAsType(source, R.id.jyhcommoditydetail_viewpager, "field 'mViewPager'", AutoScrollViewPager.class);
    activity.mIndicator = Utils.findRequiredViewAsType(source, R.id.jyhcommoditydetail_viewpager_indicator, "field 'mIndicator'", CirclePageIndicator.class);
    activity.mJyhBottomView = Utils.findRequiredViewAsType(source, R.id.jyhbottomview, "field 'mJyhBottomView'", JYHBottomView.class);
    activity.mJyhDetailBottomBarView = Utils.findRequiredViewAsType(source, R.id.jyhdetailbottombarview, "field 'mJyhDetailBottomBarView'", JYHDetailBottomBarView.class);
    // The badge view that setTag later shows or hides.
    activity.tagImg = Utils.findRequiredViewAsType(source, R.id.tag_img, "field 'tagImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JYHCommodityDetailActivity activity = this.activity;
    // Reached on a second unbind, since the first call set activity to null.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Drops the activity's references to the view hierarchy; after this, activity code reading
    // these fields sees null.
    activity.mContainerLayout = null;
    activity.mTitleTxt = null;
    activity.mTitleMarkTxt = null;
    activity.jyhCommodityPriceView = null;
    activity.jyhCommodityJfbView = null;
    activity.mCouponLayout = null;
    activity.mReasonTxt = null;
    activity.mJyhcommdoitydetailPagesLayout = null;
    activity.mViewPager = null;
    activity.mIndicator = null;
    activity.mJyhBottomView = null;
    activity.mJyhDetailBottomBarView = null;
    activity.tagImg = null;
  }
}
