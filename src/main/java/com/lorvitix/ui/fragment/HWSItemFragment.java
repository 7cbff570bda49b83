/*
 * Shows one tab's list on the home screen as a pull-to-refresh list, which a HWSItemPresenter
 * fills through a HWSAdapter. Paging and in-flight state live in the object from getParamDetail().
 * onRefresh, onLoadMore and onLazyLoad set that object up and hand it to mPresenter.loadData. The
 * presenter answers through the View callbacks, such as showViewStop and setFootNoMore. EventBus
 * events start refreshes on login or for a matching tab index, and onResume/onPause time each
 * visit to decide whether a browse report is sent.
 */
package com.lorvitix.ui.fragment;

import android.os.Bundle;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.adapter.HWSAdapter;
import com.lorvitix.contract.HWSItemContract;
import com.lorvitix.event.HWSItemRefreshEvent;
import com.lorvitix.event.HWSPageEvent;
import com.lorvitix.event.LoginSuccessEvent;
import com.lorvitix.event.LogoutSuccessEvent;
import com.lorvitix.helper.BrowseStatHelper;
import com.lorvitix.presenter.impl.HWSItemPresenter;
import app.util.LogUtils;
import com.lorvitix.utils.ScreenUtils;
import app.util.ToastUtil;
import com.fenlatec.devtool.widget.view.PullRefreshListView;
import com.lorvitix.widget.ShowView;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc 首页-好物说
 */
