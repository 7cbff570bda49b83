/*
 * Looks up the logo, title and new-marker views of a share grid cell by id inside the cell view,
 * checks their types and stores them on the holder, and clears them in unbind. A missing or
 * wrongly typed view throws, and so does a second unbind.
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

public class ShareAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ShareAdapter.ViewHolder target;

  @UiThread
  public ShareAdapter$ViewHolder_ViewBinding(ShareAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.share_grid_item_logo, "field 'imageView'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.share_grid_item_title, "field 'titleText'", TextView.class);
    target.newImg = Utils.findRequiredViewAsType(source, R.id.new_img, "field 'newImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.titleText = null;
    target.newImg = null;
  }
}
