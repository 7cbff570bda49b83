/*
 * A single callback that hands a GiftCommodityShareDetail to the view to render.
 */
package com.lorvitix.ui.view;

import com.lorvitix.entity.GiftCommodityShareDetail;

public interface IGiftCommodityWebView extends IBaseView{
    void updateView(GiftCommodityShareDetail giftCommodityShareDetail);
}
