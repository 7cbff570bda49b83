/*
 * Fills the fragment's nine view fields from a source view and routes clicks on the cart image to
 * onViewClicked. On unbind it nulls those fields and removes the cart click listener. The cart
 * view is kept in cartImg only so that unbind can detach that listener. An instance can be unbound
 * only once.
 */
package com.lorvitix.main.index.first;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.widget.XListView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorvitix.R;
import com.lorvitix.widget.FloatingView;

public class FirstIndexFragment_ViewBinding implements Unbinder {
  public FirstIndexFragment target;

  public View cartImg;

  @UiThread
  public FirstIndexFragment_ViewBinding(final FirstIndexFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing under source or points to a view of another type.
    // The quoted field name is used in that error message.
    target.firstIndexHeadView = Utils.findRequiredViewAsType(source, R.id.first_index_head_view, "field 'firstIndexHeadView'", FirstIndexHeadView.class);
    target.firstIndexXListView = Utils.findRequiredViewAsType(source, R.id.first_index_x_list_view, "field 'firstIndexXListView'", XListView.class);
    target.firstIndexHeadSortView = Utils.findRequiredViewAsType(source, R.id.first_index_head_sort_view, "field 'firstIndexHeadSortView'", FirstIndexSortView.class);
    target.firstIndexBottomTipView = Utils.findRequiredViewAsType(source, R.id.first_index_bottom_tip_view, "field 'firstIndexBottomTipView'", FirstIndexBottomTipView.class);
    target.firstIndexAppBarLayout = Utils.findRequiredViewAsType(source, R.id.first_index_app_bar_layout, "field 'firstIndexAppBarLayout'", AppBarLayout.class);
    target.firstIndexSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.first_index_smart_refresh_layout, "field 'firstIndexSmartRefreshLayout'", SmartRefreshLayout.class);
    target.firstIndexFilterView = Utils.findRequiredViewAsType(source, R.id.first_index_filter_view, "field 'firstIndexFilterView'", FirstIndexFilterView.class);
    target.firstIndexFreeOrderBottomView = Utils.findRequiredViewAsType(source, R.id.first_index_free_order_bottom_view, "field 'firstIndexFreeOrderBottomView'", FreeOrderBottomView.class);
    target.firstIndexFloatingView = Utils.findRequiredViewAsType(source, R.id.first_index_floating_view, "field 'firstIndexFloatingView'", FloatingView.class);
    // The cart image is fetched only as a plain View because it needs a listener, not a field in
    // the fragment. The message names the method the binding exists for.
    view = Utils.findRequiredView(source, R.id.first_index_cart_img, "method 'onViewClicked'");
    cartImg = view;
    // Butter Knife's DebouncingOnClickListener ignores further clicks until it re-enables itself
    // on a later main-thread pass, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is declared final in the constructor so that this anonymous listener can capture
        // it.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstIndexFragment target = this.target;
    // A second unbind throws because the target reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstIndexHeadView = null;
    target.firstIndexXListView = null;
    target.firstIndexHeadSortView = null;
    target.firstIndexBottomTipView = null;
    target.firstIndexAppBarLayout = null;
    target.firstIndexSmartRefreshLayout = null;
    target.firstIndexFilterView = null;
    target.firstIndexFreeOrderBottomView = null;
    target.firstIndexFloatingView = null;

    // Removing the listener means the cart view no longer holds a reference to the fragment
    // through its click handler.
    cartImg.setOnClickListener(null);
    cartImg = null;
  }
}
