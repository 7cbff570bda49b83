/*
 * Points LoadingView's text and layout fields at the views with matching ids in a source view, and
 * nulls them on unbind. The one-argument constructor uses the target as its own source. unbind
 * clears target first, so a second call throws.
 */
package com.base.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.R;

public class LoadingView_ViewBinding implements Unbinder {
  public LoadingView target;

  @UiThread
  public LoadingView_ViewBinding(LoadingView target) {
    this(target, target);
  }

  @UiThread
  public LoadingView_ViewBinding(LoadingView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or has the wrong type, so view_loading
    // must hold both ids.
    target.loadingTxt = Utils.findRequiredViewAsType(source, R.id.loading_txt, "field 'loadingTxt'", TextView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadingView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingTxt = null;
    target.loadingLayout = null;
  }
}
