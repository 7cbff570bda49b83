/*
 * Connects BoundEmailActivity to its layout. The constructor looks up each required view by id,
 * assigns the two EditTexts and the code button to the activity's fields, and attaches debounced
 * click listeners that call getCodeAction and boudEmailAction. unbind reverses all of this by
 * nulling the fields and removing the listeners, and it can succeed only once.
 */
package com.lorvitix.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class BoundEmailActivity_ViewBinding implements Unbinder {
  public BoundEmailActivity target;

  public View getCodeView;

  public View boundView;

  @UiThread
  public BoundEmailActivity_ViewBinding(BoundEmailActivity target) {
    // With no explicit root, the lookups search the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BoundEmailActivity_ViewBinding(final BoundEmailActivity target, View source) {
    this.target = target;

    View view;
    target.mEmailEditText = Utils.findRequiredViewAsType(source, R.id.bound_email_email_edit, "field 'mEmailEditText'", EditText.class);
    target.mCodeEditText = Utils.findRequiredViewAsType(source, R.id.bound_email_code_edit, "field 'mCodeEditText'", EditText.class);
    // The code button is both a bound field and a click target, so it is fetched once and then
    // cast to Button.
    view = Utils.findRequiredView(source, R.id.bound_email_getcode_btn, "field 'mGetCodeBtn' and method 'getCodeAction'");
    target.mGetCodeBtn = Utils.castView(view, R.id.bound_email_getcode_btn, "field 'mGetCodeBtn'", Button.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCodeAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.boundemail_bound, "method 'boudEmailAction'");
    boundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.boudEmailAction();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BoundEmailActivity target = this.target;
    // The first unbind nulls target, so any second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmailEditText = null;
    target.mCodeEditText = null;
    target.mGetCodeBtn = null;

    // Removing the listeners drops the anonymous listeners, which hold the activity as target.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    boundView.setOnClickListener(null);
    boundView = null;
  }
}
