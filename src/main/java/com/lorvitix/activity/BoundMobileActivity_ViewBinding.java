/*
 * Connects BoundMobileActivity to its layout. It looks up each required view by id, fills the
 * number and code fields, the code button and the SpanTextView hint, and attaches debounced click
 * listeners that call getBoundMobileCode and boundMobileAction. unbind clears these fields and
 * listeners again and can succeed only once.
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
import com.lorvitix.widget.SpanTextView;

public class BoundMobileActivity_ViewBinding implements Unbinder {
  public BoundMobileActivity target;

  public View getCodeView;

  public View boundView;

  @UiThread
  public BoundMobileActivity_ViewBinding(BoundMobileActivity target) {
    // The lookups search the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BoundMobileActivity_ViewBinding(final BoundMobileActivity target, View source) {
    this.target = target;

    View view;
    target.mNumberEdt = Utils.findRequiredViewAsType(source, R.id.bound_mobile_number, "field 'mNumberEdt'", EditText.class);
    target.mCodeEdt = Utils.findRequiredViewAsType(source, R.id.bound_mobile_code, "field 'mCodeEdt'", EditText.class);
    // The code button is both a field and a click target, so it is fetched once and then cast to
    // Button. A view that is missing or has the wrong type makes binding fail here.
    view = Utils.findRequiredView(source, R.id.bound_mobile_getcode, "field 'mGetCodeBtn' and method 'getBoundMobileCode'");
    target.mGetCodeBtn = Utils.castView(view, R.id.bound_mobile_getcode, "field 'mGetCodeBtn'", Button.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getBoundMobileCode();
      }
    });
    target.mHintText = Utils.findRequiredViewAsType(source, R.id.bound_mobile_hint_text, "field 'mHintText'", SpanTextView.class);
    view = Utils.findRequiredView(source, R.id.bound_mobile_bound, "method 'boundMobileAction'");
    boundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.boundMobileAction();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BoundMobileActivity target = this.target;
    // The first unbind sets target to null, so a second call throws instead of clearing anything
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNumberEdt = null;
    target.mCodeEdt = null;
    target.mGetCodeBtn = null;
    target.mHintText = null;

    // Removing the listeners drops the anonymous listeners, which hold the activity as target.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    boundView.setOnClickListener(null);
    boundView = null;
  }
}
