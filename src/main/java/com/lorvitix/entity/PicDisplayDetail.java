/*
 * Holds picture strings and an index, readable only through getters, without setters.
 */
package com.lorvitix.entity;

import java.util.ArrayList;

/**
 * 轮播图预览实体信息
 */
public class PicDisplayDetail {
    private int index;
    private ArrayList<String> pics;

    public int getIndex() {
        return index;
    }

    public ArrayList<String> getPics() {
        return pics;
    }
}
