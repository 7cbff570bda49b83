/*
 * Connects ModifyBoundAlipayActivity's annotated fields and click methods to views under a root
 * view. The constructor looks up each required view by id and casts it to the field's type. It
 * also attaches debounced listeners that call getCodeBtnClick and editAlipayAction, and keeps
 * those two views so unbind can detach them. unbind works once: it clears target, nulls every
 * bound field and removes both listeners; a second call throws IllegalStateException.
 */
package com.lorvitix.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.DoNotPasteEditText;

public class ModifyBoundAlipayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the marker that bindings were already cleared.
   */
  public ModifyBoundAlipayActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  public View getCodeBtnView;

  public View editBtnView;

  @UiThread
  public ModifyBoundAlipayActivity_ViewBinding(ModifyBoundAlipayActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyBoundAlipayActivity_ViewBinding(final ModifyBoundAlipayActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails if the id is missing or the view has another type. The quoted text names the field in
    // that error.
    target.mAccountEdit = Utils.findRequiredViewAsType(source, R.id.modifybound_alipay_account_edit, "field 'mAccountEdit'", EditText.class);
    target.mAccountAgainEdit = Utils.findRequiredViewAsType(source, R.id.modifybound_alipay_account_again_edit, "field 'mAccountAgainEdit'", DoNotPasteEditText.class);
    target.mModifyTipText = Utils.findRequiredViewAsType(source, R.id.modifybound_alipay_tip, "field 'mModifyTipText'", TextView.class);
    target.mMobileCodeLayout = Utils.findRequiredViewAsType(source, R.id.modifybound_alipay_codelayout, "field 'mMobileCodeLayout'", LinearLayout.class);
    // This view backs both a field and a click method, so it is looked up once, then cast and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.modifybound_alipay_getcode_btn, "field 'mGetCodeBtn' and method 'getCodeBtnClick'");
    target.mGetCodeBtn = Utils.castView(view, R.id.modifybound_alipay_getcode_btn, "field 'mGetCodeBtn'", Button.class);
    getCodeBtnView = view;
    // The debouncing listener ignores further clicks until the main looper runs its reset, so a
    // fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCodeBtnClick();
      }
    });
    target.mCodeEdit = Utils.findRequiredViewAsType(source, R.id.modifybound_alipay_code_edit, "field 'mCodeEdit'", EditText.class);
    target.mModifyNoteTxt = Utils.findRequiredViewAsType(source, R.id.modifybound_alipay_note, "field 'mModifyNoteTxt'", TextView.class);
    target.actionTip = Utils.findRequiredViewAsType(source, R.id.action_tip, "field 'actionTip'", TextView.class);
    // The submit button has no field; only its click listener is set.
    view = Utils.findRequiredView(source, R.id.modifybound_alipay_btn, "method 'editAlipayAction'");
    editBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editAlipayAction();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyBoundAlipayActivity target = this.target;
    // Guards against a second unbind after target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAccountEdit = null;
    target.mAccountAgainEdit = null;
    target.mModifyTipText = null;
    target.mMobileCodeLayout = null;
    target.mGetCodeBtn = null;
    target.mCodeEdit = null;
    target.mModifyNoteTxt = null;
    target.actionTip = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    getCodeBtnView.setOnClickListener(null);
    getCodeBtnView = null;
    editBtnView.setOnClickListener(null);
    editBtnView = null;
  }
}
