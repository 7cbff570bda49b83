/*
 * Connects BurstActivity's mShowView to the view with id burst_show_view and later releases it.
 * The one-argument constructor searches the activity window's decor view, and
 * findRequiredViewAsType fails if that view is missing or of another type. unbind clears target
 * first, so a second call throws IllegalStateException.
 */
package com.lorvitix.ui.activity.goods;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.ShowView;

public class BurstActivity_ViewBinding implements Unbinder {
  public BurstActivity target;

  @UiThread
  public BurstActivity_ViewBinding(BurstActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BurstActivity_ViewBinding(BurstActivity target, View source) {
    this.target = target;

    target.mShowView = Utils.findRequiredViewAsType(source, R.id.burst_show_view, "field 'mShowView'", ShowView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BurstActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShowView = null;
  }
}
