/*
 * Lists the topics the signed-in user has posted, fetched page by page through
 * CommunityRequestHelper.getMyPostList. onLazyLoad builds the adapter, wires the pull-to-refresh
 * list and starts the first refresh. onRefresh and onLoadMore set loading, refresh and page values
 * on the adapter, and loadData's callback reads them to replace or append items and to detect the
 * last page. A CommunityPostRecordEvent scrolls to the top and reloads from page one.
 */
package com.lorvitix.ui.fragment;

import android.os.Bundle;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.adapter.CommunityPostRecordAdapter;
import com.lorvitix.entity.CommunityPostRecordDetails;
import com.lorvitix.entity.CommunityTopicDetail;
import com.lorvitix.event.CommunityPostRecordEvent;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.CommunityRequestHelper;
import com.lorvitix.helper.StatisticsHelper;
import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.ToastUtil;
import app.util.UserUtil;
import com.fenlatec.devtool.widget.view.PullRefreshListView;
import com.lorvitix.widget.ShowView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 描述:我发布的话题
 */
public class CommunityMyPostFragment extends Base2Fragment implements PullRefreshListView.IXListViewListener {

    @BindView(R.id.community_my_post_show_view)
    ShowView mShowView;

    /**
     * The adapter is built on this same list, so items added or cleared here appear after
     * notifyDataSetChanged.
     */
    private List<CommunityTopicDetail> mItems = new ArrayList<>();
    private CommunityPostRecordAdapter mAdapter;

    public CommunityMyPostFragment() {
    }

    public static CommunityMyPostFragment newInstance() {
        return new CommunityMyPostFragment();
    }

    @Override
    public void init(Bundle savedInstanceState) {
    }


    /**
     * The adapter and list are set up here rather than in init, so mAdapter is null until this has
     * run, and onRefresh, onLoadMore and the event handler all rely on it.
     */
    @Override
    public void onLazyLoad() {
        StatisticsHelper.getInstance().onEvent(self, "sqxx_wfbdht");
        mShowView.setGotoTopCount(5);
        mAdapter = new CommunityPostRecordAdapter(mItems);
        mShowView.setAdapter(mAdapter);
        mShowView.setXListViewListener(this);
        showLoadingView();
        onRefresh();
    }

    private void loadData() {
        CommunityRequestHelper.getMyPostList(mAdapter.getPage(), new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int action, String result) {
                showContentView();
                mAdapter.setIsLoading(false);
                mShowView.stop();
                // fromJson gives null when the body cannot be parsed. The loading flag and list
                // indicators are already reset above, so a bad response still lets the next
                // refresh start.
                CommunityPostRecordDetails details = JsonUtil.fromJson(CommunityPostRecordDetails.class, result);
                if (null == details) {
                    ToastUtil.showToast(R.string.server_response_null);
                    return;
                }
                switch (details.getError_code()) {
                    case 0:
                        CommunityPostRecordDetails.CommunityPostRecordDetail data = details.getData();
                        if (null == data) {
                            ToastUtil.showToast(R.string.server_response_null);
                            return;
                        }
                        List<CommunityTopicDetail> topic_list = data.getTopic_list();
                        if (null == topic_list) return;
                        // The refresh flag from onRefresh decides whether this page replaces the
                        // old list; for a load more the results are appended.
                        if (mAdapter.isRefresh()) {
                            mItems.clear();
                            mAdapter.setIsRefresh(false);
                        }
                        LogUtils.d(TAG, "size:" + topic_list.size());
                        mItems.addAll(topic_list);
                        // A page shorter than 10 marks the end. With 10 items the page moves from
                        // 1 to 2 for the next load more; with 7 the footer shows no more and the
                        // page stays 1.
                        if (topic_list.size() < 10) {
                            mShowView.setFootNoMore();
                        } else {
                            mAdapter.setPage(mAdapter.getPage() + 1);
                        }
                        mAdapter.notifyDataSetChanged();
                        break;
                    // These error codes also clear the stored user after showing the server's
                    // message; any other non-zero code only shows the message.
                    case 2:
                    case 3:
                    case 5:
                    case 6:
                        ToastUtil.showToast(details.getError_message());
                        UserUtil.clearUser();
                        break;
                    default:
                        ToastUtil.showToast(details.getError_message());
                        break;
                }
            }

            @Override
            public void onLoadFail(Throwable error, String content) {
                showContentView();
                mAdapter.setIsLoading(false);
                mShowView.stop();
                ToastUtil.showToast(R.string.network_bad);
            }
        });
    }

    @Override
    public void onRefresh() {
        // The loading flag is the only guard against overlapping requests. Otherwise it resets the
        // list's footer state and requests page 1 with the refresh flag set.
        if (mAdapter.isLoading()) return;
        mShowView.refreshDefaultValue();
        mAdapter.setIsLoading(true);
        mAdapter.setIsRefresh(true);
        mAdapter.setPage(1);
        loadData();
    }

    @Override
    public void onLoadMore() {
        if (mAdapter.isLoading()) return;
        mAdapter.setIsLoading(true);
        mAdapter.setIsRefresh(false);
        loadData();
    }

    @Subscribe
    public void onEvent(CommunityPostRecordEvent communityPostRecordEvent) {
        mShowView.gotoTop();
        onRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community_my_post;
    }


}
