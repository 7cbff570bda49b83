/*
 * Connects FavoriteShareRecommendFragment to its layout. The constructor finds the required
 * ShowView by id under the given root view and stores it in the fragment. unbind clears both that
 * field and the held target.
 */
package com.lorvitix.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.ShowView;

public class FavoriteShareRecommendFragment_ViewBinding implements Unbinder {
  public FavoriteShareRecommendFragment target;

  @UiThread
  public FavoriteShareRecommendFragment_ViewBinding(FavoriteShareRecommendFragment target, View source) {
    this.target = target;

    target.mShowView = Utils.findRequiredViewAsType(source, R.id.common_show_view, "field 'mShowView'", ShowView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteShareRecommendFragment target = this.target;
    // unbind works once per binding; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShowView = null;
  }
}
