/*
 * Fills the four view fields of a CategoryListAdapter row holder from its inflated row, and clears
 * them on unbind. Construction resolves each id under source. unbind can be called once, after
 * which the holder's fields are null.
 */
package com.lorvitix.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class CategoryListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CategoryListAdapter.ViewHolder target;

  @UiThread
  public CategoryListAdapter$ViewHolder_ViewBinding(CategoryListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.detail_img, "field 'mImageView'", ImageView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.detail_tv, "field 'titleTxt'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.detail_linear, "field 'layout'", LinearLayout.class);
    // The divider is kept as a plain View because it is only shown or hidden, so no cast is
    // requested.
    target.divider = Utils.findRequiredView(source, R.id.detail_divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryListAdapter.ViewHolder target = this.target;
    // Nulling this.target before clearing the fields makes any later unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.titleTxt = null;
    target.layout = null;
    target.divider = null;
  }
}
