/*
 * Binds WithdrawOrderCashSucDialog's three text fields to the views with the same ids under a
 * source view, and nulls them on unbind, which may run once before further calls throw.
 */
package com.lorvitix.common.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class WithdrawOrderCashSucDialog_ViewBinding implements Unbinder {
  public WithdrawOrderCashSucDialog target;

  @UiThread
  public WithdrawOrderCashSucDialog_ViewBinding(WithdrawOrderCashSucDialog target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing or the view is not a TextView.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.contentTxt = Utils.findRequiredViewAsType(source, R.id.content_txt, "field 'contentTxt'", TextView.class);
    target.tipTxt = Utils.findRequiredViewAsType(source, R.id.tip_txt, "field 'tipTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawOrderCashSucDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.contentTxt = null;
    target.tipTxt = null;
  }
}
