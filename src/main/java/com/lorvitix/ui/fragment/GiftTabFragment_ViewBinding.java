/*
 * Binds the fragment's mShowView to the view with id gift_tab_recycler_view in the given root,
 * failing if it is absent. unbind clears it again.
 */
package com.lorvitix.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.ShowView;

public class GiftTabFragment_ViewBinding implements Unbinder {
  private GiftTabFragment target;

  @UiThread
  public GiftTabFragment_ViewBinding(GiftTabFragment target, View source) {
    this.target = target;

    target.mShowView = Utils.findRequiredViewAsType(source, R.id.gift_tab_recycler_view, "field 'mShowView'", ShowView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftTabFragment target = this.target;
    // Calling unbind twice throws, because target is already null the second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShowView = null;
  }
}
