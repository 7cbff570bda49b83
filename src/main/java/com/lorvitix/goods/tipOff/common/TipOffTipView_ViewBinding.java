/*
 * Binds TipOffTipView's text field to the TextView with id tip_off_tip_txt under a source view,
 * and clears it on unbind. The one-argument constructor uses the view itself as the source, and a
 * second unbind throws.
 */
package com.lorvitix.goods.tipOff.common;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class TipOffTipView_ViewBinding implements Unbinder {
  public TipOffTipView target;

  @UiThread
  public TipOffTipView_ViewBinding(TipOffTipView target) {
    this(target, target);
  }

  @UiThread
  public TipOffTipView_ViewBinding(TipOffTipView target, View source) {
    this.target = target;

    target.tipTxt = Utils.findRequiredViewAsType(source, R.id.tip_off_tip_txt, "field 'tipTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TipOffTipView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipTxt = null;
  }
}
