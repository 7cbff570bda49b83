/*
 * Loads the three lists of a gift category tab: essence, strategies and goods, each with the full
 * filter from the ParamDetail. Paged holds the common callback logic. The list-specific show
 * method chooses which view update receives the rows.
 */
package com.lorvitix.presenter.impl;

import com.lorvitix.model.entity.ParamDetail;
import com.lorvitix.ui.view.GiftTabView;

import java.util.List;

/**
 * 送礼分类 tab：精华、攻略、礼物三种列表，按分类与筛选条件；每页交付后页码加一，没有下一页时告诉视图。
 */
public class GiftTabPresenter {
    private final GiftTabView view;

    public GiftTabPresenter(GiftTabView view) {
        this.view = view;
    }

    public void getList(final ParamDetail pd) {
        GiftRequest.essence(new Paged(pd) {
            void show(List list) {
                view.updateView(list);
            }
        }).get(GiftRequest.url("gift", "index", "essence") + GiftRequest.filter(pd));
    }

    public void getStrategyList(final ParamDetail pd) {
        GiftRequest.strategy(new Paged(pd) {
            void show(List list) {
                view.updateStrategyView(list);
            }
        }).get(GiftRequest.url("gift", "index", "raider") + GiftRequest.filter(pd));
    }

    public void getCommodityList(final ParamDetail pd) {
        GiftRequest.commodity(new Paged(pd) {
            void show(List list) {
                view.updateCommodityView(list);
            }
        }).get(GiftRequest.url("gift", "index", "goods") + GiftRequest.filter(pd));
    }

    /**
     * Shared paging callback that moves the page counter in the ParamDetail given to it.
     */
    private abstract class Paged implements GiftRequest.Page {
        private final ParamDetail pd;

        Paged(ParamDetail pd) {
            this.pd = pd;
            // The loading view is shown when the callback is built, which is just before the
            // request is sent.
            view.showLoading();
        }

        abstract void show(List list);

        @Override
        public void onPage(List list, boolean more) {
            view.hideLoading();
            show(list);
            if (more) {
                // The caller's ParamDetail now points at the next page, so the next call with it
                // continues from there.
                pd.setPage(pd.getPage() + 1);
            } else {
                view.noMoreData();
            }
        }

        @Override
        public void onFail() {
            view.hideLoading();
            // null tells the view the load failed, through the same method that receives rows.
            show(null);
        }
    }
}
