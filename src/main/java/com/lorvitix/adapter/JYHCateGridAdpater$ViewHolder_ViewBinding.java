/*
 * Binds the logo ImageView and title TextView of a JYHCateGridAdpater.ViewHolder from an inflated
 * grid cell, and nulls both on unbind.
 */
package com.lorvitix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class JYHCateGridAdpater$ViewHolder_ViewBinding implements Unbinder {
  public JYHCateGridAdpater.ViewHolder target;

  @UiThread
  public JYHCateGridAdpater$ViewHolder_ViewBinding(JYHCateGridAdpater.ViewHolder target,
      View source) {
    this.target = target;

    // Both lookups throw if the cell layout lacks the id or holds a different view class.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.shortcut_grid_item_logo, "field 'imageView'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.shortcut_grid_item_title, "field 'titleText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JYHCateGridAdpater.ViewHolder target = this.target;
    // unbind works once; a repeat call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.titleText = null;
  }
}
