/*
 * Fills in the two TextView fields of a ChannelGoodsCouponBottomItemView by looking them up under
 * a source view, and clears them again on unbind. The one-argument constructor uses the target
 * view itself as the source. Each binding instance can be unbound only once.
 */
package com.lorvitix.goods.channel.goods;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class ChannelGoodsCouponBottomItemView_ViewBinding implements Unbinder {
    public ChannelGoodsCouponBottomItemView target;

    @UiThread
    public ChannelGoodsCouponBottomItemView_ViewBinding(ChannelGoodsCouponBottomItemView target) {
        this(target, target);
    }

    @UiThread
    public ChannelGoodsCouponBottomItemView_ViewBinding(ChannelGoodsCouponBottomItemView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not a TextView. The
        // quoted string names the field in that error.
        target.priceTipTxt = Utils.findRequiredViewAsType(source, R.id.channel_goods_coupon_bottom_price_tip_txt, "field 'priceTipTxt'", TextView.class);
        target.priceTxt = Utils.findRequiredViewAsType(source, R.id.channel_goods_coupon_bottom_price_txt, "field 'priceTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChannelGoodsCouponBottomItemView target = this.target;
        // A second unbind call throws here, because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.priceTipTxt = null;
        target.priceTxt = null;
    }
}
