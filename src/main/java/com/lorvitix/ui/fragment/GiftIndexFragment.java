/*
 * Shows one list that switches between three content types: type "0" essence entries, "1" strategy
 * entries and "2" commodity entries, each with its own backing list and adapter. The selected type
 * is stored as a string in ParamDetail beside the page number. GiftIndexEvent changes it, and
 * onRefresh and onLoadMore go through loadData, which calls the presenter method for that type;
 * the matching update method fills its list. A page-1 result also puts that type's adapter on the
 * shared ShowView. GiftIndexListEvent fills the essence list directly.
 */
package com.lorvitix.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.adapter.GiftEssenceAdapter;
import com.lorvitix.adapter.GiftFilterCommodityAdapter;
import com.lorvitix.adapter.GiftFilterStrategyAdapter;
import com.lorvitix.entity.GiftCommodityInfo;
import com.lorvitix.entity.GiftListBean;
import com.lorvitix.entity.GiftStrategyInfo;
import com.lorvitix.event.GiftIndexEvent;
import com.lorvitix.event.GiftIndexListEvent;
import com.lorvitix.model.entity.ParamDetail;
import com.lorvitix.presenter.impl.GiftIndexPresenter;
import com.lorvitix.ui.view.GiftIndexView;
import app.util2.DensityUtil;
import app.util.LogUtils;
import com.fenlatec.devtool.widget.view.PullRefreshListView;
import com.lorvitix.widget.ShowView;
import com.lorvitix.widget.gift.GiftIndexHeadView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class GiftIndexFragment extends Base2Fragment implements GiftIndexView, PullRefreshListView.IXListViewListener {
    @BindView(R.id.gift_index_recycler_view)
    ShowView mShowView;

    /**
     * This header is shown above the rows only while type 0 is selected.
     */
    private GiftIndexHeadView mHeadView;

    /**
     * There is one backing list per type, and each adapter reads its own list, so the lists are
     * only ever changed in place.
     */
    private List<GiftListBean> mListData = new ArrayList<>();
    private List<GiftStrategyInfo> mListStrategyData = new ArrayList<>();
    private List<GiftCommodityInfo[]> mListCommodityData = new ArrayList<>();
    private GiftEssenceAdapter mAdapter;
    private GiftFilterStrategyAdapter mStrategyAdapter;
    private GiftFilterCommodityAdapter mCommodityAdapter;
    private GiftIndexPresenter mPresenter;
    private ParamDetail mParamDetail;

    public static GiftIndexFragment newInstance() {
        return new GiftIndexFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_gift_index;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        mParamDetail = new ParamDetail();
        mPresenter = new GiftIndexPresenter(this);
        mAdapter = new GiftEssenceAdapter(mListData);
        mStrategyAdapter = new GiftFilterStrategyAdapter(mListStrategyData);
        mCommodityAdapter = new GiftFilterCommodityAdapter(mListCommodityData);
        // Two headers are added: a 10dp spacer, then the gift head view. The essence adapter is
        // set first.
        mHeadView = new GiftIndexHeadView(getContext());
        View headView = new View(self);
        headView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(10f)));
        mShowView.addHeaderView(headView);
        mShowView.addHeaderView(mHeadView);
        mShowView.setAdapter(mAdapter);
        mShowView.setXListViewListener(this);
        mShowView.setAutoLoadMoreCount(2);
        mHeadView.setData();
    }

    @Subscribe
    public void onEvent(GiftIndexEvent event) {
        if (event == null) {
            return;
        }
        if (event.position != 0) {
            return;
        }
        LogUtils.log(TAG, "onEvent event type:" + event.type + ",position:" + event.position + ",id:" + event.id + ",rtype:" + mParamDetail.getRtype() + ",type:" + mParamDetail.getType());
        if (!mParamDetail.getType().equals("" + event.type)) {
            mParamDetail.setType("" + event.type);
            showProgressBar();
            onRefresh();
        } else {
            // same type selected again: reload only if its list is still empty
            boolean hasData = false;
            // A type outside 0 to 2 leaves hasData false and calls onRefresh, but loadData then
            // sends no request.
            switch (event.type) {
                case 0:
                    if (mListData.size() > 0) {
                        hasData = true;
                    }
                    break;
                case 1:
                    if (mListStrategyData.size() > 0) {
                        hasData = true;
                    }
                    break;
                case 2:
                    if (mListCommodityData.size() > 0) {
                        hasData = true;
                    }
                    break;
            }

            if (!hasData) {
                mParamDetail.setType("" + event.type);
                onRefresh();
            }
        }
        // Header visibility follows the event type even when no reload happened.
        if (event.type == 0) {
            mHeadView.showView();
        } else {
            mHeadView.hideView();
        }
    }

    @Override
    public void onRefresh() {
        LogUtils.log(TAG, "onRefresh");
        mParamDetail.setPage(1);
        loadData();
    }

    @Override
    public void onLoadMore() {
        LogUtils.log(TAG, "onLoadMore");
        loadData();
    }

    /**
     * Dispatches on the type string; null or any value other than "0", "1" or "2" requests
     * nothing.
     */
    private void loadData() {
        LogUtils.log(TAG, "loadData");
        String type = mParamDetail.getType();
        if ("0".equals(type)) {
            mPresenter.getList(mParamDetail);
        } else if ("1".equals(type)) {
            mPresenter.getStrategyList(mParamDetail);
        } else if ("2".equals(type)) {
            mPresenter.getCommodityList(mParamDetail);
        }
    }

    @Override
    public void noMoreData() {
        LogUtils.log(TAG, "noMoreData");
        mShowView.setFootNoMore();
    }

    /**
     * stop() runs before the null check, so a null result still ends the pull state. Page 1 clears
     * the essence list and puts its adapter back on the view, while later pages append. The
     * strategy and commodity updates below follow the same pattern with their own list and
     * adapter.
     */
    @Override
    public void updateView(List list) {
        LogUtils.log(TAG, "updateView");
        mShowView.stop();
        if (list == null) {
            return;
        }
        if (mParamDetail.getPage() == 1) {
            mListData.clear();
            mShowView.setAdapter(mAdapter);
        }
        mListData.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateStrategyView(List list) {
        mShowView.stop();
        if (list == null) {
            return;
        }
        if (mParamDetail.getPage() == 1) {
            mListStrategyData.clear();
            mShowView.setAdapter(mStrategyAdapter);
        }
        mListStrategyData.addAll(list);
        mStrategyAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateCommodityView(List list) {
        mShowView.stop();
        if (list == null) {
            return;
        }
        if (mParamDetail.getPage() == 1) {
            mListCommodityData.clear();
            mShowView.setAdapter(mCommodityAdapter);
        }
        mListCommodityData.addAll(list);
        mCommodityAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the essence list, whatever type is selected.
     */
    @Override
    public List getList() {
        return mListData;
    }

    @Override
    public void showLoading() {
        showProgressBar();
    }

    @Override
    public void hideLoading() {
        hideProgressBar();
    }

    @Subscribe
    public void onEvent(GiftIndexListEvent event) {
        LogUtils.log(TAG, "onEvent GiftIndexListEvent");
        if (event == null) {
            return;
        }
        if (event.getListData() == null) {
            return;
        }
        mParamDetail.setPage(2);
        mHeadView.setData();
        mListData.clear();
        mListData.addAll(event.getListData());
        mAdapter.notifyDataSetChanged();
    }
}
