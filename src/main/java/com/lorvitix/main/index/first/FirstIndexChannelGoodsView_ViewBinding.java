/*
 * Looks up the top card, both inner views and their row container in FirstIndexChannelGoodsView by
 * id, and nulls them on unbind, following ButterKnife's Unbinder interface. The one-argument
 * constructor treats the target itself as the search root.
 */
package com.lorvitix.main.index.first;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class FirstIndexChannelGoodsView_ViewBinding implements Unbinder {
  public FirstIndexChannelGoodsView target;

  @UiThread
  public FirstIndexChannelGoodsView_ViewBinding(FirstIndexChannelGoodsView target) {
    this(target, target);
  }

  @UiThread
  public FirstIndexChannelGoodsView_ViewBinding(FirstIndexChannelGoodsView target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view is not of the requested class, so the
    // layout must declare all four with these types.
    target.topView = Utils.findRequiredViewAsType(source, R.id.first_index_channel_goods_top_view, "field 'topView'", FirstIndexChannelGoodsTopView.class);
    target.leftView = Utils.findRequiredViewAsType(source, R.id.first_index_channel_goods_inner_left_view, "field 'leftView'", FirstIndexChannelGoodsInnerView.class);
    target.rightView = Utils.findRequiredViewAsType(source, R.id.first_index_channel_goods_inner_right_view, "field 'rightView'", FirstIndexChannelGoodsInnerView.class);
    target.innerLayout = Utils.findRequiredViewAsType(source, R.id.first_index_channel_goods_inner_layout, "field 'innerLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstIndexChannelGoodsView target = this.target;
    // Because target is nulled before the fields, a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.leftView = null;
    target.rightView = null;
    target.innerLayout = null;
  }
}
