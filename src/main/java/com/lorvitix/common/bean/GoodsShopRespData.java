/*
 * Holds a shop click URL and a user id, which can be read through getters but have no setters.
 */
package com.lorvitix.common.bean;

/**
 * 文件描述：转跳至店铺链接的Data
 *
 */
public class GoodsShopRespData {
    private String click_url;
    private String user_id;

    public String getClick_url() {
        return click_url;
    }

    public String getUser_id() {
        return user_id;
    }
}
