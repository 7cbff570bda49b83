/*
 * Binds the views of a WeChatRemindActivity with ButterKnife. The constructor finds the QR code
 * image, the account text and layout, and three step text/image pairs by resource id, and assigns
 * them to the activity's fields. It then attaches a debounced click listener to the attention
 * button that forwards to the activity's onClick. unbind reverses this by nulling those fields and
 * detaching the listener, and it may run only once per binding.
 */
package com.lorvitix.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class WeChatRemindActivity_ViewBinding implements Unbinder {
  public WeChatRemindActivity target;

  /**
   * Holds the attention button because the activity has no field for it, and unbind needs it to
   * remove the click listener.
   */
  public View attentionBtnView;

  @UiThread
  public WeChatRemindActivity_ViewBinding(WeChatRemindActivity target) {
    // Uses the window's decor view as the search root, so each id is searched across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeChatRemindActivity_ViewBinding(final WeChatRemindActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field if the id is missing or the
    // view has another type, so a layout that drops one of these ids fails at bind time.
    target.mQrCodeImg = Utils.findRequiredViewAsType(source, R.id.wechat_remind_qrcode_img, "field 'mQrCodeImg'", ImageView.class);
    target.accountTxt = Utils.findRequiredViewAsType(source, R.id.activity_we_chat_remind_account, "field 'accountTxt'", TextView.class);
    target.accountLayout = Utils.findRequiredViewAsType(source, R.id.activity_we_chat_remind_account_layout, "field 'accountLayout'", LinearLayout.class);
    target.step1Txt = Utils.findRequiredViewAsType(source, R.id.wechat_remind_step1_txt, "field 'step1Txt'", TextView.class);
    target.step1Img = Utils.findRequiredViewAsType(source, R.id.wechat_remind_step1_img, "field 'step1Img'", ImageView.class);
    target.step2Txt = Utils.findRequiredViewAsType(source, R.id.wechat_remind_step2_txt, "field 'step2Txt'", TextView.class);
    target.step2Img = Utils.findRequiredViewAsType(source, R.id.wechat_remind_step2_img, "field 'step2Img'", ImageView.class);
    target.step3Txt = Utils.findRequiredViewAsType(source, R.id.wechat_remind_step3_txt, "field 'step3Txt'", TextView.class);
    target.step3Img = Utils.findRequiredViewAsType(source, R.id.wechat_remind_step3_img, "field 'step3Img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.wechat_remind_attention_btn, "method 'onClick'");
    attentionBtnView = view;
    // DebouncingOnClickListener ignores further clicks until a callback it posts to the main
    // thread has run, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WeChatRemindActivity target = this.target;
    // target is set to null before the fields are cleared, so a second call always fails here
    // instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQrCodeImg = null;
    target.accountTxt = null;
    target.accountLayout = null;
    target.step1Txt = null;
    target.step1Img = null;
    target.step2Txt = null;
    target.step2Img = null;
    target.step3Txt = null;
    target.step3Img = null;

    // Removing the listener drops the anonymous class's reference to target, so the button no
    // longer holds the activity.
    attentionBtnView.setOnClickListener(null);
    attentionBtnView = null;
  }
}
