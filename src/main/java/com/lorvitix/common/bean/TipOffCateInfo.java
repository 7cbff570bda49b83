/*
 * One category entry with read-only id, name and you_meng, plus a selected flag that has a setter
 * and starts out false.
 */
package com.lorvitix.common.bean;

public class TipOffCateInfo {
    private String id;
    private String name;
    private String you_meng;
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getYou_meng() {
        return you_meng;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
