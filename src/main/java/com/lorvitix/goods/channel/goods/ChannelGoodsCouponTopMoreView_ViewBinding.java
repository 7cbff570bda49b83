/*
 * Assigns the tip and price TextViews of a ChannelGoodsCouponTopMoreView from a source view, which
 * by default is the view itself. unbind clears both fields, and a second call to it throws
 * IllegalStateException.
 */
package com.lorvitix.goods.channel.goods;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class ChannelGoodsCouponTopMoreView_ViewBinding implements Unbinder {
    public ChannelGoodsCouponTopMoreView target;

    @UiThread
    public ChannelGoodsCouponTopMoreView_ViewBinding(ChannelGoodsCouponTopMoreView target) {
        this(target, target);
    }

    @UiThread
    public ChannelGoodsCouponTopMoreView_ViewBinding(ChannelGoodsCouponTopMoreView target, View source) {
        this.target = target;

        // The lookup throws if the inflated layout lacks this id or the view is not a TextView.
        target.priceTipTxt = Utils.findRequiredViewAsType(source, R.id.channel_goods_coupon_top_price_tip_txt, "field 'priceTipTxt'", TextView.class);
        target.priceTxt = Utils.findRequiredViewAsType(source, R.id.channel_goods_coupon_top_price_txt, "field 'priceTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChannelGoodsCouponTopMoreView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.priceTipTxt = null;
        target.priceTxt = null;
    }
}
