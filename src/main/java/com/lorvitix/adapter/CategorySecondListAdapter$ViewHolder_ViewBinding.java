/*
 * Resolves the title text and the background layout of a CategorySecondListAdapter row holder from
 * its inflated row, and nulls them on unbind. Each required lookup fails with the quoted field
 * description if the id is absent or the view has another type. A second unbind throws
 * IllegalStateException.
 */
package com.lorvitix.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class CategorySecondListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CategorySecondListAdapter.ViewHolder target;

  @UiThread
  public CategorySecondListAdapter$ViewHolder_ViewBinding(CategorySecondListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.detail_linear, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategorySecondListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.layout = null;
  }
}
