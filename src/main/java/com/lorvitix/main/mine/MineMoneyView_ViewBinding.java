/*
 * Binds the eight view fields of a MineMoneyView to children found by id in a source view and sets
 * them back to null on unbind. The one-argument constructor searches the money view's own
 * hierarchy. Each lookup raises an exception if its id is absent or the view has another type.
 */
package com.lorvitix.main.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.TrackOrderView;

public class MineMoneyView_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  public MineMoneyView target;

  @UiThread
  public MineMoneyView_ViewBinding(MineMoneyView target) {
    // The money view is its own source, so only children it has already inflated can be found.
    this(target, target);
  }

  @UiThread
  public MineMoneyView_ViewBinding(MineMoneyView target, View source) {
    this.target = target;

    target.mineMoneyVipLayout = Utils.findRequiredViewAsType(source, R.id.mine_money_vip_layout, "field 'mineMoneyVipLayout'", RelativeLayout.class);
    target.mineMoneyInfoLayout = Utils.findRequiredViewAsType(source, R.id.mine_money_info_layout, "field 'mineMoneyInfoLayout'", RelativeLayout.class);
    target.mineMoneyRmbTxt = Utils.findRequiredViewAsType(source, R.id.mine_money_rmb_txt, "field 'mineMoneyRmbTxt'", TextView.class);
    target.mineMoneyCoinTxt = Utils.findRequiredViewAsType(source, R.id.mine_money_coin_txt, "field 'mineMoneyCoinTxt'", TextView.class);
    target.mineVipTipTxt = Utils.findRequiredViewAsType(source, R.id.mine_vip_tip_txt, "field 'mineVipTipTxt'", TextView.class);
    target.mineVipCurrentImg = Utils.findRequiredViewAsType(source, R.id.mine_vip_current_img, "field 'mineVipCurrentImg'", ImageView.class);
    target.mineVipCurrentTxt = Utils.findRequiredViewAsType(source, R.id.mine_vip_current_txt, "field 'mineVipCurrentTxt'", TextView.class);
    // This id must point at a TrackOrderView element, since MineMoneyView calls setData on this
    // field.
    target.trackOrderView = Utils.findRequiredViewAsType(source, R.id.mine_taobao_track_order_view, "field 'trackOrderView'", TrackOrderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineMoneyView target = this.target;
    // Unbinding twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // update and the order-tracking methods use these fields, so they must not run after unbind or
    // they will meet null.
    target.mineMoneyVipLayout = null;
    target.mineMoneyInfoLayout = null;
    target.mineMoneyRmbTxt = null;
    target.mineMoneyCoinTxt = null;
    target.mineVipTipTxt = null;
    target.mineVipCurrentImg = null;
    target.mineVipCurrentTxt = null;
    target.trackOrderView = null;
  }
}
