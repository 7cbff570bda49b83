/*
 * Adds flags, times and a jump URL to a PageData of CommodityInfo items, through plain
 * hand-written getters and setters.
 */
package com.lorvitix.entity;

import com.base.bean.PageData;

/**
 * Description：0元抢单数据
 */

public class FreeOrderData extends PageData<CommodityInfo> {

    /**
     * The time fields are int, so they cannot hold a number larger than Integer.MAX_VALUE.
     */
    private int end_time;
    private int is_show;
    private int regtime;
    private int server_time;
    /**
     * This is the only non-primitive field, so it stays null when unset while the ints default to
     * 0.
     */
    private String jump_url;


    public int getEnd_time() {
        return end_time;
    }

    public int getIs_show() {
        return is_show;
    }

    public String getJump_url() {
        return jump_url;
    }

    public int getRegtime() {
        return regtime;
    }

    public int getServer_time() {
        return server_time;
    }

    public void setEnd_time(int end_time) {
        this.end_time = end_time;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public void setRegtime(int regtime) {
        this.regtime = regtime;
    }

    public void setServer_time(int server_time) {
        this.server_time = server_time;
    }

}
