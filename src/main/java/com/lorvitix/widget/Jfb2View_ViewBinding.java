/*
 * Assigns Jfb2View's jfbtxt from a source view by id and nulls it on unbind. The lookup is
 * required and typed as SpanTextView, so a missing or mismatched view throws.
 */
package com.lorvitix.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class Jfb2View_ViewBinding implements Unbinder {
  private Jfb2View target;

  @UiThread
  public Jfb2View_ViewBinding(Jfb2View target) {
    this(target, target);
  }

  @UiThread
  public Jfb2View_ViewBinding(Jfb2View target, View source) {
    this.target = target;

    target.jfbtxt = Utils.findRequiredViewAsType(source, R.id.jfbtxt, "field 'jfbtxt'", SpanTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Jfb2View target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jfbtxt = null;
  }
}
