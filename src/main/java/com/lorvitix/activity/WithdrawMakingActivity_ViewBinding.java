/*
 * Connects a WithdrawMakingActivity to its layout through the ButterKnife library. The constructor
 * finds each required view by id and assigns it to the activity, including the remark and tip
 * texts. It also forwards clicks on the withdraw button and the bound-account row to
 * withdrawBtnClick and boundalipayClick. unbind clears the fields and detaches both listeners, and
 * it can succeed only once.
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

public class WithdrawMakingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on this.
   */
  public WithdrawMakingActivity target;

  /**
   * The clicked views are kept here because unbind needs them to remove their listeners, and the
   * boundalipay row has no field in the activity.
   */
  public View viewWithdrawBtn;

  public View viewBoundAlipay;

  @UiThread
  public WithdrawMakingActivity_ViewBinding(WithdrawMakingActivity target) {
    // Uses the decor view as the search root, so setContentView must already have run on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawMakingActivity_ViewBinding(final WithdrawMakingActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class makes this throw, with the quoted member name in
    // the message.
    target.centAvailableTxt = Utils.findRequiredViewAsType(source, R.id.withdraw_centavailable, "field 'centAvailableTxt'", TextView.class);
    target.mAlipayText = Utils.findRequiredViewAsType(source, R.id.withdraw_alipayAccount, "field 'mAlipayText'", TextView.class);
    target.mAlipayArrowImg = Utils.findRequiredViewAsType(source, R.id.withdraw_alipayarrow, "field 'mAlipayArrowImg'", ImageView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.withdraw_girdView, "field 'mGridView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.withdraw_btn, "field 'withdrawBtn' and method 'withdrawBtnClick'");
    target.withdrawBtn = Utils.castView(view, R.id.withdraw_btn, "field 'withdrawBtn'", Button.class);
    viewWithdrawBtn = view;
    // Clicks arriving too soon after a handled one are dropped by DebouncingOnClickListener before
    // withdrawBtnClick is reached.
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
    WithdrawMakingActivity target = this.target;
    // A repeated unbind throws IllegalStateException, because target was nulled by the first call.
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

    // Detaching the listeners drops the references from both views back to the activity.
    viewWithdrawBtn.setOnClickListener(null);
    viewWithdrawBtn = null;
    viewBoundAlipay.setOnClickListener(null);
    viewBoundAlipay = null;
  }
}
