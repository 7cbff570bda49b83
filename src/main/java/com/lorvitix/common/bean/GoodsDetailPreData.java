/*
 * Pairs a picture list with an int index that reads 0 unless set. Nothing checks the index against
 * the list size, so callers must keep it in range, including when the list is null or empty.
 */
package com.lorvitix.common.bean;

import java.util.List;

/**
 * 文件描述：详情预览Data
 */
public class GoodsDetailPreData {
    private int index;// 0	int	当前index
    private List<GoodsDetailPreInfo> list;//	list	图片数组

    public int getIndex() {
        return index;
    }

    public List<GoodsDetailPreInfo> getList() {
        return list;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setList(List<GoodsDetailPreInfo> list) {
        this.list = list;
    }
}
