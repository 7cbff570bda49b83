/*
 * Connects WithdrawShareActivity's annotated fields to views found under a root view and installs
 * debounced click listeners that call withdrawBtnClick and boundalipayClick. The one-argument
 * constructor uses the activity window's decor view as the root. unbind reverses the work: it
 * nulls the fields, detaches the listeners and marks the binding as cleared.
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

public class WithdrawShareActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then treats a null target as proof that it already ran.
   */
  public WithdrawShareActivity target;

  public View viewWithdrawBtn;

  /**
   * Kept only so unbind can remove its listener; the activity has no field for this view.
   */
  public View viewBoundAlipay;

  @UiThread
  public WithdrawShareActivity_ViewBinding(WithdrawShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawShareActivity_ViewBinding(final WithdrawShareActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the quoted field, when the id is
    // absent from the layout.
    target.centAvailableTxt = Utils.findRequiredViewAsType(source, R.id.withdraw_centavailable, "field 'centAvailableTxt'", TextView.class);
    target.mAlipayText = Utils.findRequiredViewAsType(source, R.id.withdraw_alipayAccount, "field 'mAlipayText'", TextView.class);
    target.mAlipayArrowImg = Utils.findRequiredViewAsType(source, R.id.withdraw_alipayarrow, "field 'mAlipayArrowImg'", ImageView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.withdraw_girdView, "field 'mGridView'", GridView.class);
    // The button is found once and used both for the field and for the click handler.
    view = Utils.findRequiredView(source, R.id.withdraw_btn, "field 'withdrawBtn' and method 'withdrawBtnClick'");
    target.withdrawBtn = Utils.castView(view, R.id.withdraw_btn, "field 'withdrawBtn'", Button.class);
    viewWithdrawBtn = view;
    // Debouncing ignores a click that follows another before the main thread has moved on, which
    // cuts down repeat taps on withdraw.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdrawBtnClick();
      }
    });
    target.withdrawRemarkTxt = Utils.findRequiredViewAsType(source, R.id.withdraw_remark, "field 'withdrawRemarkTxt'", TextView.class);
    target.withdrawTipTxt = Utils.findRequiredViewAsType(source, R.id.withdraw_tip, "field 'withdrawTipTxt'", TextView.class);
    target.faqLayout = Utils.findRequiredViewAsType(source, R.id.faqlayout, "field 'faqLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.withdraw_boundalipay, "method 'boundalipayClick'");
    viewBoundAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.boundalipayClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawShareActivity target = this.target;
    // A second unbind fails fast instead of dereferencing nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its references to the layout's views.
    target.centAvailableTxt = null;
    target.mAlipayText = null;
    target.mAlipayArrowImg = null;
    target.mGridView = null;
    target.withdrawBtn = null;
    target.withdrawRemarkTxt = null;
    target.withdrawTipTxt = null;
    target.faqLayout = null;

    // Listeners are removed so the views no longer hold callbacks that point into the activity.
    viewWithdrawBtn.setOnClickListener(null);
    viewWithdrawBtn = null;
    viewBoundAlipay.setOnClickListener(null);
    viewBoundAlipay = null;
  }
}
