/*
 * Connects WithdrawLimitDialog's message text field to its layout view and clears it again. unbind
 * nulls the field and may be called only once.
 */
package com.lorvitix.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class WithdrawLimitDialog_ViewBinding implements Unbinder {
  /**
   * Bound dialog. Null after unbind.
   */
  public WithdrawLimitDialog target;

  @UiThread
  public WithdrawLimitDialog_ViewBinding(WithdrawLimitDialog target, View source) {
    this.target = target;

    target.withdrawLimitTxt = Utils.findRequiredViewAsType(source, R.id.withdraw_limit_txt, "field 'withdrawLimitTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawLimitDialog target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.withdrawLimitTxt = null;
  }
}
