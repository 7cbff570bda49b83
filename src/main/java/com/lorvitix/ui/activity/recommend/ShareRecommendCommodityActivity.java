/*
 * Shows a pull-to-refresh list of commodities for one share-recommend id. start puts the id in the
 * intent, and init copies it into the parameter object from getParamDetail before asking the
 * presenter to load into mShowView and mAdapter. Refresh, load-more and retry all repeat that same
 * loadData call with the same shared parameter object, whose loading flag keeps requests from
 * overlapping. Login and logout events only redraw the rows the adapter already holds.
 */
package com.lorvitix.ui.activity.recommend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import app.util.LogUtils;
import app.util.ToastUtil;
import app.util.CommonUtil;

import com.lorvitix.R;
import com.lorvitix.adapter.CommodityListFromShareRecommendAdapter;
import com.lorvitix.contract.ShareRecommendCommodityContract;
import com.lorvitix.event.LoginSuccessEvent;
import com.lorvitix.event.LogoutSuccessEvent;
import com.lorvitix.ui.activity.base.MVPActivity;
import com.fenlatec.devtool.widget.view.PullRefreshListView;
import com.lorvitix.widget.ShowView;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

import app.detail.ShareRecommendListModel;

import presenter.ShareRecommendCommodityPresenter;

public class ShareRecommendCommodityActivity extends MVPActivity<ShareRecommendCommodityContract.Presenter> implements ShareRecommendCommodityContract.View, PullRefreshListView.IXListViewListener {

    @BindView(R.id.common_show_view)
    public ShowView mShowView;

    private CommodityListFromShareRecommendAdapter mAdapter;
    public static void start(Context context, String id) {
        // A null or empty id opens nothing, so the screen never starts without something to load.
        if (TextUtils.isEmpty(id)) return;
        Intent i = new Intent(context, ShareRecommendCommodityActivity.class);
        i.putExtra("id", id);
        context.startActivity(i);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setBarTitle("查看商品");

        getParamDetail().setId(getIntent().getStringExtra("id"));

        mAdapter = new CommodityListFromShareRecommendAdapter(new ArrayList<>());
        // Paging is switched off here, so onLoadMore is reached only if something enables it
        // again.
        mShowView.setPullLoadEnable(false);
        mShowView.setAdapter(mAdapter);
        mShowView.setXListViewListener(this);

        // The first load does not set the loading flag, unlike refresh and load-more.
        showFullScreenProgressBar();

        mPresenter.loadData(self, getParamDetail(), mShowView, mAdapter);
    }

    @Subscribe
    public void onEvent(LoginSuccessEvent loginSuccessEvent) {
        LogUtils.debug(TAG, "LoginSuccessEvent=========");
        if (null != mAdapter) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadMore() {
        // Nothing in this class clears the loading flag, so every later refresh or load-more
        // depends on the presenter resetting it; if it stays true those calls do nothing.
        if (!getParamDetail().isLoading()) {
            getParamDetail().setLoading(true);
            mPresenter.loadData(self, getParamDetail(), mShowView, mAdapter);
        }
    }

    @Override
    public void onRefresh() {
        // When offline, the activity shows a toast and stops the pull indicator so it does not
        // keep spinning.
        if (CommonUtil.isNetworkConnected()) {
            if (!getParamDetail().isLoading()) {
                getParamDetail().setLoading(true);
                getParamDetail().setRefresh(true);
                // Refresh marks the request as a refresh and resets paging to page 1 before
                // loading.
                getParamDetail().setPage(1);
                mPresenter.loadData(self, getParamDetail(), mShowView, mAdapter);
            }
        } else {
            ToastUtil.showToastRes(R.string.network_bad);
            mShowView.stop();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_show_view;
    }

    @Override
    public void onRetry() {
        // Hides the no-network view and brings back the full-screen progress before loading again.
        showNoWifi(false);
        showFullScreenProgressBar();
        mPresenter.loadData(self, getParamDetail(), mShowView, mAdapter);
    }

    @Override
    public ShareRecommendCommodityContract.Presenter getPresenter() {
        // Each call builds a new presenter with its own new ShareRecommendListModel.
        return new ShareRecommendCommodityPresenter(this, new ShareRecommendListModel());
    }

    @Subscribe
    public void onEvent(LogoutSuccessEvent logoutSuccessEvent) {
        LogUtils.debug(TAG, "LogoutSuccessEvent=========");
        if (null != mAdapter) {
            mAdapter.notifyDataSetChanged();
        }
    }
}
