/*
 * Read-only holder of title, content and note strings plus an int jump_type, which reads 0 when
 * absent.
 */
package com.lorvitix.common.bean;

public class WithdrawOrderCashData {
    private String title;
    private String content;
    private String note;
    private int jump_type;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getNote() {
        return note;
    }

    public int getJump_type() {
        return jump_type;
    }
}
