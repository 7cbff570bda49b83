/*
 * Mutable search state filled in through setters after the default constructor.
 */
package com.lorvitix.event;

/**
 * des    :  送礼搜索
 */

public class GiftSearchEvent {

    /**
     * Volatile makes each single write visible to other threads, but reading several fields is not
     * atomic, so a reader may see a new keyword alongside an old position.
     */
    private volatile String keyword;
    private volatile int position;
    /**
     * Both refresh flags start true, while keyword starts null and position zero.
     */
    private volatile boolean refresh_commodity = true;
    private volatile boolean refresh_strategy = true;

    public String getKeyword() {
        return keyword;
    }

    public int getPosition() {
        return position;
    }

    public boolean isRefresh_commodity() {
        return refresh_commodity;
    }

    public boolean isRefresh_strategy() {
        return refresh_strategy;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setRefresh_commodity(boolean refresh_commodity) {
        this.refresh_commodity = refresh_commodity;
    }

    public void setRefresh_strategy(boolean refresh_strategy) {
        this.refresh_strategy = refresh_strategy;
    }
}
