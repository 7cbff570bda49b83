/*
 * One picture slot. index and pic_local can be set later, while pic has no setter and keeps
 * whatever value was filled in.
 */
package com.lorvitix.common.bean;

public class TipOffPicInfo {
    private int index;
    private String pic;
    private String pic_local;

    public int getIndex() {
        return index;
    }

    public String getPic() {
        return pic;
    }

    public String getPic_local() {
        return pic_local;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setPic_local(String pic_local) {
        this.pic_local = pic_local;
    }
}
