package com.base.bean;

import java.util.List;

/**
 * 分页列表：more 为 0 表示最后一页
 */
public class PageData<T> {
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
