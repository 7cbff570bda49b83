/*
 * Drives the Suning search list: refresh and load-more both ask the model for the current page,
 * then replace or append the shown goods with what comes back. The sort the fragment sets here is
 * what the model reads when building each request.
 */
package com.lorvitix.goods.search.suning;

import com.base.enumerate.APIRespOperEnum;
import com.lorvitix.common.bean.GoodsBean;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;
import com.lorvitix.common.presenter.ExtraListBasePresenter;

public class SearchSuningPresenter extends ExtraListBasePresenter<ISearchSuningContract.View, ISearchSuningContract.Model> implements ISearchSuningContract.Presenter {

    @Override
    public ISearchSuningContract.Model createModel() {
        // The model gets this presenter so it can read the page and sort when listing.
        return new SearchSuningModel(this);
    }

    public SearchSuningPresenter(ISearchSuningContract.View view) {
        super(view);
    }

    @Override
    public void onLoadMore() {
        model.list(new OnExtraListLoadedListener<GoodsBean>(this) {
            @Override
            public void handleData(GoodsBean goodsBean) {
                // Appends to the existing list; the list is non-null because the model checks it
                // before reporting success.
                addData(goodsBean.getData().getList());
            }
        });
    }

    @Override
    public void onRefresh() {
        model.list(new OnExtraListLoadedListener<GoodsBean>(this) {
            @Override
            public void handleData(GoodsBean goodsBean) {
                // Replaces the shown goods instead of appending to them, unlike onLoadMore.
                setNewData(goodsBean.getData().getList());
            }
        });
    }

    @Override
    public APIRespOperEnum getOperEnum() {
        return APIRespOperEnum.EMPTY;
    }
}
