/*
 * Plain holder of two tip strings with hand-written getters and setters; both stay null until set.
 */
package com.lorvitix.entity;

public class RidTipInfo {
    private String tip1;
    private String tip2;

    public String getTip1() {
        return tip1;
    }

    public String getTip2() {
        return tip2;
    }

    public void setTip1(String tip1) {
        this.tip1 = tip1;
    }

    public void setTip2(String tip2) {
        this.tip2 = tip2;
    }
}
