/*
 * Binds the fragment's list view field to the view with id x_list_view in the given root, which
 * must exist with type XListView, and clears it in unbind, which throws on a second call.
 */
package com.lorvitix.goods.suning.index;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.widget.XListView;
import com.lorvitix.R;

public class SuningIndexFragment_ViewBinding implements Unbinder {
  public SuningIndexFragment fragment;

  @UiThread
  public SuningIndexFragment_ViewBinding(SuningIndexFragment fragment, View source) {
    this.fragment = fragment;

    fragment.xListView = Utils.findRequiredViewAsType(source, R.id.x_list_view, "field 'xListView'", XListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuningIndexFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.xListView = null;
  }
}
