/*
 * Holds the result of an ad prize request: the ad title, a countdown in seconds, two flags, the
 * tip texts for the cent reward, the no-times-left case and the countdown, and a channel id. Every
 * accessor returns or stores its field unchanged.
 */
package com.lorvitix.entity;

public class AdPrizeData {
    /**
     * 广告名
     */
    private String title;

    /**
     * 倒计时
     */
    private int waiting_seconds;

    /**
     * 是否需要展示广告
     */
    private String is_show_raw_ad;

    /**
     * 是否有剩余次数
     */
    private String is_times_left;

    /**
     * 现金币获取提示文案
     */
    private String cent_tip;

    /**
     * 没有剩余次数提示文案
     */
    private String no_times_left_tip;

    /**
     * 倒计时文案
     */
    private String waiting_tip;

    /**
     * 任务渠道ID
     */
    private int channel_id;

    public String getCent_tip() {
        return cent_tip;
    }

    public int getChannel_id() {
        return channel_id;
    }

    /**
     * Both flags are kept as strings, not booleans, so callers must compare the text themselves;
     * nothing here checks which values are allowed.
     */
    public String getIs_show_raw_ad() {
        return is_show_raw_ad;
    }

    public String getIs_times_left() {
        return is_times_left;
    }

    public String getNo_times_left_tip() {
        return no_times_left_tip;
    }

    public String getTitle() {
        return title;
    }

    /**
     * An int field, so it reads 0 when no value was ever set.
     */
    public int getWaiting_seconds() {
        return waiting_seconds;
    }

    public String getWaiting_tip() {
        return waiting_tip;
    }

    public void setCent_tip(String cent_tip) {
        this.cent_tip = cent_tip;
    }

    /**
     * The channel id is also an int and defaults to 0 when unset.
     */
    public void setChannel_id(int channel_id) {
        this.channel_id = channel_id;
    }

    public void setIs_show_raw_ad(String is_show_raw_ad) {
        this.is_show_raw_ad = is_show_raw_ad;
    }

    public void setIs_times_left(String is_times_left) {
        this.is_times_left = is_times_left;
    }

    public void setNo_times_left_tip(String no_times_left_tip) {
        this.no_times_left_tip = no_times_left_tip;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWaiting_seconds(int waiting_seconds) {
        this.waiting_seconds = waiting_seconds;
    }

    public void setWaiting_tip(String waiting_tip) {
        this.waiting_tip = waiting_tip;
    }
}
