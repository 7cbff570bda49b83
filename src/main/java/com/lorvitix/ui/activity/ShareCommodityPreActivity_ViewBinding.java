/*
 * Binds ShareCommodityPreActivity's ViewPager by id into its field and clears that field on
 * unbind.
 */
package com.lorvitix.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class ShareCommodityPreActivity_ViewBinding implements Unbinder {
  public ShareCommodityPreActivity target;

  @UiThread
  public ShareCommodityPreActivity_ViewBinding(ShareCommodityPreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareCommodityPreActivity_ViewBinding(ShareCommodityPreActivity target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view is not a ViewPager.
    target.posterPreViewPager = Utils.findRequiredViewAsType(source, R.id.poster_pre_view_pager, "field 'posterPreViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareCommodityPreActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.posterPreViewPager = null;
  }
}
