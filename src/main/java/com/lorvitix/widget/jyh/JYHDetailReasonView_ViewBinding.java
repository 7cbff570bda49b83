/*
 * Binds and releases the reason TextView of JYHDetailReasonView: the constructor looks the view up
 * by id in the source and assigns it to the target, and unbind clears it again.
 */
package com.lorvitix.widget.jyh;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class JYHDetailReasonView_ViewBinding implements Unbinder {
  private JYHDetailReasonView target;

  @UiThread
  public JYHDetailReasonView_ViewBinding(JYHDetailReasonView target) {
    // With no separate source, the search starts at the target view itself.
    this(target, target);
  }

  @UiThread
  public JYHDetailReasonView_ViewBinding(JYHDetailReasonView target, View source) {
    this.target = target;

    target.mReasonTxt = Utils.findRequiredViewAsType(source, R.id.jyhcommmoditydetail_reason, "field 'mReasonTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JYHDetailReasonView target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReasonTxt = null;
  }
}
