/*
 * Drives the paged goods list for this screen: every load asks the model for a page and turns the
 * returned items into rows of paired CommodityInfo through RowGrouper. A refresh clears
 * seenNumIids and replaces the data with the new rows. A load-more appends rows to the existing
 * data and filters its items against the seenNumIids map that the refresh and earlier pages
 * filled. The model takes the page and sort from getPage and getSort on this presenter.
 */
package com.lorvitix.goods.jx.index;

import app.util.RowGrouper;

import com.lorvitix.common.bean.JxIndexBean;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;
import com.lorvitix.common.presenter.ExtraListBasePresenter;
import com.lorvitix.entity.CommodityInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class JxIndexPresenter extends ExtraListBasePresenter<IJxIndexContract.View, IJxIndexContract.Model> implements IJxIndexContract.Presenter {
    public JxIndexPresenter(IJxIndexContract.View view) {
        super(view);
    }

    @Override
    public IJxIndexContract.Model createModel() {
        return new JxIndexModel(this);
    }

    @Override
    public void list(OnExtraListLoadedListener<JxIndexBean> loadedListener) {
        // Passes the caller's listener straight through, so the caller handles the returned data
        // itself.
        model.list(loadedListener);
    }

    @Override
    public void onLoadMore() {
        model.list(new OnExtraListLoadedListener<JxIndexBean>(this) {
            @Override
            public void handleData(JxIndexBean bean) {
                List<CommodityInfo> commodityInfoList = new ArrayList<>();
                for (int i = 0; i < bean.getData().getList().size(); i++) {
                    CommodityInfo info = bean.getData().getList().get(i);
                    if (!seenNumIids.containsKey(info.getNum_iid())) {
                        seenNumIids.put("" + info.getNum_iid(), "");
                        commodityInfoList.add(info);
                    }
                }
                // The current rows from getData and the new items go to fillPairsFromLast.
                // notifyDataSetChanged then refreshes the list in place instead of setting new
                // data.
                RowGrouper.fillPairsFromLast(getData(), commodityInfoList);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onRefresh() {
        model.list(new OnExtraListLoadedListener<JxIndexBean>(this) {
            @Override
            public void handleData(JxIndexBean bean) {
                // Cleared first so that ids from earlier pages do not filter out items of the
                // fresh first page.
                seenNumIids.clear();
                List<CommodityInfo> commodityInfoList = new ArrayList<>();
                for (int i = 0; i < bean.getData().getList().size(); i++) {
                    CommodityInfo info = bean.getData().getList().get(i);
                    if (!seenNumIids.containsKey(info.getNum_iid())) {
                        seenNumIids.put("" + info.getNum_iid(), "");
                        commodityInfoList.add(info);
                    }
                }
                List<CommodityInfo[]> listList = new ArrayList<>();
                RowGrouper.pairCommodities(commodityInfoList, listList);
                // setNewData replaces the whole list with the paired rows.
                setNewData(listList);
            }
        });
    }

    /**
     * Only the keys matter, since every value stored is an empty string; onRefresh, onLoadMore and
     * filterUnique all share this map.
     */
    public final HashMap<String, String> seenNumIids = new HashMap<>();

    /**
     * Clears seenNumIids and refills it with the num_iid of each item in the given list.
     */
    public void filterUnique(List<CommodityInfo> commodityInfoList) {
        // 清除已存在的商品数据
        seenNumIids.clear();
        // 去重后的商品数据
        List<CommodityInfo> uniqueCommodityInfoList = new ArrayList<>();
        for (int i = 0; i < commodityInfoList.size(); i++) {
            CommodityInfo info = commodityInfoList.get(i);
            if (!seenNumIids.containsKey(info.getNum_iid())) {
                seenNumIids.put("" + info.getNum_iid(), "");
                uniqueCommodityInfoList.add(info);
            }
        }
    }
}
