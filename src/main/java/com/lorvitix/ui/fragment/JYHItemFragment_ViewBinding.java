/*
 * Binds and releases JYHItemFragment's ShowView field: the constructor looks up jyh_show_view in
 * the given root view and assigns it, and unbind clears that field and its own target reference.
 */
package com.lorvitix.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.ShowView;

public class JYHItemFragment_ViewBinding implements Unbinder {
  public JYHItemFragment target;

  @UiThread
  public JYHItemFragment_ViewBinding(JYHItemFragment target, View source) {
    this.target = target;

    target.mShowView = Utils.findRequiredViewAsType(source, R.id.jyh_show_view, "field 'mShowView'", ShowView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JYHItemFragment target = this.target;
    // A second unbind call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShowView = null;
  }
}
