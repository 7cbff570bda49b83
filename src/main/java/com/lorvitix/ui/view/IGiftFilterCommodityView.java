/*
 * Filtered commodity callbacks in which each list element is an array of T, plus a signal that no
 * more data remains.
 */
package com.lorvitix.ui.view;

import java.util.List;

public interface IGiftFilterCommodityView<T> extends IBaseView{
    void updateView(List<T[]> entities);
    List<T[]> getList();

    void noMoreData();
}
