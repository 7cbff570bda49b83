/*
 * Lists new friends page by page in a pull-to-refresh list. It implements refresh and load-more
 * for it. currentPage and the adapter's loading flag are shared by refresh, load-more and retry. A
 * request starts only when the flag is clear, and every reply clears it again. Refresh resets to
 * page one and load-more advances one page, and a failed or refused reply rolls the page back.
 * Page one replaces the list contents and later pages append. A successful reply also resets the
 * stored follow-message count to zero.
 */
package com.lorvitix.activity.community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.activity.ExtraBase2Activity;
import com.lorvitix.adapter.NewFriendAdapter;
import com.lorvitix.entity.NewFriendBean;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.CommunityRequestHelper;
import com.lorvitix.helper.StatisticsHelper;
import app.util.JsonUtil;
import com.lorvitix.utils.ListUtils;
import com.lorvitix.widget.MultiStateView;
import app.util.LogUtils;
import app.util.PreferenceStore;
import app.util.ToastUtil;
import com.fenlatec.devtool.widget.view.PullRefreshListView;
import com.lorvitix.widget.ShowView;

import java.util.ArrayList;
import java.util.List;

/**
 * 新好友
 */

public class NewFriendActivity extends ExtraBase2Activity implements PullRefreshListView.IXListViewListener {
    @BindView(R.id.common_show_view)
    ShowView mShowView;
    /**
     * This list is handed to the adapter. The activity changes it in place and then calls
     * notifyDataSetChanged.
     */
    private List<NewFriendBean.NewFriendInfo> mLabels = new ArrayList<>();
    private NewFriendAdapter mAdapter;
    /**
     * 1-based page index sent with each request.
     */
    private int currentPage = 1;

    public static void start(Context context) {
        Intent intent = new Intent(context, NewFriendActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_show_view;
    }

    @Override
    public int getToolbarLayoutId() {
        return R.layout.custom_more_toolbar_layout;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Records a statistics event each time the screen is created.
        StatisticsHelper.getInstance().onEvent(self, "xdhy");
        initView();
        // 3: loading
        mStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        getData();
    }

    private void initView() {
        mShowView.setXListViewListener(this);
        //  设置适配器
        mAdapter = new NewFriendAdapter(mLabels);
        mShowView.setAdapter(mAdapter);
    }

    @Override
    public void onToolbarDoubleClick() {
        mShowView.gotoTop();
        // A double tap on the toolbar scrolls to the top and then reloads from page one.
        onRefresh();
    }

    @Override
    public void onRetry() {
        mStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The adapter's loading flag keeps a second request from starting while one is in flight,
        // so a pull during loading is ignored.
        if (!mAdapter.isLoading()) {
            mAdapter.setIsLoading(true);
            currentPage = 1;
            getData();
        }
    }

    @Override
    public void onLoadMore() {
        if (!mAdapter.isLoading()) {
            mAdapter.setIsLoading(true);
            // The page is advanced before the request and rolled back if it fails or is refused.
            currentPage++;
            getData();
        }
    }

    private void getData() {
        CommunityRequestHelper.getNewFriends(currentPage, new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int code, String info) {
                LogUtils.log(TAG, "getNewFansMsgUrl onLoadSuccess:" + info);
                mStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                // The flag is cleared and the pull indicator stopped before parsing, so every
                // outcome releases them for the next request.
                mAdapter.setIsLoading(false);
                mShowView.stop();
                NewFriendBean bean = JsonUtil.fromJson(NewFriendBean.class, info);
                if (bean == null || bean.getData() == null) {
                    // Going from page 2 to 3 and receiving no data sets the page back to 2, so the
                    // next load-more asks for page 3 again. Page 1 is never decremented.
                    if (currentPage > 1) {
                        currentPage--;
                    }
                    ToastUtil.show(R.string.server_response_null);
                    return;
                }
                if (bean.getCode() != 0) {
                    if (currentPage > 1) {
                        currentPage--;
                    }
                    ToastUtil.showMessage(bean.getMsg());
                    return;
                }
                // Clears the stored follow-message counter only once a reply with code 0 arrives.
                PreferenceStore.putInt("community_message_follow", 0);
                List<NewFriendBean.NewFriendInfo> list = bean.getData()
                        .getInfo();
                if (!ListUtils.isEmpty(list)) {
                    // An empty page skips this block, so a refresh that returns nothing keeps the
                    // items already shown.
                    if (currentPage == 1) {
                        mLabels.clear();
                    }
                    mLabels.addAll(list);
                    mAdapter.notifyDataSetChanged();
                }
                // fewer than a full page of 20 means the last page
                if (list == null || list.size() < 20) {
                    mShowView.setFootNoMore();
                }

                // With nothing accumulated across pages, the state view switches to empty with its
                // own message.
                if (mLabels == null || mLabels.size() < 1) {
                    mStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY, "太低调了~还没有新的好友~", "别藏了，一定是“话”不够多~");
                }
            }

            @Override
            public void onLoadFail(Throwable ex, String info) {
                ToastUtil.show(R.string.network_bad);
                // Rolls back the page advanced by load-more, as on a bad reply.
                if (currentPage > 1) {
                    currentPage--;
                }
                mShowView.stop();
                mAdapter.setIsLoading(false);
                mStateView.setViewState(MultiStateView.VIEW_STATE_NO_NETWORK);
            }
        });
    }
}
