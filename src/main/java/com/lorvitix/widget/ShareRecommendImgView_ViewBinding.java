/*
 * Finds the required NoScrollGridView with id grid_view in a source view and stores it in the
 * target's gridView, and unbind nulls that field again.
 */
package com.lorvitix.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class ShareRecommendImgView_ViewBinding implements Unbinder {
  private ShareRecommendImgView target;

  @UiThread
  public ShareRecommendImgView_ViewBinding(ShareRecommendImgView target) {
    this(target, target);
  }

  @UiThread
  public ShareRecommendImgView_ViewBinding(ShareRecommendImgView target, View source) {
    this.target = target;

    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", NoScrollGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareRecommendImgView target = this.target;
    // A binding can be unbound only once; a second call throws because the target reference is
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
  }
}
