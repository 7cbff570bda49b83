/*
 * Holds one CommodityInfo plus total and used counts; all are read-only, and the counts read 0
 * when absent.
 */
package com.lorvitix.common.bean;

import com.lorvitix.entity.CommodityInfo;

public class ShareListAddData {
    private CommodityInfo info;
    private int total;
    private int used;

    public CommodityInfo getInfo() {
        return info;
    }

    public int getTotal() {
        return total;
    }

    public int getUsed() {
        return used;
    }
}
