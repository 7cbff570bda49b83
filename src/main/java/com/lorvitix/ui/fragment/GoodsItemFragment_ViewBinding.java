/*
 * Connects GoodsItemFragment to its layout. The constructor looks up the required ShowView by id
 * under the root view and assigns it to the fragment. unbind nulls both that field and the held
 * target.
 */
package com.lorvitix.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.ShowView;

public class GoodsItemFragment_ViewBinding implements Unbinder {
  public GoodsItemFragment target;

  @UiThread
  public GoodsItemFragment_ViewBinding(GoodsItemFragment target, View source) {
    this.target = target;

    target.mShowView = Utils.findRequiredViewAsType(source, R.id.goods_item_show_view, "field 'mShowView'", ShowView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsItemFragment target = this.target;
    // A second unbind throws, since the target was already cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShowView = null;
  }
}
