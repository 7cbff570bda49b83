/*
 * Looks up close_img and floating_img in the source view and assigns them to a FloatingView's
 * fields, then clears those fields again on unbind.
 */
package com.lorvitix.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class FloatingView_ViewBinding implements Unbinder {
  private FloatingView target;

  @UiThread
  public FloatingView_ViewBinding(FloatingView target) {
    this(target, target);
  }

  @UiThread
  public FloatingView_ViewBinding(FloatingView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not an ImageView, naming
    // the field in its message.
    target.closeImg = Utils.findRequiredViewAsType(source, R.id.close_img, "field 'closeImg'", ImageView.class);
    target.floatingImg = Utils.findRequiredViewAsType(source, R.id.floating_img, "field 'floatingImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FloatingView target = this.target;
    // A second unbind throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeImg = null;
    target.floatingImg = null;
  }
}
