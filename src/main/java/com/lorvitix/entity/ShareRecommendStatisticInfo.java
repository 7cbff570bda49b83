/*
 * Holds two int counters for a post, favorite and share_click; each defaults to 0 and is set with
 * no bounds check.
 */
package com.lorvitix.entity;

public class ShareRecommendStatisticInfo {

    private int favorite;
    private int share_click;

    public int getFavorite() {
        return favorite;
    }

    public int getShare_click() {
        return share_click;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public void setShare_click(int share_click) {
        this.share_click = share_click;
    }
}
