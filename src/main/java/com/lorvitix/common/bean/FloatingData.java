/*
 * Holds two RebateSkipInfo entries, index and sign, with getters only. No method in this class
 * assigns either field.
 */
package com.lorvitix.common.bean;

public class FloatingData {

    private RebateSkipInfo index;
    private RebateSkipInfo sign;

    public RebateSkipInfo getIndex() {
        return index;
    }

    public RebateSkipInfo getSign() {
        return sign;
    }
}
