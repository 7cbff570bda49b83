/*
 * Carries one message string; the class also declares public string constants that can serve as
 * that message.
 */
package com.lorvitix.event;

/**
 * des    : 字符串消息事件
 */

public class StringEvent {
    private String msg;
    public static final String ADD_FAVORITE = "add_favorite";
    public static final String CANCEL_FAVORITE = "cancel_favorite";
    public static final String GIFT_LIST_GOODS_TYPE = "gift_list_goods_type";
    public static final String GIFT_LIST_STRATEGY_TYPE = "gift_list_strategy_type";
    /**
     * This value keeps an uppercase C, so case-sensitive equals matches only that exact spelling;
     * use the constant rather than retyping the string.
     */
    public static final String GIFT_LIST_CHOICE_TYPE = "gift_list_Choice_type";
    public static final String HIDE_SHARE_AND_FAV = "hide_share_and_fav";//隐藏收藏分享item
    public static final String REFRESH_JYH_ITEM_LIST = "refresh_jyh_item_list";//刷新省钱喵的条目
    public static final String GIFT_CATEGORY_CHANGED = "gift_category_changed";//送礼分类改变

    public StringEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
