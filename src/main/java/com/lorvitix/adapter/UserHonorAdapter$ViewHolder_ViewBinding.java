/*
 * Looks up the honor icon ImageView inside a row and stores it in the holder. The unbind method
 * clears that reference and the holder.
 */
package com.lorvitix.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class UserHonorAdapter$ViewHolder_ViewBinding implements Unbinder {
  public UserHonorAdapter.ViewHolder holder;

  @UiThread
  public UserHonorAdapter$ViewHolder_ViewBinding(UserHonorAdapter.ViewHolder holder, View source) {
    this.holder = holder;
    // This throws if the layout lacks honor_list_item_img or if that view is not an ImageView.
    holder.logImg = Utils.findRequiredViewAsType(source, R.id.honor_list_item_img, "field 'logImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserHonorAdapter.ViewHolder holder = this.holder;
    // A second unbind call fails here, because the first call set holder to null.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;
    holder.logImg = null;
  }
}
