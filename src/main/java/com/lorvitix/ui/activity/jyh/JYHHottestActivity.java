/*
 * Shows a pull-to-refresh list of hot items. The sort key from the activity parameters picks the
 * title and is copied into the request parameters. The presenter's loadData fills mShowView and
 * mAdapter from those parameters. A loading flag in the parameters stops onRefresh and onLoadMore
 * from starting overlapping requests. Refresh resets to page 1. Login and logout events only
 * redraw the current rows.
 */
package com.lorvitix.ui.activity.jyh;

import android.os.Bundle;
import android.widget.AbsListView;

import butterknife.BindView;

import app.util.CommonUtil;
import app.util.LogUtils;
import app.util.ToastUtil;

import com.lorvitix.R;
import com.lorvitix.adapter.JYHAdapter;
import com.lorvitix.contract.JYHHottestContract;
import com.lorvitix.event.LoginSuccessEvent;
import com.lorvitix.event.LogoutSuccessEvent;
import com.lorvitix.ui.activity.base.MVPActivity;
import com.fenlatec.devtool.widget.view.PullRefreshListView;
import com.lorvitix.widget.ShowView;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

import presenter.JYHHottestPresenter;

/**
 * 最热商品 &最热活动界面
 */
public class JYHHottestActivity extends MVPActivity<JYHHottestContract.Presenter> implements JYHHottestContract.View, PullRefreshListView.IXListViewListener {

    /**
     * Injected by the view binding, so it is null until binding has run.
     */
    @BindView(R.id.jyh_hottest_listView)
    public ShowView mShowView;
    public JYHAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_jyhhottest;
    }

    /*****************************************************************
     *                          method
     *                          方法
     ****************************************************************/

    @Override
    public void init(Bundle savedInstanceState) {
        // 初始化适配器
        mAdapter = new JYHAdapter(new ArrayList<>());
        mAdapter.setMode(2001);

        // 初始化列表及事件
        mShowView.setPullLoadEnable(false);
        mShowView.setPullRefreshEnable(true);
        mShowView.setAdapter(mAdapter);
        mShowView.setXListViewListener(this);
        mShowView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                // Any change of scroll state clears the adapter's long-press position.
                if (mAdapter != null) {
                    mAdapter.resetLongClickPosition();
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
            }
        });

        // 标题
        String sort = getActivityParamDetail().getSort();
        // A sort key other than these two leaves the title unchanged.
        if ("goods_view_list".equals(sort)) {
            setBarTitle("最热单品爆料排行");
        } else if ("shop_activity_view_list".equals(sort)) {
            setBarTitle("最热活动/店铺爆料排行");
        }

        // Copies the sort key into the request parameters that loadData reads.
        getParamDetail().setSort(sort);

        // Without a network, nothing loads and the no-wifi view is shown. onRetry is the way back.
        if (CommonUtil.isNetworkConnected()) {
            showFullScreenProgressBar();
            getPresenter().loadData(self, getParamDetail(), mShowView, mAdapter);
        } else {
            showNoWifi();
        }
    }

    @Override
    public JYHHottestPresenter getPresenter() {
        // Builds a fresh presenter bound to this view on every call, including each load.
        return new JYHHottestPresenter(this);
    }

    @Subscribe
    public void onEvent(LoginSuccessEvent event) {
        LogUtils.log(TAG, "LoginSuccessEvent=========");
        if (mAdapter != null) {
            // Redraws the existing rows so login-dependent state shows. No data is reloaded.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void onEvent(LogoutSuccessEvent event) {
        LogUtils.log(TAG, "LogoutSuccessEvent=========");
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadMore() {
        // This is the only guard against a second request. The flag is set here, and clearing it
        // is left to the load path.
        if (!getParamDetail().isLoading()) {
            getParamDetail().setLoading(true);
            getPresenter().loadData(self, getParamDetail(), mShowView, mAdapter);
        }
    }

    @Override
    public void onRefresh() {
        if (!getParamDetail().isLoading()) {
            getParamDetail().setLoading(true);
            // The refresh flag together with page 1 makes loadData start again from the first
            // page.
            getParamDetail().setRefresh(true);
            getParamDetail().setPage(1);
            getPresenter().loadData(self, getParamDetail(), mShowView, mAdapter);
        }
    }

    @Override
    public void onRetry() {
        if (CommonUtil.isNetworkConnected()) {
            showContentView();
            showFullScreenProgressBar();
            // If a load is still flagged as running, onRefresh does nothing and no new request is
            // made.
            onRefresh();
        } else {
            ToastUtil.showToastRes(R.string.network_bad);
            showNoWifi();
        }
    }
}
