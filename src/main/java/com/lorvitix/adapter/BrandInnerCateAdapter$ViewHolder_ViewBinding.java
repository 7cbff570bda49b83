/*
 * Binds the image, title and divider fields of BrandInnerCateAdapter.ViewHolder to a row's views
 * by resource id, and nulls them in unbind(). The ImageView and TextView lookups also check the
 * view class, while divider is taken as a plain View. Each lookup throws IllegalStateException
 * naming the field when the id is missing, and a second unbind() throws because the first clears
 * the holder.
 */
package com.lorvitix.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class BrandInnerCateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BrandInnerCateAdapter.ViewHolder holder;

  @UiThread
  public BrandInnerCateAdapter$ViewHolder_ViewBinding(BrandInnerCateAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    holder.mImageView = Utils.findRequiredViewAsType(source, R.id.detail_img, "field 'mImageView'", ImageView.class);
    holder.titleTxt = Utils.findRequiredViewAsType(source, R.id.detail_tv, "field 'titleTxt'", TextView.class);
    holder.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandInnerCateAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.mImageView = null;
    holder.titleTxt = null;
    holder.divider = null;
  }
}
