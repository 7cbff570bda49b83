/*
 * Fills MinePrizeActivity's list and empty-text fields by view id and sets them back to null on
 * unbind. Utils.findRequiredViewAsType throws when a view is missing or has the wrong type.
 */
package com.lorvitix.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.fenlatec.devtool.widget.view.PullRefreshListView;

public class MinePrizeActivity_ViewBinding implements Unbinder {
  public MinePrizeActivity target;

  @UiThread
  public MinePrizeActivity_ViewBinding(MinePrizeActivity target) {
    // The window's decor view is used as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MinePrizeActivity_ViewBinding(MinePrizeActivity target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.prize_listview, "field 'mListView'", PullRefreshListView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.prize_empty_textview, "field 'mEmptyView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MinePrizeActivity target = this.target;
    // Unbinding a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mEmptyView = null;
  }
}
