/*
 * Looks up InnerAdvertiseView's img as an ImageView and layout as a LinearLayout in the source
 * view and stores them on the target. unbind() nulls both fields and the stored target, so a
 * second unbind throws IllegalStateException. The one-argument constructor searches the target
 * view itself.
 */
package com.lorvitix.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class InnerAdvertiseView_ViewBinding implements Unbinder {
  private InnerAdvertiseView target;

  @UiThread
  public InnerAdvertiseView_ViewBinding(InnerAdvertiseView target) {
    this(target, target);
  }

  @UiThread
  public InnerAdvertiseView_ViewBinding(InnerAdvertiseView target, View source) {
    this.target = target;

    // Throws when either id is absent from source or names a view of another type.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InnerAdvertiseView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.layout = null;
  }
}
