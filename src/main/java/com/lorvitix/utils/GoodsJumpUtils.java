/*
 * Opens goods detail pages through CommodityDetailHelper. jump and jumpToGoods make the same
 * openCommodity call for a CommodityInfo, while jumpToBuy opens a gift commodity from its share
 * detail.
 */
package com.lorvitix.utils;

import android.content.Context;

import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.entity.GiftCommodityShareDetail;

import app.util.CommodityDetailHelper;

/**
 * 打开商品详情
 */
public class GoodsJumpUtils {
    public static void jump(Context context, CommodityInfo info) {
        CommodityDetailHelper.openCommodity(context, info);
    }

    public static void jumpToGoods(Context context, CommodityInfo info) {
        CommodityDetailHelper.openCommodity(context, info);
    }

    public static void jumpToBuy(Context context, GiftCommodityShareDetail detail) {
        CommodityDetailHelper.openGiftCommodity(context, detail);
    }
}
