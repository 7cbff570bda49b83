/*
 * A keyword and a mark string, read-only; the sample's mark is new.
 */
package com.lorvitix.common.bean;

public class SearchHotInfo {

    /**
     * keyword : 连衣裙
     * mark : new
     */

    private String keyword;
    private String mark;

    public String getKeyword() {
        return keyword;
    }

    public String getMark() {
        return mark;
    }
}
