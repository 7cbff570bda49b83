/*
 * Pairs a string id with a cancel-favourite flag; the constructor sets both and setters can
 * replace either.
 */
package com.lorvitix.event;

/**
 * Describe : 文章收藏对象事件
 */

public class FavoriteArticleEvent {

    private String id;

    private boolean isCancelFavorite;

    public FavoriteArticleEvent(String id, boolean isCancelFavorite) {
        this.id = id;
        this.isCancelFavorite = isCancelFavorite;
    }

    public String getId() {
        return id;
    }

    public boolean isCancelFavorite() {
        return isCancelFavorite;
    }

    /**
     * Writes the isCancelFavorite field; bean naming drops the is prefix here but keeps it on the
     * getter.
     */
    public void setCancelFavorite(boolean cancelFavorite) {
        isCancelFavorite = cancelFavorite;
    }

    public void setId(String id) {
        this.id = id;
    }
}
