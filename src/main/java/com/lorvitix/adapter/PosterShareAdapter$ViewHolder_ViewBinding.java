/*
 * Finds the logo image and the title text in a share grid item view and stores them in a
 * PosterShareAdapter.ViewHolder; unbind clears both fields and the target. A missing or wrongly
 * typed view makes the lookup throw.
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

public class PosterShareAdapter$ViewHolder_ViewBinding implements Unbinder {
  public PosterShareAdapter.ViewHolder target;

  @UiThread
  public PosterShareAdapter$ViewHolder_ViewBinding(PosterShareAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.share_grid_item_logo, "field 'imageView'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.share_grid_item_title, "field 'titleText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PosterShareAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.titleText = null;
  }
}
