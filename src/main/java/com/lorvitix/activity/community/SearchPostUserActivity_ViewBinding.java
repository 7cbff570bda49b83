/*
 * Connects SearchPostUserActivity's annotated fields and click methods to its layout. The
 * constructor finds each view by id as required, including the input, the search button, the
 * hot-search grid, the history list and its empty view, the result layout, the sort RecyclerView
 * and the ViewPager, and assigns them to the activity. The clear-input button and the
 * clear-history button get debouncing listeners that forward to onCleanBtnClick and
 * historyClearClick. unbind releases every field and both listeners, and throws if it is called a
 * second time.
 */
package com.lorvitix.activity.community;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.NoScrollListView;

public class SearchPostUserActivity_ViewBinding implements Unbinder {
  private SearchPostUserActivity target;

  /**
   * Kept so unbind can remove the clear-input listener.
   */
  private View viewSearchClean;

  /**
   * Kept so unbind can remove the clear-history listener.
   */
  private View viewHistoryClearBtn;

  @UiThread
  public SearchPostUserActivity_ViewBinding(SearchPostUserActivity target) {
    // With no root given, the decor view is used as the lookup root, so the layout must already be
    // inflated into the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchPostUserActivity_ViewBinding(final SearchPostUserActivity target, View source) {
    this.target = target;

    View view;
    target.mInputEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'mInputEdit'", EditText.class);
    target.mSearchBtn = Utils.findRequiredViewAsType(source, R.id.search_icon, "field 'mSearchBtn'", Button.class);
    // The view is fetched once and then cast, because it is both stored in mDeleteBtn and given
    // the onCleanBtnClick listener.
    view = Utils.findRequiredView(source, R.id.search_clean, "field 'mDeleteBtn' and method 'onCleanBtnClick'");
    target.mDeleteBtn = Utils.castView(view, R.id.search_clean, "field 'mDeleteBtn'", ImageView.class);
    viewSearchClean = view;
    // Rapid repeat clicks are ignored by the debouncing listener before onCleanBtnClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCleanBtnClick();
      }
    });
    target.mHotLayout = Utils.findRequiredViewAsType(source, R.id.hot_layout, "field 'mHotLayout'", LinearLayout.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.hot_search_gridview, "field 'mGridView'", GridView.class);
    target.mHistoryLayout = Utils.findRequiredViewAsType(source, R.id.history_layout, "field 'mHistoryLayout'", LinearLayout.class);
    target.mHistoryListView = Utils.findRequiredViewAsType(source, R.id.history_listview, "field 'mHistoryListView'", NoScrollListView.class);
    // Stored as a plain View with no cast, since only its presence in the layout is required here.
    target.mEmptyHistoryView = Utils.findRequiredView(source, R.id.search_history_empty, "field 'mEmptyHistoryView'");
    target.mSearchResultLayout = Utils.findRequiredViewAsType(source, R.id.search_result_view, "field 'mSearchResultLayout'", LinearLayout.class);
    target.mSortListView = Utils.findRequiredViewAsType(source, R.id.search_viewpager_sort_listview, "field 'mSortListView'", RecyclerView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.search_viewpager, "field 'mViewPager'", ViewPager.class);
    // Looked up only to attach historyClearClick; no field keeps it.
    view = Utils.findRequiredView(source, R.id.search_history_clear_btn, "method 'historyClearClick'");
    viewHistoryClearBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.historyClearClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchPostUserActivity target = this.target;
    // The target is nulled before the fields, so a repeated unbind fails fast instead of clearing
    // them twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputEdit = null;
    target.mSearchBtn = null;
    target.mDeleteBtn = null;
    target.mHotLayout = null;
    target.mGridView = null;
    target.mHistoryLayout = null;
    target.mHistoryListView = null;
    target.mEmptyHistoryView = null;
    target.mSearchResultLayout = null;
    target.mSortListView = null;
    target.mViewPager = null;

    // Listeners are detached so the views no longer call into the released activity.
    viewSearchClean.setOnClickListener(null);
    viewSearchClean = null;
    viewHistoryClearBtn.setOnClickListener(null);
    viewHistoryClearBtn = null;
  }
}
