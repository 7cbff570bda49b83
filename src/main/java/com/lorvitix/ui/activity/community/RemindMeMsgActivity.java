/*
 * Shows the paged list of messages that mention the user, loaded by CommunityRequestHelper into
 * mItems behind a RemindMeMsgAdapter. The adapter holds the paging state: the page number and the
 * isLoading and isRefresh flags. Load-more calls loadData directly. Refresh first sends the
 * consume request and reloads page 1 only from its callback. loadData's callbacks reset isLoading,
 * stop the list animation, and then replace or append items depending on isRefresh.
 */
package com.lorvitix.ui.activity.community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.activity.ExtraBase2Activity;
import com.lorvitix.adapter.RemindMeMsgAdapter;
import com.lorvitix.entity.CommunityReplyPostDetails;
import com.lorvitix.helper.CommunityRequestHelper;
import com.lorvitix.helper.LoadServiceHelper;
import app.util.JsonUtil;
import com.lorvitix.utils.ListUtils;
import app.util.LogUtils;
import app.util.PreferenceStore;
import app.util.ToastUtil;
import app.util.UserUtil;
import com.fenlatec.devtool.widget.view.PullRefreshListView;
import com.lorvitix.widget.ShowView;

import java.util.ArrayList;
import java.util.List;

/**
 * @插件描述:提及我的
 */

public class RemindMeMsgActivity extends ExtraBase2Activity implements PullRefreshListView.IXListViewListener {

    @BindView(R.id.common_show_view)
    ShowView mShowView;
    /**
     * Backing list shared with the adapter; loadData changes it and then notifies the adapter.
     */
    private List<CommunityReplyPostDetails.CommunityReplyPostDetailInfos> mItems = new ArrayList<>();
    private RemindMeMsgAdapter mAdapter;

    public static void start (final Context context){
        context.startActivity(new Intent(context,RemindMeMsgActivity.class));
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
        // 上拉加载
        mShowView.setXListViewListener(this);
        mShowView.setGotoTopCount(5);
        mAdapter = new RemindMeMsgAdapter(mItems);
        mShowView.setAdapter(mAdapter);
        PreferenceStore.put("community_message_at",0);
        showLoadingView();
        // The first load goes straight to loadData, so no consume request is sent when the screen
        // opens.
        loadData();
    }

    @Override
    public void onRetry() {
        showLoadingView();
        onRefresh();
    }

    @Override
    public void onToolbarDoubleClick() {
        mShowView.gotoTop();
        onRefresh();
    }

    private void loadData(){
        CommunityRequestHelper.loadRemindMeList("3",mAdapter.getPage(), new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int code, String content) {
                showContentView();
                mShowView.stop();
                // Clears the flag set by onLoadMore or by the refresh path, so the next request is
                // allowed to start.
                mAdapter.setIsLoading(false);
                CommunityReplyPostDetails replyPostDetails = JsonUtil.fromJson(
                        CommunityReplyPostDetails.class, content);
                if(replyPostDetails == null){
                    ToastUtil.showToast(R.string.server_response_null);
                    return;
                }

                switch (replyPostDetails.getError_code()) {
                    case 0: // 正确
                        CommunityReplyPostDetails.CommunityReplyPostDetail detail = replyPostDetails.getData();
                        if (null == detail) {
                            ToastUtil.showToast(R.string.server_response_null);
                            return;
                        }

                        List<CommunityReplyPostDetails.CommunityReplyPostDetailInfos> replyPostDetailInfos = detail.getList();
                        if (null == replyPostDetailInfos) {
                            ToastUtil.showToast(R.string.server_response_null);
                            return;
                        }

                        // On a refresh result, old items are dropped and the adapter is told
                        // first, so the append below starts from an empty list.
                        if (mAdapter.isRefresh()) {
                            mItems.clear();
                            mAdapter.notifyDataSetChanged();
                            mAdapter.setIsRefresh(false);
                        }
                        mItems.addAll(replyPostDetailInfos);
                        // Emptiness is judged on the combined list. A refresh that returns nothing
                        // shows the empty view, while an empty load-more page only marks the
                        // footer as having no more.
                        if (ListUtils.isEmpty(mItems)) {
                            showEmptyView("暂时没有消息哦~");
                        } else {
                            // 判断是否还可以加载更多
                            if (replyPostDetailInfos.size() < 10){
                                // Fewer than 10 items, e.g. 7, means this was the last page: the
                                // footer shows no more and the page number stays the same. With 10
                                // or more the page advances, e.g. from 2 to 3, for the next
                                // onLoadMore.
                                mShowView.setFootNoMore();
                            } else {
                                mAdapter.setPage(mAdapter.getPage() + 1);
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                        break;
                    // These error codes show the server message and log the user out; any other
                    // nonzero code only shows the message.
                    case 2:
                    case 3:
                    case 5:
                    case 6:
                        ToastUtil.showToast(replyPostDetails.getError_message());
                        UserUtil.logout();
                        break;
                    default:
                        ToastUtil.showToast(replyPostDetails.getError_message());
                        break;
                }
            }

            @Override
            public void onLoadFail(Throwable throwable, String msg) {
                // On a network failure the view and flags are reset the same way as on success, so
                // pulling again can retry.
                showContentView();
                mShowView.stop();
                mAdapter.setIsLoading(false);
                ToastUtil.showToast(R.string.network_bad);
            }
        });
    }

    /**
     * Sends the consume request and, when refresh is true, reloads page 1 whether that request
     * succeeds or fails. The isLoading check skips the reload while another load is running, so
     * that refresh is dropped.
     */
    private void loadMessageConsumeData(final boolean refresh){
        LogUtils.d(TAG,"loadMessageConsumeData");
        CommunityRequestHelper.loadMessageConsume("3", new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int code, String content) {
                if(refresh && !mAdapter.isLoading()){
                    // Marks the adapter as loading and refreshing at page 1, so that loadData's
                    // success handler clears the old items first.
                    mShowView.refreshDefaultValue();
                    mAdapter.setIsLoading(true);
                    mAdapter.setIsRefresh(true);
                    mAdapter.setPage(1);
                    loadData();
                }
                LogUtils.d(TAG,"loadMessageConsumeData content:" + content);
            }

            @Override
            public void onLoadFail(Throwable throwable, String msg) {
                if(refresh && !mAdapter.isLoading()){
                    mShowView.refreshDefaultValue();
                    mAdapter.setIsLoading(true);
                    mAdapter.setIsRefresh(true);
                    mAdapter.setPage(1);
                    loadData();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        loadMessageConsumeData(true);
    }

    @Override
    public void onLoadMore() {
        // Ignored while a load is running, so repeated gestures send only one request.
        if(!mAdapter.isLoading()) {
            mAdapter.setIsLoading(true);
            mAdapter.setIsRefresh(false);
            loadData();
        }
    }

    @Override
    public void onDestroy() {
        // Sends the consume request once more on exit; because refresh is false, its callback does
        // not touch the closing screen.
        loadMessageConsumeData(false);
        super.onDestroy();
    }
}
