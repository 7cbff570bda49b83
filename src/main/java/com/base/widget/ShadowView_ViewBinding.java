/*
 * Looks up shadow_img in a source view, stores it in ShadowView.shadowImg, and clears it on
 * unbind.
 */
package com.base.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.R;

public class ShadowView_ViewBinding implements Unbinder {
  public ShadowView target;

  @UiThread
  public ShadowView_ViewBinding(ShadowView target) {
    // The ShadowView itself is the search root.
    this(target, target);
  }

  @UiThread
  public ShadowView_ViewBinding(ShadowView target, View source) {
    this.target = target;

    target.shadowImg = Utils.findRequiredViewAsType(source, R.id.shadow_img, "field 'shadowImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShadowView target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shadowImg = null;
  }
}
