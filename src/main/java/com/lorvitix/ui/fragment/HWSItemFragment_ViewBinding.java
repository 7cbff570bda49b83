/*
 * Connects HWSItemFragment's mShowView field to the ShowView with id hws_show_view inside the
 * given layout, and clears it again later. The constructor does the lookup, and it throws if the
 * view is missing or of another type. unbind nulls the field and its own target, so a second call
 * throws IllegalStateException.
 */
package com.lorvitix.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.ShowView;

public class HWSItemFragment_ViewBinding implements Unbinder {
  private HWSItemFragment target;

  @UiThread
  public HWSItemFragment_ViewBinding(HWSItemFragment target, View source) {
    this.target = target;

    target.mShowView = Utils.findRequiredViewAsType(source, R.id.hws_show_view, "field 'mShowView'", ShowView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HWSItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShowView = null;
  }
}
