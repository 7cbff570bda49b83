/*
 * Looks up the amount label, the unit label and the clickable container in a list row and stores
 * them in the holder. The unbind method clears them.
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

public class WithdrawJifenbaoAdapter$ViewHolder_ViewBinding implements Unbinder {
  public WithdrawJifenbaoAdapter.ViewHolder holder;

  @UiThread
  public WithdrawJifenbaoAdapter$ViewHolder_ViewBinding(WithdrawJifenbaoAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;
    // The lookup throws if withdraw_centtxt is absent or is not a TextView.
    holder.centTxt = Utils.findRequiredViewAsType(source, R.id.withdraw_centtxt, "field 'centTxt'", TextView.class);
    holder.jifenbaoTxt = Utils.findRequiredViewAsType(source, R.id.withdraw_jifenbaotxt, "field 'jifenbaoTxt'", TextView.class);
    // The container is the view that the adapter later gives its click listener.
    holder.container = Utils.findRequiredViewAsType(source, R.id.withdraw_gridview_container, "field 'container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawJifenbaoAdapter.ViewHolder holder = this.holder;
    // Unbinding twice is rejected, because holder is null after the first unbind.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder is detached before its fields are cleared, so a failure midway cannot leave it
    // half-bound.
    this.holder = null;
    holder.centTxt = null;
    holder.jifenbaoTxt = null;
    holder.container = null;
  }
}
