/*
 * Only the constructor sets the three values. With no setters they never change afterwards, and c
 * is a long, so counts beyond the int range fit.
 */
package com.lorvitix.common.bean;

/**
 * 拼多多比价提醒：a 商品 num_iid，b search_id，c 提醒时间（秒）
 */
public class PddBiJiaRemindInfo {
    private String a;
    private String b;
    private long c;

    public PddBiJiaRemindInfo(String a, String b, long c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public String getA() {
        return a;
    }

    public String getB() {
        return b;
    }

    public long getC() {
        return c;
    }
}
