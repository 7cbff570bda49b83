/*
 * Drives the home index list on top of ExtraListBasePresenter. Both onRefresh and onLoadMore ask
 * FirstIndexModel.list for a page and group the returned commodities with RowGrouper. A refresh
 * replaces the list and updates the header, while loading more combines the new page with the
 * existing data. When a refresh fails, the presenter falls back to the page-1 response cached by
 * the model and shows either that cached content, the network error view, or a finished refresh.
 */
package com.lorvitix.main.index.first;

import android.text.TextUtils;

import app.config2.AppConfig;
import app.util.CommonUtil;
import app.util.JsonUtil;
import app.util.RowGrouper;

import com.lorvitix.common.bean.FirstIndexBean;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;
import com.lorvitix.common.presenter.ExtraListBasePresenter;
import com.lorvitix.entity.CommodityInfo;

import java.util.ArrayList;
import java.util.List;

public class FirstIndexPresenter extends ExtraListBasePresenter<IFirstIndexContract.View, IFirstIndexContract.Model> implements IFirstIndexContract.Presenter {

    /**
     * Set by the first successful refresh; a failed refresh whose cache cannot be parsed shows the
     * network error view only while this is still false.
     */
    public boolean hasRefreshed = false;

    public FirstIndexPresenter(IFirstIndexContract.View view) {
        super(view);
    }

    @Override
    public IFirstIndexContract.Model createModel() {
        return new FirstIndexModel(this);
    }

    @Override
    public void onLoadMore() {
        model.list(new OnExtraListLoadedListener<FirstIndexBean>(this) {
            @Override
            public void handleData(FirstIndexBean result) {
                List<CommodityInfo> listResult = result.getData().getIndex_home().getList();
                // The new page is combined with the current data list instead of replacing it, and
                // notifyDataSetChanged then redraws.
                RowGrouper.fillPairsFromLast(getData(), listResult);
                notifyDataSetChanged();
            }

            @Override
            public void loadFailure(Throwable error) {
                super.loadFailure(error);
            }
        });
    }

    @Override
    public void onRefresh() {
        model.list(new OnExtraListLoadedListener<FirstIndexBean>(this) {
            @Override
            public void handleData(FirstIndexBean result) {
                hasRefreshed = true;
                List<CommodityInfo> list = result.getData().getIndex_home().getList();
                List newList = new ArrayList<>();
                // pairCommodities fills newList from the raw list; updateHead runs with the same
                // response before setNewData replaces the whole list.
                RowGrouper.pairCommodities(list, newList);
                baseView.updateHead(result.getData());
                setNewData(newList);
            }

            @Override
            public void loadFailure(Throwable error) {
                super.loadFailure(error);
                // The file name is rebuilt from the presenter's current sort values, matching the
                // name FirstIndexModel uses for its page-1 cache.
                String content = CommonUtil.readFileOrEmpty(AppConfig.CACHE_ROOT_DIR, "cache_index_all_" + getSort() + "_" + getSort_type() + "_" + getSecond_sort());
                if (TextUtils.isEmpty(content)) {
                    baseView.showNetworkBad();
                } else {
                    FirstIndexBean bean = JsonUtil.parseObject(FirstIndexBean.class, content);
                    if (bean == null || bean.getData() == null) {
                        // With an unparsable cache, a presenter that never refreshed shows the
                        // network error, while one that already refreshed just ends the refresh
                        // with zero counts and advances the page.
                        if (!hasRefreshed) {
                            baseView.showNetworkBad();
                        } else {
                            baseView.onRefreshFinish(0, 0);
                            setPage(getPage() + 1);
                        }
                    } else {
                        // A usable cache is shown the same way as a successful refresh, and the
                        // network error view is then hidden.
                        List<CommodityInfo> list = bean.getData().getIndex_home().getList();
                        List newList = new ArrayList<>();
                        RowGrouper.pairCommodities(list, newList);
                        baseView.updateHead(bean.getData());
                        setNewData(newList);
                        baseView.hideNetworkBad();
                    }
                }
            }
        });
    }
}
