/*
 * Binds the title TextView of a CategoryChildAdapter.ViewHolder from its item view when
 * constructed, and clears it again in unbind, which may run only once per binding.
 */
package com.lorvitix.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class CategoryChildAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CategoryChildAdapter.ViewHolder target;

  @UiThread
  public CategoryChildAdapter$ViewHolder_ViewBinding(CategoryChildAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws if the layout lacks this id or the view is not a TextView, and the quoted
    // field name appears in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.category_child_item_title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryChildAdapter.ViewHolder target = this.target;
    // target doubles as the bound flag, so a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
