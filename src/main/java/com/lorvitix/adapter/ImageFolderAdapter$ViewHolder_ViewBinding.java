/*
 * Binds the image folder row holder to its layout by looking up the required cover image, name
 * text, path text and selection indicator by id and storing them on the holder. unbind nulls all
 * four fields, and a second call throws because target is already cleared.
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

public class ImageFolderAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ImageFolderAdapter.ViewHolder target;

  @UiThread
  public ImageFolderAdapter$ViewHolder_ViewBinding(ImageFolderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.path = Utils.findRequiredViewAsType(source, R.id.path, "field 'path'", TextView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageFolderAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so this check rejects any later call on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cover = null;
    target.name = null;
    target.path = null;
    target.indicator = null;
  }
}
