/*
 * Drives the index goods list for the view. `onRefresh` and `onLoadMore` both call `model.list`,
 * which reads the page and sort back from this presenter. They differ only in how the parsed goods
 * are merged into the list data. A refresh builds a new list and replaces the data, while
 * load-more extends the existing data in place.
 */
package com.lorvitix.goods.jd.index;

import app.util.RowGrouper;

import com.lorvitix.common.bean.JdIndexBean;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;
import com.lorvitix.common.presenter.ExtraListBasePresenter;

import java.util.ArrayList;

/**
 * Func: JD首页 Presenter
 */

public class JdIndexPresenter extends ExtraListBasePresenter<IJdIndexContract.View, IJdIndexContract.Model>
        implements IJdIndexContract.Presenter {

    public JdIndexPresenter(IJdIndexContract.View view) {
        super(view);
    }

    @Override
    public IJdIndexContract.Model createModel() {
        return new JdIndexModel(this);
    }

    @Override
    public void list(OnExtraListLoadedListener<JdIndexBean> loadedListener) {
        // The caller's listener is passed straight through, unlike the two methods below, which
        // supply their own `handleData`.
        model.list(loadedListener);
    }

    @Override
    public void onRefresh() {
        model.list(new OnExtraListLoadedListener<JdIndexBean>(this) {
            @Override
            public void handleData(JdIndexBean extraBean) {
                // A fresh list is filled here so that `setNewData` discards the previous pages
                // instead of appending to them.
                ArrayList jdIndexGoodsInfos = new ArrayList<>();
                RowGrouper.pairCommodities(extraBean.getData().getList(), jdIndexGoodsInfos);
                JdIndexPresenter.this.setNewData(jdIndexGoodsInfos);
            }
        });
    }

    @Override
    public void onLoadMore() {
        model.list(new OnExtraListLoadedListener<JdIndexBean>(this) {
            @Override
            public void handleData(JdIndexBean extraBean) {
                // The new goods are merged into the list returned by `getData()` in place, so the
                // explicit `notifyDataSetChanged` is what makes them appear.
                RowGrouper.fillPairsFromLast(JdIndexPresenter.this.getData(), extraBean.getData().getList());
                JdIndexPresenter.this.notifyDataSetChanged();
            }
        });
    }
}
