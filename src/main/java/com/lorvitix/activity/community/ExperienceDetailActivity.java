/*
 * Shows a paged, pull-to-refresh list of experience records in a ShowView and fetches each page
 * through CommunityRequestHelper. init connects the adapter to the mRecords list and requests page
 * 1. onRefresh resets currentPage to 1, onLoadMore increments it, and both then call getData. The
 * success callback replaces or appends records depending on that page number. The multi-state view
 * switches between loading, content, empty and no-network states according to the outcome.
 */
package com.lorvitix.activity.community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.activity.ExtraBase2Activity;
import com.lorvitix.adapter.ExperienceDetailAdapter;
import com.lorvitix.entity.ExperienceDetailBean;
import com.lorvitix.helper.CommunityRequestHelper;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.widget.MultiStateView;
import app.util.JsonUtil;
import app.util.ToastUtil;
import com.fenlatec.devtool.widget.view.PullRefreshListView;
import com.lorvitix.widget.ShowView;

import java.util.ArrayList;
import java.util.List;

public class ExperienceDetailActivity extends ExtraBase2Activity implements PullRefreshListView.IXListViewListener {
    @BindView(R.id.common_show_view)
    ShowView mShowView;

    private ExperienceDetailAdapter mAdapter;
    /**
     * Passed to the adapter in init; responses change this list in place and then call
     * notifyDataSetChanged, so it is never reassigned.
     */
    private List<ExperienceDetailBean.RecordInfo> mRecords = new ArrayList<>();
    /**
     * Page number starting at 1 that getData always requests; a failed load rolls it back so the
     * next load-more asks for the same page again.
     */
    private int currentPage = 1;

    public static void start(Context context) {
        Intent intent = new Intent(context, ExperienceDetailActivity.class);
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
        mShowView.setDividerHeight(1);
        mShowView.setXListViewListener(this);
        mAdapter = new ExperienceDetailAdapter(mRecords);
        mShowView.setAdapter(mAdapter);
        mStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        // The loading state set just above stays until one of the two callbacks replaces it.
        getData();
    }

    private void getData() {
        CommunityRequestHelper.getExperienceList(currentPage, new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int code, String data) {
                mStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                // stop is called in both callbacks before anything else, so it also runs when the
                // body is unparseable or carries an error code.
                mShowView.stop();
                ExperienceDetailBean experienceDetailBean = JsonUtil.fromJson(ExperienceDetailBean.class, data);
                if (experienceDetailBean == null) {
                    ToastUtil.showToast(R.string.server_response_null);
                } else {
                    int code_temp = experienceDetailBean.getCode();
                    if (code_temp != 0) {
                        ToastUtil.showToast(experienceDetailBean.getMsg());
                    } else {
                        ExperienceDetailBean.RecordList recordData = experienceDetailBean.getData();
                        List<ExperienceDetailBean.RecordInfo> record_data = recordData.getRecord_data();
                        if (record_data != null) {
                            // Page 1 replaces the list and any later page appends; e.g. a refresh
                            // returning 20 records leaves 20, and a load-more of 7 then leaves 27.
                            if (currentPage == 1) {
                                mRecords.clear();
                            }
                            if (record_data.size() > 0) {
                                mRecords.addAll(record_data);
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                        // A missing list, or a page shorter than 20, sets the no-more footer; in
                        // the example above the 7-record second page triggers it.
                        if ((record_data == null) || (record_data.size() < 20)) {
                            mShowView.setFootNoMore();
                        }
                        // The empty state depends on the accumulated list, not the last page, so
                        // an empty later page keeps the records already shown.
                        if ((mRecords == null) || (mRecords.size() < 1)) {
                            mStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY, "暂无明细");
                        }
                    }
                }
            }

            @Override
            public void onLoadFail(Throwable throwable, String errMsg) {
                ToastUtil.showToast(R.string.network_bad);
                // Undoes the increment from onLoadMore so a retry requests the failed page again;
                // page 1 is never lowered.
                if (currentPage > 1) {
                    currentPage--;
                }
                mShowView.stop();
                mStateView.setViewState(MultiStateView.VIEW_STATE_NO_NETWORK);
            }
        });

    }

    @Override
    public void onToolbarDoubleClick() {
        mShowView.gotoTop();
    }

    /**
     * Retrying from an error state always restarts at page 1.
     */
    @Override
    public void onRetry() {
        mStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        currentPage++;
        getData();
    }
}
