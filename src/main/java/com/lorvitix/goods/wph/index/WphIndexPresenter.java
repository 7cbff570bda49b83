/*
 * Connects the index view to WphIndexModel. Refresh, load-more and list all ask the model for a
 * page. Refresh replaces the data with goods grouped into rows by RowGrouper, and load-more merges
 * the new page into the existing rows. The page and sort that the model reads come from this
 * presenter through its base class.
 */
package com.lorvitix.goods.wph.index;

import app.util.RowGrouper;

import com.lorvitix.common.bean.WphIndexBean;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;
import com.lorvitix.common.presenter.ExtraListBasePresenter;

import java.util.ArrayList;

public class WphIndexPresenter extends ExtraListBasePresenter<IWphIndexContract.View, IWphIndexContract.Model> implements IWphIndexContract.Presenter {

    public WphIndexPresenter(IWphIndexContract.View view) {
        super(view);
    }

    @Override
    public IWphIndexContract.Model createModel() {
        return new WphIndexModel(this);
    }

    @Override
    public void list(OnExtraListLoadedListener<WphIndexBean> callback) {
        // Passes the caller's callback through unchanged, so the caller handles the result itself.
        model.list(callback);
    }

    @Override
    public void onLoadMore() {
        model.list(new OnExtraListLoadedListener<WphIndexBean>(this) {
            @Override
            public void handleData(WphIndexBean wphIndexBean) {
                // Merges the new page into the list returned by getData, then redraws with
                // notifyDataSetChanged instead of replacing the data with setNewData.
                RowGrouper.fillPairsFromLast(getData(), wphIndexBean.getData().getList());
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onRefresh() {
        model.list(new OnExtraListLoadedListener<WphIndexBean>(this) {
            @Override
            public void handleData(WphIndexBean data) {
                // Builds a new row list from the page's goods and hands it to setNewData, which
                // discards the previous rows.
                ArrayList rowList = new ArrayList<>();
                RowGrouper.pairCommodities(data.getData().getList(), rowList);
                setNewData(rowList);
            }
        });
    }
}
