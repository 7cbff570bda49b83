/*
 * Binds WithdrawActivity's view fields and click handlers: the constructor looks up each required
 * view by id, stores it in the activity's public fields, and wires the withdraw button and the
 * bound-Alipay row to their methods through debouncing listeners. unbind reverses all of it and
 * can run only once.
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

public class WithdrawActivity_ViewBinding implements Unbinder {
  public WithdrawActivity target;

  public View withdrawBtnView;

  public View boundAlipayView;

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws if the id is absent or the view has the wrong
    // type, naming the field in the message.
    target.centAvailableTxt = Utils.findRequiredViewAsType(source, R.id.withdraw_centavailable, "field 'centAvailableTxt'", TextView.class);
    target.mAlipayText = Utils.findRequiredViewAsType(source, R.id.withdraw_alipayAccount, "field 'mAlipayText'", TextView.class);
    target.mAlipayArrowImg = Utils.findRequiredViewAsType(source, R.id.withdraw_alipayarrow, "field 'mAlipayArrowImg'", ImageView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.withdraw_girdView, "field 'mGridView'", GridView.class);
    // One lookup serves both the button field and its click handler; the view is kept here so
    // unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.withdraw_btn, "field 'withdrawBtn' and method 'withdrawBtnClick'");
    target.withdrawBtn = Utils.castView(view, R.id.withdraw_btn, "field 'withdrawBtn'", Button.class);
    withdrawBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdrawBtnClick();
      }
    });
    target.withdrawRemarkTxt = Utils.findRequiredViewAsType(source, R.id.withdraw_remark, "field 'withdrawRemarkTxt'", TextView.class);
    target.withdrawTipTxt = Utils.findRequiredViewAsType(source, R.id.withdraw_tip, "field 'withdrawTipTxt'", TextView.class);
    target.faqLayout = Utils.findRequiredViewAsType(source, R.id.faqlayout, "field 'faqLayout'", LinearLayout.class);
    // This row has no activity field; the binding holds the only reference, for unbind.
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
    WithdrawActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centAvailableTxt = null;
    target.mAlipayText = null;
    target.mAlipayArrowImg = null;
    target.mGridView = null;
    target.withdrawBtn = null;
    target.withdrawRemarkTxt = null;
    target.withdrawTipTxt = null;
    target.faqLayout = null;

    // Removing the listeners drops the anonymous classes' reference to the activity.
    withdrawBtnView.setOnClickListener(null);
    withdrawBtnView = null;
    boundAlipayView.setOnClickListener(null);
    boundAlipayView = null;
  }
}
