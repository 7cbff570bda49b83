/*
 * Drives the category list. createModel wires a CateIndexModel back to this presenter, which then
 * reads its paging and sort values from here. onRefresh replaces the list with rows built by
 * RowGrouper, and onLoadMore merges further goods into the current data.
 */
package com.lorvitix.main.index.cate;

import app.util.RowGrouper;

import com.lorvitix.R;
import com.lorvitix.common.bean.CateBean;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;
import com.lorvitix.common.presenter.ExtraListBasePresenter;

import java.util.ArrayList;
import java.util.List;

import app.util.ToastUtil;

/**
 * 分类页 Presenter
 */

public class CateIndexPresenter extends ExtraListBasePresenter<ICateIndexContract.View, ICateIndexContract.Model>
        implements ICateIndexContract.Presenter
{
    /**
     * Set by the first successful refresh and never cleared here; loadFailure reads it to decide
     * whether to advance the page.
     */
    public boolean dataLoaded = false;
    public CateIndexPresenter(ICateIndexContract.View iBaseView)
    {
        super(iBaseView);
    }

    @Override
    public ICateIndexContract.Model createModel()
    {
        return new CateIndexModel(this);
    }

    @Override
    public void onRefresh()
    {
        model.list(new OnExtraListLoadedListener<CateBean>(this)
        {
            @Override
            public void handleData(CateBean cateBean)
            {
                List items = new ArrayList<>();
                // pairCommodities fills items from the server list, so setNewData receives the
                // grouped rows rather than the raw goods.
                RowGrouper.pairCommodities(cateBean.getData().getList(), items);
                setNewData(items);
                dataLoaded = true;
            }

            @Override
            public void loadFailure(Throwable ex)
            {
                super.loadFailure(ex);
                baseView.onRefreshFinish(0, 0);
                if (dataLoaded)
                {
                    // Once a refresh has succeeded, a failed refresh still advances the page by
                    // one.
                    setPage(getPage() + 1);
                }
                ToastUtil.show(R.string.bad_network);
            }
        });
    }

    @Override
    public void onLoadMore()
    {
        model.list(new OnExtraListLoadedListener<CateBean>(this)
        {
            @Override
            public void handleData(CateBean cateBean)
            {
                List items = cateBean.getData().getList();
                // The new goods are merged into the existing data through RowGrouper instead of
                // replacing it, and then the adapter is told that the whole set changed.
                RowGrouper.fillPairsFromLast(getData(), items);
                notifyDataSetChanged();
            }
        });
    }
}
