/*
 * Binds TipOffCateView's grid field to the NoScrollGridView found by id under a source view, and
 * sets it back to null on unbind. The one-argument constructor uses the view as its own source.
 * Because unbind clears the target first, a second unbind throws.
 */
package com.lorvitix.goods.tipOff.common;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.NoScrollGridView;

public class TipOffCateView_ViewBinding implements Unbinder {
  public TipOffCateView target;

  @UiThread
  public TipOffCateView_ViewBinding(TipOffCateView target) {
    this(target, target);
  }

  @UiThread
  public TipOffCateView_ViewBinding(TipOffCateView target, View source) {
    this.target = target;

    target.cateGridView = Utils.findRequiredViewAsType(source, R.id.tip_off_cate_grid_View, "field 'cateGridView'", NoScrollGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TipOffCateView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cateGridView = null;
  }
}
