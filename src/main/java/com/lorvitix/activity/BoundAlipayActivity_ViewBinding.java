/*
 * Connects BoundAlipayActivity to its layout. The constructor looks up seven views by id and casts
 * them into the activity's fields. It also routes clicks on the get-code button and the bind
 * button to getCodeActionClick and boundAlipayClick. unbind clears those fields and detaches both
 * click listeners; a second call throws IllegalStateException.
 */
package com.lorvitix.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.DoNotPasteEditText;

public class BoundAlipayActivity_ViewBinding implements Unbinder {
  public BoundAlipayActivity target;

  /**
   * These view references are kept only so unbind can detach their click listeners.
   */
  public View getCodeView;

  /**
   * The bind button has no field in the activity, so this reference is the only handle on it.
   */
  public View boundView;

  @UiThread
  public BoundAlipayActivity_ViewBinding(BoundAlipayActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BoundAlipayActivity_ViewBinding(final BoundAlipayActivity target, View source) {
    this.target = target;

    View view;
    target.mAccountEdit = Utils.findRequiredViewAsType(source, R.id.bound_alipay_account_edit, "field 'mAccountEdit'", EditText.class);
    // The confirmation field is cast to DoNotPasteEditText, so the layout must declare that widget
    // type for this id, or binding fails at construction.
    target.mAccountAgainEdit = Utils.findRequiredViewAsType(source, R.id.bound_alipay_account_again_edit, "field 'mAccountAgainEdit'", DoNotPasteEditText.class);
    target.mHintText = Utils.findRequiredViewAsType(source, R.id.bound_alipay_hint_text, "field 'mHintText'", TextView.class);
    target.mPhoneEdit = Utils.findRequiredViewAsType(source, R.id.bound_alipay_phone_edit, "field 'mPhoneEdit'", EditText.class);
    target.mBoundTipText = Utils.findRequiredViewAsType(source, R.id.bound_alipay_tip, "field 'mBoundTipText'", TextView.class);
    // The get-code button is looked up once and serves both as the mGetCodeBtn field and as the
    // click source.
    view = Utils.findRequiredView(source, R.id.bound_alipay_getcode_btn, "field 'mGetCodeBtn' and method 'getCodeActionClick'");
    target.mGetCodeBtn = Utils.castView(view, R.id.bound_alipay_getcode_btn, "field 'mGetCodeBtn'", Button.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCodeActionClick();
      }
    });
    target.mCodeEdit = Utils.findRequiredViewAsType(source, R.id.bound_alipay_code_edit, "field 'mCodeEdit'", EditText.class);
    // DebouncingOnClickListener drops a second click arriving in quick succession, so one tap
    // sends one bind request.
    view = Utils.findRequiredView(source, R.id.bound_alipay_btn, "method 'boundAlipayClick'");
    boundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.boundAlipayClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BoundAlipayActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared."); }
    this.target = null;

    target.mAccountEdit = null;
    target.mAccountAgainEdit = null;
    target.mHintText = null;
    target.mPhoneEdit = null;
    target.mBoundTipText = null;
    target.mGetCodeBtn = null;
    target.mCodeEdit = null;

    // Listeners are cleared before the references are dropped, so these views no longer call back
    // into the activity.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    boundView.setOnClickListener(null);
    boundView = null;
  }
}
