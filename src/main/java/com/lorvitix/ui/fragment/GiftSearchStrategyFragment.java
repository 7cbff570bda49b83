/*
 * Shows a pull-to-refresh list of strategy search results for one position, which newInstance
 * stores and init reads back. A GiftSearchEvent for this position sets the keyword. It then starts
 * a search from page 1 when its strategy flag is set or when no rows are loaded yet. Each request
 * passes the shared mParamDetail to the presenter. The results arrive in updateData, which
 * replaces the rows on page 1 and appends them on other pages; noMoreData marks the end.
 */
package com.lorvitix.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.adapter.GiftFilterStrategyAdapter;
import com.lorvitix.entity.GiftStrategyInfo;
import com.lorvitix.event.GiftSearchEvent;
import com.lorvitix.model.entity.ParamDetail;
import com.lorvitix.presenter.impl.GiftSearchStrategyPresenter;
import com.lorvitix.ui.view.IGiftSearchStrategyView;
import app.util.LogUtils;
import app.util.KeyboardUtil;
import app.util2.DensityUtil;
import com.fenlatec.devtool.widget.view.PullRefreshListView;
import com.lorvitix.widget.ShowView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 送礼Fragment
 */
public class GiftSearchStrategyFragment extends MVPFragment<GiftSearchStrategyPresenter> implements
        IGiftSearchStrategyView,
        PullRefreshListView.IXListViewListener {
    /**
     * Bundle key written by newInstance and read in init; without arguments mPosition stays 0.
     */
    private static final String ARG_PARAM2_POS = "param2_pos";

    @BindView(R.id.gift_tab_recycler_view)
    ShowView mShowView;

    private ParamDetail mParamDetail;
    private int mPosition;

    /**
     * The adapter is built on this list object, so updateData changes it in place and then
     * notifies the adapter.
     */
    private List<GiftStrategyInfo> mListStrategyData = new ArrayList<>();

    private GiftFilterStrategyAdapter mStrategyAdapter;

    public static GiftSearchStrategyFragment newInstance(int position) {
        GiftSearchStrategyFragment fragment = new GiftSearchStrategyFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM2_POS, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        if (getArguments() != null) {
            mPosition = getArguments().getInt(ARG_PARAM2_POS);
        }
        // No page is set here; every search started from onEvent goes through onRefresh, which
        // sets page 1 first.
        mParamDetail = new ParamDetail();

        initShowView();
    }

    /**
     * 初始化showview
     */
    private void initShowView() {
        mShowView.setPullRefreshEnable(true);
        // Only pull-to-refresh is switched on; pull-to-load-more is off.
        mShowView.setPullLoadEnable(false);
        mShowView.setXListViewListener(this);

        View recyclerViewTopDividerView = new View(self);
        // A 10dp spacer header, as wide as the list.
        recyclerViewTopDividerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(10.0F)));
        mShowView.addHeaderView(recyclerViewTopDividerView);

        mStrategyAdapter = new GiftFilterStrategyAdapter(mListStrategyData);
        mShowView.setAdapter(mStrategyAdapter);

        // 设置滑动监听，操作键盘 收起
        mShowView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                KeyboardUtil.hideKeyboard(self);
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
            }
        });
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
    public void onRefresh() {
        mShowView.gotoTop();
        // Clears the end-of-results mark and resets the page to 1, so the next updateData replaces
        // the rows rather than appending.
        mShowView.setNoMore(false);
        mParamDetail.setPage(1);
        mPresenter.search(mParamDetail);
    }

    @Override
    public void onLoadMore() {
        // Sends mParamDetail unchanged, so the page sent is whatever it holds now.
        mPresenter.search(mParamDetail);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_gift_tab;
    }

    @Override
    public GiftSearchStrategyPresenter getPresenter() {
        return new GiftSearchStrategyPresenter(this);
    }

    @Override
    public void updateData(List data) {
        LogUtils.debug(TAG, "updateCommodityView");
        // The refresh indicator stops even when data is null, and a null response leaves the rows
        // untouched. Example: page 1 with 10 rows replaces the list, and a following page 2 with
        // 10 rows makes it 20.
        mShowView.stop();
        if (data == null) return;

        if (mParamDetail.getPage() == 1) {
            mListStrategyData.clear();
        }
        mListStrategyData.addAll(data);
        mStrategyAdapter.notifyDataSetChanged();
    }

    @Override
    public void noMoreData() {
        mShowView.setNoMore(true);
    }

    @Subscribe //订阅事件方法
    public void onEvent(GiftSearchEvent event) {
        LogUtils.debug(TAG, "onEvent GiftSearchEvent");
        if (event == null) return;

        // Events for any other position are ignored before the keyword is taken.
        if (event.getPosition() != mPosition) return;

        mParamDetail.setKeyword(event.getKeyword());
        // The strategy flag is cleared on the shared event object, so later readers of this event
        // see no pending refresh.
        if (event.isRefresh_strategy()) {// 刷新模块
            event.setRefresh_strategy(false);
            showLoading();
            onRefresh();
        } else if (mListStrategyData.size() <= 0){// 无数据
            event.setRefresh_strategy(false);
            showLoading();
            onRefresh();
        }
    }



}
