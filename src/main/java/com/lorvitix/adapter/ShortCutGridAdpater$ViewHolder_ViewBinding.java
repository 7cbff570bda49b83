/*
 * Wires a ShortCutGridAdpater.ViewHolder to its grid cell: the constructor finds the logo, title
 * and new-tag views by id and stores them in the holder. unbind() nulls all three and can run only
 * once.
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

public class ShortCutGridAdpater$ViewHolder_ViewBinding implements Unbinder {
  public ShortCutGridAdpater.ViewHolder target;

  @UiThread
  public ShortCutGridAdpater$ViewHolder_ViewBinding(ShortCutGridAdpater.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when its id is absent or of another type, naming the field in the
    // message.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.shortcut_grid_item_logo, "field 'imageView'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.shortcut_grid_item_title, "field 'titleText'", TextView.class);
    target.newTag = Utils.findRequiredViewAsType(source, R.id.shortcut_grid_item_new_tag, "field 'newTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortCutGridAdpater.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.titleText = null;
    target.newTag = null;
  }
}
