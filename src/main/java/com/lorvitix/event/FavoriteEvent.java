/*
 * Pairs a goods id with a cancel flag; both come from the constructor and either can be replaced
 * later.
 */
package com.lorvitix.event;

/**
 * Describe : 收藏事件
 */

public class FavoriteEvent {

    private String goodsId;

    private boolean isCancelFavorite;

    public FavoriteEvent(String goodsId, boolean isCancelFavorite) {
        this.goodsId = goodsId;
        this.isCancelFavorite = isCancelFavorite;
    }

    public String getGoodsId() {
        return goodsId;
    }

    /**
     * Reads the field isCancelFavorite; its setter is setCancelFavorite, dropping the is prefix
     * bean-style.
     */
    public boolean isCancelFavorite() {
        return isCancelFavorite;
    }

    public void setCancelFavorite(boolean cancelFavorite) {
        isCancelFavorite = cancelFavorite;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}
