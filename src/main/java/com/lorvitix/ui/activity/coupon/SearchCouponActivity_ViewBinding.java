/*
 * Connects the activity's annotated fields and click methods to views in its layout. The
 * constructor finds each required view by id, casts it where a type is needed and assigns it to
 * the activity. The search and clear-history views get debouncing click listeners that call
 * onSearch and clearHistoryClicked. unbind undoes all of this once and detaches both listeners.
 */
package com.lorvitix.ui.activity.coupon;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.ClearEditText;
import com.lorvitix.widget.SortView;

public class SearchCouponActivity_ViewBinding implements Unbinder {
  public SearchCouponActivity target;

  /**
   * Keeps the two clickable views so unbind can remove their listeners after the activity's fields
   * are cleared.
   */
  public View searchBtnView;

  public View clearHistoryBtnView;

  @UiThread
  public SearchCouponActivity_ViewBinding(SearchCouponActivity target) {
    // Without an explicit source, lookups run against the window's decor view, which holds both
    // the layout and the toolbar.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchCouponActivity_ViewBinding(final SearchCouponActivity target, View source) {
    this.target = target;

    View view;
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.toolbar_search_edit, "field 'mSearchEdit'", ClearEditText.class);
    target.mHistoryListView = Utils.findRequiredViewAsType(source, R.id.search_jyh_history_recycle_view, "field 'mHistoryListView'", ListView.class);
    target.mHistoryView = Utils.findRequiredView(source, R.id.search_jyh_history_view, "field 'mHistoryView'");
    // The quoted description names both the field and the method, so a missing id reports every
    // binding that depends on it.
    view = Utils.findRequiredView(source, R.id.toolbar_search_btn, "field 'mSearchBtn' and method 'onSearch'");
    target.mSearchBtn = Utils.castView(view, R.id.toolbar_search_btn, "field 'mSearchBtn'", TextView.class);
    searchBtnView = view;
    // A debouncing listener drops rapid repeat clicks, so a double tap does not run onSearch twice
    // in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearch();
      }
    });
    target.mCommodityLayout = Utils.findRequiredViewAsType(source, R.id.coupon_commodity_layout, "field 'mCommodityLayout'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.coupon_cate_detail_viewpager, "field 'mViewPager'", ViewPager.class);
    target.mSortView = Utils.findRequiredViewAsType(source, R.id.coupon_cate_detail_sort_view, "field 'mSortView'", SortView.class);
    view = Utils.findRequiredView(source, R.id.search_jyh_history_clear_btn, "method 'clearHistoryClicked'");
    clearHistoryBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearHistoryClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchCouponActivity target = this.target;
    // A second call fails here because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchEdit = null;
    target.mHistoryListView = null;
    target.mHistoryView = null;
    target.mSearchBtn = null;
    target.mCommodityLayout = null;
    target.mViewPager = null;
    target.mSortView = null;

    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
    clearHistoryBtnView.setOnClickListener(null);
    clearHistoryBtnView = null;
  }
}
