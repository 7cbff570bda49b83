/*
 * Wires SearchActivity's layout to the activity. The constructor finds each required view by id,
 * stores it in the activity's fields and attaches debounced click listeners that forward to the
 * activity's handler methods. Views that carry a listener are also kept in this object's own
 * fields, because those listeners hold the activity and must be detached later. unbind undoes both
 * steps once: it nulls the activity's view fields, then removes every listener, and it throws if
 * called again. The constructor must run on the UI thread after the layout exists, since every
 * lookup is required.
 */
package com.lorvitix.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  public SearchActivity target;

  /**
   * Kept only so unbind can detach the click listener; the activity has its own reference through
   * mInputEdit.
   */
  public View inputEditView;

  public View cleanView;

  public View searchIconView;

  public View pasteView;

  public View filterTypeAllView;

  public View filterTypeMallView;

  public View filterPriceDefaultView;

  public View filterStartPriceView;

  public View filterEndPriceView;

  /**
   * This view and the next four are bound for clicks only, so this object holds the only reference
   * used to detach their listeners.
   */
  public View hotSearchHintView;

  public View historyBgView;

  public View historyClearView;

  public View filterEmptyView;

  public View filterConfirmView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Delegates with the window's decor view as the lookup root, so setContentView must have run
    // first or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener; each value is copied into its
    // field before the next lookup overwrites it.
    View view;
    // Throws IllegalStateException, with the field and method named in the message, if the id is
    // missing from source; castView then throws the same way if the view is not an EditText.
    view = Utils.findRequiredView(source, R.id.search_edit, "field 'mInputEdit' and method 'onInputEditClick'");
    target.mInputEdit = Utils.castView(view, R.id.search_edit, "field 'mInputEdit'", EditText.class);
    inputEditView = view;
    // The debounce flag is shared by every DebouncingOnClickListener and is reset by a post to the
    // main thread, so a second tap on any of these views before that post runs is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls through the captured constructor parameter, not this.target, so nulling that field
        // in unbind would not release the activity on its own; the listener itself must be
        // removed.
        target.onInputEditClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_clean, "field 'mDeleteBtn' and method 'onCleanBtnClick'");
    target.mDeleteBtn = Utils.castView(view, R.id.search_clean, "field 'mDeleteBtn'", ImageView.class);
    cleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCleanBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_icon, "field 'mSearchBtn' and method 'onSearchBtnClick'");
    target.mSearchBtn = Utils.castView(view, R.id.search_icon, "field 'mSearchBtn'", Button.class);
    searchIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchBtnClick();
      }
    });
    // Views without click handlers are found and cast in one step, and this object keeps no field
    // for them.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.search_viewpager, "field 'mViewPager'", ViewPager.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_tab_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // Bound as a plain View, so no cast is done and a view of any type with this id is accepted.
    target.mEmptyView = Utils.findRequiredView(source, R.id.search_result_empty_view, "field 'mEmptyView'");
    target.mResultView = Utils.findRequiredView(source, R.id.search_result_view, "field 'mResultView'");
    target.mHintListView = Utils.findRequiredViewAsType(source, R.id.search_hint_listview, "field 'mHintListView'", ListView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.hot_search_gridview, "field 'mGridView'", GridView.class);
    target.mPasteText = Utils.findRequiredViewAsType(source, R.id.search_paste_text, "field 'mPasteText'", TextView.class);
    // mPasteView is a plain View, so the view goes into the activity field uncast, while the paste
    // text is bound separately above as a TextView.
    view = Utils.findRequiredView(source, R.id.search_paste_view, "field 'mPasteView' and method 'onPasteClick'");
    target.mPasteView = view;
    pasteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPasteClick();
      }
    });
    target.mHotSearchView = Utils.findRequiredView(source, R.id.hot_search_view, "field 'mHotSearchView'");
    target.mHistoryView = Utils.findRequiredView(source, R.id.search_history_view, "field 'mHistoryView'");
    target.mHistoryContentView = Utils.findRequiredView(source, R.id.search_history_content_view, "field 'mHistoryContentView'");
    target.mHistoryListView = Utils.findRequiredViewAsType(source, R.id.search_history_listview, "field 'mHistoryListView'", ListView.class);
    // The filter layout gets no listener; its clickable filter entries are bound one by one below.
    target.searchFilterLayout = Utils.findRequiredViewAsType(source, R.id.search_filter, "field 'searchFilterLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.search_filter_typeall, "field 'searchFilterTypeAllTxt' and method 'filterTypeallClick'");
    target.searchFilterTypeAllTxt = Utils.castView(view, R.id.search_filter_typeall, "field 'searchFilterTypeAllTxt'", TextView.class);
    filterTypeAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.filterTypeallClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_filter_typemall, "field 'searchFilterTypeMallTxt' and method 'filterTypemallClick'");
    target.searchFilterTypeMallTxt = Utils.castView(view, R.id.search_filter_typemall, "field 'searchFilterTypeMallTxt'", TextView.class);
    filterTypeMallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.filterTypemallClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_filter_pricedefault, "field 'searchFilterPriceDefaultTxt' and method 'filterPriceDefaultClick'");
    target.searchFilterPriceDefaultTxt = Utils.castView(view, R.id.search_filter_pricedefault, "field 'searchFilterPriceDefaultTxt'", TextView.class);
    filterPriceDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.filterPriceDefaultClick();
      }
    });
    // The start and end price inputs both forward to filterClick, and the handler takes no
    // argument, so it cannot tell which of the two was tapped.
    view = Utils.findRequiredView(source, R.id.search_filter_startprice, "field 'searchFilterStartPriceEdt' and method 'filterClick'");
    target.searchFilterStartPriceEdt = Utils.castView(view, R.id.search_filter_startprice, "field 'searchFilterStartPriceEdt'", EditText.class);
    filterStartPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.filterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_filter_endprice, "field 'searchFilterEndPriceEdt' and method 'filterClick'");
    target.searchFilterEndPriceEdt = Utils.castView(view, R.id.search_filter_endprice, "field 'searchFilterEndPriceEdt'", EditText.class);
    filterEndPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.filterClick();
      }
    });
    // Method-only binding: the activity receives no field for this view, and the error message
    // names just the method.
    view = Utils.findRequiredView(source, R.id.hot_search_hint_view, "method 'hotSearchHintClick'");
    hotSearchHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.hotSearchHintClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_history_bg, "method 'historyBgClick'");
    historyBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.historyBgClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_history_clear_btn, "method 'historyClearClick'");
    historyClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.historyClearClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_filter_empty, "method 'filterEmptyClick'");
    filterEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.filterEmptyClick();
      }
    });
    // Last lookup in the constructor; if any earlier id is missing, the constructor throws before
    // reaching here and leaves earlier fields set and listeners attached.
    view = Utils.findRequiredView(source, R.id.search_filter_confirm, "method 'filterConfirmClick'");
    filterConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.filterConfirmClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second call fails here because the target reference is cleared right below, before
    // anything else, which makes unbind single use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are nulled first so the activity stops holding views; the activity must not
    // touch these fields after unbind.
    target.mInputEdit = null;
    target.mDeleteBtn = null;
    target.mSearchBtn = null;
    target.mViewPager = null;
    target.mRecyclerView = null;
    target.mEmptyView = null;
    target.mResultView = null;
    target.mHintListView = null;
    target.mGridView = null;
    target.mPasteText = null;
    target.mPasteView = null;
    target.mHotSearchView = null;
    target.mHistoryView = null;
    target.mHistoryContentView = null;
    target.mHistoryListView = null;
    target.searchFilterLayout = null;
    target.searchFilterTypeAllTxt = null;
    target.searchFilterTypeMallTxt = null;
    target.searchFilterPriceDefaultTxt = null;
    target.searchFilterStartPriceEdt = null;
    target.searchFilterEndPriceEdt = null;

    // Listeners are removed next because each one captures the activity; these fields are then
    // nulled so this object drops the views too.
    inputEditView.setOnClickListener(null);
    inputEditView = null;
    cleanView.setOnClickListener(null);
    cleanView = null;
    searchIconView.setOnClickListener(null);
    searchIconView = null;
    pasteView.setOnClickListener(null);
    pasteView = null;
    filterTypeAllView.setOnClickListener(null);
    filterTypeAllView = null;
    filterTypeMallView.setOnClickListener(null);
    filterTypeMallView = null;
    filterPriceDefaultView.setOnClickListener(null);
    filterPriceDefaultView = null;
    filterStartPriceView.setOnClickListener(null);
    filterStartPriceView = null;
    filterEndPriceView.setOnClickListener(null);
    filterEndPriceView = null;
    hotSearchHintView.setOnClickListener(null);
    hotSearchHintView = null;
    historyBgView.setOnClickListener(null);
    historyBgView = null;
    historyClearView.setOnClickListener(null);
    historyClearView = null;
    filterEmptyView.setOnClickListener(null);
    filterEmptyView = null;
    filterConfirmView.setOnClickListener(null);
    filterConfirmView = null;
  }
}
