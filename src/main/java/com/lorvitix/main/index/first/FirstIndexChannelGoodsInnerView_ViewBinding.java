/*
 * Fills the channel card's four fields (root layout, title image, background view and goods row)
 * with views looked up by ID under a source view, and clears them on unbind.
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

/**
 * 首页频道商品信息
 *
 */
public class FirstIndexChannelGoodsInnerView_ViewBinding implements Unbinder {
    public FirstIndexChannelGoodsInnerView target;

    @UiThread
    public FirstIndexChannelGoodsInnerView_ViewBinding(FirstIndexChannelGoodsInnerView target) {
        // With one argument, the target view is also the root that the lookups search.
        this(target, target);
    }

    @UiThread
    public FirstIndexChannelGoodsInnerView_ViewBinding(FirstIndexChannelGoodsInnerView target, View source) {
        this.target = target;

        target.channelGoodsInnerLayout = Utils.findRequiredViewAsType(source, R.id.first_index_channel_goods_inner_layout, "field 'channelGoodsInnerLayout'", LinearLayout.class);
        target.channelGoodsInnerTitleImg = Utils.findRequiredViewAsType(source, R.id.first_index_channel_goods_inner_title_img, "field 'channelGoodsInnerTitleImg'", ImageView.class);
        // bgView is declared as a plain View, so no class check is needed; the lookup still throws
        // if the ID is absent.
        target.bgView = Utils.findRequiredView(source, R.id.first_index_channel_goods_inner_bg_view, "field 'bgView'");
        target.channelGoodsInnerGoodsLayout = Utils.findRequiredViewAsType(source, R.id.first_index_channel_goods_inner_goods_layout, "field 'channelGoodsInnerGoodsLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FirstIndexChannelGoodsInnerView target = this.target;
        // Unbind may run only once; target is nulled below, so a repeat call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.channelGoodsInnerLayout = null;
        target.channelGoodsInnerTitleImg = null;
        target.bgView = null;
        target.channelGoodsInnerGoodsLayout = null;
    }
}
