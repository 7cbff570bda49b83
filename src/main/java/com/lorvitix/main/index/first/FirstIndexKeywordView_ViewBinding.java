/*
 * Binds FirstIndexKeywordView's RecyclerView field by id and clears it again on unbind.
 */
package com.lorvitix.main.index.first;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class FirstIndexKeywordView_ViewBinding implements Unbinder {
  private FirstIndexKeywordView target;

  @UiThread
  public FirstIndexKeywordView_ViewBinding(FirstIndexKeywordView target) {
    // The view itself is the lookup root, so the id must lie inside its own inflated layout.
    this(target, target);
  }

  @UiThread
  public FirstIndexKeywordView_ViewBinding(FirstIndexKeywordView target, View source) {
    this.target = target;

    // Butter Knife throws if the id is missing or the view is not a RecyclerView.
    target.firstIndexKeywordRecyclerView = Utils.findRequiredViewAsType(source, R.id.first_index_keyword_recycler_view, "field 'firstIndexKeywordRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstIndexKeywordView target = this.target;
    // A second unbind fails instead of silently nulling the field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstIndexKeywordRecyclerView = null;
  }
}
