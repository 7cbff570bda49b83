/*
 * Connects FavoriteArticleFragment's mShowView to the common_show_view view in the inflated
 * layout, and clears that field again on unbind.
 */
package com.lorvitix.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.ShowView;

public class FavoriteArticleFragment_ViewBinding implements Unbinder {
  public FavoriteArticleFragment target;

  @UiThread
  public FavoriteArticleFragment_ViewBinding(FavoriteArticleFragment target, View source) {
    this.target = target;

    // A required lookup, cast to ShowView. The field is set as soon as the constructor returns.
    target.mShowView = Utils.findRequiredViewAsType(source, R.id.common_show_view, "field 'mShowView'", ShowView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteArticleFragment target = this.target;
    // A second unbind throws, because target is nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShowView = null;
  }
}
