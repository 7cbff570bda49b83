/*
 * Finds the tip and bind text views of a LimitTaskView by id, assigns them to its public fields,
 * and nulls them on unbind. Because the target is cleared first, a second unbind throws
 * IllegalStateException.
 */
package com.lorvitix.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class LimitTaskView_ViewBinding implements Unbinder {
  private LimitTaskView target;

  @UiThread
  public LimitTaskView_ViewBinding(LimitTaskView target) {
    this(target, target);
  }

  @UiThread
  public LimitTaskView_ViewBinding(LimitTaskView target, View source) {
    this.target = target;

    target.tipTxt = Utils.findRequiredViewAsType(source, R.id.tip_txt, "field 'tipTxt'", TextView.class);
    target.bindTxt = Utils.findRequiredViewAsType(source, R.id.bind_txt, "field 'bindTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LimitTaskView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipTxt = null;
    target.bindTxt = null;
  }
}
