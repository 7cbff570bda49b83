/*
 * Immutable message that carries a sort choice and a category selection together: sort type, id
 * and name, parent id and title, and child id, all fixed at construction.
 */
package com.lorvitix.event;

/**
 * 商品排序/分类改变事件：当前排序与分类一起发出
 */
public class GoodsSortEvent {
    private final String sortType;
    private final String sortId;
    private final String sortName;
    private final String parentId;
    private final String parentTitle;
    private final String childId;

    public GoodsSortEvent(String sortType, String sortId, String sortName, String parentId, String parentTitle, String childId) {
        this.sortType = sortType;
        this.sortId = sortId;
        this.sortName = sortName;
        this.parentId = parentId;
        this.parentTitle = parentTitle;
        this.childId = childId;
    }

    public String getSortType() {
        return sortType;
    }

    public String getSortName() {
        return sortName;
    }

    public String getChildId() {
        return childId;
    }

    /**
     * Prints all six values, including sortId, parentId and parentTitle, which have no getter. A
     * null field appears as the text null.
     */
    @Override
    public String toString() {
        return "GoodsSortEvent{sortType='" + sortType + "', sortId='" + sortId + "', sortName='" + sortName
                + "', parentId='" + parentId + "', parentTitle='" + parentTitle + "', childId='" + childId + "'}";
    }
}
