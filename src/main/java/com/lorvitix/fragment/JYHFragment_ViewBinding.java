/*
 * Connects JYHFragment's bound view fields and its search click handler to views looked up by id
 * in the given root view, and later clears them. The constructor assigns each required view into
 * the fragment's public fields and attaches a debouncing listener to the search button that calls
 * searchClick.
 */
package com.lorvitix.fragment;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorvitix.R;
import com.lorvitix.widget.TabLayout;
import com.lorvitix.widget.jyh.JYHHeadView;

public class JYHFragment_ViewBinding implements Unbinder {
  public JYHFragment target;

  public View searchButton;

  @UiThread
  public JYHFragment_ViewBinding(final JYHFragment target, View source) {
    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mBarLayout'", AppBarLayout.class);
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.jyhHeadView, "field 'mHeadView'", JYHHeadView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.jyh_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.jyh_vp, "field 'mViewPager'", ViewPager.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.custom_toolbar_back_btn, "field 'backBtn'", ImageButton.class);
    // The search button is kept in a field so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.toolbar_jyh_search_btn, "method 'searchClick'");
    searchButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JYHFragment target = this.target;
    // Unbinding is allowed once; target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's references to the old views, which is why
    // JYHFragment null-checks some of them in late callbacks.
    target.mRefreshLayout = null;
    target.mBarLayout = null;
    target.mHeadView = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.backBtn = null;

    searchButton.setOnClickListener(null);
    searchButton = null;
  }
}
