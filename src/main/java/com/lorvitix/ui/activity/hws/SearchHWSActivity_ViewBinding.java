/*
 * Connects SearchHWSActivity's annotated fields to their views by id and wires the search and
 * clear-history buttons to onSearch and clearHistoryClicked. The one-argument constructor searches
 * the activity's decor view, while the two-argument form accepts any root view. The search button
 * is both a field and a click target, so one lookup serves both. unbind clears every field and
 * both listeners, and throws if it runs again.
 */
package com.lorvitix.ui.activity.hws;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.ClearEditText;
import com.lorvitix.widget.ShowView;

public class SearchHWSActivity_ViewBinding implements Unbinder {
  private SearchHWSActivity target;

  private View clearHistoryButton;

  private View searchButton;

  @UiThread
  public SearchHWSActivity_ViewBinding(SearchHWSActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchHWSActivity_ViewBinding(final SearchHWSActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted description if the id is missing, so a layout
    // without one of these views fails at bind time rather than later.
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.toolbar_search_edit, "field 'mSearchEdit'", ClearEditText.class);
    target.mShowView = Utils.findRequiredViewAsType(source, R.id.search_hws_show_view, "field 'mShowView'", ShowView.class);
    target.mHistoryListView = Utils.findRequiredViewAsType(source, R.id.search_hws_history_recycle_view, "field 'mHistoryListView'", ListView.class);
    target.mHistoryView = Utils.findRequiredView(source, R.id.search_hws_history_view, "field 'mHistoryView'");
    view = Utils.findRequiredView(source, R.id.toolbar_search_btn, "field 'mSearchBtn' and method 'onSearch'");
    // castView checks that the view found for the search button is a TextView before it is stored.
    target.mSearchBtn = Utils.castView(view, R.id.toolbar_search_btn, "field 'mSearchBtn'", TextView.class);
    searchButton = view;
    // Clicks go through DebouncingOnClickListener, which ignores a click arriving right after one
    // already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_hws_history_clear_btn, "method 'clearHistoryClicked'");
    clearHistoryButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clearHistoryClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHWSActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchEdit = null;
    target.mShowView = null;
    target.mHistoryListView = null;
    target.mHistoryView = null;
    target.mSearchBtn = null;

    // Listeners are removed from the kept button views so they no longer call into the cleared
    // activity.
    searchButton.setOnClickListener(null);
    searchButton = null;
    clearHistoryButton.setOnClickListener(null);
    clearHistoryButton = null;
  }
}
