/*
 * Base presenter for paged lists. It stores query parameters in public fields and forwards list
 * operations to the view's adapter and list widget. Most view-touching methods first check
 * isFinishing and a null adapter or list widget, so calls made after teardown or before setup do
 * nothing. The list loaded listener advances page and more through the setters, while setNewData
 * reports refreshed counts back to the view.
 */
package com.lorvitix.common.presenter;

import com.lorvitix.common.interfaces.IExtraBaseModel;
import com.lorvitix.common.interfaces.IExtraListBasePresenter;
import com.lorvitix.common.interfaces.IExtraListBaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表Presenter基类
 */
public abstract class ExtraListBasePresenter<T extends IExtraListBaseView, R extends IExtraBaseModel>
        extends ExtraBasePresenter<T, R> implements IExtraListBasePresenter {

    public int id;
    public String channel;
    public String sort = ""; // 排序
    public String sort_type = ""; // 升序降序
    public String second_sort = ""; // 二级排序
    /**
     * The first page is 1. The list loaded listener increments it after each batch that may have a
     * successor.
     */
    public int page = 1;
    public String keyword;
    public int more = 0; // 0 最后页了 1 还有下一页
    public int type;

    public ExtraListBasePresenter(T baseView) {
        super(baseView);
    }

    @Override
    public void notifyDataSetChanged() {
        // Skips adapter work once the view is finishing.
        if (baseView.isFinishing()) {
            return;
        }
        if (baseView.getAdapter() != null) {
            baseView.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * 重置列表
     * 恢复列表状态
     */
    @Override
    public void resetListView() {
        // Any exception thrown while resetting the list widget is caught and ignored.
        try {
            if (baseView.getListView() != null) {
                baseView.getListView().setEnableLoadMore(true);
                baseView.getListView().reset();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void loadMoreFinish() {
        if (baseView.isFinishing()) {
            return;
        }
        if (baseView.getListView() != null) {
            baseView.getListView().loadMoreFinish();
        }
    }

    /**
     * 加载更多失败
     */
    @Override
    public void loadMoreFailure() {
        if (baseView.isFinishing()) {
            return;
        }
        if (baseView.getListView() != null) {
            baseView.getListView().loadMoreFail();
        }
        // Without an adapter the item count is unknown, so the network-bad check is skipped.
        if (baseView.getAdapter() == null) {
            return;
        }
        // The network-bad view appears only when the adapter holds no items. For example, 0 items
        // shows it, while 5 items keep the existing list visible.
        showNetworkBad(baseView.getAdapter().getData().size());
    }

    @Override
    public void showNetworkBad(int count) {
        if (count <= 0) {
            baseView.showNetworkBad();
        }
    }

    @Override
    public void setNewData(List data) {
        // Treats the data as the first page.
        setNewData(data, 1);
    }

    @Override
    public void setNewData(List data, int size) {
        // Exceptions, including one from a null data list reaching data.size(), are caught and
        // dropped, and onRefreshFinish is then skipped.
        try {
            if (baseView.isFinishing()) {
                return;
            }
            if (baseView.getAdapter() != null) {
                baseView.getAdapter().setNewData(data);
            }
            // The second argument reaches the view as the page value of onRefreshFinish.
            baseView.onRefreshFinish(data.size(), size);
        } catch (Exception e) {
        }
    }

    @Override
    public void addData(Object obj) {
        if (baseView.isFinishing()) {
            return;
        }
        if (baseView.getAdapter() != null) {
            baseView.getAdapter().addData(obj);
        }
    }

    /**
     * 添加数据
     */
    @Override
    public void addData(List data) {
        if (baseView.isFinishing()) {
            return;
        }
        if (baseView.getAdapter() != null) {
            baseView.getAdapter().addData(data);
        }
    }

    /**
     * 获取数据源
     */
    @Override
    public List getData() {
        if (baseView.getAdapter() != null) {
            return baseView.getAdapter().getData();
        }
        // Without an adapter, a fresh empty list is returned instead of null.
        return new ArrayList();
    }

    @Override
    public String getChannel() {
        return channel;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getKeyword() {
        return keyword;
    }

    @Override
    public int getMore() {
        return more;
    }

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public String getSecond_sort() {
        return second_sort;
    }

    @Override
    public String getSort() {
        return sort;
    }

    @Override
    public String getSort_type() {
        return sort_type;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public void setChannel(String channel) {
        this.channel = channel;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    @Override
    public void setKeyword(String keyworld) {
        this.keyword = keyworld;
    }

    @Override
    public void setMore(int more) {
        this.more = more;
    }

    @Override
    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public void setSecond_sort(String second_sort) {
        this.second_sort = second_sort;
    }

    @Override
    public void setSort(String sort) {
        this.sort = sort;
    }

    @Override
    public void setSort_type(String sort_type) {
        this.sort_type = sort_type;
    }

    @Override
    public void setType(int type) {
        this.type = type;
    }
}
