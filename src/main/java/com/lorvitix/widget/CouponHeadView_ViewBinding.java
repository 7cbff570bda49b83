/*
 * Assigns CouponHeadView's four view fields by looking up their ids in a source view, and clears
 * them again in unbind. Every lookup is a required one, so a layout missing any of these ids, or
 * holding a view of another type, fails during binding instead of leaving a field null. unbind
 * works once per binding; a second call throws because target has already been cleared.
 */
package com.lorvitix.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.banner.BannerView;

public class CouponHeadView_ViewBinding implements Unbinder {
  private CouponHeadView target;

  /**
   * With only the target given, the target itself is the view searched for the ids.
   */
  @UiThread
  public CouponHeadView_ViewBinding(CouponHeadView target) {
    this(target, target);
  }

  @UiThread
  public CouponHeadView_ViewBinding(CouponHeadView target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view by id and casts it to the given class. The quoted text
    // names the field in the error raised when the id is absent.
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.coupon_head_banner_view, "field 'mBannerView'", BannerView.class);
    target.mCateView = Utils.findRequiredViewAsType(source, R.id.coupon_head_cate_gird_view, "field 'mCateView'", NoScrollGridView.class);
    target.mSortView = Utils.findRequiredViewAsType(source, R.id.coupon_head_sort_view, "field 'mSortView'", SortView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.coupon_head_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponHeadView target = this.target;
    // target is nulled right after this check, which is what makes a repeated unbind detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBannerView = null;
    target.mCateView = null;
    target.mSortView = null;
    target.mRecyclerView = null;
  }
}
