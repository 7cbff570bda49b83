/*
 * Title and description pair with getters only; unfilled fields return null.
 */
package com.lorvitix.common.bean;

public class MineTipInfo {
    private String title;
    private String desc;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }
}
