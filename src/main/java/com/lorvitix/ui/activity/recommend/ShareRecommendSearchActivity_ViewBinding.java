/*
 * Connects the activity's annotated fields to views found under a root view and attaches two click
 * listeners: the search button calls onSearch and the clear-history button calls
 * clearHistoryClicked, both through debouncing listeners. The one-argument constructor uses the
 * activity window's decor view as the root. unbind clears every field and detaches both listeners;
 * a second call throws IllegalStateException because target is already null.
 */
package com.lorvitix.ui.activity.recommend;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.ClearEditText;
import com.lorvitix.widget.ShowView;

public class ShareRecommendSearchActivity_ViewBinding implements Unbinder {
  public ShareRecommendSearchActivity target;

  /**
   * The bound click views are kept so unbind can detach their listeners.
   */
  public View searchBtnView;

  public View clearHistoryView;

  @UiThread
  public ShareRecommendSearchActivity_ViewBinding(ShareRecommendSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareRecommendSearchActivity_ViewBinding(final ShareRecommendSearchActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a wrong view type fails here, with the quoted field
    // or method name in the error message.
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.toolbar_search_edit, "field 'mSearchEdit'", ClearEditText.class);
    target.mHistoryListView = Utils.findRequiredViewAsType(source, R.id.search_jyh_history_recycle_view, "field 'mHistoryListView'", ListView.class);
    target.mHistoryView = Utils.findRequiredView(source, R.id.search_jyh_history_view, "field 'mHistoryView'");
    // This one view fills mSearchBtn and also receives the onSearch click listener.
    view = Utils.findRequiredView(source, R.id.toolbar_search_btn, "field 'mSearchBtn' and method 'onSearch'");
    target.mSearchBtn = Utils.castView(view, R.id.toolbar_search_btn, "field 'mSearchBtn'", TextView.class);
    searchBtnView = view;
    // The debouncing listener filters out rapid repeated taps before calling onSearch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearch();
      }
    });
    target.mCommodityLayout = Utils.findRequiredViewAsType(source, R.id.share_recommend_layout, "field 'mCommodityLayout'", LinearLayout.class);
    target.shareCommodityViewLayout = Utils.findRequiredViewAsType(source, R.id.share_commodity_view_layout, "field 'shareCommodityViewLayout'", RelativeLayout.class);
    target.shareRecommendOrderRecyclerView = Utils.findRequiredViewAsType(source, R.id.share_recommend_order_recycler_view, "field 'shareRecommendOrderRecyclerView'", RecyclerView.class);
    target.mShowView = Utils.findRequiredViewAsType(source, R.id.common_show_view, "field 'mShowView'", ShowView.class);
    view = Utils.findRequiredView(source, R.id.search_jyh_history_clear_btn, "method 'clearHistoryClicked'");
    clearHistoryView = view;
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
    ShareRecommendSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated call fails the check above.
    this.target = null;

    target.mSearchEdit = null;
    target.mHistoryListView = null;
    target.mHistoryView = null;
    target.mSearchBtn = null;
    target.mCommodityLayout = null;
    target.shareCommodityViewLayout = null;
    target.shareRecommendOrderRecyclerView = null;
    target.mShowView = null;

    // Detaching the listeners stops the views from calling back into the released activity.
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
    clearHistoryView.setOnClickListener(null);
    clearHistoryView = null;
  }
}
