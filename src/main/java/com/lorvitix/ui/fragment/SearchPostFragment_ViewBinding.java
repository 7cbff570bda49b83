/*
 * Connects SearchPostFragment's mShowView field to the ShowView with id common_show_view in the
 * given layout, and clears it again later. The lookup throws if the view is missing or of another
 * type. After the first unbind, the target is null and any later call throws
 * IllegalStateException.
 */
package com.lorvitix.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.ShowView;

public class SearchPostFragment_ViewBinding implements Unbinder {
  private SearchPostFragment target;

  @UiThread
  public SearchPostFragment_ViewBinding(SearchPostFragment target, View source) {
    this.target = target;

    target.mShowView = Utils.findRequiredViewAsType(source, R.id.common_show_view, "field 'mShowView'", ShowView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchPostFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShowView = null;
  }
}
