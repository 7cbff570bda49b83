/*
 * Finds the three views of the ranking screen in a source view and assigns them to the activity's
 * fields. The source defaults to the window's decor view. No click handlers are attached here.
 * unbind nulls the three fields and throws IllegalStateException if it is called a second time.
 */
package com.lorvitix.goods.rank;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.widget.XListView;
import com.lorvitix.R;

public class GoodsRankActivity_ViewBinding implements Unbinder {
  public GoodsRankActivity activity;

  @UiThread
  public GoodsRankActivity_ViewBinding(GoodsRankActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public GoodsRankActivity_ViewBinding(GoodsRankActivity activity, View source) {
    this.activity = activity;

    activity.xListView = Utils.findRequiredViewAsType(source, R.id.x_list_view, "field 'xListView'", XListView.class);
    activity.navBarView = Utils.findRequiredViewAsType(source, R.id.goods_rank_nav_bar_view, "field 'navBarView'", GoodsRankNavBarView.class);
    // The background view is used as a plain View, so no type check is requested.
    activity.navBarBcView = Utils.findRequiredView(source, R.id.goods_rank_nav_bar_bc_view, "field 'navBarBcView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsRankActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The field is cleared before the views are nulled, so a repeated unbind fails at the guard.
    this.activity = null;

    activity.xListView = null;
    activity.navBarView = null;
    activity.navBarBcView = null;
  }
}
