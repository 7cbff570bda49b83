/*
 * Fills in the priceTxt and priceTipTxt fields of a ChannelGoodsCouponTopAdapter.ViewHolder from
 * the given row view. Unlike the view bindings, this class takes the source explicitly, because
 * the holder is not itself a view. unbind nulls both fields and throws if it is called a second
 * time.
 */
package com.lorvitix.goods.channel.goods;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class ChannelGoodsCouponTopAdapter$ViewHolder_ViewBinding implements Unbinder {
    public ChannelGoodsCouponTopAdapter.ViewHolder target;

    @UiThread
    public ChannelGoodsCouponTopAdapter$ViewHolder_ViewBinding(ChannelGoodsCouponTopAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the row layout or the view is not a
        // TextView.
        target.priceTxt = Utils.findRequiredViewAsType(source, R.id.channel_goods_coupon_top_price_txt, "field 'priceTxt'", TextView.class);
        target.priceTipTxt = Utils.findRequiredViewAsType(source, R.id.channel_goods_coupon_top_price_tip_txt, "field 'priceTipTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChannelGoodsCouponTopAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.priceTxt = null;
        target.priceTipTxt = null;
    }
}
