/*
 * Loads the gift home tab's three lists: the home list, the chosen strategies and the chosen
 * goods. Paged holds the common callback logic. The list-specific show method chooses which view
 * update receives the rows.
 */
package com.lorvitix.presenter.impl;

import com.lorvitix.model.entity.ParamDetail;
import com.lorvitix.ui.view.GiftIndexView;

import java.util.List;

/**
 * 送礼首页 tab：首页列表、精选攻略、精选礼物三种列表；每页交付后页码加一，没有下一页时告诉视图。
 */
public class GiftIndexPresenter {
    private final GiftIndexView view;

    public GiftIndexPresenter(GiftIndexView view) {
        this.view = view;
    }

    public void getList(final ParamDetail pd) {
        GiftRequest.index(new Paged(pd) {
            void show(List list) {
                view.updateView(list);
            }
        }).get(GiftRequest.url("gift", "index", "index") + "&page=" + pd.getPage());
    }

    public void getStrategyList(final ParamDetail pd) {
        GiftRequest.strategy(new Paged(pd) {
            void show(List list) {
                view.updateStrategyView(list);
            }
        }).get(GiftRequest.url("gift", "index", "choice_raider") + "&page=" + pd.getPage() + "&type=" + pd.getType());
    }

    public void getCommodityList(final ParamDetail pd) {
        GiftRequest.commodity(new Paged(pd) {
            void show(List list) {
                view.updateCommodityView(list);
            }
        }).get(GiftRequest.url("gift", "index", "choice_goods") + "&page=" + pd.getPage() + "&type=" + pd.getType());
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
                // The increment happens after show, so the view has the rows before pd points at
                // the next page.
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
