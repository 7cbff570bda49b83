/*
 * Binds the history view's list and clear layout fields and clears them. The one-argument
 * constructor uses the view itself as the search root, so both ids must be in the layout it
 * inflates. A lookup throws if an id is missing or the view has another type. unbind nulls both
 * fields and its target, so a second call throws.
 */
package com.lorvitix.goods.tipOff.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class TipOffSearchHistoryView_ViewBinding implements Unbinder {
  public TipOffSearchHistoryView target;

  @UiThread
  public TipOffSearchHistoryView_ViewBinding(TipOffSearchHistoryView target) {
    // The view is both the target and the root searched for its children.
    this(target, target);
  }

  @UiThread
  public TipOffSearchHistoryView_ViewBinding(TipOffSearchHistoryView target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.tip_off_search_history_list_view, "field 'listView'", ListView.class);
    target.clearLayout = Utils.findRequiredViewAsType(source, R.id.tip_off_search_history_clear_layout, "field 'clearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TipOffSearchHistoryView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.clearLayout = null;
  }
}
