/*
 * Connects WithdrawShareCashActivity's bound fields and click handlers to views in its layout, and
 * undoes this on unbind. The two-argument constructor looks up each id under source and casts it
 * to the field's type. Clicks go through DebouncingOnClickListener to withdrawBtnClick or
 * boundalipayClick. The two clicked views are kept so unbind can remove their listeners.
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

public class WithdrawShareCashActivity_ViewBinding implements Unbinder {
  public WithdrawShareCashActivity target;

  public View withdrawBtnView;

  public View boundAlipayView;

  @UiThread
  public WithdrawShareCashActivity_ViewBinding(WithdrawShareCashActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawShareCashActivity_ViewBinding(final WithdrawShareCashActivity target, View source) {
    this.target = target;

    View view;
    target.cashAvailableTxt = Utils.findRequiredViewAsType(source, R.id.withdraw_centavailable, "field 'cashAvailableTxt'", TextView.class);
    target.mAlipayText = Utils.findRequiredViewAsType(source, R.id.withdraw_alipayAccount, "field 'mAlipayText'", TextView.class);
    target.mAlipayArrowImg = Utils.findRequiredViewAsType(source, R.id.withdraw_alipayarrow, "field 'mAlipayArrowImg'", ImageView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.withdraw_girdView, "field 'mGridView'", GridView.class);
    // withdraw_btn is both a field and a click target, so one lookup serves both and is kept in
    // withdrawBtnView.
    view = Utils.findRequiredView(source, R.id.withdraw_btn, "field 'withdrawBtn' and method 'withdrawBtnClick'");
    target.withdrawBtn = Utils.castView(view, R.id.withdraw_btn, "field 'withdrawBtn'", Button.class);
    withdrawBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdrawBtnClick();
      }
    });
    target.faqLayout = Utils.findRequiredViewAsType(source, R.id.faqlayout, "field 'faqLayout'", LinearLayout.class);
    // withdraw_boundalipay has only a click handler and no field, so the view is kept just for
    // unbind.
    view = Utils.findRequiredView(source, R.id.withdraw_boundalipay, "method 'boundalipayClick'");
    boundAlipayView = view;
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
    WithdrawShareCashActivity target = this.target;
    // Clearing target first means a second unbind call fails here instead of touching views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cashAvailableTxt = null;
    target.mAlipayText = null;
    target.mAlipayArrowImg = null;
    target.mGridView = null;
    target.withdrawBtn = null;
    target.faqLayout = null;

    // Removing the listeners stops the views from holding callbacks into the old target.
    withdrawBtnView.setOnClickListener(null);
    withdrawBtnView = null;
    boundAlipayView.setOnClickListener(null);
    boundAlipayView = null;
  }
}
