/*
 * Connects the shop-goods view to its model and turns each loaded page into rows for the list. A
 * refresh pairs the returned goods into a new list with RowGrouper.pairCommodities and replaces
 * the displayed data through setNewData. A load-more hands the current data list and the new goods
 * to RowGrouper.fillPairsFromLast, then notifies the adapter. list forwards a caller's own
 * listener to the model unchanged.
 */
package com.lorvitix.goods.detail.shop;

import app.util.RowGrouper;

import com.lorvitix.common.bean.GoodsBean;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;
import com.lorvitix.common.presenter.ExtraListBasePresenter;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailShopPresenter extends ExtraListBasePresenter<IGoodsDetailShopContract
        .View, IGoodsDetailShopContract.Model> implements IGoodsDetailShopContract.Presenter {

    public GoodsDetailShopPresenter(IGoodsDetailShopContract.View view) {
        super(view);
    }

    @Override
    public IGoodsDetailShopContract.Model createModel() {
        return new GoodsDetailShopModel(this);
    }

    @Override
    public void list(OnExtraListLoadedListener<GoodsBean> loadedListener) {
        model.list(loadedListener);
    }

    @Override
    public void onLoadMore() {
        model.list(new OnExtraListLoadedListener<GoodsBean>(this) {
            @Override
            public void handleData(GoodsBean parsed) {
                // The list now shown on screen is changed in place here, so notifyDataSetChanged
                // must follow, or the list will not redraw the added rows.
                List waterfallItemList = getData();
                RowGrouper.fillPairsFromLast(waterfallItemList, parsed.getData().getList());
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onRefresh() {
        model.list(new OnExtraListLoadedListener<GoodsBean>(this) {
            @Override
            public void handleData(GoodsBean parsed) {
                // A refresh starts from a new list, so the earlier rows are dropped when
                // setNewData swaps it in.
                List waterfallItemList = new ArrayList<>();
                RowGrouper.pairCommodities(parsed.getData().getList(), waterfallItemList);
                setNewData(waterfallItemList);
            }
        });
    }
}
