/*
 * Finds the eleven views of a prize exchange row (image, title, money value, container, detail
 * button, action text, the two price layouts with their texts, and the exchange time) and stores
 * them in a PrizeDetailAdapter.ViewHolder. unbind sets each field back to null and forgets the
 * target, so the holder no longer references the views. A missing id or a view of the wrong type
 * makes the lookup throw.
 */
package com.lorvitix.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class PrizeDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  public PrizeDetailAdapter.ViewHolder target;

  @UiThread
  public PrizeDetailAdapter$ViewHolder_ViewBinding(PrizeDetailAdapter.ViewHolder target,
      View source) {
    // The target is kept so that unbind knows which holder to clear.
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.prize_img, "field 'img'", ImageView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.prize_title, "field 'titleTxt'", TextView.class);
    target.moneyTxt = Utils.findRequiredViewAsType(source, R.id.prize_moneyvalue, "field 'moneyTxt'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.prize_container, "field 'container'", LinearLayout.class);
    target.detailBtn = Utils.findRequiredViewAsType(source, R.id.prize_detail, "field 'detailBtn'", Button.class);
    target.actTxt = Utils.findRequiredViewAsType(source, R.id.prize_act, "field 'actTxt'", TextView.class);
    // Both price layouts are bound because the adapter shows one and hides the other for each row.
    target.integralLayout = Utils.findRequiredViewAsType(source, R.id.prize_exchangeintegrallayout, "field 'integralLayout'", LinearLayout.class);
    target.centLayout = Utils.findRequiredViewAsType(source, R.id.prize_exchangecentlayout, "field 'centLayout'", LinearLayout.class);
    target.integralTxt = Utils.findRequiredViewAsType(source, R.id.prize_exchangeintegral, "field 'integralTxt'", TextView.class);
    target.centTxt = Utils.findRequiredViewAsType(source, R.id.prize_exchangecent, "field 'centTxt'", TextView.class);
    target.exchangeTime = Utils.findRequiredViewAsType(source, R.id.prize_exchange_time, "field 'exchangeTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrizeDetailAdapter.ViewHolder target = this.target;
    // A second unbind throws, since the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.titleTxt = null;
    target.moneyTxt = null;
    target.container = null;
    target.detailBtn = null;
    target.actTxt = null;
    target.integralLayout = null;
    target.centLayout = null;
    target.integralTxt = null;
    target.centTxt = null;
    target.exchangeTime = null;
  }
}
