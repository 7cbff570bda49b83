/*
 * Pairs each constant with a short string; the string for ORDER differs from its name.
 */
package com.lorvitix.enumerate;

public enum  BaiChuanEnum {
    DETAIL("detail"),
    SHOP("shop"),
    CART("cart"),
    ORDER("olist"),
    TRADE("trade");

    private final String msg;

    BaiChuanEnum(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

}
