/*
 * Shows the user's black list in a pull-to-refresh list and pages through it from the server. init
 * shows the loading state and requests the current page. onRefresh, onRetry and onLoadMore request
 * again only while the adapter's loading flag is clear, and onLoadSuccess or onLoadFail clears it.
 * With code 0, a response replaces the rows on page 1 or appends them on later pages, and a full
 * page advances the page counter. Unblocking a row is handled by the adapter itself.
 */
package com.lorvitix.ui.activity.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.activity.ExtraBase2Activity;
import com.lorvitix.adapter.BlackAdapter;
import com.lorvitix.entity.BlackDetailInfos;
import com.lorvitix.entity.BlackDetails;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.ApiHelper;
import app.util.JsonUtil;
import app.util.LogUtils;
import com.lorvitix.widget.MultiStateView;
import app.util.ToastUtil;
import app.util.UserUtil;
import com.fenlatec.devtool.widget.view.PullRefreshListView;
import com.lorvitix.widget.ShowView;

import java.util.ArrayList;
import java.util.List;

public class BlackActivity extends ExtraBase2Activity implements LoadServiceHelper.OnloadDataListener, PullRefreshListView.IXListViewListener {
    @BindView(R.id.common_show_view)
    ShowView mShowView;

    /**
     * This list is passed to the adapter at creation, and onLoadSuccess changes it and then calls
     * notifyDataSetChanged.
     */
    private List<BlackDetailInfos> mLabels = new ArrayList<BlackDetailInfos>();
    private BlackAdapter mAdapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, BlackActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_show_view;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initNavBar();
        initShowView();
        mStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        getData();
    }

    private void initShowView() {
        mShowView.setXListViewListener(this);
        mShowView.setAutoLoadMoreEnable(true);
        mShowView.setPullImgRefreshEnable(false);
        mShowView.setPullRefreshEnable(true);
        mShowView.setPullLoadEnable(false);
        mAdapter = new BlackAdapter(mLabels);
        mShowView.setAdapter(mAdapter);
    }

    private void initNavBar() {
        setBarTitle(R.string.black_title);
    }

    @Override
    public void onRetry() {
        mStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The flag drops a refresh while another request is in flight. Resetting the page to 1
        // makes the success handler clear the old rows.
        if (!mAdapter.isLoading()) {
            mAdapter.setIsLoading(true);
            mAdapter.setPage(1);
            mAdapter.setRefresh(true);
            getData();
        }
    }

    @Override
    public void onLoadMore() {
        if (!mAdapter.isLoading()) {
            mAdapter.setIsLoading(true);
            // The page is not changed here, because the previous full page already advanced it, so
            // the next page is requested.
            mAdapter.setRefresh(false);
            getData();
        }
    }

    private void getData() {
        ApiHelper.getBlacklist(mAdapter.getPage(), this);
    }

    @Override
    public void onLoadSuccess(int i, String s) {
        mStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        // The loading flag and the pull animation are reset before parsing, so even a bad response
        // lets the user refresh again.
        mShowView.stop();
        mAdapter.setIsLoading(false);
        LogUtils.d(TAG, "onLoadSuccess:" + s);
        BlackDetails success = JsonUtil.parseObject(BlackDetails.class, s);
        // A body that fails to parse or has no data only shows a toast, and the list keeps its
        // rows.
        if (success == null || success.getData() == null) {
            ToastUtil.showToastRes(R.string.server_response_null);
            return;
        }
        switch (success.getCode()) {
            case 0: {
                List<BlackDetailInfos> blacklists = success.getData().getBlacklist();
                if (blacklists != null) {
                    if (mAdapter.getPage() == 1) {
                        mLabels.clear();
                    }

                    if (blacklists.size() > 0) {
                        mLabels.addAll(blacklists);
                    }
                    mAdapter.notifyDataSetChanged();
                }

                // 20 rows count as a full page, so with 20 rows the page goes from 1 to 2 for the
                // next load. With fewer rows, or a null list, the footer marks that no more pages
                // exist.
                if (blacklists != null && blacklists.size() >= 20) {
                    LogUtils.d(TAG, "setPage");
                    mAdapter.setPage(mAdapter.getPage() + 1);
                } else {
                    LogUtils.d(TAG, "setFootNoMore");
                    mShowView.setFootNoMore();
                    mShowView.setNoMore(true);
                }
                return;
            }
            case 2:
            case 3:
            case 5:
            // These codes also call UserUtil.clearUserData() after showing the message. Any other code only reaches
            // the toast below.
            case 6: {
                ToastUtil.showToast(success.getMsg());
                UserUtil.clearUserData();
                return;
            }
        }
        ToastUtil.showToast(success.getMsg());
    }

    @Override
    public void onLoadFail(Throwable throwable, String s) {
        // A failed request clears the loading flag, so a refresh or retry can start again, and
        // switches the screen to the no-network state.
        ToastUtil.showToastRes(R.string.network_bad);
        mShowView.stop();
        mAdapter.setIsLoading(false);
        mStateView.setViewState(MultiStateView.VIEW_STATE_NO_NETWORK);
    }

}
