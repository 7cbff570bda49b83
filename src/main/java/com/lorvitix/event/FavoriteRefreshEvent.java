/*
 * Maps a tab index to a TabType kept in the public type field.
 */
package com.lorvitix.event;

/**
 * Describe : 刷新收藏页
 */

public class FavoriteRefreshEvent {

    public TabType type;

    public enum TabType {
        GOODS,//商品
        JYH,//省钱喵
        HWS,//红万拆
        ARTICLE,//文章
        SHARE_RECOMMEND//晒单推荐
    }

    /**
     * Index is not the enum ordinal: 3 maps to SHARE_RECOMMEND, the fifth constant, while HWS and
     * ARTICLE can only be set by assigning type directly.
     */
    public FavoriteRefreshEvent(int index) {
        // 其他索引不设置类型
        switch(index) {
            case 0:
                type = TabType.GOODS;
                break;
            case 1:
                type = TabType.JYH;
                break;
            case 3:
                type = TabType.SHARE_RECOMMEND;
                break;
        }
    }
}
