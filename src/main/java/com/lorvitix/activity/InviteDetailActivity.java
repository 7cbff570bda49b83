/*
 * Shows a paged list of invite-friend detail records together with a point total, loading pages
 * from the server and supporting pull-to-refresh and load-more. init wires the list and adapter,
 * then starts the first request. onRefresh, onLoadMore and onRetry all lead into
 * loadInviteDetailData, whose callbacks keep the adapter's page number and loading flag in step
 * with each response. The loading flag blocks a new request while one is in flight.
 */
package com.lorvitix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.adapter.InviteDetailAdapter;
import com.lorvitix.entity.InviteFriendDetails;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.CommunityRequestHelper;
import app.util.JsonUtil;
import com.lorvitix.utils.ListUtils;
import app.util.ToastUtil;
import com.fenlatec.devtool.widget.view.PullRefreshListView;
import com.lorvitix.widget.ShowView;

import java.util.ArrayList;
import java.util.List;

/**
 * describe: 邀好友明细Activity
 */

public class InviteDetailActivity extends ExtraBase2Activity implements PullRefreshListView.IXListViewListener {
    @BindView(R.id.invite_detail_show_view)
    ShowView mShowView;
    @BindView(R.id.jifenbao)
    TextView jifenbaoTxt;
    @BindView(R.id.emptytxt)
    TextView emptyTxt;
    private InviteDetailAdapter mAdapter;
    /**
     * Backing list handed to the adapter; a page 1 response replaces its contents and later pages
     * append to it.
     */
    private List<InviteFriendDetails.InviteFriendDetailInfos> mItems = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, InviteDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invitedetail;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        mShowView.setGotoTopCount(10);
        mShowView.setDividerHeight(1);
        mAdapter = new InviteDetailAdapter(mItems);
        mShowView.setAdapter(mAdapter);
        mShowView.setXListViewListener(this);
        // The flag is set before the first request, so a pull-to-refresh during the initial load
        // is ignored.
        showLoadingView();
        mAdapter.setIsLoading(true);
        loadInviteDetailData();
    }

    @Override
    public void onRetry() {
        showLoadingView();
        onRefresh();
    }

    /**
     * Requests whatever page number the adapter holds at the moment of the call.
     */
    private void loadInviteDetailData() {
        CommunityRequestHelper.loadInviteFriendDetails(mAdapter.getPageNum(), new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int requestCode, String content) {
                // The loading flag is cleared and the pull indicator stopped before parsing, so a
                // null or error response still allows the next refresh.
                showListView(true);
                showContentView();
                mAdapter.setIsLoading(false);
                mShowView.stop();
                InviteFriendDetails entity = JsonUtil.fromJson(InviteFriendDetails.class, content);
                if (entity == null) {
                    ToastUtil.show(R.string.server_response_null);
                    return;
                }
                int errorCode = entity.getError_code();
                // A non-zero error code leaves the list and the total untouched and shows no
                // message.
                if (errorCode == 0) {
                    InviteFriendDetails.InviteFriendDetail data = entity.getData();
                    if (data == null) {
                        ToastUtil.show(R.string.server_response_null);
                        return;
                    }
                    jifenbaoTxt.setText(String.valueOf(data.getTotal_cent()));
                    List<InviteFriendDetails.InviteFriendDetailInfos> alist = data.getList();
                    // Page 1 means a refresh, so old rows are dropped before the new ones are
                    // added.
                    if (mAdapter.getPageNum() == 1) {
                        mItems.clear();
                    }
                    if (!ListUtils.isEmpty(alist)) {
                        mItems.addAll(alist);
                    }
                    // Fewer than 10 rows is taken as the last page, and a full page advances the
                    // counter. For example, page 1 with 10 rows sets the page to 2, and a
                    // following page 2 with 4 rows marks no more and leaves it at 2.
                    if (alist == null || alist.size() < 10) {
                        mShowView.setFootNoMore();
                    } else {
                        mAdapter.setPageNum(mAdapter.getPageNum() + 1);
                    }
                    mAdapter.notifyDataSetChanged();
                    // If nothing is left after merging, the list is swapped for the empty text.
                    if (ListUtils.isEmpty(mItems)) {
                        showListView(false);
                    }
                }
            }

            @Override
            public void onLoadFail(Throwable ex, String cause) {
                // On failure the list is hidden and the flag cleared, so retry or refresh can run
                // again.
                showListView(false);
                showNoWifi();
                mAdapter.setIsLoading(false);
                mShowView.stop();
            }
        });
    }

    /**
     * The list and the empty text are always set to opposite visibility.
     */
    private void showListView(boolean flag) {
        mShowView.setVisibility(flag ? View.VISIBLE : View.GONE);
        emptyTxt.setVisibility(flag ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onRefresh() {
        // Resets to page 1 so the response path clears mItems before adding rows.
        if (!mAdapter.isLoading()) {
            mAdapter.setPageNum(1);
            mAdapter.setIsLoading(true);
            loadInviteDetailData();
        }
    }

    @Override
    public void onLoadMore() {
        // Requests the page already advanced by the last full response.
        if (!mAdapter.isLoading()) {
            mAdapter.setPageNum(mAdapter.getPageNum());
            mAdapter.setIsLoading(true);
            loadInviteDetailData();
        }
    }
}
