/*
 * Connects AccountSecurityActivity's annotated fields and click methods to views in its layout.
 * The constructor looks up each view by id and casts it to the field type. It wraps the four row
 * clicks in DebouncingOnClickListener so they call modifyPwdClick, setPwdClick, mobileClick and
 * emailClick. Those four views are also kept in fields so unbind can detach their listeners;
 * unbind then clears every field and may be called only once.
 */
package com.lorvitix.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.MenuItemView;

public class AccountSecurityActivity_ViewBinding implements Unbinder {
  public AccountSecurityActivity target;

  public View viewUpdatePwd;

  public View viewSetPassword;

  public View viewMobile;

  public View viewEmail;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  @UiThread
  public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSecurityActivity_ViewBinding(final AccountSecurityActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.account_security_update_pwd, "field 'mModifyPsdView' and method 'modifyPwdClick'");
    target.mModifyPsdView = Utils.castView(view, R.id.account_security_update_pwd, "field 'mModifyPsdView'", MenuItemView.class);
    viewUpdatePwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifyPwdClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.account_security_set_password, "field 'mSetPsdView' and method 'setPwdClick'");
    target.mSetPsdView = Utils.castView(view, R.id.account_security_set_password, "field 'mSetPsdView'", MenuItemView.class);
    viewSetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPwdClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.account_security_mobile_view, "field 'mMobileView' and method 'mobileClick'");
    target.mMobileView = Utils.castView(view, R.id.account_security_mobile_view, "field 'mMobileView'", MenuItemView.class);
    viewMobile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mobileClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.account_security_email_view, "field 'mEmailView' and method 'emailClick'");
    target.mEmailView = Utils.castView(view, R.id.account_security_email_view, "field 'mEmailView'", MenuItemView.class);
    viewEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.emailClick();
      }
    });
    // These three views get no click listener here, so they are not kept for unbind; mBindView's
    // click is set in initData instead.
    target.tipTxt = Utils.findRequiredViewAsType(source, R.id.tip_txt, "field 'tipTxt'", TextView.class);
    target.tipTxt2 = Utils.findRequiredViewAsType(source, R.id.tip_txt_2, "field 'tipTxt2'", TextView.class);
    target.mBindView = Utils.findRequiredViewAsType(source, R.id.account_security_bind_view, "field 'mBindView'", MenuItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountSecurityActivity target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mModifyPsdView = null;
    target.mSetPsdView = null;
    target.mMobileView = null;
    target.mEmailView = null;
    target.tipTxt = null;
    target.tipTxt2 = null;
    target.mBindView = null;

    // Removing the listeners stops the views from holding references back to the activity through
    // the anonymous listeners.
    viewUpdatePwd.setOnClickListener(null);
    viewUpdatePwd = null;
    viewSetPassword.setOnClickListener(null);
    viewSetPassword = null;
    viewMobile.setOnClickListener(null);
    viewMobile = null;
    viewEmail.setOnClickListener(null);
    viewEmail = null;
  }
}
