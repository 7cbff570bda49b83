/*
 * Butter Knife view binding for TtIndexFragment. It finds x_list_view under the fragment's root
 * view and assigns it to xListView; unbind clears it, and a second unbind throws
 * IllegalStateException.
 */
package com.lorvitix.goods.tt.index;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.widget.XListView;
import com.lorvitix.R;

public class TtIndexFragment_ViewBinding implements Unbinder {
  public TtIndexFragment target;

  @UiThread
  public TtIndexFragment_ViewBinding(TtIndexFragment target, View source) {
    this.target = target;

    target.xListView = Utils.findRequiredViewAsType(source, R.id.x_list_view, "field 'xListView'", XListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TtIndexFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeat call fails at the guard above.
    this.target = null;

    target.xListView = null;
  }
}
