/*
 * Binds a category row's title, image and NoScrollGridView of child categories to its ViewHolder,
 * and clears them on unbind. Each lookup checks the view's class and throws when the id is missing
 * from the layout. unbind releases the holder reference before the fields and throws if the
 * bindings were already cleared.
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
import com.lorvitix.widget.NoScrollGridView;

public class CategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CategoryAdapter.ViewHolder target;

  @UiThread
  public CategoryAdapter$ViewHolder_ViewBinding(CategoryAdapter.ViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.category_item_title, "field 'title'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.category_item_img, "field 'img'", ImageView.class);
    target.childGridView = Utils.findRequiredViewAsType(source, R.id.category_item_grid_view, "field 'childGridView'", NoScrollGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.img = null;
    target.childGridView = null;
  }
}
