/*
 * Binds the fragment's mShowView to the view with id gift_tab_recycler_view inside the given root
 * view, failing if that view is absent. unbind later clears the field.
 */
package com.lorvitix.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.ShowView;

public class GiftSearchCommodityFragment_ViewBinding implements Unbinder {
  private GiftSearchCommodityFragment target;

  @UiThread
  public GiftSearchCommodityFragment_ViewBinding(GiftSearchCommodityFragment target, View source) {
    this.target = target;

    target.mShowView = Utils.findRequiredViewAsType(source, R.id.gift_tab_recycler_view, "field 'mShowView'", ShowView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftSearchCommodityFragment target = this.target;
    // A second unbind call finds target null and throws, so unbind can run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShowView = null;
  }
}
