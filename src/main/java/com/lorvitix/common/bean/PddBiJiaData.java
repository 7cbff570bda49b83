/*
 * Read-only payload: a CommodityInfo goods object, a GoodsLinkData link object and four int
 * values. All have getters but no setters, so they are filled only by reflection.
 */
package com.lorvitix.common.bean;

import com.lorvitix.entity.CommodityInfo;

public class PddBiJiaData {
    private int click_time;
    private CommodityInfo goods;
    private int is_remind_wx;
    private GoodsLinkData pro_url_data;
    private int remain_time;
    private int remind_time;

    public int getClick_time() {
        return click_time;
    }

    public CommodityInfo getGoods() {
        return goods;
    }

    public int getIs_remind_wx() {
        return is_remind_wx;
    }

    public GoodsLinkData getPro_url_data() {
        return pro_url_data;
    }

    public int getRemain_time() {
        return remain_time;
    }

    public int getRemind_time() {
        return remind_time;
    }
}
