/*
 * Assigns and clears the three TextView fields of JYHCommodityPriceView. The lookups happen under
 * a source view, and unbind nulls the fields so the target no longer holds them.
 */
package com.lorvitix.widget.jyh;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class JYHCommodityPriceView_ViewBinding implements Unbinder {
  private JYHCommodityPriceView target;

  @UiThread
  public JYHCommodityPriceView_ViewBinding(JYHCommodityPriceView target) {
    // Uses the target as its own source, so the ids are searched in its own hierarchy.
    this(target, target);
  }

  @UiThread
  public JYHCommodityPriceView_ViewBinding(JYHCommodityPriceView target, View source) {
    this.target = target;

    target.priceTxt = Utils.findRequiredViewAsType(source, R.id.price_txt, "field 'priceTxt'", TextView.class);
    target.promotionPriceTxt = Utils.findRequiredViewAsType(source, R.id.promotionprice_txt, "field 'promotionPriceTxt'", TextView.class);
    target.qhjTxt = Utils.findRequiredViewAsType(source, R.id.qhj_txt, "field 'qhjTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JYHCommodityPriceView target = this.target;
    // Clearing target first makes any later unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.priceTxt = null;
    target.promotionPriceTxt = null;
    target.qhjTxt = null;
  }
}
