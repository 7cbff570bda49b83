/*
 * Filtered list callbacks: show T items, read back the current list, and signal that no more data
 * remains.
 */
package com.lorvitix.ui.view;

import java.util.List;

public interface IGiftFilterEssenceView<T> extends IBaseView{
    void updateView(List<T> entities);

    List<T> getList();

    void noMoreData();
}
