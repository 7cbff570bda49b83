/*
 * Fills CusItem2Layout's four TextView fields by id from a source view, and unbind() nulls them
 * again. The one-argument constructor uses the target itself as the source. unbind may run once; a
 * second call throws IllegalStateException because target is already null.
 */
package com.lorvitix.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

/**
 * Binds the view's fields from source (ButterKnife 10 form of CusItem2Layout$$ViewBinder).
 */
public class CusItem2Layout_ViewBinding implements Unbinder {
  public CusItem2Layout target;

  @UiThread
  public CusItem2Layout_ViewBinding(CusItem2Layout target) {
    this(target, target);
  }

  @UiThread
  public CusItem2Layout_ViewBinding(CusItem2Layout target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view is not a TextView; the
    // string names the field in that error.
    target.item1 = Utils.findRequiredViewAsType(source, R.id.item1, "field 'item1'", TextView.class);
    target.item2 = Utils.findRequiredViewAsType(source, R.id.item2, "field 'item2'", TextView.class);
    target.item3 = Utils.findRequiredViewAsType(source, R.id.item3, "field 'item3'", TextView.class);
    target.item4 = Utils.findRequiredViewAsType(source, R.id.item4, "field 'item4'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CusItem2Layout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the null check above reject any later call.
    this.target = null;

    target.item1 = null;
    target.item2 = null;
    target.item3 = null;
    target.item4 = null;
  }
}
