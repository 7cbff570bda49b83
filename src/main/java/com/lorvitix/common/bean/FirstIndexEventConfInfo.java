/*
 * Holds the header image settings: a bottom background colour string plus a header width and
 * height. Both sizes are 0 until set.
 */
package com.lorvitix.common.bean;

public class FirstIndexEventConfInfo {

    /**
     * 背景色颜色
     */
    private String bottom_bgc;
    /**
     * 头图宽度
     */
    private int header_width = 0;
    /**
     * 头图高度
     */
    private int header_height = 0;

    public String getBottom_bgc() {
        return bottom_bgc;
    }

    /**
     * A height of 0 cannot be told apart from an unset height, so a caller dividing width by
     * height must guard against 0 first.
     */
    public int getHeader_height() {
        return header_height;
    }

    public int getHeader_width() {
        return header_width;
    }

    public void setBottom_bgc(String bottom_bgc) {
        this.bottom_bgc = bottom_bgc;
    }

    public void setHeader_height(int header_height) {
        this.header_height = header_height;
    }

    public void setHeader_width(int header_width) {
        this.header_width = header_width;
    }
}
