/*
 * Connects a WithdrawCashActivity to its layout through the ButterKnife library. The constructor
 * looks up each required view by id, stores it in the activity's fields, and routes clicks on the
 * withdraw button and on the bound-account row to withdrawBtnClick and boundalipayClick. unbind
 * reverses this, and it can succeed only once after construction.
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

public class WithdrawCashActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; null afterwards marks the bindings as cleared.
   */
  public WithdrawCashActivity target;

  /**
   * Kept so unbind can detach the click listener. The boundalipay row is kept the same way because
   * no activity field holds it.
   */
  public View viewWithdrawBtn;

  public View viewBoundAlipay;

  @UiThread
  public WithdrawCashActivity_ViewBinding(WithdrawCashActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawCashActivity_ViewBinding(final WithdrawCashActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class. The quoted text names the member in that error.
    target.cashAvailableTxt = Utils.findRequiredViewAsType(source, R.id.withdraw_centavailable, "field 'cashAvailableTxt'", TextView.class);
    target.mAlipayText = Utils.findRequiredViewAsType(source, R.id.withdraw_alipayAccount, "field 'mAlipayText'", TextView.class);
    target.mAlipayArrowImg = Utils.findRequiredViewAsType(source, R.id.withdraw_alipayarrow, "field 'mAlipayArrowImg'", ImageView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.withdraw_girdView, "field 'mGridView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.withdraw_btn, "field 'withdrawBtn' and method 'withdrawBtnClick'");
    target.withdrawBtn = Utils.castView(view, R.id.withdraw_btn, "field 'withdrawBtn'", Button.class);
    viewWithdrawBtn = view;
    // DebouncingOnClickListener ignores clicks that follow too closely on one already handled, so
    // a quick double tap calls withdrawBtnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdrawBtnClick();
      }
    });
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
    WithdrawCashActivity target = this.target;
    // A second call throws IllegalStateException rather than working on views that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cashAvailableTxt = null;
    target.mAlipayText = null;
    target.mAlipayArrowImg = null;
    target.mGridView = null;
    target.withdrawBtn = null;
    target.faqLayout = null;

    // Removing the listeners stops both views from holding the activity through the anonymous
    // listener classes.
    viewWithdrawBtn.setOnClickListener(null);
    viewWithdrawBtn = null;
    viewBoundAlipay.setOnClickListener(null);
    viewBoundAlipay = null;
  }
}
