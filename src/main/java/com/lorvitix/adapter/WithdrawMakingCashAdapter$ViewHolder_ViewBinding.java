/*
 * Looks up five views in a withdrawal cell: two amount labels, two unit labels and the clickable
 * container. It assigns them to the holder, and unbind clears them again.
 */
package com.lorvitix.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class WithdrawMakingCashAdapter$ViewHolder_ViewBinding implements Unbinder {
  public WithdrawMakingCashAdapter.ViewHolder holder;

  @UiThread
  public WithdrawMakingCashAdapter$ViewHolder_ViewBinding(
      WithdrawMakingCashAdapter.ViewHolder holder, View source) {
    this.holder = holder;
    // Each lookup throws if its id is missing or has another view type. The quoted field name
    // appears in the error message.
    holder.centTxt = Utils.findRequiredViewAsType(source, R.id.withdraw_centtxt, "field 'centTxt'", TextView.class);
    holder.cent2Txt = Utils.findRequiredViewAsType(source, R.id.withdraw_cent2txt, "field 'cent2Txt'", TextView.class);
    holder.jifenbaoTxt = Utils.findRequiredViewAsType(source, R.id.withdraw_jifenbaotxt, "field 'jifenbaoTxt'", TextView.class);
    holder.zbiTxt = Utils.findRequiredViewAsType(source, R.id.withdraw_zbitxt, "field 'zbiTxt'", TextView.class);
    // The container is the view that receives the adapter's click listener.
    holder.container = Utils.findRequiredViewAsType(source, R.id.withdraw_gridview_container, "field 'container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawMakingCashAdapter.ViewHolder holder = this.holder;
    // A second unbind call fails here, because the first call set holder to null.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder is detached before its fields are cleared, so a failure midway cannot leave it
    // half-bound.
    this.holder = null;
    holder.centTxt = null;
    holder.cent2Txt = null;
    holder.jifenbaoTxt = null;
    holder.zbiTxt = null;
    holder.container = null;
  }
}
