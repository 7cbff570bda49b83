/*
 * Binds PddPriceDialog's single content text view by id from a source view and releases it on
 * unbind.
 */
package com.lorvitix.common.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class PddPriceDialog_ViewBinding implements Unbinder {
  public PddPriceDialog target;

  @UiThread
  public PddPriceDialog_ViewBinding(PddPriceDialog target, View source) {
    this.target = target;

    // The lookup fails if the id is absent or the view is not a TextView.
    target.dialogPddPriceContentTxt = Utils.findRequiredViewAsType(source, R.id.dialog_pdd_price_content_txt, "field 'dialogPddPriceContentTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PddPriceDialog target = this.target;
    // A second unbind throws IllegalStateException, because the first call has already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogPddPriceContentTxt = null;
  }
}
