/*
 * Searches community topics by keyword and shows the results, a page at a time, in a
 * pull-to-refresh list. The adapter is built on the first lazy load, and it also holds the paging
 * state: loading, refresh and page number. onRefresh and onLoadMore set that state and call
 * getData, whose callback clears or appends to mItems and then moves the page forward. Topics
 * whose section sex does not match the user's are dropped. A CommunitySearchEvent swaps the
 * keyword and starts a fresh search, and mRequestId lets an older reply be dropped.
 */
package com.lorvitix.ui.fragment;

import android.os.Bundle;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.adapter.SearchPostAdaper;
import com.lorvitix.entity.CommunityTopicDetail;
import com.lorvitix.entity.SearchPostDetails;
import com.lorvitix.event.CommunitySearchEvent;
import com.lorvitix.helper.CommunityRequestHelper;
import com.lorvitix.helper.LoadServiceHelper;
import app.util.JsonUtil;
import com.lorvitix.utils.ListUtils;
import app.util.LogUtils;
import com.lorvitix.utils.SexFilterUtils;
import app.util.ToastUtil;
import app.util.UserUtil;
import com.fenlatec.devtool.widget.view.PullRefreshListView;
import com.lorvitix.widget.ShowView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * @desc 搜索主题
 */
public class SearchPostFragment extends Base2Fragment implements PullRefreshListView.IXListViewListener {

    @BindView(R.id.common_show_view) ShowView mShowView;
    /**
     * The list given to the adapter; it is cleared and filled here and then followed by
     * notifyDataSetChanged.
     */
    private List<CommunityTopicDetail> mItems = new ArrayList<>();
    private SearchPostAdaper mAdapter;
    private String mKeyWord = "";
    /**
     * Counts the requests sent so far; each callback compares its own captured value with the
     * current one to tell whether it is the latest.
     */
    private int mRequestId;

    public static SearchPostFragment newInstance(String keyWord) {
        SearchPostFragment postFragment = new SearchPostFragment();
        Bundle bundle = new Bundle();
        bundle.putString("keyword_key", keyWord);
        postFragment.setArguments(bundle);
        return postFragment;
    }

    @Override public int getLayoutId() {
        return R.layout.common_show_view;
    }

    @Override public void init(Bundle savedInstanceState) {
        if (getArguments() != null) {
            mKeyWord = getArguments().getString("keyword_key");
        }
    }

    /**
     * The adapter is only created here, so onRefresh, onLoadMore and onEvent need this to have run
     * first.
     */
    @Override public void onLazyLoad() {
        mShowView.setGotoTopCount(10);
        mAdapter = new SearchPostAdaper(mItems);
        mShowView.setAdapter(mAdapter);
        mShowView.setXListViewListener(this);
        setEmptyView(R.layout.view_empty_search_post);
        showLoadingView();
        onRefresh();
    }

    /**
     * Requests the adapter's current page for mKeyWord. Replies to a request that a newer one has
     * replaced are ignored; otherwise both callbacks clear the loading flag first, on every path,
     * so later pulls are not blocked.
     */
    private void getData() {
        // Example: the first search gets id 1; a keyword change before its reply sends id 2, so
        // the reply for 1 returns at once.
        final int requestId = ++mRequestId;
        CommunityRequestHelper.searchCommunity(mKeyWord, "search_topic", mAdapter.getPageNum(),
                new LoadServiceHelper.OnloadDataListener() {
                    @Override public void onLoadSuccess(int code, String content) {
                        if (requestId != mRequestId) {
                            return;
                        }
                        showContentView();
                        mAdapter.setIsLoading(false);
                        mShowView.stop();
                        SearchPostDetails details = JsonUtil.parseObject(SearchPostDetails.class, content);
                        // A reply that cannot be parsed shows a toast and leaves the list as it
                        // was.
                        if (null == details) {
                            ToastUtil.showToastRes(R.string.server_response_null);
                            return;
                        }
                        // A non-zero error code falls through without a message, and the list and
                        // page stay unchanged.
                        if (details.getError_code() == 0) {
                            SearchPostDetails.SearchPostDetail detail = details.getData();
                            if (null != detail) {
                                // Old results are only cleared once a refresh succeeds, so a
                                // failed refresh keeps the previous list on screen.
                                if (mAdapter.isRefresh()) {
                                    mItems.clear();
                                    mAdapter.notifyDataSetChanged();
                                }
                                List<CommunityTopicDetail> list = detail.getList();
                                if (null != list) {
                                    for (int j = 0; j < list.size(); j++) {
                                        CommunityTopicDetail communityTopicDetail = list.get(j);
                                        // Null entries are skipped, and so are entries for which
                                        // SexFilterUtils.isSexMatch returns false, so a page may add fewer
                                        // items than it returned.
                                        if (null != communityTopicDetail && SexFilterUtils
                                                .isSexMatch(UserUtil.getBasicSex(), communityTopicDetail.getSection_sex())) {
                                            mItems.add(communityTopicDetail);
                                        }
                                    }
                                    mAdapter.notifyDataSetChanged();
                                }
                                int page = mAdapter.getPageNum();
                                int total = detail.getPage_total();
                                LogUtils.d(TAG, "page:" + page + ",totalPage:" + total);
                                // Example: on page 1 of 3 the next request asks for page 2; on
                                // page 3 of 3, no more data is marked.
                                if (page < total) {
                                    mAdapter.setPageNum(++page);
                                } else {
                                    mShowView.setNoMoreData();
                                }
                                // The empty view also appears when every returned topic was
                                // filtered out.
                                if (ListUtils.isEmpty(mItems)) {
                                    showEmptyView();
                                }
                            }
                        }
                    }

                    @Override public void onLoadFail(Throwable error, String content) {
                        if (requestId != mRequestId) {
                            return;
                        }
                        showContentView();
                        mAdapter.setIsLoading(false);
                        mShowView.stop();
                        ToastUtil.showToastRes(R.string.network_bad);
                    }
                }
        );
    }

    @Override public void onRefresh() {
        // The loading flag stops overlapping requests; onEvent clears it when a new keyword must
        // start at once.
        if (!mAdapter.isLoading()) {
            mShowView.refreshDefaultValue();
            mAdapter.setIsLoading(true);
            mAdapter.setIsRefresh(true);
            // A refresh starts at page 1 and replaces the list when the reply arrives.
            mAdapter.setPageNum(1);
            getData();
        }
    }

    @Override public void onLoadMore() {
        if (!mAdapter.isLoading()) {
            mAdapter.setIsLoading(true);
            // Load-more replies are appended, at the page number left by the last successful
            // reply.
            mAdapter.setIsRefresh(false);
            getData();
        }
    }

    @Subscribe public void onEvent(CommunitySearchEvent communitySearchEvent) {
        // The flag is forced off so the refresh below always runs; any reply still pending for the
        // old keyword is then dropped by the request id.
        mKeyWord = communitySearchEvent.getKeyword();
        showLoadingView();
        mAdapter.setIsLoading(false);
        onRefresh();
    }
}
