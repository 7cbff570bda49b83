/*
 * Wires HWSFragment to its layout. It fills mTabLayout and mViewPager from the root view and sends
 * clicks on the search button to searchClick. unbind clears those fields, removes the click
 * listener and drops its references.
 */
package com.lorvitix.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lorvitix.R;

public class HWSFragment_ViewBinding implements Unbinder {
  private HWSFragment target;

  /**
   * Kept so unbind can remove the listener set on it.
   */
  private View searchClickView;

  @UiThread
  public HWSFragment_ViewBinding(final HWSFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.hws_tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.hws_view_pager, "field 'mViewPager'", ViewPager.class);
    searchClickView = Utils.findRequiredView(source, R.id.toolbar_jyh_search_btn, "method 'searchClick'");
    // DebouncingOnClickListener drops clicks that come in quick succession, so one tap starts the
    // search screen once.
    searchClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.searchClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HWSFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;

    searchClickView.setOnClickListener(null);
    searchClickView = null;
  }
}
