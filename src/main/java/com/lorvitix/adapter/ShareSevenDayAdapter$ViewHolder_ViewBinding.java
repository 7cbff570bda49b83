/*
 * Wires a ShareSevenDayAdapter.ViewHolder to its row view: the constructor finds the logo image
 * and title text by id and stores them in the holder, and unbind() nulls those fields and its own
 * target.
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

public class ShareSevenDayAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ShareSevenDayAdapter.ViewHolder target;

  @UiThread
  public ShareSevenDayAdapter$ViewHolder_ViewBinding(ShareSevenDayAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.share_grid_item_logo, "field 'imageView'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.share_grid_item_title, "field 'titleText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareSevenDayAdapter.ViewHolder target = this.target;
    // Clearing target first makes a second unbind() fail at the check above rather than clear
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.titleText = null;
  }
}
