/*
 * Drives the goods index list by pairing PddIndexModel with the shared list presenter base.
 * Refresh and load-more both call model.list, which reads the page and sort from this presenter,
 * and they differ only in how the returned goods enter the adapter data. The model's callbacks
 * skip handleData when the view is gone.
 */
package com.lorvitix.goods.pdd.index;

import app.util.RowGrouper;

import com.lorvitix.common.bean.PddIndexBean;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;
import com.lorvitix.common.presenter.ExtraListBasePresenter;

import java.util.ArrayList;

public class PddIndexPresenter extends ExtraListBasePresenter<IPddIndexContract.View, IPddIndexContract.Model> implements IPddIndexContract.Presenter {

    @Override
    public IPddIndexContract.Model createModel() {
        return new PddIndexModel(this);
    }

    @Override
    public void list(OnExtraListLoadedListener<PddIndexBean> listener) {
        model.list(listener);
    }

    @Override
    public void onLoadMore() {
        model.list(new OnExtraListLoadedListener<PddIndexBean>(this) {
            @Override
            public void handleData(PddIndexBean data) {
                // Load-more merges the new page into the existing data through
                // RowGrouper.fillPairsFromLast and then notifies the adapter, so earlier rows are
                // kept.
                RowGrouper.fillPairsFromLast(PddIndexPresenter.this.getData(), data.getData().getList());
                PddIndexPresenter.this.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onRefresh() {
        model.list(new OnExtraListLoadedListener<PddIndexBean>(this) {
            @Override
            public void handleData(PddIndexBean data) {
                ArrayList list = new ArrayList<>();
                // Refresh groups the goods into a fresh list, and setNewData then replaces
                // everything shown before.
                RowGrouper.pairCommodities(data.getData().getList(), list);
                PddIndexPresenter.this.setNewData(list);
            }
        });
    }

    public PddIndexPresenter(IPddIndexContract.View view) {
        super(view);
    }
}
