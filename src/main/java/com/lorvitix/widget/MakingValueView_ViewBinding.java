/*
 * Fills the four public view fields of a MakingValueView and clears them again in unbind. The
 * constructor finds each id under the source view and checks it against the field's type, throwing
 * if the id is missing or the type does not match. unbind nulls the fields and throws if it is
 * called a second time.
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

public class MakingValueView_ViewBinding implements Unbinder {
  private MakingValueView target;

  @UiThread
  public MakingValueView_ViewBinding(MakingValueView target) {
    this(target, target);
  }

  @UiThread
  public MakingValueView_ViewBinding(MakingValueView target, View source) {
    this.target = target;

    target.makingValueJfbTxt = Utils.findRequiredViewAsType(source, R.id.making_value_jfb_txt, "field 'makingValueJfbTxt'", TextView.class);
    target.makingValueDetailLayout = Utils.findRequiredViewAsType(source, R.id.making_value_detail_layout, "field 'makingValueDetailLayout'", LinearLayout.class);
    target.noneTxt = Utils.findRequiredViewAsType(source, R.id.none_txt, "field 'noneTxt'", TextView.class);
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.container_layout, "field 'containerLayout'", LinearLayout.class);

  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local before the field is cleared, so the view fields can still
    // be reset afterwards.
    MakingValueView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.makingValueJfbTxt = null;
    target.makingValueDetailLayout = null;
    target.noneTxt = null;
    target.containerLayout = null;

  }
}