public class HWSItemFragment extends MVPFragment<HWSItemContract.Presenter> implements HWSItemContract.View, PullRefreshListView.IXListViewListener {
    /**
     * Bundle keys: newInstance writes them and init reads them back, so both must use these
     * constants.
     */
    private static final String HWS_CATE_ID = "hws_cate_id";
    private static final String HWS_TAB_INDEX = "hws_tab_index";
    @BindView(R.id.hws_show_view)     ShowView mShowView;
    private String mId;
    private HWSAdapter mAdapter;
    /**
     * Compared with HWSItemRefreshEvent.tabIndex so that only the matching tab reacts; it stays 0
     * when no arguments were given.
     */
    private int mTabIndex = 0;
    /**
     * Wall-clock milliseconds taken in onResume; onPause subtracts it to get the length of the
     * visit.
     */
    private long startTime;
    /**
     * Set only by HWSPageEvent and never cleared in this class; onPause needs it, together with
     * the stay time, before it reports.
     */
    private boolean isLoadThreePage=false;
    /**
     * Puts the category id and tab index in the fragment's arguments, which Android keeps when it
     * recreates the fragment.
     */
    public static HWSItemFragment newInstance(String id,int tabindex) {
        HWSItemFragment fragment = new HWSItemFragment();
        Bundle args = new Bundle();
        args.putString(HWS_CATE_ID, id);
        args.putInt(HWS_TAB_INDEX, tabindex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override public int getLayoutId() {
        return R.layout.fragment_hws;
    }

    @Override public HWSItemPresenter getPresenter() {
        return new HWSItemPresenter(getContext(), this);
    }

    @Override public void init(Bundle savedInstanceState) {
        // Without arguments, mId stays null and mTabIndex stays 0; the error is logged and shown,
        // but setup still goes on.
        if (getArguments() != null) {
            mId = getArguments().getString(HWS_CATE_ID);
            mTabIndex = getArguments().getInt(HWS_TAB_INDEX);
        } else {
            String error = "参数出错，请检查";
            LogUtils.d(TAG, error);
            ToastUtil.showToast(error);
        }
        // Stores the category id in the shared request parameters, so every later load asks for
        // this tab's items.
        getParamDetail().setId(mId + "");
        mAdapter = new HWSAdapter(new ArrayList());
        // Pull-up loading starts switched off, and only the pull-down refresh is active until
        // something enables it.
        mShowView.setPullLoadEnable(false);
        mShowView.setAdapter(mAdapter);
        mShowView.setXListViewListener(this);
    }

    @Override public void onRefresh() {
        if (ScreenUtils.isNetworkConnected()) {
            // While the loading flag is set, further pulls do nothing, so refreshes started here
            // never overlap.
            if (!getParamDetail().isLoading()) {
                getParamDetail().setLoading(true);
                getParamDetail().setRefresh(true);
                // A refresh always starts again from page 1, with the refresh flag set for the
                // presenter.
                getParamDetail().setPage(1);
                mPresenter.loadData(getParamDetail(), mAdapter);
            }
        } else {
            ToastUtil.showToastRes(R.string.network_bad);
            // When ScreenUtils.isNetworkConnected() is false no request is made, so the pull must be stopped here.
            mShowView.stop();
        }
    }

    @Override public void onLoadMore() {
        // Unlike onRefresh, this does not check the network or change the page or refresh flag; it
        // sends the parameters as they stand.
        if (!getParamDetail().isLoading()) {
            getParamDetail().setLoading(true);
            mPresenter.loadData(getParamDetail(), mAdapter);
        }
    }

    @Override public void onLazyLoad() {
        // The first load when the tab is shown: it asks for page 1 behind a progress bar, and it
        // does not check the loading flag or the network.
        showProgressBar();
        getParamDetail().setRefresh(true);
        getParamDetail().setPage(1);
        mPresenter.loadData(getParamDetail(), mAdapter);
    }

    /**
     * @desc 登录事件
     * @param event
     */
    @Subscribe public void onEvent(LoginSuccessEvent event) {
        // After login the list is reloaded from page 1 and scrolled to the top.
        onRefresh();
        mShowView.gotoTop();
    }

    /**
     * @desc 登出事件
     * @param event
     */
    @Subscribe public void onEvent(LogoutSuccessEvent event) {
        // Logout makes no request; it only redraws the rows from the adapter's current data.
        mAdapter.notifyDataSetChanged();
    }

    @Override public void finish() {
    }

    @Override public void onRetry() {
        // With a connection, the content view comes back and a page-1 refresh starts; without one,
        // the no-network view is shown instead.
        if (ScreenUtils.isNetworkConnected()) {
            showContentView();
            showProgressBar();
            onRefresh();
            mShowView.gotoTop();
        } else {
            ToastUtil.showToastRes(R.string.network_bad);
            showNoWifi();
        }
    }

    @Override public void showViewStop() {
        // Ends both loading indicators, the progress bar and the list's pull state, whichever one
        // was showing.
        hideProgressBar();
        mShowView.stop();
    }

    @Override public void setFootNoMore() {
        mShowView.setFootNoMore();
    }

    @Override public void refreshDefaultValue() {
        mShowView.refreshDefaultValue();
    }

    @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(HWSItemRefreshEvent event) {
        // Every instance receives the event, so the tab index picks the single tab that refreshes.
        if (event.tabIndex == mTabIndex) {
            onRefresh();
            mShowView.gotoTop();
        }
    }
    @Override public void onPause() {
        super.onPause();
        // Example: 20,500 ms divides to 20 s, so the report is sent if three pages were reached;
        // 14,999 ms gives 14 s and no report.
        long endTime = System.currentTimeMillis();
        long stayTime=endTime-startTime;//浏览时间
        stayTime=stayTime/1000;//转秒
        LogUtils.d(TAG,"onPause 好物说首页浏览时间"+stayTime+"秒");
        if(isLoadThreePage&&stayTime>=15){
            BrowseStatHelper.getInstance().reportHwsBrowse();
        }
    }

    @Override public void onResume() {
        super.onResume();
        // Restarts the timer on each resume, so each visit is measured on its own.
        startTime = System.currentTimeMillis();
        LogUtils.d(TAG,"onResume被调用");
    }
    @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(HWSPageEvent event) {
        // Only sets the flag; the report itself waits for onPause.
        isLoadThreePage=true;
        LogUtils.d(TAG,"浏览满三页------------");
    }
}
