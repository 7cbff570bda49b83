/*
 * Binds BrandCateAdapter.ViewHolder.titleText to the TextView with id item_brand_cate_text in a
 * row; the lookup throws IllegalStateException if that view is missing or is not a TextView.
 * unbind() nulls the field again, and a second call throws because the first clears the holder
 * reference.
 */
package com.lorvitix.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class BrandCateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BrandCateAdapter.ViewHolder holder;

  @UiThread
  public BrandCateAdapter$ViewHolder_ViewBinding(BrandCateAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    holder.titleText = Utils.findRequiredViewAsType(source, R.id.item_brand_cate_text, "field 'titleText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandCateAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.titleText = null;
  }
}
