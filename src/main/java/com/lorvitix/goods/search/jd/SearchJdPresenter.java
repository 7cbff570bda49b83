/*
 * Drives the JD goods list: refresh replaces the list's contents with the page the model returns,
 * and load-more appends it. Both build a listener bound to this presenter and differ only in how
 * the list is applied.
 */
package com.lorvitix.goods.search.jd;

import com.base.enumerate.APIRespOperEnum;
import com.lorvitix.common.bean.GoodsBean;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;
import com.lorvitix.common.presenter.ExtraListBasePresenter;

/**
 * @类名说明:  搜索京东
 */
public class SearchJdPresenter extends ExtraListBasePresenter<ISearchJdContract.View, ISearchJdContract.Model> implements ISearchJdContract.Presenter {

    public SearchJdPresenter(ISearchJdContract.View baseView) {
        super(baseView);
    }

    @Override
    public ISearchJdContract.Model createModel() {
        return new SearchJdModel(this);
    }

    @Override
    public APIRespOperEnum getOperEnum() {
        // The operation type reported for this list's responses is EMPTY.
        return APIRespOperEnum.EMPTY;
    }

    @Override
    public void onLoadMore() {
        // handleData reads getData().getList() without null checks because SearchJdModel calls
        // loadSuccess only when both are non-null.
        model.list(new OnExtraListLoadedListener<GoodsBean>(SearchJdPresenter.this) {
            @Override
            public void handleData(GoodsBean goodsBean) {
                addData(goodsBean.getData().getList());
            }
        });
    }

    @Override
    public void onRefresh() {
        // This sends the same request as load-more; only the handling differs, replacing the data
        // rather than appending it.
        model.list(new OnExtraListLoadedListener<GoodsBean>(SearchJdPresenter.this) {
            @Override
            public void handleData(GoodsBean goodsBean) {
                setNewData(goodsBean.getData().getList());
            }
        });
    }

}
