/*
 * Looks up the withdraw screen's views under a root view, stores them on the activity and wires
 * two debounced click handlers, then clears all of it again in unbind. The one-argument
 * constructor uses the activity window's decor view as that root. The two clickable views are also
 * kept here so that unbind can detach their listeners. unbind may run once per binding, and a
 * second call throws.
 */
package com.lorvitix.user.withdraw;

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

public class WithdrawOrderCashActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  public WithdrawOrderCashActivity target;

  public View withdrawBtnView;
  public View boundAlipayView;

  @UiThread
  public WithdrawOrderCashActivity_ViewBinding(WithdrawOrderCashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawOrderCashActivity_ViewBinding(final WithdrawOrderCashActivity target, View source) {
    this.target = target;

    target.cashAvailableTxt = Utils.findRequiredViewAsType(source, R.id.withdraw_centavailable, "field 'cashAvailableTxt'", TextView.class);
    target.mAlipayText = Utils.findRequiredViewAsType(source, R.id.withdraw_alipayAccount, "field 'mAlipayText'", TextView.class);
    target.mAlipayArrowImg = Utils.findRequiredViewAsType(source, R.id.withdraw_alipayarrow, "field 'mAlipayArrowImg'", ImageView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.withdraw_girdView, "field 'mGridView'", GridView.class);
    View view;
    // One lookup serves both the withdrawBtn field and its click handler, so the error text names
    // both.
    view = Utils.findRequiredView(source, R.id.withdraw_btn, "field 'withdrawBtn' and method 'withdrawBtnClick'");
    target.withdrawBtn = Utils.castView(view, R.id.withdraw_btn, "field 'withdrawBtn'", Button.class);
    withdrawBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.withdrawBtnClick();
      }
    });
    target.faqLayout = Utils.findRequiredViewAsType(source, R.id.faqlayout, "field 'faqLayout'", LinearLayout.class);
    // This view is never stored on the activity, only kept here for removing its listener later.
    view = Utils.findRequiredView(source, R.id.withdraw_boundalipay, "method 'boundalipayClick'");
    boundAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.boundalipayClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawOrderCashActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cashAvailableTxt = null;
    target.mAlipayText = null;
    target.mAlipayArrowImg = null;
    target.mGridView = null;
    target.withdrawBtn = null;
    target.faqLayout = null;

    // Listeners are removed because the anonymous listeners hold the activity through the captured
    // target.
    withdrawBtnView.setOnClickListener(null);
    withdrawBtnView = null;
    boundAlipayView.setOnClickListener(null);
    boundAlipayView = null;
  }
}
