/*
 * Connects a WithdrawItemView to the child views of its layout and later disconnects them. The
 * constructor finds each view by its id under the source view, casts it to the expected type and
 * stores it in a field of the target. unbind then drops the stored target and sets those same
 * fields back to null. Binding has to happen first, and each binding object can be unbound only
 * once.
 */
package com.lorvitix.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class WithdrawItemView_ViewBinding implements Unbinder {
  /**
   * Holds the bound view until unbind runs; null afterwards marks this binding as cleared.
   */
  private WithdrawItemView target;

  @UiThread
  public WithdrawItemView_ViewBinding(WithdrawItemView target) {
    // Uses the target itself as the root that is searched, so every id must belong to a view
    // inside the WithdrawItemView.
    this(target, target);
  }

  @UiThread
  public WithdrawItemView_ViewBinding(WithdrawItemView target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes the constructor throw
    // instead of leaving a null field, and the quoted field name appears in that error.
    target.withdrawItemTitleTxt = Utils.findRequiredViewAsType(source, R.id.withdraw_item_title_txt, "field 'withdrawItemTitleTxt'", TextView.class);
    target.withdrawItemDetailTxt = Utils.findRequiredViewAsType(source, R.id.withdraw_item_detail_txt, "field 'withdrawItemDetailTxt'", TextView.class);
    target.withdrawItemMoneyTxt = Utils.findRequiredViewAsType(source, R.id.withdraw_item_money_txt, "field 'withdrawItemMoneyTxt'", TextView.class);
    target.withdrawItemDividerView = Utils.findRequiredView(source, R.id.withdraw_item_divider_view, "field 'withdrawItemDividerView'");
    target.withdrawItemWxTxt = Utils.findRequiredViewAsType(source, R.id.withdraw_item_wx_txt, "field 'withdrawItemWxTxt'", TextView.class);
    target.withdrawItemCashTxt = Utils.findRequiredViewAsType(source, R.id.withdraw_item_cash_txt, "field 'withdrawItemCashTxt'", TextView.class);
    target.withdrawItemMoneyUnitTxt = Utils.findRequiredViewAsType(source, R.id.withdraw_item_money_unit_txt, "field 'withdrawItemMoneyUnitTxt'", TextView.class);
    target.withdrawItemCashLayout = Utils.findRequiredViewAsType(source, R.id.withdraw_item_cash_layout, "field 'withdrawItemCashLayout'", LinearLayout.class);
    target.withdrawItemDetailLayout = Utils.findRequiredViewAsType(source, R.id.withdraw_item_detail_layout, "field 'withdrawItemDetailLayout'", LinearLayout.class);
    target.withdrawItemCashWxLayout = Utils.findRequiredViewAsType(source, R.id.withdraw_item_cash_wx_layout, "field 'withdrawItemCashWxLayout'", LinearLayout.class);
    target.withdrawItemEntryLayout = Utils.findRequiredViewAsType(source, R.id.withdraw_item_entry_layout, "field 'withdrawItemEntryLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawItemView target = this.target;
    // A second call fails here rather than clearing the fields of a view that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.withdrawItemTitleTxt = null;
    target.withdrawItemDetailTxt = null;
    target.withdrawItemMoneyTxt = null;
    target.withdrawItemDividerView = null;
    target.withdrawItemWxTxt = null;
    target.withdrawItemCashTxt = null;
    target.withdrawItemMoneyUnitTxt = null;
    target.withdrawItemCashLayout = null;
    target.withdrawItemDetailLayout = null;
    target.withdrawItemCashWxLayout = null;
    target.withdrawItemEntryLayout = null;
  }
}
