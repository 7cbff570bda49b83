/*
 * Holds one int type with no setter; it reads 0 when unset.
 */
package com.lorvitix.common.bean;

public class BindRidInfo {
    private int type;

    public int getType() {
        return type;
    }
}
