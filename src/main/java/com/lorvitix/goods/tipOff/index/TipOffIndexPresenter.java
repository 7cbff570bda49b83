/*
 * Loads tip-off pages through TipOffIndexModel and passes them to the view with duplicates
 * removed. onRefresh sends categories to updateCate, clears the seen-id record and replaces the
 * list. onLoadMore appends only items whose ids have not been seen since the last refresh. Both
 * paths use the model's list call with a listener bound to this presenter.
 */
package com.lorvitix.goods.tipOff.index;

import com.lorvitix.common.bean.TipOffBean;
import com.lorvitix.common.bean.TipOffInfo;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;
import com.lorvitix.common.presenter.ExtraListBasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TipOffIndexPresenter extends ExtraListBasePresenter<ITipOffIndexContract.View, ITipOffIndexContract.Model> implements ITipOffIndexContract.Presenter {
    /**
     * Used as a set of item ids, with every value an empty string. Both load paths share it, and
     * only onRefresh resets it.
     */
    public final Map<String, String> seenIds = new HashMap<>();

    public TipOffIndexPresenter(ITipOffIndexContract.View baseView) {
        super(baseView);
    }

    @Override
    public ITipOffIndexContract.Model createModel() {
        return new TipOffIndexModel(this);
    }

    @Override
    public void list(OnExtraListLoadedListener<TipOffBean> listener) {
        model.list(listener);
    }

    @Override
    public void onLoadMore() {
        // For example, after a refresh showing ids 1 and 2, a page holding 2 and 3 appends only 3.
        model.list(new OnExtraListLoadedListener<TipOffBean>(this) {
            @Override
            public void handleData(TipOffBean data) {
                List<TipOffInfo> tipOffInfo = new ArrayList<>();
                for (int i = 0; i < data.getData().getList().size(); i++) {
                    TipOffInfo info = data.getData().getList().get(i);
                    if (!seenIds.containsKey(info.getId())) {
                        seenIds.put(info.getId(), "");
                        tipOffInfo.add(info);
                    }
                }
                addData(tipOffInfo);
            }
        });
    }

    @Override
    public void onRefresh() {
        model.list(new OnExtraListLoadedListener<TipOffBean>(this) {
            @Override
            public void handleData(TipOffBean data) {
                // Categories are pushed before the list, so the category bar updates on every
                // refresh even when the page holds no items.
                baseView.updateCate(data.getData());
                seenIds.clear();// 列表刷新时清空seenIds，保证加载更多和下拉刷新的数据不重复
                List<TipOffInfo> tipOffInfo = new ArrayList<>();
                for (int i = 0; i < data.getData().getList().size(); i++) {
                    TipOffInfo info = data.getData().getList().get(i);
                    if (!seenIds.containsKey(info.getId())) {
                        seenIds.put(info.getId(), "");
                        tipOffInfo.add(info);
                    }
                }
                setNewData(tipOffInfo, data.getData().getMore());
            }
        });
    }
}
