/*
 * Drives the result list. A refresh replaces the list data with the fetched page and a load-more
 * appends it, both through the model's list call.
 */
package com.lorvitix.goods.search.pdd;

import com.base.enumerate.APIRespOperEnum;
import com.lorvitix.common.bean.GoodsBean;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;
import com.lorvitix.common.presenter.ExtraListBasePresenter;

public class SearchPddPresenter extends ExtraListBasePresenter<ISearchPddContract.View, ISearchPddContract.Model>
        implements ISearchPddContract.Presenter {
    public SearchPddPresenter(ISearchPddContract.View view) {
        super(view);
    }

    @Override
    public ISearchPddContract.Model createModel() {
        return new SearchPddModel(this);
    }

    @Override
    public void onRefresh() {
        // Each call builds a fresh listener tied to this presenter, so only the data handler
        // differs between refresh and load-more.
        model.list(new OnExtraListLoadedListener<GoodsBean>(this) {
            @Override
            public void handleData(GoodsBean goodsBean) {
                // getData() and getList() are not checked here; the model reports success only
                // after confirming both are non-null.
                setNewData(goodsBean.getData().getList());
            }
        });
    }

    @Override
    public void onLoadMore() {
        model.list(new OnExtraListLoadedListener<GoodsBean>(this) {
            @Override
            public void handleData(GoodsBean goodsBean) {
                addData(goodsBean.getData().getList());
            }
        });
    }

    @Override
    public APIRespOperEnum getOperEnum() {
        return APIRespOperEnum.EMPTY;
    }
}
