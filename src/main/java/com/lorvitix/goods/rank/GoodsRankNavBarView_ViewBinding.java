/*
 * Wires GoodsRankNavBarView's back image and title text to views found by id in a source view, and
 * unbinds by nulling them. The one-argument constructor uses the bar itself as the source, so the
 * bar must already hold its inflated layout.
 */
package com.lorvitix.goods.rank;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class GoodsRankNavBarView_ViewBinding implements Unbinder {
  public GoodsRankNavBarView target;

  @UiThread
  public GoodsRankNavBarView_ViewBinding(GoodsRankNavBarView target) {
    this(target, target);
  }

  @UiThread
  public GoodsRankNavBarView_ViewBinding(GoodsRankNavBarView target, View source) {
    this.target = target;

    target.navBarBack = Utils.findRequiredViewAsType(source, R.id.navbar_back, "field 'navBarBack'", ImageView.class);
    target.navBarTitleTxt = Utils.findRequiredViewAsType(source, R.id.navbar_title_txt, "field 'navBarTitleTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsRankNavBarView target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBarBack = null;
    target.navBarTitleTxt = null;
  }
}
