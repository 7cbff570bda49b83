/*
 * List view contract that supplies the adapter, the list widget and a refresh-finished callback.
 */
package com.lorvitix.common.interfaces;

import com.base.adapter.BaseAdapter;
import com.base.widget.XListView;

/**
 * 列表BaseView接口
 *
 */
public interface IExtraListBaseView extends IExtraBaseView {

    BaseAdapter getAdapter();

    XListView getListView();

    void onRefreshFinish(int size, int page);

}
