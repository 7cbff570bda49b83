/*
 * Immutable carrier of four strings: an id and title for the parent category and for the child.
 * All four are set together in the constructor and read through getters, with no logic of their
 * own.
 */
package com.lorvitix.event;

/**
 * 分类选择事件：一级分类与二级分类
 */
public class CateDoubleClickEvent {
    private final String parentId;
    private final String parentTitle;
    private final String childId;
    private final String childTitle;

    public CateDoubleClickEvent(String parentId, String parentTitle, String childId, String childTitle) {
        this.parentId = parentId;
        this.parentTitle = parentTitle;
        this.childId = childId;
        this.childTitle = childTitle;
    }

    public String getParentId() {
        return parentId;
    }

    public String getParentTitle() {
        return parentTitle;
    }

    public String getChildId() {
        return childId;
    }

    public String getChildTitle() {
        return childTitle;
    }
}
