/*
 * Binds the fragment's mShowView to the view with id gift_tab_recycler_view in the given root,
 * failing if it is absent. unbind clears that field again.
 */
package com.lorvitix.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.ShowView;

public class GiftSearchStrategyFragment_ViewBinding implements Unbinder {
  private GiftSearchStrategyFragment target;

  @UiThread
  public GiftSearchStrategyFragment_ViewBinding(GiftSearchStrategyFragment target, View source) {
    this.target = target;

    target.mShowView = Utils.findRequiredViewAsType(source, R.id.gift_tab_recycler_view, "field 'mShowView'", ShowView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftSearchStrategyFragment target = this.target;
    // A second unbind call finds target null and throws, so unbind can run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShowView = null;
  }
}
