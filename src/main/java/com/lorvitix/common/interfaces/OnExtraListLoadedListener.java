/*
 * Turns a finished list request into paging state on the presenter. A failure marks load more as
 * failed, completion resets the list widget, and success reads the response data. PageData ends
 * paging when its more flag is 0, while home index and old page data end paging when fewer than 10
 * items arrive. Otherwise the page advances by one. Every path stores the server's more flag, and
 * an empty first page shows the empty view only when the operation mode is EMPTY.
 */
package com.lorvitix.common.interfaces;

import app.util.LogUtils;

import com.base.bean.BaseBean;
import com.base.bean.PageData;
import com.base.enumerate.APIRespOperEnum;
import com.base.interfaces.IBasePresenter;
import com.lorvitix.common.bean.FirstIndexData;
import com.lorvitix.common.bean.OldPageData;

/**
 * 列表网络请求成功
 */
public abstract class OnExtraListLoadedListener<T extends BaseBean> extends OnExtraLoadedListener<T> {

    public OnExtraListLoadedListener(IBasePresenter presenter) {
        super(presenter);
    }

    @Override
    public void onRequestFailed() {
        super.onRequestFailed();
        // Only list presenters have a load-more footer to mark as failed, so other presenters stop
        // after the base handling.
        if (presenter instanceof IExtraListBasePresenter) {
            IExtraListBasePresenter p = (IExtraListBasePresenter) presenter;
            p.loadMoreFailure();
        }
    }

    @Override
    public void onRequestDone() {
        super.onRequestDone();
        if (presenter instanceof IExtraListBasePresenter) {
            IExtraListBasePresenter p = (IExtraListBasePresenter) presenter;
            p.resetListView();
        }
    }

    @Override
    public void onRequestSucceeded(T resp) {
        super.onRequestSucceeded(resp);
        if (presenter instanceof IExtraListBasePresenter) {
            // Data of any other type leaves the paging state untouched. PageData is tested first,
            // and FirstIndexData contributes only its index_home page.
            if (resp.getData() instanceof PageData || resp.getData() instanceof FirstIndexData || resp.getData() instanceof OldPageData) {
                if (resp.getData() instanceof PageData) {
                    LogUtils.log(className, "loadSuccessOptionOper PageData");
                    // 列表数据
                    PageData d = (PageData) resp.getData();
                    handlePageData(d);
                } else if (resp.getData() instanceof FirstIndexData) {
                    LogUtils.log(className, "loadSuccessOptionOper FirstIndexData");
                    FirstIndexData firstIndexData = (FirstIndexData) resp.getData();
                    PageData d = firstIndexData.getIndex_home();
                    handleFirstIndexData(d);
                } else if (resp.getData() instanceof OldPageData) {
                    LogUtils.log(className, "loadSuccessOptionOper other");
                    // 列表数据
                    OldPageData d = (OldPageData) resp.getData();
                    handleOldPageData(d);
                }
            }
        }
    }

    /**
     * The cast is unchecked, so this requires a list presenter. Example: on page 1 with more 1,
     * page becomes 2 and more is stored as 1. With more 0, load more is finished and page stays 1.
     * An empty non-null list with operation EMPTY then shows the empty view.
     */
    public final void handlePageData(PageData d) {
        IExtraListBasePresenter p = (IExtraListBasePresenter) presenter;
        LogUtils.log(className, "more:" + d.getMore());
        if (d.getMore() == 0) {
            p.loadMoreFinish();
            if (d.getList() != null && d.getList().size() == 0 && p.getPage() == 1 && presenter.getOperEnum() == APIRespOperEnum.EMPTY) { // 列表为空时 => 显示空数据
                presenter.showEmpty();
            }
        } else {
            p.setPage(p.getPage() + 1);
        }
        p.setMore(d.getMore());
    }

    /**
     * 首页列表数据 不足10条时视为最后一页
     */
    public final void handleFirstIndexData(PageData d) {
        IExtraListBasePresenter p = (IExtraListBasePresenter) presenter;
        LogUtils.log(className, "more:" + d.getMore());
        // The server's more flag does not decide the outcome here. With 10 items, page 3 becomes
        // 4. With 7 items, load more ends and page stays 3, even if more is 1.
        if (d.getList().size() < 10) {
            LogUtils.log(className, "showEmpty:size:" + d.getList().size());
            p.loadMoreFinish();
            if (d.getList().size() == 0 && p.getPage() == 1 && presenter.getOperEnum() == APIRespOperEnum.EMPTY) { // 列表为空时 => 显示空数据
                LogUtils.log(className, "showEmpty:22size:" + d.getList().size());
                presenter.showEmpty();
            }
        } else {
            p.setPage(p.getPage() + 1);
        }
        p.setMore(d.getMore());
    }

    /**
     * Applies the same under-10-items rule as handleFirstIndexData to the OldPageData format.
     */
    public final void handleOldPageData(OldPageData d) {
        IExtraListBasePresenter p = (IExtraListBasePresenter) presenter;
        LogUtils.log(className, "more:" + d.getMore());
        if (d.getList().size() < 10) {
            LogUtils.log(className, "showEmpty:size:" + d.getList().size());
            p.loadMoreFinish();
            if (d.getList().size() == 0 && p.getPage() == 1 && presenter.getOperEnum() == APIRespOperEnum.EMPTY) { // 列表为空时 => 显示空数据
                LogUtils.log(className, "showEmpty:22size:" + d.getList().size());
                presenter.showEmpty();
            }
        } else {
            p.setPage(p.getPage() + 1);
        }
        p.setMore(d.getMore());
    }
}
