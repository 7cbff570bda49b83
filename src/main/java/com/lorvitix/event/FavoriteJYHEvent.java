/*
 * Holds an int type, an item id and whether the action cancels a favorite, all final and set in
 * the constructor.
 */
package com.lorvitix.event;

/**
 * 聚优惠收藏/取消收藏事件
 */
public class FavoriteJYHEvent {
    private final int type;
    private final String id;
    private final boolean isCancelFavorite;

    public FavoriteJYHEvent(int type, String id, boolean isCancelFavorite) {
        this.type = type;
        this.id = id;
        this.isCancelFavorite = isCancelFavorite;
    }

    public String getId() {
        return id;
    }

    /**
     * true means the favorite is being removed; false means it is being added.
     */
    public boolean isCancelFavorite() {
        return isCancelFavorite;
    }
}
