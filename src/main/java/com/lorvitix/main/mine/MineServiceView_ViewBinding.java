/*
 * Butter Knife binding that looks up the service grid in the inflated view and stores it in the
 * view's field, then clears that field on unbind. The one-argument constructor uses the view
 * itself as the lookup root.
 */
package com.lorvitix.main.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.NoScrollGridView;

public class MineServiceView_ViewBinding implements Unbinder {
  public MineServiceView target;

  @UiThread
  public MineServiceView_ViewBinding(MineServiceView target) {
    this(target, target);
  }

  @UiThread
  public MineServiceView_ViewBinding(MineServiceView target, View source) {
    this.target = target;

    target.mineServiceGridView = Utils.findRequiredViewAsType(source, R.id.mine_service_grid_view, "field 'mineServiceGridView'", NoScrollGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineServiceView target = this.target;
    // Unbind works only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineServiceGridView = null;
  }
}
