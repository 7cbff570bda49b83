/*
 * Binds WxWithdrawActivity's views. The constructor fills eight target fields and wires two
 * debounced clicks: the withdraw button calls withdrawBtnClick and the bound-Alipay view calls
 * boundalipayClick. unbind nulls the fields, detaches both listeners, and throws if called a
 * second time.
 */
package com.lorvitix.ui.activity.withdraw;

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

public class WxWithdrawActivity_ViewBinding implements Unbinder {
  public WxWithdrawActivity target;

  public View withdrawBtnView;

  public View boundAlipayView;

  @UiThread
  public WxWithdrawActivity_ViewBinding(WxWithdrawActivity target) {
    // Looking up from the decor view covers every view in the window, not just the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WxWithdrawActivity_ViewBinding(final WxWithdrawActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or has a different view type, so the layout
    // must contain every one of these ids.
    target.centAvailableTxt = Utils.findRequiredViewAsType(source, R.id.withdraw_centavailable, "field 'centAvailableTxt'", TextView.class);
    target.mAlipayText = Utils.findRequiredViewAsType(source, R.id.withdraw_alipayAccount, "field 'mAlipayText'", TextView.class);
    target.mAlipayArrowImg = Utils.findRequiredViewAsType(source, R.id.withdraw_alipayarrow, "field 'mAlipayArrowImg'", ImageView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.withdraw_girdView, "field 'mGridView'", GridView.class);
    // The withdraw button serves as both a field and a click target, so it is looked up once and
    // then cast to Button, which checks its type.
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
    // This view gets only a click handler and no field in the activity, so it is kept here solely
    // so that unbind can detach it.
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
    WxWithdrawActivity target = this.target;
    // target is nulled on the first unbind, so any later call fails here.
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

    // Detaching the listeners drops the anonymous listeners' references to the activity, since
    // each one captured target.
    withdrawBtnView.setOnClickListener(null);
    withdrawBtnView = null;
    boundAlipayView.setOnClickListener(null);
    boundAlipayView = null;
  }
}
