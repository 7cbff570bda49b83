/*
 * Looks up nine of BrandCateActivity's views by id under a root view and assigns each to the
 * matching field; unbind sets them all back to null. Every lookup is required, so a layout that
 * lacks any of these ids fails at bind time instead of leaving a null field. No listeners are
 * attached here, so unbind only has fields to clear.
 */
package com.lorvitix.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class BrandCateActivity_ViewBinding implements Unbinder {
  private BrandCateActivity target;

  @UiThread
  public BrandCateActivity_ViewBinding(BrandCateActivity target) {
    // The one-argument form searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandCateActivity_ViewBinding(BrandCateActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text names the field in that error message.
    target.mHideTV = Utils.findRequiredViewAsType(source, R.id.detail_hide_tv, "field 'mHideTV'", TextView.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.detail_hide, "field 'mRelativeLayout'", RelativeLayout.class);
    target.upRelativeLayout = Utils.findRequiredViewAsType(source, R.id.detail_img_up, "field 'upRelativeLayout'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.brand_cate_tab_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.baoyou_pages, "field 'mViewPager'", ViewPager.class);
    target.mCateFirstListView = Utils.findRequiredViewAsType(source, R.id.detail_list, "field 'mCateFirstListView'", ListView.class);
    target.mCateSecondListView = Utils.findRequiredViewAsType(source, R.id.detailsecond_list, "field 'mCateSecondListView'", ListView.class);
    target.mSubTitleText = Utils.findRequiredViewAsType(source, R.id.custom_actionbar_subtitle, "field 'mSubTitleText'", TextView.class);
    target.mRightBtn = Utils.findRequiredViewAsType(source, R.id.custom_actionbar_right_btn, "field 'mRightBtn'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandCateActivity target = this.target;
    // A second unbind throws because target was nulled by the first; clearing the fields drops the
    // activity's references to its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHideTV = null;
    target.mRelativeLayout = null;
    target.upRelativeLayout = null;
    target.mRecyclerView = null;
    target.mViewPager = null;
    target.mCateFirstListView = null;
    target.mCateSecondListView = null;
    target.mSubTitleText = null;
    target.mRightBtn = null;
  }
}
