/*
 * Connects a HotWordView to its RecyclerView. The constructor finds the view by id in the source
 * and stores it in the target's field, and unbind clears that field again.
 */
package com.lorvitix.widget;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class HotWordView_ViewBinding implements Unbinder {
  private HotWordView target;

  @UiThread
  public HotWordView_ViewBinding(HotWordView target) {
    // Passing the target as its own source makes the lookup search the target's own view tree.
    this(target, target);
  }

  @UiThread
  public HotWordView_ViewBinding(HotWordView target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.index_head_hot_word_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotWordView target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
