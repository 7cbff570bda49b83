/*
 * Holds one image entry: an index, a picture string, a poster string and a selected flag. index
 * starts at 0 and selected at false, and nothing here stops more than one entry from being
 * selected.
 */
package com.lorvitix.entity;

public class ShareCommodityImgInfo {

    private int index;
    private String pic; // 图片
    private String pic_poster; // 海报
    private boolean selected;

    public int getIndex() {
        return index;
    }

    public String getPic() {
        return pic;
    }

    public String getPic_poster() {
        return pic_poster;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPic_poster(String pic_poster) {
        this.pic_poster = pic_poster;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
