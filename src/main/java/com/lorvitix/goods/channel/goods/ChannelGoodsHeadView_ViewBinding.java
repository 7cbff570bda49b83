/*
 * Butter Knife binding for the head view. It looks up eight required views by id: the banner
 * layout, the image, the description text and its layout, the coupon container, the title layout
 * and its text, and the spacer. It stores them in the view's public fields. unbind clears all
 * eight and the target, and calling it twice throws IllegalStateException.
 */
package com.lorvitix.goods.channel.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class ChannelGoodsHeadView_ViewBinding implements Unbinder {
  public ChannelGoodsHeadView target;

  @UiThread
  public ChannelGoodsHeadView_ViewBinding(ChannelGoodsHeadView target) {
    // A custom layout holds its own children, so the view itself is used as the lookup root.
    this(target, target);
  }

  @UiThread
  public ChannelGoodsHeadView_ViewBinding(ChannelGoodsHeadView target, View source) {
    this.target = target;

    target.headLayout = Utils.findRequiredViewAsType(source, R.id.channel_goods_head_layout, "field 'headLayout'", RelativeLayout.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.channel_goods_head_img, "field 'headImg'", ImageView.class);
    target.descTxt = Utils.findRequiredViewAsType(source, R.id.channel_desc_txt, "field 'descTxt'", TextView.class);
    target.descLayout = Utils.findRequiredViewAsType(source, R.id.channel_desc_layout, "field 'descLayout'", LinearLayout.class);
    target.channelGoodsCouponLayout = Utils.findRequiredViewAsType(source, R.id.channel_goods_coupon_layout, "field 'channelGoodsCouponLayout'", LinearLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.channel_goods_title_layout, "field 'titleLayout'", LinearLayout.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.channel_goods_title_txt, "field 'titleTxt'", TextView.class);
    // The spacer field is a plain View, so it is looked up without a typed cast.
    target.spaceView = Utils.findRequiredView(source, R.id.channel_goods_head_space_view, "field 'spaceView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelGoodsHeadView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headLayout = null;
    target.headImg = null;
    target.descTxt = null;
    target.descLayout = null;
    target.channelGoodsCouponLayout = null;
    target.titleLayout = null;
    target.titleTxt = null;
    target.spaceView = null;
  }
}
