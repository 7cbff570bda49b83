/*
 * Looks up the left and right GiftCommodityView children by id in the given root and stores them
 * in GiftCommodity2View's fields; unbind clears both once and throws on a second call.
 */
package com.lorvitix.widget.gift;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class GiftCommodity2View_ViewBinding implements Unbinder {
  private GiftCommodity2View target;

  @UiThread
  public GiftCommodity2View_ViewBinding(GiftCommodity2View target) {
    // The target view is also the root searched for the ids.
    this(target, target);
  }

  @UiThread
  public GiftCommodity2View_ViewBinding(GiftCommodity2View target, View source) {
    this.target = target;

    // A missing id or a view of another type throws here, so after construction neither field is
    // null until unbind.
    target.leftView = Utils.findRequiredViewAsType(source, R.id.gift_filter_commodity_item_left_view, "field 'leftView'", GiftCommodityView.class);
    target.rightView = Utils.findRequiredViewAsType(source, R.id.gift_filter_commodity_item_right_view, "field 'rightView'", GiftCommodityView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftCommodity2View target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftView = null;
    target.rightView = null;
  }
}
