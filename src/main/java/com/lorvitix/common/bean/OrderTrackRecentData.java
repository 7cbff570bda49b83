/*
 * A titled list of OrderTrackRecentInfo entries; getList returns the stored reference itself,
 * which may be null.
 */
package com.lorvitix.common.bean;

import java.util.List;

public class OrderTrackRecentData {
    private String title;
    private List<OrderTrackRecentInfo> list;

    public String getTitle() {
        return title;
    }

    public List<OrderTrackRecentInfo> getList() {
        return list;
    }
}
