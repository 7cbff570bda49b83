/*
 * Drives the goods detail screen. info loads the header and then triggers a refresh of the goods
 * list. onRefresh replaces the list data and onLoadMore adds to it. Both fetch through the model's
 * list call and group the goods into pairs with RowGrouper before the adapter data changes.
 */
package com.lorvitix.goods.detail;

import app.util.RowGrouper;

import com.lorvitix.common.bean.GoodsBean;
import com.lorvitix.common.bean.GoodsDetailBean;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;
import com.lorvitix.common.presenter.ExtraListBasePresenter;

import java.util.ArrayList;

public class GoodsDetailPresenter extends ExtraListBasePresenter<IGoodsDetailContract.View, IGoodsDetailContract.Model> implements IGoodsDetailContract.Presenter {

    public GoodsDetailPresenter(IGoodsDetailContract.View view) {
        super(view);
    }

    @Override
    public IGoodsDetailContract.Model createModel() {
        return new GoodsDetailModel(this);
    }

    @Override
    public void info() {
        // handleData runs only on the model's success path, so the list is requested only after
        // the header arrives. The header is updated first, then setMore(0) and onRefresh start the
        // list load.
        model.info(new OnExtraListLoadedListener<GoodsDetailBean>(this) {
            @Override
            public void handleData(GoodsDetailBean baseBean) {
                baseView.updateHead(baseBean.getData());
                setMore(0);
                onRefresh();
            }
        });
    }

    @Override
    public void list(OnExtraListLoadedListener<GoodsBean> listener) {
        // The caller's listener goes straight to the model, with no pairing done here.
        model.list(listener);
    }

    @Override
    public void onLoadMore() {
        model.list(new OnExtraListLoadedListener<GoodsBean>(this) {
            @Override
            public void handleData(GoodsBean baseBean) {
                // fillPairsFromLast merges the new page into the existing row data in place;
                // because setNewData is not called, notifyDataSetChanged is needed to redraw.
                RowGrouper.fillPairsFromLast(getData(), baseBean.getData().getList());
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onRefresh() {
        model.list(new OnExtraListLoadedListener<GoodsBean>(this) {
            @Override
            public void handleData(GoodsBean baseBean) {
                // A fresh list is built here so that setNewData replaces the previous rows instead
                // of merging into them.
                ArrayList goodsRowBeens = new ArrayList<>();
                RowGrouper.pairCommodities(baseBean.getData().getList(), goodsRowBeens);
                setNewData(goodsRowBeens);
            }
        });
    }
}
