/*
 * Connects TipOffIndexActivity's view fields to the views in its window and releases them again.
 * The one-argument constructor searches the window's decor view. The two-argument one looks up
 * each id in the given source and assigns the matching field, failing if a view is missing or has
 * another type. unbind nulls every field once and throws if called a second time.
 */
package com.lorvitix.goods.tipOff.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.widget.XListView;
import com.lorvitix.R;
import com.lorvitix.goods.tipOff.common.TipOffCateView;
import com.lorvitix.goods.tipOff.common.TipOffTipView;

public class TipOffIndexActivity_ViewBinding implements Unbinder {
  public TipOffIndexActivity target;

  @UiThread
  public TipOffIndexActivity_ViewBinding(TipOffIndexActivity target) {
    // Searching from the window's root view reaches every view in the activity window, the navbar
    // ids included.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TipOffIndexActivity_ViewBinding(TipOffIndexActivity target, View source) {
    this.target = target;

    target.xListView = Utils.findRequiredViewAsType(source, R.id.x_list_view, "field 'xListView'", XListView.class);
    target.tipOffCateView = Utils.findRequiredViewAsType(source, R.id.tip_off_cate_view, "field 'tipOffCateView'", TipOffCateView.class);
    target.searchImg = Utils.findRequiredViewAsType(source, R.id.navbar_tip_off_search_img, "field 'searchImg'", ImageView.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.navbar_tip_off_tip_layout, "field 'tipLayout'", LinearLayout.class);
    target.tipArrowImg = Utils.findRequiredViewAsType(source, R.id.navbar_tip_off_tip_arrow_img, "field 'tipArrowImg'", ImageView.class);
    target.tipOffTipView = Utils.findRequiredViewAsType(source, R.id.tip_off_tip_view, "field 'tipOffTipView'", TipOffTipView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TipOffIndexActivity target = this.target;
    // target doubles as the bound flag. Clearing it before the fields makes a repeated unbind fail
    // instead of silently nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xListView = null;
    target.tipOffCateView = null;
    target.searchImg = null;
    target.tipLayout = null;
    target.tipArrowImg = null;
    target.tipOffTipView = null;
  }
}
