/*
 * Loads search goods through SearchTaobaoModel, replacing the adapter's list on refresh and
 * appending to it on load more. Before each change, it records in the adapter the head position:
 * the index of the first item with a non-empty is_tbk_first, which the fragment uses to pick its
 * head tips.
 */
package com.lorvitix.goods.search.taobao;

import android.text.TextUtils;

import com.base.enumerate.APIRespOperEnum;
import com.lorvitix.adapter.SearchGoodsAdapter;
import com.lorvitix.common.bean.GoodsBean;
import com.lorvitix.common.bean.GoodsData;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;
import com.lorvitix.common.presenter.ExtraListBasePresenter;

public class SearchTaobaoPresenter extends ExtraListBasePresenter<ISearchTaobaoContract.View,
        ISearchTaobaoContract.Model> implements ISearchTaobaoContract.Presenter{


    public SearchTaobaoPresenter(ISearchTaobaoContract.View baseView) {
        super(baseView);
    }


    @Override
    public ISearchTaobaoContract.Model createModel() {
        return new SearchTaobaoModel(this);
    }

    @Override
    public APIRespOperEnum getOperEnum() {
        return APIRespOperEnum.EMPTY;
    }

    @Override
    public void onRefresh() {
        model.list(new OnExtraListLoadedListener<GoodsBean>(this) {
            @Override
            public void handleData(GoodsBean bean) {
                // The model calls handleData only when data and its list are non-null, so neither
                // is checked here.
                updateCouponPosition(bean.getData(), true);
                setNewData(bean.getData().getList());
            }
        });
    }

    @Override
    public void onLoadMore() {
        model.list(new OnExtraListLoadedListener<GoodsBean>(this) {
            @Override
            public void handleData(GoodsBean bean) {
                // This runs before addData, so adapter.getData().size() is still the old count; a
                // flagged item at index 3 of a new page after 20 items is stored as 23.
                updateCouponPosition(bean.getData(), false);
                addData(bean.getData().getList());
            }
        });
    }

    private void updateCouponPosition(GoodsData data, boolean isRefresh) {
        if (baseView.getAdapter() instanceof SearchGoodsAdapter) {
            SearchGoodsAdapter adapter = (SearchGoodsAdapter) baseView.getAdapter();
            // A refresh resets the position to -1; load more searches only while it is still -1,
            // so the first flagged item found stays the head, and -1 remains if none is flagged.
            if (isRefresh) adapter.setHeadPosition(-1);
            if (adapter.getHeadPosition() == -1) {
                for (int i = 0; i < data.getList().size(); i++) {
                    if (!TextUtils.isEmpty(data.getList().get(i).getIs_tbk_first())) {
                        if (isRefresh) {
                            adapter.setHeadPosition(i);
                        } else {
                            adapter.setHeadPosition(adapter.getData().size() + i);
                        }
                        break;
                    }
                }
            }
        }
    }
}
