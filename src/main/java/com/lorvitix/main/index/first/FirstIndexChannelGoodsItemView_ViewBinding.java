/*
 * Fills the goods item's picture layout, image, rebate text and price fields with views looked up
 * by ID under a source view, and clears all four on unbind.
 */
package com.lorvitix.main.index.first;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.PriceView;

/**
 * 频道中的商品信息
 *
 */
public class FirstIndexChannelGoodsItemView_ViewBinding implements Unbinder {
    public FirstIndexChannelGoodsItemView target;

    @UiThread
    public FirstIndexChannelGoodsItemView_ViewBinding(FirstIndexChannelGoodsItemView target) {
        // With one argument, the target view is also the root that the lookups search, so it must
        // already hold the inflated item layout.
        this(target, target);
    }

    @UiThread
    public FirstIndexChannelGoodsItemView_ViewBinding(FirstIndexChannelGoodsItemView target, View source) {
        this.target = target;

        // Each required lookup throws when its ID is missing or the view has another class; a
        // custom layout from mLayoutResId must therefore contain all four IDs.
        target.img = Utils.findRequiredViewAsType(source, R.id.channel_goods_item_img, "field 'img'", ImageView.class);
        target.rebateTxt = Utils.findRequiredViewAsType(source, R.id.channel_goods_item_rebate_txt, "field 'rebateTxt'", TextView.class);
        target.priceView = Utils.findRequiredViewAsType(source, R.id.channel_goods_item_price_view, "field 'priceView'", PriceView.class);
        target.picLayout = Utils.findRequiredViewAsType(source, R.id.channel_goods_item_pic_layout, "field 'picLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FirstIndexChannelGoodsItemView target = this.target;
        // Unbind may run only once; a second call throws because target was cleared the first
        // time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img = null;
        target.rebateTxt = null;
        target.priceView = null;
        target.picLayout = null;
    }
}
