/*
 * Binds WithdrawBuyCashActivity's annotated views and click methods. The constructor finds each
 * view by id, assigns it to the activity's field, and attaches debounced click listeners for the
 * withdraw and bind-Alipay views. The two clickable views are kept so that unbind can remove their
 * listeners and clear every bound field.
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

public class WithdrawBuyCashActivity_ViewBinding implements Unbinder {
  public WithdrawBuyCashActivity target;

  public View withdrawBtnView;

  public View boundAlipayView;

  @UiThread
  public WithdrawBuyCashActivity_ViewBinding(WithdrawBuyCashActivity target) {
    // The window's decor view is the lookup root, so the activity's content must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawBuyCashActivity_ViewBinding(final WithdrawBuyCashActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, when the id is absent or the view is
    // of another type.
    target.cashAvailableTxt = Utils.findRequiredViewAsType(source, R.id.withdraw_centavailable, "field 'cashAvailableTxt'", TextView.class);
    target.mAlipayText = Utils.findRequiredViewAsType(source, R.id.withdraw_alipayAccount, "field 'mAlipayText'", TextView.class);
    target.mAlipayArrowImg = Utils.findRequiredViewAsType(source, R.id.withdraw_alipayarrow, "field 'mAlipayArrowImg'", ImageView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.withdraw_girdView, "field 'mGridView'", GridView.class);
    // withdraw_btn serves both a field and a click method, so it is found once, cast to Button,
    // and kept in withdrawBtnView.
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
    // withdraw_boundalipay has only a click method, so no activity field is assigned for it.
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
    WithdrawBuyCashActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws here.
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
