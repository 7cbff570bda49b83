/*
 * Forwards goods-mode lookup and page opening to ShowUtil and adds no logic of its own. open
 * passes the unique-page flag straight through. openCouponSite and openCoupon make the identical
 * openCommodity call, so either name gives the same result.
 */
package com.lorvitix.utils;

import android.app.Activity;

import com.lorvitix.entity.CommodityInfo;

import app.util.ShowUtil;

/**
 * 按商品打开方式（app_goods_mode）打开页面
 */
public class AppGoodsModeUtils {
    public static int getGoodsMode(int ctrlMode) {
        return ShowUtil.resolveGoodsMode(ctrlMode);
    }

    public static void openWeb(Activity activity, String title, String url) {
        ShowUtil.openWebPage(activity, title, url);
    }

    public static void open(Activity activity, String title, String url, boolean isUniqueWebPage) {
        ShowUtil.openUrlWithFlag(activity, title, url, isUniqueWebPage);
    }

    public static void openCouponSite(Activity activity, String couponSite, CommodityInfo info) {
        ShowUtil.openCommodity(activity, couponSite, info);
    }

    public static void openCoupon(Activity activity, String couponSite, CommodityInfo info) {
        ShowUtil.openCommodity(activity, couponSite, info);
    }
}
