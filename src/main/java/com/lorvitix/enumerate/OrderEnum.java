/*
 * Holds one ordering option, NEWTIME, which exposes its index 1 as a public field.
 */
package com.lorvitix.enumerate;

public enum OrderEnum {
    NEWTIME(1),
    ;

    public int index;

    OrderEnum(int index) {
        this.index = index;
    }
}
