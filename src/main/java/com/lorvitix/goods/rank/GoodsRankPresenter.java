/*
 * Connects the goods rank view to GoodsRankModel. Refresh and load-more both send the same model
 * list request. They differ only in how the returned list is applied: refresh replaces the data,
 * and load-more appends it. The model reads channel and page back from this presenter.
 */
package com.lorvitix.goods.rank;

import com.lorvitix.common.bean.GoodsBean;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;
import com.lorvitix.common.presenter.ExtraListBasePresenter;

public class GoodsRankPresenter extends ExtraListBasePresenter<IGoodsRankContract.View, IGoodsRankContract.Model> implements IGoodsRankContract.Presenter {
    public GoodsRankPresenter(IGoodsRankContract.View view) {
        super(view);
    }

    @Override
    public IGoodsRankContract.Model createModel() {
        return new GoodsRankModel(this);
    }

    @Override
    public void list(OnExtraListLoadedListener<GoodsBean> listener) {
        model.list(listener);
    }

    @Override
    public void onLoadMore() {
        model.list(new OnExtraListLoadedListener<GoodsBean>(this) {
            @Override
            public void handleData(GoodsBean obj) {
                // getData() and its list are used without a check, so a successful reply must
                // carry data.
                addData(obj.getData().getList());
            }
        });
    }

    @Override
    public void onRefresh() {
        model.list(new OnExtraListLoadedListener<GoodsBean>(this) {
            @Override
            public void handleData(GoodsBean obj) {
                setNewData(obj.getData().getList());
            }
        });
    }
}
