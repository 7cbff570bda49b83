/*
 * Butter Knife binding that finds the required x_list_view in the inflated layout, casts it to
 * XListView and stores it in the fragment. unbind clears the field and the target, and a second
 * unbind throws IllegalStateException.
 */
package com.lorvitix.goods.channel.goods;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.widget.XListView;
import com.lorvitix.R;

public class ChannelGoodsFragment_ViewBinding implements Unbinder {
  public ChannelGoodsFragment target;

  @UiThread
  public ChannelGoodsFragment_ViewBinding(ChannelGoodsFragment target, View source) {
    this.target = target;

    target.xListView = Utils.findRequiredViewAsType(source, R.id.x_list_view, "field 'xListView'", XListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelGoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xListView = null;
  }
}
