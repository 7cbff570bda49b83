/*
 * Filter list callbacks that also end the refresh and load-more states and report having no data
 * and no network at the same time.
 */
package com.lorvitix.ui.view;

import java.util.List;

public interface IGiftFilterView<T> extends IBaseView {
    void updateView(List<T> entities);

    List<T> getList();

    void stopRefresh();

    void stopLoadMore();

    void noDataAndNetwork();

    void noMoreData();
}
