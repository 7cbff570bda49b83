/*
 * Wires a CouponCateDetailActivity to its views through Butter Knife. The constructor looks up
 * four required views by id and stores them in the activity's fields, and it routes clicks on the
 * action-bar right button to rightBtnClick(). unbind() undoes all of this and may run only once.
 */
package com.lorvitix.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.DropDownCateView;
import com.lorvitix.widget.SortView;

public class CouponCateDetailActivity_ViewBinding implements Unbinder {
  public CouponCateDetailActivity target;

  public View rightBtn;

  @UiThread
  public CouponCateDetailActivity_ViewBinding(CouponCateDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponCateDetailActivity_ViewBinding(final CouponCateDetailActivity target, View source) {
    this.target = target;

    target.mCateView = Utils.findRequiredViewAsType(source, R.id.coupon_cate_detail_cate_view, "field 'mCateView'", DropDownCateView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.coupon_cate_detail_viewpager, "field 'mViewPager'", ViewPager.class);
    target.mSortView = Utils.findRequiredViewAsType(source, R.id.coupon_cate_detail_sort_view, "field 'mSortView'", SortView.class);
    target.mSubTitleText = Utils.findRequiredViewAsType(source, R.id.custom_actionbar_subtitle, "field 'mSubTitleText'", TextView.class);
    // The button is kept in a field only so that unbind() can detach its listener later.
    rightBtn = Utils.findRequiredView(source, R.id.custom_actionbar_right_btn, "method 'rightBtnClick'");
    rightBtn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightBtnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponCateDetailActivity target = this.target;
    // A second unbind() call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCateView = null;
    target.mViewPager = null;
    target.mSortView = null;
    target.mSubTitleText = null;

    // Clearing the listener drops the anonymous class's reference to the activity.
    rightBtn.setOnClickListener(null);
    rightBtn = null;
  }
}
