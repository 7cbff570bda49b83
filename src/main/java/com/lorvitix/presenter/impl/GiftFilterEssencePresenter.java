/*
 * Loads one page of filtered gift essence items and advances the page in the given ParamDetail
 * when the server reports another page.
 */
package com.lorvitix.presenter.impl;

import com.lorvitix.model.entity.ParamDetail;
import com.lorvitix.ui.view.IGiftFilterEssenceView;

import java.util.List;

/**
 * 送礼筛选：精华，按分组、年龄、场景、价格筛选分页。
 */
public class GiftFilterEssencePresenter {
    private final IGiftFilterEssenceView view;

    public GiftFilterEssencePresenter(IGiftFilterEssenceView view) {
        this.view = view;
    }

    public void getList(final ParamDetail pd) {
        view.showLoading();
        GiftRequest.essence(new GiftRequest.Page() {
            @Override
            public void onPage(List list, boolean more) {
                view.hideLoading();
                view.updateView(list);
                if (more) {
                    // Modifies the caller's ParamDetail, so a repeat call with the same object
                    // asks for the following page.
                    pd.setPage(pd.getPage() + 1);
                } else {
                    view.noMoreData();
                }
            }

            @Override
            public void onFail() {
                view.hideLoading();
                // null tells the view the load failed; an empty page comes as an empty or null
                // server list instead.
                view.updateView(null);
            }
        }).get(GiftRequest.url("gift", "index", "essence") + GiftRequest.filter(pd));
    }
}
