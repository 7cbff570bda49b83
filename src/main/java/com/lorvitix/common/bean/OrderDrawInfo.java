/*
 * Holds a single read-only int tab, which is 0 when unset.
 */
package com.lorvitix.common.bean;

public class OrderDrawInfo {
    private int tab;

    public int getTab() {
        return tab;
    }
}
