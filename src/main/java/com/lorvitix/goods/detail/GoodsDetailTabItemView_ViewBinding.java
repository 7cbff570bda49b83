/*
 * Wires GoodsDetailTabItemView's title text and divider view to the ids in its layout and releases
 * them in unbind; the one-argument constructor searches the item view itself for the ids.
 */
package com.lorvitix.goods.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class GoodsDetailTabItemView_ViewBinding implements Unbinder {
    public GoodsDetailTabItemView target;

    @UiThread
    public GoodsDetailTabItemView_ViewBinding(GoodsDetailTabItemView target) {
        this(target, target);
    }

    @UiThread
    public GoodsDetailTabItemView_ViewBinding(GoodsDetailTabItemView target, View source) {
        this.target = target;

        target.goodsDetailTabItemTitleTxt = Utils.findRequiredViewAsType(source, R.id.goods_detail_tab_item_title_txt, "field 'goodsDetailTabItemTitleTxt'", TextView.class);
        // The divider is kept as a plain View, so no cast is needed, but a missing id still
        // throws.
        target.goodsDetailTabItemDividerView = Utils.findRequiredView(source, R.id.goods_detail_tab_item_divider_view, "field 'goodsDetailTabItemDividerView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsDetailTabItemView target = this.target;
        // target doubles as the bound flag: once it is cleared, any further unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.goodsDetailTabItemTitleTxt = null;
        target.goodsDetailTabItemDividerView = null;
    }
}
