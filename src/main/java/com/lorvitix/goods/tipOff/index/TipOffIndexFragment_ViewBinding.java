/*
 * Assigns TipOffIndexFragment's eight view fields from a given source view and clears them again.
 * Each lookup fails if the id is missing or the view has another type. navBack is taken as a plain
 * View, so any view type fits it. Only the two-argument constructor exists, so the caller must
 * supply the fragment's root view.
 */
package com.lorvitix.goods.tipOff.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.widget.XListView;
import com.lorvitix.R;
import com.lorvitix.goods.tipOff.common.TipOffCateView;
import com.lorvitix.goods.tipOff.common.TipOffTipView;

public class TipOffIndexFragment_ViewBinding implements Unbinder {
  public TipOffIndexFragment target;

  /**
   * source must contain every bound id, the navbar ones included, or the constructor fails on the
   * first absent one.
   */
  @UiThread
  public TipOffIndexFragment_ViewBinding(TipOffIndexFragment target, View source) {
    this.target = target;

    target.xListView = Utils.findRequiredViewAsType(source, R.id.x_list_view, "field 'xListView'", XListView.class);
    target.tipOffCateView = Utils.findRequiredViewAsType(source, R.id.tip_off_cate_view, "field 'tipOffCateView'", TipOffCateView.class);
    target.searchImg = Utils.findRequiredViewAsType(source, R.id.navbar_tip_off_search_img, "field 'searchImg'", ImageView.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.navbar_tip_off_tip_layout, "field 'tipLayout'", LinearLayout.class);
    target.tipArrowImg = Utils.findRequiredViewAsType(source, R.id.navbar_tip_off_tip_arrow_img, "field 'tipArrowImg'", ImageView.class);
    target.tipOffTipView = Utils.findRequiredViewAsType(source, R.id.tip_off_tip_view, "field 'tipOffTipView'", TipOffTipView.class);
    target.navBack = Utils.findRequiredView(source, R.id.navbar_back, "field 'navBack'");
    target.navTitle = Utils.findRequiredViewAsType(source, R.id.navbar_title, "field 'navTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TipOffIndexFragment target = this.target;
    // Clearing target before the fields makes a second unbind throw rather than silently repeat,
    // and drops the reference to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xListView = null;
    target.tipOffCateView = null;
    target.searchImg = null;
    target.tipLayout = null;
    target.tipArrowImg = null;
    target.tipOffTipView = null;
    target.navBack = null;
    target.navTitle = null;
  }
}
