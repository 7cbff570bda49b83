/*
 * Holds two int counters, view and favorite totals, each with a getter and setter.
 */
package com.lorvitix.common.bean;

public class MineCountData {

    /**
     * goods_view_total : 506
     * goods_favorite_total : 17
     */

    private int goods_view_total;
    /**
     * As ints, both counts top out at 2147483647; the sample values 506 and 17 are far below that.
     */
    private int goods_favorite_total;

    public int getGoods_favorite_total() {
        return goods_favorite_total;
    }

    public int getGoods_view_total() {
        return goods_view_total;
    }

    public void setGoods_favorite_total(int goods_favorite_total) {
        this.goods_favorite_total = goods_favorite_total;
    }

    public void setGoods_view_total(int goods_view_total) {
        this.goods_view_total = goods_view_total;
    }
}
