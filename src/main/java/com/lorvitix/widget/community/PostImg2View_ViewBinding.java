/*
 * Connects the imgs_layout view in the given source to PostImg2View.imgsLayout, and clears that
 * field again on unbind.
 */
package com.lorvitix.widget.community;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class PostImg2View_ViewBinding implements Unbinder {
  private PostImg2View target;

  @UiThread
  public PostImg2View_ViewBinding(PostImg2View target) {
    // Uses the target itself as the view to search, for when the layout is inflated into it.
    this(target, target);
  }

  @UiThread
  public PostImg2View_ViewBinding(PostImg2View target, View source) {
    this.target = target;

    target.imgsLayout = Utils.findRequiredViewAsType(source, R.id.imgs_layout, "field 'imgsLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostImg2View target = this.target;
    // A second unbind throws instead of passing silently, because target is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgsLayout = null;
  }
}
