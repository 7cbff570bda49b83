/*
 * Shows a pull-to-refresh list of gift strategy entries for the filter tab at position 1. A
 * GiftFilterEvent from the hosting activity stores the group, age, scene and price ids in a
 * ParamDetail, which also holds the page number, and triggers a page-1 reload. Pull gestures call
 * onRefresh and onLoadMore, and both pass that ParamDetail to the presenter. Results land through
 * updateView in mListData, the list the adapter reads.
 */
package com.lorvitix.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.adapter.GiftFilterStrategyAdapter;
import com.lorvitix.entity.GiftStrategyInfo;
import com.lorvitix.event.GiftFilterEvent;
import com.lorvitix.model.entity.ParamDetail;
import com.lorvitix.presenter.impl.GiftFilterStrategyPresenter;
import com.lorvitix.ui.view.IGiftFilterView;
import app.util2.DensityUtil;
import app.util.LogUtils;
import com.fenlatec.devtool.widget.view.PullRefreshListView;
import com.lorvitix.widget.ShowView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 礼物攻略Fragment
 */

public class GiftFilterStrategyFragment extends Base2Fragment implements IGiftFilterView, PullRefreshListView.IXListViewListener {

    @BindView(R.id.gift_filter_strategy_show_view)
    ShowView mShowView;

    private List<GiftStrategyInfo> mListData = new ArrayList<>();
    private GiftFilterStrategyAdapter mAdapter;
    private GiftFilterStrategyPresenter mPresenter;
    private ParamDetail mParamDetail;

    public static GiftFilterStrategyFragment newInstance() {
        return new GiftFilterStrategyFragment();
    }

    @Override
    public boolean hasToolBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_gift_filter_strategy;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // A blank 12dp header row gives top spacing, and then the adapter is bound directly to
        // mListData.
        View headView = new View(self);
        headView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(12f)));
        mShowView.addHeaderView(headView);
        mAdapter = new GiftFilterStrategyAdapter(mListData);
        mShowView.setAdapter(mAdapter);
        mShowView.setXListViewListener(this);

        mPresenter = new GiftFilterStrategyPresenter(this);
        mParamDetail = new ParamDetail();
    }

    @Override
    public void showLoading() {
        showProgressBar();
    }

    @Override
    public void hideLoading() {
        hideProgressBar();
    }

    @Override
    public void noDataAndNetwork() {
        showNoWifi();
    }

    @Override
    public void noMoreData() {
        mShowView.setNoMore(true);
    }

    @Override
    public void updateView(List list) {
        mShowView.refreshComplete();
        mShowView.loadMoreComplete();
        if (list != null) {
            if (mParamDetail.getPage() == 1) {
                mListData.clear();
            }
            mListData.addAll(list);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public List getList() {
        return mListData;
    }

    /**
     * Lets the refresh indicator be ended without delivering a list.
     */
    @Override
    public void stopRefresh() {
        mShowView.refreshComplete();
    }

    @Override
    public void stopLoadMore() {
        mShowView.loadMoreComplete();
    }

    @Override
    public void onRefresh() {
        mParamDetail.setPage(1);
        mShowView.setNoMore(false);
        mPresenter.getList(mParamDetail);
    }

    @Override
    public void onLoadMore() {
        mPresenter.getList(mParamDetail);
    }

    @Subscribe
    public void onEvent(GiftFilterEvent event) {
        LogUtils.log(TAG, "onEvent GiftFilterEvent");
        if (event == null) {
            return;
        }
        if (event.currentTabPosition != 1) {
            return;
        }
        if (!event.indexValue.equals("" + getActivity())) {
            return;
        }
        if (event.groupInfo == null || event.ageInfo == null || event.sceneInfo == null || event.priceInfo == null) {
            return;
        }

        // Unchanged filters reload only an empty list. Changed filters are stored, the list jumps
        // to the first row without animation, and page 1 is fetched. For example, if the age id
        // changes from 3 to 5, the else branch runs and onRefresh resets the page to 1.
        if (mParamDetail.getRole() == event.groupInfo.getId()
                && mParamDetail.getAge() == event.ageInfo.getId()
                && mParamDetail.getScenes() == event.sceneInfo.getId()
                && mParamDetail.getPriceid() == event.priceInfo.getId()) {
            mParamDetail.setRole(event.groupInfo.getId());
            mParamDetail.setAge(event.ageInfo.getId());
            mParamDetail.setScenes(event.sceneInfo.getId());
            mParamDetail.setPriceid(event.priceInfo.getId());

            if (mListData.size() <= 0) {
                mShowView.setSelection(0);
                onRefresh();
            }
        } else {
            mParamDetail.setRole(event.groupInfo.getId());
            mParamDetail.setAge(event.ageInfo.getId());
            mParamDetail.setScenes(event.sceneInfo.getId());
            mParamDetail.setPriceid(event.priceInfo.getId());

            mShowView.setSelection(0);
            onRefresh();
        }
    }
}
