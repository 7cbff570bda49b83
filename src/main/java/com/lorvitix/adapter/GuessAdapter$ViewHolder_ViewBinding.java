/*
 * Binds the guess-you-like row holder to its layout by looking up the required left and right
 * GoodsView cells by id and storing them on the holder. unbind nulls both fields and throws if it
 * is called a second time.
 */
package com.lorvitix.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.GoodsView;

public class GuessAdapter$ViewHolder_ViewBinding implements Unbinder {
  public GuessAdapter.ViewHolder target;

  @UiThread
  public GuessAdapter$ViewHolder_ViewBinding(GuessAdapter.ViewHolder target, View source) {
    this.target = target;

    target.leftView = Utils.findRequiredViewAsType(source, R.id.commodity_item_left_view, "field 'leftView'", GoodsView.class);
    target.rightView = Utils.findRequiredViewAsType(source, R.id.commodity_item_right_view, "field 'rightView'", GoodsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuessAdapter.ViewHolder target = this.target;
    // target is nulled just below, so this check catches a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftView = null;
    target.rightView = null;
  }
}
