/*
 * Wires the four view fields of FirstIndexChannelGoodsTopView to their views by id and clears them
 * again on unbind, following ButterKnife's Unbinder contract. The one-argument constructor
 * searches the target's own hierarchy, and the two-argument form searches a supplied source view.
 */
package com.lorvitix.main.index.first;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class FirstIndexChannelGoodsTopView_ViewBinding implements Unbinder {
  public FirstIndexChannelGoodsTopView target;

  @UiThread
  public FirstIndexChannelGoodsTopView_ViewBinding(FirstIndexChannelGoodsTopView target) {
    this(target, target);
  }

  @UiThread
  public FirstIndexChannelGoodsTopView_ViewBinding(FirstIndexChannelGoodsTopView target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has the wrong type, so the
    // layout must contain all four ids with these classes.
    target.channelGoodsTopLayout = Utils.findRequiredViewAsType(source, R.id.first_index_channel_goods_top_layout, "field 'channelGoodsTopLayout'", LinearLayout.class);
    target.channelGoodsTopTitleImg = Utils.findRequiredViewAsType(source, R.id.first_index_channel_goods_top_title_img, "field 'channelGoodsTopTitleImg'", ImageView.class);
    target.bgView = Utils.findRequiredView(source, R.id.first_index_channel_goods_top_bg_view, "field 'bgView'");
    target.channelGoodsTopGoodsLayout = Utils.findRequiredViewAsType(source, R.id.first_index_channel_goods_inner_goods_layout, "field 'channelGoodsTopGoodsLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstIndexChannelGoodsTopView target = this.target;
    // target is cleared before the fields, so a second unbind hits this exception instead of
    // repeating silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.channelGoodsTopLayout = null;
    target.channelGoodsTopTitleImg = null;
    target.bgView = null;
    target.channelGoodsTopGoodsLayout = null;
  }
}
