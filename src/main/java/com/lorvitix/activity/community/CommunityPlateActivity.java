/*
 * Shows one community section: a header with the section's info above a paged list of its posts in
 * the "new" order. init wires the list and header, then onRefresh sends two independent requests,
 * one for a post page through loadData and one for the header's section info. Refresh, load-more
 * and retry all reach loadData, sharing mPage as the next page to fetch and isLoading as a guard
 * against overlapping post requests.
 */
package com.lorvitix.activity.community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.util.JsonUtil;
import app.util.ToastUtil;

import com.fenlatec.devtool.widget.view.PullRefreshListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvitix.R;
import com.lorvitix.activity.Base2Activity;
import com.lorvitix.adapter.CommunityAdapter;
import com.lorvitix.entity.BaseDetail;
import com.lorvitix.entity.CommunityPostRecordDetails;
import com.lorvitix.entity.CommunityTopicDetail;
import com.lorvitix.entity.CommunityTypeDetail;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.widget.ShowView;
import com.lorvitix.widget.community.PlateHeadView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 社区板块：板块头（图片、介绍、版主、排行榜入口）和该板块的帖子，按最新排序分页；标题取帖子所属板块名。
 */
public class CommunityPlateActivity extends Base2Activity implements PullRefreshListView.IXListViewListener {
    /**
     * Intent extra for the section id; start writes it and init reads it into mTypeId.
     */
    public static final String TYPE_ID = "community_TYPE_ID";

    @BindView(R.id.community_plate_show_view)
    ShowView mShowView;

    private final List<CommunityTopicDetail> mItems = new ArrayList<>();
    private CommunityAdapter mAdapter;
    private PlateHeadView mHeadView;
    private String mTypeId;
    private int mPage = 1;
    /**
     * Set when a post request is sent and cleared in either callback; the section-info request is
     * not covered by it.
     */
    private boolean isLoading;

    public static void start(Context context, String typeId) {
        Intent intent = new Intent(context, CommunityPlateActivity.class);
        intent.putExtra(TYPE_ID, typeId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_community_plate;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        mTypeId = getIntent().getStringExtra(TYPE_ID);
        mAdapter = new CommunityAdapter(mItems);
        mHeadView = new PlateHeadView(self);
        mHeadView.setTypeId(mTypeId);
        mShowView.addHeaderView(mHeadView);
        mShowView.setAdapter(mAdapter);
        mShowView.setXListViewListener(this);
        showLoadingView();
        onRefresh();
    }

    private void loadData() {
        isLoading = true;
        ApiHelper.getSectionTopics(mTypeId, mPage, "new", new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int statusCode, String result) {
                isLoading = false;
                showContentView();
                mShowView.stop();
                CommunityPostRecordDetails details = JsonUtil.fromJson(CommunityPostRecordDetails.class, result);
                // Because && binds tighter, this catches null details or a success code with no
                // data; a non-zero code falls through to the error-message toast.
                if (details == null || details.getError_code() == 0 && details.getData() == null) {
                    ToastUtil.showToast(R.string.server_response_null);
                    return;
                }
                if (details.getError_code() != 0) {
                    ToastUtil.showToast(details.getError_message());
                    return;
                }
                List<CommunityTopicDetail> list = details.getData().getTopic_list();
                if (list == null) return;
                // Old items are cleared only after page 1 succeeds, so a failed refresh keeps the
                // shown list; the bar title comes from the first post's section name.
                if (mPage == 1) {
                    mItems.clear();
                    if (!list.isEmpty() && !TextUtils.isEmpty(list.get(0).getSection_name())) {
                        setBarTitle(list.get(0).getSection_name());
                    }
                }
                mItems.addAll(list);
                mAdapter.notifyDataSetChanged();
                // With total_page 3, pages 1 and 2 move mPage to 2 and 3; page 3 sets the no-more
                // footer and leaves mPage at 3.
                if (mPage >= details.getData().getTotal_page()) {
                    mShowView.setFootNoMore();
                } else {
                    mPage++;
                }
            }

            @Override
            public void onLoadFail(Throwable error, String errorBody) {
                isLoading = false;
                mShowView.stop();
                // An empty list gets the full error view; otherwise the shown posts stay and only
                // a toast reports the failure.
                if (mItems.isEmpty()) {
                    showErrorView();
                } else {
                    ToastUtil.showToast(R.string.network_bad);
                }
            }
        });
    }

    @Override
    public void onRetry() {
        showLoadingView();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // While a post request is in flight, a refresh sends neither request.
        if (isLoading) return;
        mShowView.refreshDefaultValue();
        // The reset must come before loadData, which reads mPage when it builds the request.
        mPage = 1;
        loadData();
        ApiHelper.getSectionInfo(mTypeId, new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int statusCode, String result) {
                BaseDetail<CommunityTypeDetail> info = new Gson().fromJson(result, new TypeToken<BaseDetail<CommunityTypeDetail>>() {
                }.getType());
                // A null parse result passes null data to the header; a failed request leaves the
                // header as it was.
                mHeadView.setData(info == null ? null : info.getData(), true);
            }

            @Override
            public void onLoadFail(Throwable error, String errorBody) {
            }
        });
    }

    @Override
    public void onLoadMore() {
        if (isLoading) return;
        loadData();
    }
}
