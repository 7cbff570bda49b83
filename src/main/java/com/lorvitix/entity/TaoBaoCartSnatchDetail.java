/*
 * Plain getter/setter holder pairing a cart page URL with a script string; nothing here reads or
 * runs either value.
 */
package com.lorvitix.entity;

public class TaoBaoCartSnatchDetail {
    private String cart_url;
    private String cart_js;

    public String getCart_url() {
        return cart_url;
    }

    public void setCart_url(String cart_url) {
        this.cart_url = cart_url;
    }

    public String getCart_js() {
        return cart_js;
    }

    public void setCart_js(String cart_js) {
        this.cart_js = cart_js;
    }
}
