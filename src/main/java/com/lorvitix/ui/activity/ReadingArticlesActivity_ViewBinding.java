/*
 * Binds the annotated view fields of ReadingArticlesActivity and its search button click, and
 * clears them again on unbind. The one-argument constructor uses the window's decor view as the
 * root, so the activity's layout must be set before binding. Every lookup is required, so a
 * missing id fails at bind time rather than later. unbind may run only once: it nulls the fields
 * and detaches the click listener kept in searchButton, and a second call throws.
 */
package com.lorvitix.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorvitix.R;
import com.lorvitix.widget.ReadingArticlesHeadView;
import com.lorvitix.widget.TabLayout;

public class ReadingArticlesActivity_ViewBinding implements Unbinder {
  public ReadingArticlesActivity target;

  /**
   * Kept so that unbind can remove the click listener.
   */
  public View searchButton;

  @UiThread
  public ReadingArticlesActivity_ViewBinding(ReadingArticlesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadingArticlesActivity_ViewBinding(final ReadingArticlesActivity target, View source) {
    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mBarLayout'", AppBarLayout.class);
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.readingArticlesHeadView, "field 'mHeadView'", ReadingArticlesHeadView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.toolbar_search_btn, "method 'searchClick'");
    searchButton = view;
    // The debouncing listener drops rapid repeated taps before calling searchClick.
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
    ReadingArticlesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind hits the check above.
    this.target = null;

    target.mRefreshLayout = null;
    target.mBarLayout = null;
    target.mHeadView = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    searchButton.setOnClickListener(null);
    searchButton = null;
  }
}
