/*
 * Carries one tpwd string that has a getter but no setter, so it is filled only by direct writes
 * to the field.
 */
package com.lorvitix.common.bean;

/**
 * 文件描述：商品口令Data
 */
public class GoodsDetailCommandData {
    private String tpwd;

    public String getTpwd() {
        return tpwd;
    }
}
