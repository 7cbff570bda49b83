/*
 * Finds the three views of an EatHeadView by id, assigns them to its fields, and nulls them again
 * on unbind; a second unbind call throws.
 */
package com.lorvitix.widget;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class EatHeadView_ViewBinding implements Unbinder {
  private EatHeadView target;

  @UiThread
  public EatHeadView_ViewBinding(EatHeadView target) {
    this(target, target);
  }

  @UiThread
  public EatHeadView_ViewBinding(EatHeadView target, View source) {
    this.target = target;

    // Throws if the id is missing or the found view cannot be cast to the named class, so the
    // layout must declare a NoScrollGridView at this id.
    target.eatGridView = Utils.findRequiredViewAsType(source, R.id.eat_grid_view, "field 'eatGridView'", NoScrollGridView.class);
    target.eatRecyclerView = Utils.findRequiredViewAsType(source, R.id.eat_recycler_view, "field 'eatRecyclerView'", RecyclerView.class);
    target.eatTopLayout = Utils.findRequiredViewAsType(source, R.id.eat_top_layout, "field 'eatTopLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EatHeadView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eatGridView = null;
    target.eatRecyclerView = null;
    target.eatTopLayout = null;
  }
}
