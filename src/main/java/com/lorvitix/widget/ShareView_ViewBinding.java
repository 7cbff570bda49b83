/*
 * Finds the share label of ShareView by id, stores it in shareTxt, and nulls it on unbind. A
 * missing or mistyped view fails at bind time, and a second unbind throws.
 */
package com.lorvitix.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class ShareView_ViewBinding implements Unbinder {
  private ShareView target;

  @UiThread
  public ShareView_ViewBinding(ShareView target) {
    // Uses the view as its own search root.
    this(target, target);
  }

  @UiThread
  public ShareView_ViewBinding(ShareView target, View source) {
    this.target = target;

    target.shareTxt = Utils.findRequiredViewAsType(source, R.id.share_txt, "field 'shareTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareTxt = null;
  }
}
