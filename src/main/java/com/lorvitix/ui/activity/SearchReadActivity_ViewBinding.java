/*
 * Binds SearchReadActivity's views by resource id from a root view into the activity's fields. It
 * sends clicks on the search button to onSearch and clicks on the history clear button to
 * clearHistoryClicked. The constructor needs the activity's layout already in place, because each
 * lookup throws if its id is absent. unbind must then run once to drop those references.
 */
package com.lorvitix.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.ClearEditText;
import com.lorvitix.widget.Show2View;

public class SearchReadActivity_ViewBinding implements Unbinder {
  public SearchReadActivity target;
  public View searchBtnView;
  public View historyClearBtnView;

  @UiThread
  public SearchReadActivity_ViewBinding(SearchReadActivity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchReadActivity_ViewBinding(final SearchReadActivity target, View source) {
    this.target = target;

    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.toolbar_search_edit, "field 'mSearchEdit'", ClearEditText.class);
    target.mShowView = Utils.findRequiredViewAsType(source, R.id.search_read_show_view, "field 'mShowView'", Show2View.class);
    target.mHistoryListView = Utils.findRequiredViewAsType(source, R.id.search_read_history_recycle_view, "field 'mHistoryListView'", ListView.class);
    target.mHistoryView = Utils.findRequiredView(source, R.id.search_read_history_view, "field 'mHistoryView'");
    View view;
    // The search button is both a field and a click source. It is looked up once, cast to TextView
    // for the field, and kept in searchBtnView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.toolbar_search_btn, "field 'mSearchBtn' and method 'onSearch'");
    target.mSearchBtn = Utils.castView(view, R.id.toolbar_search_btn, "field 'mSearchBtn'", TextView.class);
    searchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_read_history_clear_btn, "method 'clearHistoryClicked'");
    historyClearBtnView = view;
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
    SearchReadActivity target = this.target;
    // A second call throws here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchEdit = null;
    target.mShowView = null;
    target.mHistoryListView = null;
    target.mHistoryView = null;
    target.mSearchBtn = null;

    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
    historyClearBtnView.setOnClickListener(null);
    historyClearBtnView = null;
  }
}
