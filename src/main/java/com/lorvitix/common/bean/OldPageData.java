/*
 * Generic holder for a list of T plus an int named more, with getters and setters; it is marked
 * deprecated.
 */
package com.lorvitix.common.bean;

import java.util.List;

/**
 * 不分页
 */
@Deprecated
public class OldPageData<T> {
    private List<T> list;

    private int more;

    public List<T> getList() {
        return list;
    }

    public int getMore() {
        return more;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public void setMore(int more) {
        this.more = more;
    }
}
