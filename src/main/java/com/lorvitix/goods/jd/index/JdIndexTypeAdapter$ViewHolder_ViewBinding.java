/*
 * Binds the ViewHolder's image and text fields to views found by id in the row layout, and clears
 * them again on `unbind`. The constructor performs the binding, and `unbind` may succeed only once
 * per instance.
 */
package com.lorvitix.goods.jd.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class JdIndexTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  public JdIndexTypeAdapter.ViewHolder target;

  @UiThread
  public JdIndexTypeAdapter$ViewHolder_ViewBinding(JdIndexTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // `findRequiredViewAsType` fails when the id is missing or the view has another type. The
    // quoted field name identifies the field in that error.
    target.imgView = Utils.findRequiredViewAsType(source, R.id.index_category_item_imgView, "field 'imgView'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.index_category_item_txtName, "field 'txtName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JdIndexTypeAdapter.ViewHolder target = this.target;
    // Because `target` is nulled on the next line, a second `unbind` call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgView = null;
    target.txtName = null;
  }
}
