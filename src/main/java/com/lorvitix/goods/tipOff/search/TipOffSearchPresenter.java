/*
 * Drives a paged tip-off search list on top of ExtraListBasePresenter and hands fetching to
 * TipOffSearchModel. onRefresh tells the view a first result arrived, passes it the category data,
 * clears seenIds and replaces the list. onLoadMore appends only items whose id is not yet in
 * seenIds. Because both paths share that map, deduplication starts over at each refresh.
 */
package com.lorvitix.goods.tipOff.search;

import com.lorvitix.common.bean.TipOffBean;
import com.lorvitix.common.bean.TipOffInfo;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;
import com.lorvitix.common.presenter.ExtraListBasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 爆料 搜索 Presenter层实现
 */
public class TipOffSearchPresenter extends ExtraListBasePresenter<ITipOffSearchContract.View, ITipOffSearchContract.Model>
        implements ITipOffSearchContract.Presenter {
    /**
     * Ids already shown in the current result set. Only the keys matter; every value is the empty
     * string.
     */
    public final Map<String, String> seenIds = new HashMap<>();

    public TipOffSearchPresenter(ITipOffSearchContract.View baseView) {
        super(baseView);
    }

    @Override
    public ITipOffSearchContract.Model createModel() {
        return new TipOffSearchModel(this);
    }

    @Override
    public void list(OnExtraListLoadedListener<TipOffBean> onDataLoadedListener) {
        model.list(onDataLoadedListener);
    }

    @Override
    public void onLoadMore() {
        // Each page is filtered against every earlier page: if page 1 held ids A and B and page 2
        // returns B and C, only C is appended.
        model.list(new OnExtraListLoadedListener<TipOffBean>(this) {
            @Override
            public void handleData(TipOffBean bean) {
                List goods = new ArrayList();
                for (int i = 0; i < bean.getData().getList().size(); i++) {
                    TipOffInfo info = bean.getData().getList().get(i);
                    if (!seenIds.containsKey(info.getId())) {
                        seenIds.put(info.getId(), "");
                        goods.add(info);
                    }
                }
                addData(goods);
            }
        });
    }

    @Override
    public void onRefresh() {
        model.list(new OnExtraListLoadedListener<TipOffBean>(this) {
            @Override
            public void handleData(TipOffBean bean) {
                // 数据处理
                baseView.firstSearchResult();
                baseView.updateCate(bean.getData());
                // Cleared before the loop, so the new first page is checked only against itself; a
                // repeated id within one response keeps its first occurrence.
                seenIds.clear();
                List goods = new ArrayList();
                for (int i = 0; i < bean.getData().getList().size(); i++) {
                    TipOffInfo info = bean.getData().getList().get(i);
                    if (!seenIds.containsKey(info.getId())) {
                        seenIds.put(info.getId(), "");
                        goods.add(info);
                    }
                }
                // Replaces the list instead of appending, and passes the response's more flag so
                // the list knows whether further pages exist.
                setNewData(goods, bean.getData().getMore());
            }
        });
    }
}
