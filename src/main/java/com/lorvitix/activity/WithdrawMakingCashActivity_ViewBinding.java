/*
 * Binds the activity's views by id to its fields and routes two clicks, the withdraw button and
 * the Alipay row, to its handler methods through debouncing listeners. The required-view lookups
 * fail when an id is missing from the layout or has the wrong type. unbind reverses every binding.
 */
package com.lorvitix.activity;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class WithdrawMakingCashActivity_ViewBinding implements Unbinder {
  public WithdrawMakingCashActivity target;

  public View withdrawBtnView;

  public View boundAlipayView;

  /**
   * Uses the window's decor view as the root for the id lookups.
   */
  @UiThread
  public WithdrawMakingCashActivity_ViewBinding(WithdrawMakingCashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawMakingCashActivity_ViewBinding(final WithdrawMakingCashActivity target, View source) {
    this.target = target;

    View view;
    target.cashAvailableTxt = Utils.findRequiredViewAsType(source, R.id.withdraw_centavailable, "field 'cashAvailableTxt'", TextView.class);
    target.mAlipayText = Utils.findRequiredViewAsType(source, R.id.withdraw_alipayAccount, "field 'mAlipayText'", TextView.class);
    target.mAlipayArrowImg = Utils.findRequiredViewAsType(source, R.id.withdraw_alipayarrow, "field 'mAlipayArrowImg'", ImageView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.withdraw_girdView, "field 'mGridView'", GridView.class);
    // The withdraw button is looked up once and serves as both a field and a click source; the
    // view is kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.withdraw_btn, "field 'withdrawBtn' and method 'withdrawBtnClick'");
    target.withdrawBtn = Utils.castView(view, R.id.withdraw_btn, "field 'withdrawBtn'", Button.class);
    withdrawBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.withdrawBtnClick();
      }
    });
    target.faqLayout = Utils.findRequiredViewAsType(source, R.id.faqlayout, "field 'faqLayout'", LinearLayout.class);
    // The Alipay row is bound only for its click and gets no field.
    view = Utils.findRequiredView(source, R.id.withdraw_boundalipay, "method 'boundalipayClick'");
    boundAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.boundalipayClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws because target is cleared on the first one. The view fields and both
    // click listeners are then released.
    WithdrawMakingCashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cashAvailableTxt = null;
    target.mAlipayText = null;
    target.mAlipayArrowImg = null;
    target.mGridView = null;
    target.withdrawBtn = null;
    target.faqLayout = null;

    withdrawBtnView.setOnClickListener(null);
    withdrawBtnView = null;
    boundAlipayView.setOnClickListener(null);
    boundAlipayView = null;
  }
}
