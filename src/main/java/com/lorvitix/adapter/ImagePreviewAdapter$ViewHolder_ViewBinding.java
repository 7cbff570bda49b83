/*
 * Fills the image and delete-button fields of ImagePreviewAdapter.ViewHolder from an item view and
 * clears them again on unbind.
 */
package com.lorvitix.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.SquaredImageView;

public class ImagePreviewAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ImagePreviewAdapter.ViewHolder target;

  @UiThread
  public ImagePreviewAdapter$ViewHolder_ViewBinding(ImagePreviewAdapter.ViewHolder target, View source) {
    this.target = target;

    // The image view must be a SquaredImageView in the layout, because the lookup casts it to that
    // type.
    target.imgView = Utils.findRequiredViewAsType(source, R.id.image_preview_item_img, "field 'imgView'", SquaredImageView.class);
    target.deleteImg = Utils.findRequiredViewAsType(source, R.id.image_preview_item_delete_img, "field 'deleteImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImagePreviewAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgView = null;
    target.deleteImg = null;
  }
}
