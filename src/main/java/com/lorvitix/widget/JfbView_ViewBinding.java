/*
 * Finds the SpanTextView with id jfbtxt in the source view, assigns it to JfbView.jfbTxt, and
 * nulls that field on unbind. A second unbind throws IllegalStateException, because the target is
 * cleared first.
 */
package com.lorvitix.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class JfbView_ViewBinding implements Unbinder {
  private JfbView target;

  @UiThread
  public JfbView_ViewBinding(JfbView target) {
    this(target, target);
  }

  @UiThread
  public JfbView_ViewBinding(JfbView target, View source) {
    this.target = target;

    target.jfbTxt = Utils.findRequiredViewAsType(source, R.id.jfbtxt, "field 'jfbTxt'", SpanTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JfbView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jfbTxt = null;
  }
}
