/*
 * Connects reasonTxt and detailTxt of a JYHReasonView to the text views with matching ids under a
 * source view, and unbind sets both back to null.
 */
package com.lorvitix.widget.jyh;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class JYHReasonView_ViewBinding implements Unbinder {
  private JYHReasonView target;

  @UiThread
  public JYHReasonView_ViewBinding(JYHReasonView target) {
    this(target, target);
  }

  @UiThread
  public JYHReasonView_ViewBinding(JYHReasonView target, View source) {
    this.target = target;

    // A missing id, or a view that is not a TextView, throws an error naming the quoted field.
    target.reasonTxt = Utils.findRequiredViewAsType(source, R.id.reason_txt, "field 'reasonTxt'", TextView.class);
    target.detailTxt = Utils.findRequiredViewAsType(source, R.id.detail_txt, "field 'detailTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JYHReasonView target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reasonTxt = null;
    target.detailTxt = null;
  }
}
