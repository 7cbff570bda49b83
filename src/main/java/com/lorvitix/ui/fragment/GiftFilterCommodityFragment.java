/*
 * Shows gift commodities that match a set of filter choices, loaded through
 * GiftFilterCommodityPresenter into a pull-to-refresh list. The filter values and page number live
 * in one ParamDetail that every request sends. GiftFilterEvent updates the filters and onRefresh
 * resets the page to 1. The fragment passes itself to the presenter as the view and implements
 * updateView, noMoreData and the loading callbacks. updateView checks the same page value to
 * replace or extend the list.
 */
package com.lorvitix.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.adapter.GiftFilterCommodityAdapter;
import com.lorvitix.entity.GiftCommodityInfo;
import com.lorvitix.event.GiftFilterEvent;
import com.lorvitix.model.entity.ParamDetail;
import com.lorvitix.presenter.impl.GiftFilterCommodityPresenter;
import com.lorvitix.ui.view.IGiftFilterCommodityView;
import app.util2.DensityUtil;
import app.util.LogUtils;
import com.fenlatec.devtool.widget.view.PullRefreshListView;
import com.lorvitix.widget.ShowView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 描述:礼物筛选-商品
 */
public class GiftFilterCommodityFragment extends Base2Fragment implements IGiftFilterCommodityView, PullRefreshListView
        .IXListViewListener {
    @BindView(R.id.gift_filter_commodity_show_view)
    ShowView mShowView;

    /**
     * Each element is an array of items, and the adapter is built on this list; getList returns
     * this same list.
     */
    private List<GiftCommodityInfo[]> mListData = new ArrayList<>();
    private GiftFilterCommodityPresenter mPresenter;
    private ParamDetail mParamDetail;
    private GiftFilterCommodityAdapter mAdapter;

    public GiftFilterCommodityFragment() {
    }

    public static GiftFilterCommodityFragment newInstance() {
        return new GiftFilterCommodityFragment();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        View headerView = new View(self);
        // A blank header row 12 dp tall leaves space above the first item.
        headerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(12f)));
        mShowView.addHeaderView(headerView);
        mAdapter = new GiftFilterCommodityAdapter(mListData);
        mShowView.setAdapter(mAdapter);
        mShowView.setXListViewListener(this);
        mPresenter = new GiftFilterCommodityPresenter(this);
        mParamDetail = new ParamDetail();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_gift_filter_commodity;
    }

    @Override
    public void noMoreData() {
        mShowView.setNoMore(true);
    }

    @Override
    public void updateView(List list) {
        mShowView.refreshComplete();
        mShowView.loadMoreComplete();
        if (null != list) {
            // Example: right after onRefresh the page is 1, so old rows are dropped before the new
            // ones are added; on any other page the rows are appended.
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

    @Override
    public void showLoading() {
        showProgressBar();
    }

    @Override
    public void hideLoading() {
        hideProgressBar();
    }

    @Subscribe
    public void onEvent(GiftFilterEvent event) {
        LogUtils.d(TAG, "onEvent GiftFilterEvent");
        if (null == event) return;
        // Only events for tab position 2 are handled, and indexValue must equal this fragment's
        // activity converted to a string. All four filter choices must also be present.
        if (event.currentTabPosition != 2) return;
        if (!event.indexValue.equals(getActivity() + "")) return;
        if (null == event.groupInfo || null == event.ageInfo || null == event.sceneInfo || null == event.priceInfo)
            return;
        // A changed filter reloads from the top. With unchanged filters the same values are stored
        // again, and a reload happens only if the list is still empty.
        if (mParamDetail.getRole() != event.groupInfo.getId()
                || mParamDetail.getAge() != event.ageInfo.getId()
                || mParamDetail.getScenes() != event.sceneInfo.getId()
                || mParamDetail.getPriceid() != event.priceInfo.getId()) {
            mParamDetail.setRole(event.groupInfo.getId());
            mParamDetail.setAge(event.ageInfo.getId());
            mParamDetail.setScenes(event.sceneInfo.getId());
            mParamDetail.setPriceid(event.priceInfo.getId());
            mShowView.smoothScrollToPosition(0);
            onRefresh();
        } else {
            mParamDetail.setRole(event.groupInfo.getId());
            mParamDetail.setAge(event.ageInfo.getId());
            mParamDetail.setScenes(event.sceneInfo.getId());
            mParamDetail.setPriceid(event.priceInfo.getId());
            if (mListData.size() > 0) return;
            mShowView.smoothScrollToPosition(0);
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        mParamDetail.setPage(1);
        mShowView.setNoMore(false);
        mPresenter.getList(mParamDetail);
    }

    /**
     * Leaves the page number as it is and sends the same ParamDetail, so the page requested is
     * whatever value is already stored there.
     */
    @Override
    public void onLoadMore() {
        mPresenter.getList(mParamDetail);
    }
}
