/*
 * Holds a string id and a cancel-favourite flag, both mutable after the constructor sets them.
 */
package com.lorvitix.event;

/**
 * Describe : 红万拆收藏事件
 */

public class FavoriteHWSEvent {

    private String id;

    private boolean isCancelFavorite;

    public FavoriteHWSEvent(String id, boolean isCancelFavorite) {
        this.id = id;
        this.isCancelFavorite = isCancelFavorite;
    }

    public String getId() {
        return id;
    }

    /**
     * The getter keeps the field's is prefix while setCancelFavorite drops it, following boolean
     * bean naming.
     */
    public boolean isCancelFavorite() {
        return isCancelFavorite;
    }

    public void setCancelFavorite(boolean cancelFavorite) {
        isCancelFavorite = cancelFavorite;
    }

    public void setId(String id) {
        this.id = id;
    }
}
