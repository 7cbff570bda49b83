/*
 * Holds only total and used counts, both read-only and 0 when unset.
 */
package com.lorvitix.common.bean;

public class ShareListDeleteData {
    private int total;
    private int used;

    public int getTotal() {
        return total;
    }

    public int getUsed() {
        return used;
    }
}
