/*
 * Presenter contract for paged lists. It offers list-control callbacks that a request listener
 * calls after each load, data operations that reach the adapter, and query parameters such as
 * page, sort and keyword, which the requesting code reads and the load handlers advance.
 */
package com.lorvitix.common.interfaces;

import java.util.List;

/**
 * 列表Presenter接口
 */
public interface IExtraListBasePresenter extends IExtraBasePresenter {

    void showNetworkBad(int count);

    void onLoadMore();

    void loadMoreFailure();

    void resetListView();

    void loadMoreFinish();

    void notifyDataSetChanged();

    List getData();

    void addData(List data);

    void addData(Object data);

    void setNewData(List data);

    void setNewData(List data, int page);

    void onRefresh();

    String getChannel();

    int getId();

    String getKeyword();

    int getMore();

    int getPage();

    String getSecond_sort();

    String getSort();

    String getSort_type();

    int getType();

    void setChannel(String channel);

    void setId(int id);

    void setKeyword(String keyword);

    void setMore(int more);

    void setPage(int page);

    void setSecond_sort(String second_sort);

    void setSort(String sort);

    void setSort_type(String sort_type);

    void setType(int type);
}
