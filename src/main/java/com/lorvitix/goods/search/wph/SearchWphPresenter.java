/*
 * Connects the search view to SearchWphModel. onRefresh and onLoadMore both call model.list, and
 * differ only in what they do with the loaded list: a refresh replaces the data through
 * setNewData, and a load-more appends it through addData. The model reports success only after the
 * bean's data and its list are non-null. The page and sort values it sends are read back from this
 * presenter.
 */
package com.lorvitix.goods.search.wph;

import com.base.enumerate.APIRespOperEnum;
import com.lorvitix.common.bean.GoodsBean;
import com.lorvitix.common.bean.GoodsData;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;
import com.lorvitix.common.presenter.ExtraListBasePresenter;

/**
 * 描述：Wph搜索Presenter
 */
public class SearchWphPresenter extends ExtraListBasePresenter<ISearchWphContract.View, ISearchWphContract.Model> implements ISearchWphContract.Presenter {

    //**************************************************************************************************************************
    //Constructor
    //**************************************************************************************************************************

    public SearchWphPresenter(ISearchWphContract.View view) {
        super(view);
    }

    @Override
    public ISearchWphContract.Model createModel() {
        // The model receives this presenter so it can read the page, sort and sort type for each
        // request.
        return new SearchWphModel(this);
    }

    @Override
    public APIRespOperEnum getOperEnum() {
        return APIRespOperEnum.EMPTY;
    }

    //**************************************************************************************************************************
    //Implement interface(ISearchWphContract.Presenter)
    //**************************************************************************************************************************

    @Override
    public void onLoadMore() {
        // Appends the loaded page's list through addData.
        model.list(new OnExtraListLoadedListener<GoodsBean>(this) {
            @Override
            public void handleData(GoodsBean goodsBean) {
                GoodsData data = goodsBean.getData();
                addData(data.getList());
            }
        });
    }

    @Override
    public void onRefresh() {
        // Replaces the shown data with the loaded list through setNewData.
        model.list(new OnExtraListLoadedListener<GoodsBean>(this) {
            @Override
            public void handleData(GoodsBean goodsBean) {
                GoodsData data = goodsBean.getData();
                setNewData(data.getList());
            }
        });
    }
}
