/*
 * Binds GoodsTitleView's name text and two images by id under the source view, failing with an
 * exception naming the field when any is missing or of the wrong type. unbind nulls all three and
 * may be called only once.
 */
package com.lorvitix.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class GoodsTitleView_ViewBinding implements Unbinder {
  private GoodsTitleView target;

  @UiThread
  public GoodsTitleView_ViewBinding(GoodsTitleView target) {
    // The title view serves as its own lookup root.
    this(target, target);
  }

  @UiThread
  public GoodsTitleView_ViewBinding(GoodsTitleView target, View source) {
    this.target = target;

    target.nameText = Utils.findRequiredViewAsType(source, R.id.goods_item_name, "field 'nameText'", TextView.class);
    target.buyImg = Utils.findRequiredViewAsType(source, R.id.goods_item_from_logo, "field 'buyImg'", ImageView.class);
    target.prescaleImg = Utils.findRequiredViewAsType(source, R.id.goods_item_presale_img, "field 'prescaleImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsTitleView target = this.target;
    // Calling unbind after the bindings were cleared throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameText = null;
    target.buyImg = null;
    target.prescaleImg = null;
  }
}
