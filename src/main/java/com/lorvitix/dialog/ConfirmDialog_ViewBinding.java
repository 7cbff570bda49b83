/*
 * Connects a ConfirmDialog to its inflated layout: the constructor finds each required view by id,
 * stores it in the dialog's fields, and routes clicks on both buttons to the dialog's onClick
 * through debounced listeners. unbind undoes this by nulling the fields and detaching the click
 * listeners, and may run only once.
 */
package com.lorvitix.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class ConfirmDialog_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which marks the bindings as cleared.
   */
  public ConfirmDialog target;

  /**
   * The button views are kept so that unbind can remove their click listeners.
   */
  public View negativeBtnView;
  public View positiveBtnView;

  @UiThread
  public ConfirmDialog_ViewBinding(final ConfirmDialog target, View source) {
    this.target = target;

    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.dialog_confirm_title, "field 'mTitleText'", TextView.class);
    target.mMsgText = Utils.findRequiredViewAsType(source, R.id.dialog_confirm_content, "field 'mMsgText'", TextView.class);
    // The lookup fails if the id is missing from the layout; the same view is then cast to Button.
    View view = Utils.findRequiredView(source, R.id.dialog_confirm_negative_btn, "field 'mNegativeBtn' and method 'onClick'");
    target.mNegativeBtn = Utils.castView(view, R.id.dialog_confirm_negative_btn, "field 'mNegativeBtn'", Button.class);
    negativeBtnView = view;
    // DebouncingOnClickListener drops clicks that follow too closely, so a quick double tap does
    // not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_confirm_positive_btn, "field 'mPositiveBtn' and method 'onClick'");
    target.mPositiveBtn = Utils.castView(view, R.id.dialog_confirm_positive_btn, "field 'mPositiveBtn'", Button.class);
    positiveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mDividerView = Utils.findRequiredView(source, R.id.dialog_confirm_divider_view, "field 'mDividerView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmDialog target = this.target;
    // A second call throws because target was cleared by the first.
    if (target ==null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.mTitleText = null;
    target.mMsgText = null;
    target.mNegativeBtn = null;
    target.mPositiveBtn = null;
    target.mDividerView = null;

    negativeBtnView.setOnClickListener(null);
    this.negativeBtnView = null;
    positiveBtnView.setOnClickListener(null);
    this.positiveBtnView = null;
  }
}
