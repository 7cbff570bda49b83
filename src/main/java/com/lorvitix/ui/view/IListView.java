/*
 * Generic list screen contract: push data, expose the current list, and report having neither data
 * nor network.
 */
package com.lorvitix.ui.view;

import java.util.List;

public interface IListView<T> extends IBaseView{

    void noDataAndNetwork();
    void updateView(List<T> data);
    List<T> getList();
}
