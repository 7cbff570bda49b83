/*
 * Bundles three strings and a position, all final and set together by the single constructor, so
 * an instance never changes after creation.
 */
package com.lorvitix.event;

/**
 * des    : 热门优惠券或猜你想搜的关键字点击事件
 */

public class SearchCouponEvent {

    private final String sortType;

    private final String sortId;

    private final String sortName;

    private final int postion;

    /**
     * Argument order is type, id, name, then position; swapping two of the strings still compiles
     * without complaint.
     */
    public SearchCouponEvent(String sortType, String sortId, String sortName, int postion) {
        this.sortType = sortType;
        this.sortId = sortId;
        this.sortName = sortName;
        this.postion = postion;
    }

    public int getPostion() {
        return postion;
    }

    public String getSortId() {
        return sortId;
    }

    public String getSortName() {
        return sortName;
    }

    public String getSortType() {
        return sortType;
    }
}
