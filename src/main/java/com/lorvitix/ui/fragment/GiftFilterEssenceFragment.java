/*
 * Shows a pull-to-refresh list of essence gift entries for the filter tab at position 0. Filter
 * choices arrive as GiftFilterEvent objects and are copied into one ParamDetail, which also
 * carries the page number and a loading flag. onRefresh and onLoadMore hand that ParamDetail to
 * the presenter, and results are applied through the view methods updateView and noMoreData. The
 * adapter draws from mListData itself, so that list is changed in place and then the adapter is
 * notified.
 */
package com.lorvitix.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.adapter.GiftFilterEssenceAdapter;
import com.lorvitix.entity.GiftEssenceDetailInfos;
import com.lorvitix.event.GiftFilterEvent;
import com.lorvitix.model.entity.ParamDetail;
import com.lorvitix.presenter.impl.GiftFilterEssencePresenter;
import com.lorvitix.ui.view.IGiftFilterEssenceView;
import app.util2.DensityUtil;
import app.util.LogUtils;
import com.fenlatec.devtool.widget.view.PullRefreshListView;
import com.lorvitix.widget.ShowView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 礼物精华页
 */

public class GiftFilterEssenceFragment extends Base2Fragment implements IGiftFilterEssenceView, PullRefreshListView.IXListViewListener {
    @BindView(R.id.gift_filter_essence_show_view)
    ShowView mShowView;

    private List<GiftEssenceDetailInfos> mListData = new ArrayList<>();
    private GiftFilterEssenceAdapter mAdapter;
    private GiftFilterEssencePresenter mPresenter;
    private ParamDetail mParamDetail;

    public static GiftFilterEssenceFragment newInstance() {
        return new GiftFilterEssenceFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_gift_filter_essence;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // A blank header row 12dp tall, converted to pixels, gives the list top spacing.
        View headView = new View(self);
        headView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(12f)));
        mShowView.addHeaderView(headView);
        mAdapter = new GiftFilterEssenceAdapter(mListData);
        mShowView.setAdapter(mAdapter);
        mShowView.setXListViewListener(this);

        mPresenter = new GiftFilterEssencePresenter(this);
        // The filter ids in this ParamDetail are filled in by onEvent.
        mParamDetail = new ParamDetail();
    }

    @Subscribe
    public void onEvent(GiftFilterEvent event) {
        LogUtils.log(TAG, "onEvent GiftFilterEvent");
        if (event == null) {
            return;
        }
        if (event.currentTabPosition != 0) {
            return;
        }
        if (!event.indexValue.equals("" + getActivity())) {
            return;
        }
        if (event.groupInfo == null || event.ageInfo == null || event.sceneInfo == null || event.priceInfo == null) {
            return;
        }
        // If the four ids match the last request, the list is reloaded only when it is still
        // empty, so reselecting the same filter keeps the loaded rows. Any difference stores the
        // new ids, scrolls to the top and refreshes from page 1.
        if (mParamDetail.getRole() == event.groupInfo.getId()
                && mParamDetail.getAge() == event.ageInfo.getId()
                && mParamDetail.getScenes() == event.sceneInfo.getId()
                && mParamDetail.getPriceid() == event.priceInfo.getId()) {
            mParamDetail.setRole(event.groupInfo.getId());
            mParamDetail.setAge(event.ageInfo.getId());
            mParamDetail.setScenes(event.sceneInfo.getId());
            mParamDetail.setPriceid(event.priceInfo.getId());

            if (mListData.size() <= 0) {
                mShowView.smoothScrollToPosition(0);
                onRefresh();
            }
        } else {
            mParamDetail.setRole(event.groupInfo.getId());
            mParamDetail.setAge(event.ageInfo.getId());
            mParamDetail.setScenes(event.sceneInfo.getId());
            mParamDetail.setPriceid(event.priceInfo.getId());

            mShowView.smoothScrollToPosition(0);
            onRefresh();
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

    @Override
    public void updateView(List list) {
        mShowView.refreshComplete();
        mShowView.loadMoreComplete();
        if (list != null) {
            if (mParamDetail.getPage() == 1) {
                mShowView.setNoMore(false);
                mListData.clear();
            }
            mListData.addAll(list);
            mAdapter.notifyDataSetChanged();
        }
        mParamDetail.setLoading(false);
    }

    @Override
    public void onRefresh() {
        // While the loading flag is set, a refresh does nothing; updateView clears the flag.
        if (!mParamDetail.isLoading()) {
            mParamDetail.setLoading(true);
            LogUtils.log(TAG, "onRefresh");
            // Page 1 makes updateView replace the list instead of appending. Pull-to-load-more is
            // also switched off here.
            mParamDetail.setPage(1);
            mShowView.setNoMore(false);
            mShowView.setPullLoadEnable(false);
            mPresenter.getList(mParamDetail);
        }
    }

    @Override
    public void onLoadMore() {
        // Uses the same loading guard as onRefresh. The page is left as it is, so the result is
        // appended unless that page is 1.
        if (!mParamDetail.isLoading()) {
            mParamDetail.setLoading(true);
            LogUtils.log(TAG, "onLoadMore");
            mPresenter.getList(mParamDetail);
        }
    }

    @Override
    public void noMoreData() {
        mShowView.setNoMore(true);
    }
}
