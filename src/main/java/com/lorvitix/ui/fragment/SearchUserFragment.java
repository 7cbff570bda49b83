/*
 * Searches community users by keyword and shows the results, a page at a time, in a
 * pull-to-refresh list. The adapter is built on the first lazy load and holds the loading, refresh
 * and page state. onRefresh and onLoadMore set that state and call getData, whose callback
 * replaces or extends mItems and then moves the page forward. A CommunitySearchEvent swaps the
 * keyword and starts a fresh search, and mRequestId lets a reply for an older request be dropped.
 */
package com.lorvitix.ui.fragment;

import android.os.Bundle;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.adapter.SearchUserAdapter;
import com.lorvitix.entity.SearchUserDetailInfos;
import com.lorvitix.entity.SearchUserDetails;
import com.lorvitix.event.CommunitySearchEvent;
import com.lorvitix.helper.CommunityRequestHelper;
import com.lorvitix.helper.LoadServiceHelper;
import app.util.JsonUtil;
import com.lorvitix.utils.ListUtils;
import app.util.LogUtils;
import app.util.ToastUtil;
import com.fenlatec.devtool.widget.view.PullRefreshListView;
import com.lorvitix.widget.ShowView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * @desc 搜索用户
 */
public class SearchUserFragment extends Base2Fragment implements PullRefreshListView.IXListViewListener {

    @BindView(R.id.common_show_view) ShowView mShowView;
    private SearchUserAdapter mAdapter;
    /**
     * The list given to the adapter, cleared and filled here, with notifyDataSetChanged called
     * after each change.
     */
    private List<SearchUserDetailInfos> mItems = new ArrayList<>();
    private String mKeyWord = "";
    /**
     * Counts the requests sent; a callback whose captured value differs from this one belongs to
     * an older request.
     */
    private int mRequestId;

    public static SearchUserFragment newInstance(String keyWord) {
        SearchUserFragment userFragment = new SearchUserFragment();
        Bundle bundle = new Bundle();
        bundle.putString("keyword_key", keyWord);
        userFragment.setArguments(bundle);
        return userFragment;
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
     * The adapter exists only after this runs, so the other handlers depend on it having run.
     */
    @Override public void onLazyLoad() {
        mShowView.setGotoTopCount(10);
        mAdapter = new SearchUserAdapter(mItems);
        mShowView.setAdapter(mAdapter);
        mShowView.setXListViewListener(this);
        setEmptyView(R.layout.view_empty_search_user);
        showLoadingView();
        onRefresh();
    }

    /**
     * Requests the adapter's current page for mKeyWord. Replies to a request that a newer one has
     * replaced are ignored; otherwise both callbacks clear the loading flag on every path, so later
     * pulls are not blocked.
     */
    private void getData() {
        // Example: a search sends id 1, and a new keyword sends id 2 before it returns, so the
        // reply for id 1 is ignored.
        final int requestId = ++mRequestId;
        CommunityRequestHelper.searchCommunity(mKeyWord, "search_user", mAdapter.getPageNum(),
                new LoadServiceHelper.OnloadDataListener() {
                    @Override public void onLoadSuccess(int code, String content) {
                        if (requestId != mRequestId) {
                            return;
                        }
                        showContentView();
                        mAdapter.setIsLoading(false);
                        mShowView.stop();
                        SearchUserDetails details = JsonUtil.parseObject(SearchUserDetails.class, content);
                        // An unparsable reply shows a toast and leaves the list unchanged.
                        if (null == details) {
                            ToastUtil.showToastRes(R.string.server_response_null);
                            return;
                        }
                        if (details.getError_code() == 0) {
                            SearchUserDetails.SearchUserDetail detail = details.getData();
                            if (null != detail) {
                                // Clearing waits for a successful refresh reply, so failures keep
                                // the old results visible.
                                if (mAdapter.isRefresh()) {
                                    mItems.clear();
                                    mAdapter.notifyDataSetChanged();
                                }
                                List<SearchUserDetailInfos> list = detail.getInfo();
                                // Every returned user is added unfiltered; a null or empty page
                                // adds nothing.
                                if (!ListUtils.isEmpty(list)) {
                                    mItems.addAll(list);
                                    mAdapter.notifyDataSetChanged();
                                }
                                int page = mAdapter.getPageNum();
                                int total = detail.getPage_total();
                                LogUtils.d(TAG, "page:" + page + ",totalPage:" + total);
                                // Example: page 2 of 2 marks no more data, while page 1 of 2 moves
                                // the next request to page 2.
                                if (page < total) {
                                    mAdapter.setPageNum(++page);
                                } else {
                                    mShowView.setNoMoreData();
                                }
                                // Shown only when nothing has been loaded at all, not when a later
                                // page comes back empty.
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
        // The loading flag blocks a second request until a callback clears it.
        if (!mAdapter.isLoading()) {
            mShowView.refreshDefaultValue();
            mAdapter.setIsLoading(true);
            mAdapter.setIsRefresh(true);
            mAdapter.setPageNum(1);
            getData();
        }
    }

    @Override public void onLoadMore() {
        if (!mAdapter.isLoading()) {
            mAdapter.setIsLoading(true);
            // A load-more reply is appended, and the page was already moved forward by the last
            // successful reply.
            mAdapter.setIsRefresh(false);
            getData();
        }
    }

    @Subscribe public void onEvent(CommunitySearchEvent communitySearchEvent) {
        mKeyWord = communitySearchEvent.getKeyword();
        showLoadingView();
        // Clearing the flag lets this new keyword start right away; a still-pending older reply is
        // dropped by the request id.
        mAdapter.setIsLoading(false);
        onRefresh();
    }
}
