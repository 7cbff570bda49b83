/*
 * Binds the mShowView field of JYHHottestActivity to the jyh_hottest_listView view, and clears it
 * again on unbind.
 */
package com.lorvitix.ui.activity.jyh;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.ShowView;

/**
 * 最热商品 &最热活动界面
 */
public class JYHHottestActivity_ViewBinding implements Unbinder {
  public JYHHottestActivity target;

  @UiThread
  public JYHHottestActivity_ViewBinding(JYHHottestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JYHHottestActivity_ViewBinding(JYHHottestActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a ShowView, so mShowView is non-null once
    // construction succeeds.
    target.mShowView = Utils.findRequiredViewAsType(source, R.id.jyh_hottest_listView, "field 'mShowView'", ShowView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JYHHottestActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShowView = null;
  }
}
