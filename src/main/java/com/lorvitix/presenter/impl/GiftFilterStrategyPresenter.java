/*
 * Loads one page of filtered gift strategies into a view that has pull-to-refresh and load-more.
 * Both indicators are stopped whether the page arrives or fails.
 */
package com.lorvitix.presenter.impl;

import com.lorvitix.model.entity.ParamDetail;
import com.lorvitix.ui.view.IGiftFilterView;

import java.util.List;

/**
 * 送礼筛选：攻略，按分组、年龄、场景、价格筛选分页。
 */
public class GiftFilterStrategyPresenter {
    private final IGiftFilterView view;

    public GiftFilterStrategyPresenter(IGiftFilterView view) {
        this.view = view;
    }

    public void getList(final ParamDetail pd) {
        view.showLoading();
        GiftRequest.strategy(new GiftRequest.Page() {
            @Override
            public void onPage(List list, boolean more) {
                view.hideLoading();
                // Both indicators are stopped on every outcome, since either gesture may have
                // started this request.
                view.stopRefresh();
                view.stopLoadMore();
                view.updateView(list);
                if (more) {
                    // Advances the caller's ParamDetail so the next load-more asks for the
                    // following page.
                    pd.setPage(pd.getPage() + 1);
                } else {
                    view.noMoreData();
                }
            }

            @Override
            public void onFail() {
                view.hideLoading();
                view.stopRefresh();
                view.stopLoadMore();
                // A failure shows the no-data-or-network state instead of passing null to
                // updateView.
                view.noDataAndNetwork();
            }
        }).get(GiftRequest.url("gift", "index", "raider") + GiftRequest.filter(pd));
    }
}
