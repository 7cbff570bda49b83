/*
 * Gathers the sections of the first index page into one object: popup tips, shortcuts, home goods,
 * hot keywords, event subjects, banners, channel blocks and floating ads. Each section has its own
 * type, and five of them are PageData subclasses. Each field is set and read on its own, so any
 * section is null until it is assigned.
 */
package com.lorvitix.common.bean;

import com.lorvitix.entity.IndexTipInfo;

public class FirstIndexData {

    private IndexTipInfo app_activity_tips;             // APP弹窗
    /**
     * index_channel holds shortcut data of type FirstIndexShortCutData. The channel block list of
     * type FirstIndexChannelData lives in index_channel_brands instead.
     */
    private FirstIndexShortCutData index_channel;        // 快捷入口
    /**
     * index_home holds the home page goods as PageData over CommodityInfo.
     */
    private FirstIndexHomeData index_home;
    /**
     * The field name get_hot_word yields the accessor names getGet_hot_word and setGet_hot_word.
     */
    private FirstIndexKeywordData get_hot_word;         // 热门关键字
    private FirstIndexEventData index_ad;               // 活动专题
    private FirstIndexBannerData index_banner;          // 精彩轮播图
    private FirstIndexChannelData index_channel_brands;
    private FloatingData floating_ads;                  // 右下角浮窗

    public IndexTipInfo getApp_activity_tips() {
        return app_activity_tips;
    }

    public FloatingData getFloating_ads() {
        return floating_ads;
    }

    public FirstIndexKeywordData getGet_hot_word() {
        return get_hot_word;
    }

    public FirstIndexEventData getIndex_ad() {
        return index_ad;
    }

    public FirstIndexBannerData getIndex_banner() {
        return index_banner;
    }

    public FirstIndexShortCutData getIndex_channel() {
        return index_channel;
    }

    public FirstIndexChannelData getIndex_channel_brands() {
        return index_channel_brands;
    }

    public FirstIndexHomeData getIndex_home() {
        return index_home;
    }

    public void setApp_activity_tips(IndexTipInfo app_activity_tips) {
        this.app_activity_tips = app_activity_tips;
    }

    public void setFloating_ads(FloatingData floating_ads) {
        this.floating_ads = floating_ads;
    }

    public void setGet_hot_word(FirstIndexKeywordData get_hot_word) {
        this.get_hot_word = get_hot_word;
    }

    public void setIndex_ad(FirstIndexEventData index_ad) {
        this.index_ad = index_ad;
    }

    public void setIndex_banner(FirstIndexBannerData index_banner) {
        this.index_banner = index_banner;
    }

    public void setIndex_channel(FirstIndexShortCutData index_channel) {
        this.index_channel = index_channel;
    }

    public void setIndex_channel_brands(FirstIndexChannelData index_channel_brands) {
        this.index_channel_brands = index_channel_brands;
    }

    public void setIndex_home(FirstIndexHomeData index_home) {
        this.index_home = index_home;
    }
}
