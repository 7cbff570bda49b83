/*
 * Fills in the layout and spaceView fields of a ChannelGoodsCouponBottomView from a source view,
 * which by default is the view itself. unbind nulls both fields and may be called only once per
 * binding.
 */
package com.lorvitix.goods.channel.goods;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class ChannelGoodsCouponBottomView_ViewBinding implements Unbinder {
    public ChannelGoodsCouponBottomView target;

    @UiThread
    public ChannelGoodsCouponBottomView_ViewBinding(ChannelGoodsCouponBottomView target) {
        this(target, target);
    }

    @UiThread
    public ChannelGoodsCouponBottomView_ViewBinding(ChannelGoodsCouponBottomView target, View source) {
        this.target = target;

        target.layout = Utils.findRequiredViewAsType(source, R.id.channel_goods_coupon_bottom_layout, "field 'layout'", LinearLayout.class);
        // The spacer is only shown or hidden, so the untyped lookup is enough; it still throws if
        // the id is missing.
        target.spaceView = Utils.findRequiredView(source, R.id.channel_goods_coupon_bottom_space_view, "field 'spaceView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ChannelGoodsCouponBottomView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout = null;
        target.spaceView = null;
    }
}
