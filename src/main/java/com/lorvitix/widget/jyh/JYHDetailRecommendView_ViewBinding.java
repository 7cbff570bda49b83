/*
 * Binds and releases the four views of JYHDetailRecommendView: the constructor looks each one up
 * by id in the source and assigns it to the target field, typed for the two custom views, and
 * unbind sets all four to null.
 */
package com.lorvitix.widget.jyh;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class JYHDetailRecommendView_ViewBinding implements Unbinder {
  private JYHDetailRecommendView target;

  @UiThread
  public JYHDetailRecommendView_ViewBinding(JYHDetailRecommendView target) {
    // With no separate source, the search starts at the target view itself.
    this(target, target);
  }

  @UiThread
  public JYHDetailRecommendView_ViewBinding(JYHDetailRecommendView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type, so a layout mismatch fails at bind time.
    target.jyhCommodityView = Utils.findRequiredViewAsType(source, R.id.commodityview, "field 'jyhCommodityView'", JYHCommodityView.class);
    target.jyhItemBottomView = Utils.findRequiredViewAsType(source, R.id.jyh_item_jyhItemBottomView, "field 'jyhItemBottomView'", JYHItemBottomView.class);
    target.recommendLayout = Utils.findRequiredView(source, R.id.jyh_recommend_layout, "field 'recommendLayout'");
    target.dividerView = Utils.findRequiredView(source, R.id.divider_view, "field 'dividerView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    JYHDetailRecommendView target = this.target;
    // Guards against a double unbind: the target reference is cleared before the fields, so a
    // second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jyhCommodityView = null;
    target.jyhItemBottomView = null;
    target.recommendLayout = null;
    target.dividerView = null;
  }
}
