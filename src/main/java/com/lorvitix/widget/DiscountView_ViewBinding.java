/*
 * Finds the two DinTextViews of a DiscountView by id, one for the part before the decimal point
 * and one for the part after it. It nulls them on unbind, which can run only once.
 */
package com.lorvitix.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class DiscountView_ViewBinding implements Unbinder {
  private DiscountView target;

  @UiThread
  public DiscountView_ViewBinding(DiscountView target) {
    this(target, target);
  }

  @UiThread
  public DiscountView_ViewBinding(DiscountView target, View source) {
    this.target = target;

    // The expected class is DinTextView, so the layout must declare these ids with that type.
    target.discountTxt = Utils.findRequiredViewAsType(source, R.id.discount_txt, "field 'discountTxt'", DinTextView.class);
    target.discountAfterTxt = Utils.findRequiredViewAsType(source, R.id.discount_after_txt, "field 'discountAfterTxt'", DinTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.discountTxt = null;
    target.discountAfterTxt = null;
  }
}
