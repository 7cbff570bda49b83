package com.lorvitix.enumerate;

/**
 * 主界面底部的 tab，post 到 EventBus 切换 tab；pos 为切换后要显示的子页位置。
 * HWS 与 SHARE_RECOMMED 共用第三个 tab。
 */
public enum MainTabEnum {
    HOME(0),
    JYH(1),
    HWS(2),
    SHARE_RECOMMED(2),
    MINE(3);

    private final int index;
    public int pos;

    MainTabEnum(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
