/*
 * Base for the paged list presenters: loadData asks the model for one page and, in its callback,
 * updates the adapter and the ParamDetail paging state. Subclasses change behaviour only through
 * the addItems and onPage hooks, which run after any refresh clearing and before the more check.
 * The view and model are public fields that subclasses and their callbacks use directly.
 */
package com.lorvitix.presenter.impl;

import android.content.Context;

import app.util.ToastUtil;

import com.lorvitix.R;
import com.lorvitix.adapter.BaseListAdapter;
import com.lorvitix.entity.PageDetail;
import com.lorvitix.enumerate.ReqFinishEnum;
import com.lorvitix.interfaces.ILoadData;
import com.lorvitix.model.Base2ListModel;
import com.lorvitix.model.entity.ParamDetail;
import com.lorvitix.ui.view.Base2View;
import com.lorvitix.widget.ShowView;

import java.util.List;

/**
 * 好物说分页列表：刷新时清空 adapter，追加本页，more==0 时显示没有更多，否则页码加一。
 */
public abstract class HWSListPresenter<V extends Base2View, M extends Base2ListModel, A extends BaseListAdapter> {
    public V view;
    public M model;

    public HWSListPresenter(V view, M model) {
        this.view = view;
        this.model = model;
    }

    public void loadData(Context context, final ParamDetail detail, final ShowView showView, final A adapter) {
        model.loadData(detail, new ILoadData() {
            @Override
            public void loadSuccess(ReqFinishEnum from) {
                // Progress bar, ShowView and loading flag are reset before the result is
                // inspected, so they clear for error outcomes too.
                view.hideFullScreenProgressBar();
                showView.stop();
                detail.setLoading(false);
                switch (from) {
                    case SUC_UPDATE_DATA:
                        PageDetail pageDetail = model.getPageDetail();
                        if (detail.isRefresh()) {
                            showView.refreshDefaultValue();
                            // Emptying on refresh comes before addItems so the new first page
                            // replaces the old list instead of joining it.
                            adapter.getItems().clear();
                            detail.setRefresh(false);
                        }
                        addItems(adapter, pageDetail.getList());
                        adapter.notifyDataSetChanged();
                        // Hook runs on every successful page, after the adapter is notified.
                        onPage(pageDetail);
                        if (pageDetail.getMore() == 0) {
                            showView.setFootNoMore();
                        } else {
                            detail.setPage(detail.getPage() + 1);
                        }
                        break;
                    case SUC_EXCEPTION_DATA:
                        ToastUtil.showToastRes(R.string.server_response_null);
                        break;
                    case SUC_TOAST:
                        ToastUtil.showToast(model.getError_message());
                        break;
                    // Other outcomes only end the loading state and change nothing else.
                    default:
                        break;
                }
            }

            @Override
            public void loadFailure(ReqFinishEnum from) {
                view.hideFullScreenProgressBar();
                showView.reset();
                detail.setLoading(false);
                // The refresh flag stays set after a failure, so the next attempt is still treated
                // as a refresh.
                if (detail.isRefresh()) {
                    view.showNoWifi();
                } else {
                    ToastUtil.showToastRes(R.string.network_bad);
                }
            }
        });
    }

    /**
     * Default hook: appends the page as is; subclasses override it to reshape items.
     */
    void addItems(A adapter, List list) {
        adapter.getItems().addAll(list);
    }

    void onPage(PageDetail pageDetail) {
    }
}
