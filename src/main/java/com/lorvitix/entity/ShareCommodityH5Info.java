/*
 * Pairs an int from, which is 0 until set, with a CommodityInfo reference in a plain holder with
 * no logic.
 */
package com.lorvitix.entity;

public class ShareCommodityH5Info {

    private int from;
    private CommodityInfo info;

    public int getFrom() {
        return from;
    }

    public CommodityInfo getInfo() {
        return info;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void setInfo(CommodityInfo info) {
        this.info = info;
    }
}
