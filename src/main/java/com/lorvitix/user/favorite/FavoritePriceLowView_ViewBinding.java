/*
 * Binds FavoritePriceLowView's three child views by id with ButterKnife and clears them in unbind.
 */
package com.lorvitix.user.favorite;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.PriceView;

public class FavoritePriceLowView_ViewBinding implements Unbinder {
  public FavoritePriceLowView target;

  @UiThread
  public FavoritePriceLowView_ViewBinding(FavoritePriceLowView target) {
    // The view itself is used as the lookup root, since its children are inflated inside it.
    this(target, target);
  }

  @UiThread
  public FavoritePriceLowView_ViewBinding(FavoritePriceLowView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or of the wrong type, naming the field.
    target.priceLowTxt = Utils.findRequiredViewAsType(source, R.id.price_low_txt, "field 'priceLowTxt'", TextView.class);
    target.priceView = Utils.findRequiredViewAsType(source, R.id.price_low_price_view, "field 'priceView'", PriceView.class);
    target.priceLowLayout = Utils.findRequiredViewAsType(source, R.id.price_low_layout, "field 'priceLowLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoritePriceLowView target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.priceLowTxt = null;
    target.priceView = null;
    target.priceLowLayout = null;
  }
}
