/*
 * Drives the special-sale home list. onRefresh and onLoadMore both call the model with a listener
 * bound to this presenter, and their handleData keeps only goods whose num_iid is not yet a key in
 * seenIds. seenIds is the state shared by the two paths: onRefresh clears it and replaces all
 * rows, while onLoadMore keeps it and appends. A refresh should therefore run before load-more, so
 * that the skip set matches what is shown.
 */
package com.lorvitix.goods.tt.index;

import app.util.RowGrouper;

import com.lorvitix.common.bean.TtIndexBean;
import com.lorvitix.common.bean.TtIndexData;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;
import com.lorvitix.common.presenter.ExtraListBasePresenter;
import com.lorvitix.entity.CommodityInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 特卖首页presenter
 */
public class TtIndexPresenter extends ExtraListBasePresenter<ITtIndexContract.View, ITtIndexContract.Model> implements ITtIndexContract.Presenter {
    public TtIndexPresenter(ITtIndexContract.View view) {
        super(view);
    }

    /**
     * Keys are num_iid values converted to strings; the values are unused empty strings.
     */
    public final HashMap<String, String> seenIds = new HashMap<>();

    public void filterDuplicates(List<CommodityInfo> commodityInfos) {
        seenIds.clear();
        List<CommodityInfo> list = new ArrayList<>();
        for (int i = 0; i < commodityInfos.size(); i++) {
            CommodityInfo ci = commodityInfos.get(i);
            if (!seenIds.containsKey(ci.getNum_iid())) {
                seenIds.put(ci.getNum_iid() + "", "");
                list.add(ci);
            }
        }
    }

    @Override
    public ITtIndexContract.Model createModel() {
        // The model reads page and sort back from this presenter each time list runs.
        return new TtIndexModel(this);
    }

    @Override
    public void list(OnExtraListLoadedListener<TtIndexBean> listener) {
        model.list(listener);
    }

    @Override
    public void onLoadMore() {
        model.list(new OnExtraListLoadedListener<TtIndexBean>(this) {
            @Override
            public void handleData(TtIndexBean data) {
                List<CommodityInfo> list = new ArrayList<>();
                for (int i = 0; i < data.getData().getList().size(); i++) {
                    CommodityInfo ci = data.getData().getList().get(i);
                    if (!seenIds.containsKey(ci.getNum_iid())) {
                        seenIds.put(ci.getNum_iid() + "", "");
                        list.add(ci);
                    }
                }
                // The existing rows from getData and the new items go to
                // RowGrouper.fillPairsFromLast, then the view is told to redraw.
                RowGrouper.fillPairsFromLast(getData(), list);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onRefresh() {
        model.list(new OnExtraListLoadedListener<TtIndexBean>(this) {
            @Override
            public void handleData(TtIndexBean data) {
                // Clearing first makes the skip set start from this page alone.
                seenIds.clear();
                List<CommodityInfo> list = new ArrayList<>();
                for (int i = 0; i < data.getData().getList().size(); i++) {
                    CommodityInfo ci = data.getData().getList().get(i);
                    if (!seenIds.containsKey(ci.getNum_iid())) {
                        seenIds.put(ci.getNum_iid() + "", "");
                        list.add(ci);
                    }
                }
                List<CommodityInfo[]> newData = new ArrayList<>();
                RowGrouper.pairCommodities(list, newData);
                // The rows shown are replaced by the CommodityInfo[] rows built above.
                setNewData(newData);
            }
        });
    }
}
