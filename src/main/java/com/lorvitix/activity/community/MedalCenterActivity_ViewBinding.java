/*
 * Looks up the grid view of MedalCenterActivity from a root view and stores it in mrGridView.
 * unbind clears that field, and a second call throws.
 */
package com.lorvitix.activity.community;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.NoScrollGridView;

public class MedalCenterActivity_ViewBinding implements Unbinder {
  private MedalCenterActivity target;

  @UiThread
  public MedalCenterActivity_ViewBinding(MedalCenterActivity target) {
    // Binds against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedalCenterActivity_ViewBinding(MedalCenterActivity target, View source) {
    this.target = target;

    target.mrGridView = Utils.findRequiredViewAsType(source, R.id.medal_center_grid_view, "field 'mrGridView'", NoScrollGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedalCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mrGridView = null;
  }
}
