/*
 * Looks up the two text views of a JfbCountView by id, assigns them to its public fields, and
 * clears those fields on unbind. The target reference is nulled before the fields are cleared, so
 * a second unbind on the same binder throws IllegalStateException.
 */
package com.lorvitix.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class JfbCountView_ViewBinding implements Unbinder {
  private JfbCountView target;

  @UiThread
  public JfbCountView_ViewBinding(JfbCountView target) {
    // The view serves as both the target and the source to search, so the ids must sit inside the
    // view itself.
    this(target, target);
  }

  @UiThread
  public JfbCountView_ViewBinding(JfbCountView target, View source) {
    this.target = target;

    target.jfbCountTxt = Utils.findRequiredViewAsType(source, R.id.jfbcount_txt, "field 'jfbCountTxt'", TextView.class);
    target.cashTxt = Utils.findRequiredViewAsType(source, R.id.cash_txt, "field 'cashTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JfbCountView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jfbCountTxt = null;
    target.cashTxt = null;
  }
}
