/*
 * Fills the title text and divider view of a SearchPostUserSortAdapter.ViewHolder by id and nulls
 * them in unbind, which may run only once.
 */
package com.lorvitix.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class SearchPostUserSortAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchPostUserSortAdapter.ViewHolder target;

  @UiThread
  public SearchPostUserSortAdapter$ViewHolder_ViewBinding(SearchPostUserSortAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.search_history_listview_item_text, "field 'title'", TextView.class);
    // Unlike the title, the divider is looked up as a plain View with no type check, so any view
    // class with this id is accepted.
    target.dividerView = Utils.findRequiredView(source, R.id.divider_view, "field 'dividerView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchPostUserSortAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.dividerView = null;
  }
}
