/*
 * Binds the five views that SearchSortView marks with @BindView by looking each one up under a
 * root view, and clears those fields again in unbind, which may run only once.
 */
package com.lorvitix.goods.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class SearchSortView_ViewBinding implements Unbinder {
  public SearchSortView target;

  @UiThread
  public SearchSortView_ViewBinding(SearchSortView target) {
    // The view itself is the search root, so it must already contain its inflated layout before
    // this runs.
    this(target, target);
  }

  @UiThread
  public SearchSortView_ViewBinding(SearchSortView target, View view) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, naming the field from the
    // quoted text.
    target.searchSortRecyclerView = Utils.findRequiredViewAsType(view, R.id.search_sort_recycler_view, "field 'searchSortRecyclerView'", RecyclerView.class);
    target.searchSortFilterLayout = Utils.findRequiredViewAsType(view, R.id.search_sort_filter_layout, "field 'searchSortFilterLayout'", LinearLayout.class);
    target.searchCouponLayout = Utils.findRequiredViewAsType(view, R.id.search_coupon_layout, "field 'searchCouponLayout'", LinearLayout.class);
    target.searchCouponImg = Utils.findRequiredViewAsType(view, R.id.search_coupon_img, "field 'searchCouponImg'", ImageView.class);
    target.searchCouponTxt = Utils.findRequiredViewAsType(view, R.id.search_coupon_txt, "field 'searchCouponTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchSortView target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchSortRecyclerView = null;
    target.searchSortFilterLayout = null;
    target.searchCouponLayout = null;
    target.searchCouponImg = null;
    target.searchCouponTxt = null;
  }
}
