/*
 * Binds the four view fields of a RebateValueView to the views with matching ids and clears them
 * on unbind; the rebate setters call methods on these fields, so they need the binding in place.
 */
package com.lorvitix.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class RebateValueView_ViewBinding implements Unbinder {
  private RebateValueView target;

  @UiThread
  public RebateValueView_ViewBinding(RebateValueView target) {
    // The target view doubles as the root searched for the ids.
    this(target, target);
  }

  @UiThread
  public RebateValueView_ViewBinding(RebateValueView target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes the lookup throw, with the field name in the
    // message.
    target.makingValueJfbTxt = Utils.findRequiredViewAsType(source, R.id.making_value_jfb_txt, "field 'makingValueJfbTxt'", TextView.class);
    target.makingValueDetailLayout = Utils.findRequiredViewAsType(source, R.id.making_value_detail_layout, "field 'makingValueDetailLayout'", LinearLayout.class);
    target.noneTxt = Utils.findRequiredViewAsType(source, R.id.none_txt, "field 'noneTxt'", TextView.class);
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.container_layout, "field 'containerLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RebateValueView target = this.target;
    // Throws on repeated calls, because the target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.makingValueJfbTxt = null;
    target.makingValueDetailLayout = null;
    target.noneTxt = null;
    target.containerLayout = null;
  }
}
