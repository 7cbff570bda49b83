/*
 * Connects the image and text views of one index category row to the holder's two fields, and
 * clears them later. The constructor must run before unbind, and unbind succeeds only once.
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

public class IndexTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  public IndexTypeAdapter.ViewHolder target;

  @UiThread
  public IndexTypeAdapter$ViewHolder_ViewBinding(IndexTypeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgView = Utils.findRequiredViewAsType(source, R.id.index_category_item_imgView, "field 'imgView'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.index_category_item_txtName, "field 'txtName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexTypeAdapter.ViewHolder target = this.target;
    // The target is set to null before the fields are cleared, so a second unbind call throws here
    // instead of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgView = null;
    target.txtName = null;
  }
}
