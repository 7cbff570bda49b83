/*
 * Looks up the activity's tab layout and view pager by id in a root view, assigns them to the
 * activity's fields, and clears them again on unbind. findRequiredViewAsType throws when a view is
 * missing or has another type, so a layout without these ids fails at binding time.
 */
package com.lorvitix.user.receivedCoupon;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.TabLayout;

public class ReceivedCouponActivity_ViewBinding implements Unbinder {
  public ReceivedCouponActivity activity;

  @UiThread
  public ReceivedCouponActivity_ViewBinding(ReceivedCouponActivity activity) {
    // With no root given, the window's decor view is searched.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ReceivedCouponActivity_ViewBinding(ReceivedCouponActivity activity, View source) {
    this.activity = activity;

    activity.receivedCouponTabLayout = Utils.findRequiredViewAsType(source, R.id.received_coupon_tab_layout, "field 'receivedCouponTabLayout'", TabLayout.class);
    activity.receivedCouponViewPager = Utils.findRequiredViewAsType(source, R.id.received_coupon_view_pager, "field 'receivedCouponViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceivedCouponActivity activity = this.activity;
    // A second unbind throws, because the first call nulls the stored activity; the view fields
    // are then nulled so the activity stops holding the views.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.receivedCouponTabLayout = null;
    activity.receivedCouponViewPager = null;
  }
}
