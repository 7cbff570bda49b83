/*
 * Wires a ShareRecommendOrderAdapter.ViewHolder to its row: the constructor finds the title text
 * and arrow image by id in the source view and stores them in the holder, and unbind() drops them
 * again.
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

public class ShareRecommendOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ShareRecommendOrderAdapter.ViewHolder target;

  @UiThread
  public ShareRecommendOrderAdapter$ViewHolder_ViewBinding(ShareRecommendOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name goes into that error message.
    target.nameText = Utils.findRequiredViewAsType(source, R.id.order_item_title, "field 'nameText'", TextView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.order_item_img, "field 'arrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareRecommendOrderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameText = null;
    target.arrow = null;
  }
}
