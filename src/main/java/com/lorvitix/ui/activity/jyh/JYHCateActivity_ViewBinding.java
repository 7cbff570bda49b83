/*
 * Wires the toolbar search button of a JYHCateActivity to its searchClick handler through a
 * debouncing click listener, and undoes this on unbind. The one-argument constructor searches from
 * the window's decor view.
 */
package com.lorvitix.ui.activity.jyh;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;

/**
 * 类别展示界面 View的绑定
 */
public class JYHCateActivity_ViewBinding implements Unbinder {
  public JYHCateActivity target;

  public View searchButton;

  @UiThread
  public JYHCateActivity_ViewBinding(JYHCateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JYHCateActivity_ViewBinding(final JYHCateActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent under source. The string names the binding in that error.
    view = Utils.findRequiredView(source, R.id.toolbar_jyh_search_btn, "method 'searchClick'");
    // Kept so unbind can detach the listener.
    searchButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    searchButton.setOnClickListener(null);
    searchButton = null;
  }
}
