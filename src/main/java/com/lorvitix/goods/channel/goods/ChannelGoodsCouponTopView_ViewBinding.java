/*
 * Assigns the three TextViews of a ChannelGoodsCouponTopView (price tip, price and title) from a
 * source view, which by default is the view itself. unbind nulls all three fields and throws if
 * the binding was already cleared.
 */
package com.lorvitix.goods.channel.goods;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class ChannelGoodsCouponTopView_ViewBinding implements Unbinder {
    public ChannelGoodsCouponTopView target;

    @UiThread
    public ChannelGoodsCouponTopView_ViewBinding(ChannelGoodsCouponTopView target) {
        this(target, target);
    }

    @UiThread
    public ChannelGoodsCouponTopView_ViewBinding(ChannelGoodsCouponTopView target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the inflated layout or the view is not a
        // TextView. The quoted field name appears in that error message.
        target.priceTipTxt = Utils.findRequiredViewAsType(source, R.id.channel_goods_coupon_top_price_tip_txt, "field 'priceTipTxt'", TextView.class);
        target.priceTxt = Utils.findRequiredViewAsType(source, R.id.channel_goods_coupon_top_price_txt, "field 'priceTxt'", TextView.class);
        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.channel_goods_coupon_top_price_title_txt, "field 'titleTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChannelGoodsCouponTopView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are, so a repeated unbind fails at the check
        // above instead of touching the view again.
        this.target = null;

        target.priceTipTxt = null;
        target.priceTxt = null;
        target.titleTxt = null;
    }
}
