/*
 * Fills the goodsDetailVipTxt field of a GoodsDetailVipView for ButterKnife and clears it again on
 * unbind. The one-argument constructor searches from the view itself, and unbind can be called
 * only once.
 */
package com.lorvitix.goods.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class GoodsDetailVipView_ViewBinding implements Unbinder {

    public GoodsDetailVipView target;

    @UiThread
    public GoodsDetailVipView_ViewBinding(GoodsDetailVipView target) {
        this(target, target);
    }

    @UiThread
    public GoodsDetailVipView_ViewBinding(GoodsDetailVipView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if goods_detail_vip_txt is missing or is not a TextView;
        // the quoted field name appears in that error.
        target.goodsDetailVipTxt = Utils.findRequiredViewAsType(source, R.id.goods_detail_vip_txt, "field 'goodsDetailVipTxt'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        GoodsDetailVipView target = this.target;
        // target is set to null on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.goodsDetailVipTxt = null;
    }
}
