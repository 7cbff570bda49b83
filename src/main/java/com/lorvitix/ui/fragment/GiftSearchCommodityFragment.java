/*
 * Shows a pull-to-refresh list of commodity search results for one position, which newInstance
 * stores and init reads back. Searches start from EventBus events. A GiftSearchEvent for this
 * position sets the keyword and refreshes when asked to or when the list is empty. A
 * GiftSearchFilterEvent sets the sort order and refreshes. Each request passes the one shared
 * mParamDetail to the presenter, whose results arrive in updateData; noMoreData marks the end of
 * the results.
 */
package com.lorvitix.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.adapter.GiftFilterCommodityAdapter;
import com.lorvitix.entity.GiftCommodityInfo;
import com.lorvitix.event.GiftSearchEvent;
import com.lorvitix.event.GiftSearchFilterEvent;
import com.lorvitix.model.entity.ParamDetail;
import com.lorvitix.presenter.impl.GiftSearchCommodityPresenter;
import com.lorvitix.ui.view.IGiftSearchCommodityView;
import app.util.JsonUtil;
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
public class GiftSearchCommodityFragment extends MVPFragment<GiftSearchCommodityPresenter> implements
        IGiftSearchCommodityView,
        PullRefreshListView.IXListViewListener {
    /**
     * Bundle key shared by newInstance, which writes the position, and init, which reads it.
     */
    private static final String ARG_PARAM2_POS = "param2_pos";

    @BindView(R.id.gift_tab_recycler_view)
    ShowView mShowView;

    private ParamDetail mParamDetail;
    private int mPosition;

    /**
     * The adapter is built on this list object, so updateData changes it in place and then
     * notifies the adapter; each entry is an array of GiftCommodityInfo.
     */
    private List<GiftCommodityInfo[]> mListCommodityData = new ArrayList<>();

    private GiftFilterCommodityAdapter mCommodityAdapter;

    public static GiftSearchCommodityFragment newInstance(int position) {
        GiftSearchCommodityFragment fragment = new GiftSearchCommodityFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM2_POS, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Without arguments mPosition stays 0, so the fragment answers GiftSearchEvents for
        // position 0.
        if (getArguments() != null) {
            mPosition = getArguments().getInt(ARG_PARAM2_POS);
        }
        mParamDetail = new ParamDetail();
        mParamDetail.setPage(1);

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

        // A 10dp blank header, as wide as the list, adds space above the
        // first item.
        View recyclerViewTopDividerView = new View(self);
        recyclerViewTopDividerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(10.0F)));
        mShowView.addHeaderView(recyclerViewTopDividerView);

        mCommodityAdapter = new GiftFilterCommodityAdapter(mListCommodityData);
        mShowView.setAdapter(mCommodityAdapter);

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
        // Scrolls to the top, clears the end-of-results mark and resets the page to 1, so the next
        // updateData drops the old rows instead of appending to them.
        mShowView.gotoTop();
        mShowView.setNoMore(false);
        mParamDetail.setPage(1);
        mPresenter.search(mParamDetail);
    }

    @Override
    public void onLoadMore() {
        mPresenter.search(mParamDetail);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_gift_tab;
    }

    @Override
    public GiftSearchCommodityPresenter getPresenter() {
        return new GiftSearchCommodityPresenter(this);
    }

    @Override
    public void updateData(List data) {
        LogUtils.debug(TAG, "updateCommodityView page:" + mParamDetail.getPage() + ",size:" + (data == null ? 0 : data.size()));
        // The refresh indicator stops before the null check, so a null response still ends it
        // while leaving the rows as they are. Example: page 1 with 10 entries replaces the list
        // with those 10, and a later response on page 2 with 10 more appends them, giving 20.
        mShowView.stop();
        if (data == null) return;

        if (mParamDetail.getPage() == 1) {
            mListCommodityData.clear();
        }
        mListCommodityData.addAll(data);
        mCommodityAdapter.notifyDataSetChanged();
    }

    @Override
    public void noMoreData() {
        mShowView.setNoMore(true);
    }

    @Subscribe //订阅事件方法
    public void onEvent(GiftSearchEvent event) {
        LogUtils.debug(TAG, "onEvent GiftSearchEvent" + JsonUtil.toJson(event));
        if (event == null) return;
        LogUtils.debug(TAG, "mPosition:" + mPosition + ",size:" + mListCommodityData.size());

        // Only the fragment whose position matches the event goes on.
        if (event.getPosition() != mPosition) return;

        mParamDetail.setKeyword(event.getKeyword());
        // The flag is cleared on the event object itself, so any code that reads this event
        // afterwards sees no pending refresh. With the flag off, a search still runs if no rows
        // are loaded yet.
        if (event.isRefresh_commodity()) {// 刷新模块
            event.setRefresh_commodity(false);
            showLoading();
            onRefresh();
        } else if (mListCommodityData.size() <= 0){// 无数据
            event.setRefresh_commodity(false);
            showLoading();
            onRefresh();
        }
    }

    @Subscribe //订阅事件方法
    public void onEvent(GiftSearchFilterEvent event) {
        // No position or null check here: every subscribed instance takes the new order and
        // refreshes from page 1.
        mParamDetail.setOrder(event.order);
        showLoading();
        onRefresh();
    }



}
