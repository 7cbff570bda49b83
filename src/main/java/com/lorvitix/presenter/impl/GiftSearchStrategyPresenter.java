/*
 * Searches gift strategies by keyword and order, one page at a time. The page in the given
 * ParamDetail advances whenever the server reports another page.
 */
package com.lorvitix.presenter.impl;

import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.UrlConfig;
import com.lorvitix.model.entity.ParamDetail;
import com.lorvitix.ui.view.IGiftSearchStrategyView;

import java.util.HashMap;
import java.util.List;

/**
 * 送礼搜索：攻略，按关键字与排序分页。
 */
public class GiftSearchStrategyPresenter implements com.lorvitix.presenter.GiftSearchStrategyPresenter {
    private final IGiftSearchStrategyView view;

    public GiftSearchStrategyPresenter(IGiftSearchStrategyView view) {
        this.view = view;
    }

    public void search(final ParamDetail pd) {
        // The keyword, page and order fields are added on top of the shared user parameters.
        HashMap<String, String> params = ApiHelper.getUserParams();
        params.put("keyword", "" + pd.getKeyword());
        params.put("page", "" + pd.getPage());
        params.put("order", "" + pd.getOrder());
        view.showLoading();
        GiftRequest.strategy(new GiftRequest.Page() {
            @Override
            public void onPage(List list, boolean more) {
                view.hideLoading();
                view.updateData(list);
                if (more) {
                    // Advances the caller's ParamDetail, so the next search call with it fetches
                    // the following page.
                    pd.setPage(pd.getPage() + 1);
                } else {
                    view.noMoreData();
                }
            }

            @Override
            public void onFail() {
                view.hideLoading();
                // null signals the failure to the view, through the same method that receives
                // results.
                view.updateData(null);
            }
        }).post(UrlConfig.getInstance().getSearchListUrl("2"), params);
    }
}
