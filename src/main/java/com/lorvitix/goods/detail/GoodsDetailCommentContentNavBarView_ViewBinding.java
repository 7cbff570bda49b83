/*
 * Binds the navigation bar's single back image from the layout into the target field and clears it
 * again on unbind, which may be called only once per binding.
 */
package com.lorvitix.goods.detail;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class GoodsDetailCommentContentNavBarView_ViewBinding implements Unbinder {
  public GoodsDetailCommentContentNavBarView target;

  @UiThread
  public GoodsDetailCommentContentNavBarView_ViewBinding(GoodsDetailCommentContentNavBarView target) {
    this(target, target);
  }

  @UiThread
  public GoodsDetailCommentContentNavBarView_ViewBinding(GoodsDetailCommentContentNavBarView target,
      View source) {
    this.target = target;

    target.navbarBackImg = Utils.findRequiredViewAsType(source, R.id.navbar_back, "field 'navbarBackImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailCommentContentNavBarView target = this.target;
    // A second call throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navbarBackImg = null;
  }
}
