/*
 * Binds a label holder to its grid cell: the constructor looks up the label text view by id and
 * stores it in the holder, and unbind nulls it.
 */
package com.lorvitix.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class LabelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LabelAdapter.ViewHolder target;

  @UiThread
  public LabelAdapter$ViewHolder_ViewBinding(LabelAdapter.ViewHolder target, View source) {
    this.target = target;

    target.labelText = Utils.findRequiredViewAsType(source, R.id.label_grid_view_item_text, "field 'labelText'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    LabelAdapter.ViewHolder target = this.target;
    // A repeated unbind fails here since the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelText = null;
  }
}
