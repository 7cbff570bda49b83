/*
 * Binds the fragment's five view fields to views looked up by id in the inflated layout, and
 * clears them again on unbind.
 */
package com.lorvitix.goods.search.pdd;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.widget.XListView;
import com.lorvitix.R;
import com.lorvitix.goods.search.SearchItemHeadView;
import com.lorvitix.goods.search.SearchSortView;
import com.lorvitix.goods.search.SearchStepHotView;

public class SearchPddFragment_ViewBinding implements Unbinder {
  public SearchPddFragment target;

  @UiThread
  public SearchPddFragment_ViewBinding(SearchPddFragment target, View source) {
    this.target = target;

    // Each lookup must find a view of the given type; the quoted field name labels the error when
    // it does not.
    target.searchStepHotView = Utils.findRequiredViewAsType(source, R.id.search_step_hot_view, "field 'searchStepHotView'", SearchStepHotView.class);
    target.searchXListView = Utils.findRequiredViewAsType(source, R.id.search_x_list_view, "field 'searchXListView'", XListView.class);
    target.searchContentLayout = Utils.findRequiredViewAsType(source, R.id.search_content_layout, "field 'searchContentLayout'", LinearLayout.class);
    target.searchItemHeadView = Utils.findRequiredViewAsType(source, R.id.search_item_head_view, "field 'searchItemHeadView'", SearchItemHeadView.class);
    target.searchSortView = Utils.findRequiredViewAsType(source, R.id.search_sort_view, "field 'searchSortView'", SearchSortView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchPddFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views of a torn-down layout; the
    // fragment must not use them after this.
    target.searchStepHotView = null;
    target.searchXListView = null;
    target.searchContentLayout = null;
    target.searchItemHeadView = null;
    target.searchSortView = null;
  }
}
