/*
 * Searches users by keyword, shows the results as a paged pull-to-refresh list, and keeps a search
 * history list. The Enter key, the search button and a tapped history item all lead to
 * startSearch, which checks the keyword, saves it to history, clears old results and calls
 * onRefresh. onRefresh and onLoadMore call getData, which sends the request and passes the reply
 * to onLoadSuccess or onLoadFail. The adapter holds the loading flag and page number that these
 * methods share, and mSearchCount makes sure only replies to the latest search reach the list.
 * Emptying the input returns the screen to history mode.
 */
package com.lorvitix.activity.community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvitix.R;
import com.lorvitix.activity.ExtraBase2Activity;
import com.lorvitix.adapter.SearchUserAdapter;
import com.lorvitix.adapter.SimpleStringAdapter;
import com.lorvitix.entity.SearchUserDetailInfos;
import com.lorvitix.entity.SearchUserDetails;
import com.lorvitix.helper.CommunityRequestHelper;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.SearchHistory;
import com.lorvitix.helper.StatisticsHelper;
import app.util.JsonUtil;
import app.util.KeyboardUtil;
import com.lorvitix.utils.ListUtils;
import app.util.LogUtils;
import com.lorvitix.utils.ScreenUtils;
import com.lorvitix.widget.MultiStateView;
import app.util.ToastUtil;
import com.lorvitix.widget.NoScrollListView;
import com.fenlatec.devtool.widget.view.PullRefreshListView;
import com.lorvitix.widget.ShowView;

import java.util.ArrayList;
import java.util.List;

/**
 * desc 添加好友页面
 */

public class SearchAddUserActivity extends ExtraBase2Activity implements LoadServiceHelper.OnloadDataListener, PullRefreshListView.IXListViewListener {

    @BindView(R.id.search_icon)
    Button mSearchBtn;
    @BindView(R.id.search_edit)
    EditText mInputEdit;
    @BindView(R.id.search_clean)
    ImageView mDeleteBtn;
    @BindView(R.id.history_listview)
    NoScrollListView mHistoryListView;
    @BindView(R.id.history_layout)
    LinearLayout mHistoryLayout;
    @BindView(R.id.attention_show_view)
    ShowView mShowView;
    private SimpleStringAdapter mHistoryAdapter;
    private List<String> mHistoryList = new ArrayList<>();
    private SearchUserAdapter mAdapter;
    private List<SearchUserDetailInfos> mList = new ArrayList<>();
    /**
     * Trimmed query that getData sends. startSearch sets it from the input box.
     */
    private String mKeyword = "";
    /**
     * Counts the searches started; a reply to a request of an earlier search is skipped on arrival.
     */
    private int mSearchCount = 0;
    /**
     * Intent extra key for the entry mode. initListView reads it and hands it to the adapter.
     */
    private static final String KEY_ENTRY_MODE = "key_entry_mode";

    /**
     * The mode is stored in the intent and read back in initListView, where 1001 is used if it is
     * absent.
     */
    public static void start(Context context, int mode) {
        Intent intent = new Intent(context, SearchAddUserActivity.class);
        intent.putExtra(KEY_ENTRY_MODE, mode);
        context.startActivity(intent);
    }

    @Override
    public int getToolbarLayoutId() {
        return R.layout.custom_searchuser_toolbar_layout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_searchadduser;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Registers the layout shown when onLoadSuccess switches the state view to
        // VIEW_STATE_EMPTY.
        mStateView.setViewForState(R.layout.view_search_add_user_empty, MultiStateView.VIEW_STATE_EMPTY);
        initNavBar();
        initHistory();
        // initHistory creates the history adapter that refreshHistoryView uses. initListView
        // creates mAdapter, which startSearch and onRefresh depend on.
        initListView();
    }

    /**
     * 历史记录清空
     */
    @OnClick(R.id.search_history_clear_btn)
    void historyClearClick() {
        SearchHistory.getInstance().clearHistory();
        // After the store is cleared the list has no entries, so refreshHistoryView hides the
        // history layout.
        refreshHistoryView();
    }

    /**
     * 搜索框清空
     */
    @OnClick(R.id.search_clean)
    void onCleanBtnClick() {
        // Focus is enabled before it is requested so the keyboard can open. Setting empty text
        // then triggers the watcher's empty branch, which hides the results and shows the history.
        mInputEdit.setFocusable(true);
        mInputEdit.setFocusableInTouchMode(true);
        mInputEdit.requestFocus();
        mInputEdit.setText("");
        ScreenUtils.showKeyboard(this, mInputEdit);
        // Replaces any empty, loading or no-network view left over from the last search.
        mStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
    }

    private void initListView() {
        mShowView.setXListViewListener(this);
        mShowView.setAutoLoadMoreEnable(true);
        // 设置不显示下拉图片
        mShowView.setPullImgRefreshEnable(false);
        // 设置允许下拉刷新
        mShowView.setPullRefreshEnable(true);
        // Load-more stays off until onRefresh turns it on for the first real search.
        mShowView.setPullLoadEnable(false);
        mAdapter = new SearchUserAdapter(mList);
        int mode = getIntent().getIntExtra(KEY_ENTRY_MODE, 1001);
        mAdapter.setMode(mode);
        mShowView.setAdapter(mAdapter);
    }

    private void initNavBar() {
        mInputEdit.setFocusable(true);
        mInputEdit.setFocusableInTouchMode(true);
        mInputEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is handled, so one Enter press (down then up) starts one
                // search. Returning true consumes the key.
                if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
                    startSearch();
                    return true;
                }
                return false;
            }
        });
        mInputEdit.addTextChangedListener(mTextWatcher);
        mInputEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the input switches back to history mode: the search button returns and
                // the result list is hidden.
                mSearchBtn.setVisibility(View.VISIBLE);
                mShowView.setVisibility(View.GONE);
                mStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                refreshHistoryView();
            }
        });
        mSearchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSearch();
            }
        });
    }

    private void initHistory() {
        mHistoryAdapter = new SimpleStringAdapter(mHistoryList);
        mHistoryListView.setAdapter(mHistoryAdapter);
        mHistoryListView.setDividerHeight(0);
        mHistoryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is written into the box because startSearch re-reads and trims the
                // input rather than using mKeyword as it stands.
                mKeyword = mHistoryAdapter.getItem(position);
                mInputEdit.setText(mKeyword);
                startSearch();
            }
        });
        // An empty listener makes the layout clickable, so taps on it are consumed instead of
        // reaching the views beneath.
        mHistoryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        refreshHistoryView();
    }

    private void startSearch() {
        // The event is logged on every attempt, including ones rejected below for an empty
        // keyword.
        StatisticsHelper.getInstance().onEvent(self, "sqss");
        mKeyword = mInputEdit.getText().toString().trim();
        // If the keyword is empty or only whitespace, a toast is shown and nothing else changes:
        // history, list and state stay as they were.
        if (TextUtils.isEmpty(mKeyword)) {
            ToastUtil.show("\u8bf7\u8f93\u5165\u7528\u6237\u6635\u79f0");
            return;
        }
        mInputEdit.setSelection(mKeyword.length());
        SearchHistory.getInstance().saveKeyword(mKeyword);
        refreshHistoryView();
        KeyboardUtil.hideKeyboard(self, mInputEdit);
        // Old results are removed before the new request so they never mix with the new keyword's
        // pages.
        mAdapter.clear();
        mShowView.setVisibility(View.VISIBLE);
        mStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        mShowView.setPullLoadEnable(false);
        showHistoryLayout(false);
        mSearchBtn.setVisibility(View.GONE);
        // Invalidates replies still in flight. For example, searching "ab" sets the count to 1 and
        // then "abc" sets it to 2, so the late "ab" reply, captured with 1, is dropped.
        mSearchCount++;
        // A dropped reply never clears the loading flag, so it is reset here. Otherwise onRefresh
        // would skip the new search.
        mAdapter.setIsLoading(false);
        onRefresh();
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Non-empty text shows the clear button. Empty text switches to history mode, the same
            // as tapping the input.
            if (!TextUtils.isEmpty(mInputEdit.getText().toString())) {
                mDeleteBtn.setVisibility(View.VISIBLE);
            } else {
                mDeleteBtn.setVisibility(View.GONE);
                mShowView.setVisibility(View.GONE);
                mStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                mSearchBtn.setVisibility(View.VISIBLE);
                // 刷新历史搜索记录
                refreshHistoryView();
            }
        }
    };

    /**
     * The list is rebuilt from SearchHistory each time. The layout is shown only when there is at
     * least one entry and the history is not marked hidden.
     */
    private void refreshHistoryView() {
        mHistoryList.clear();
        mHistoryList.addAll(SearchHistory.getInstance().getHistory());
        int size = mHistoryList.size();
        LogUtils.debug(TAG, "size:" + size);
        if (size > 0) {
            mHistoryAdapter.notifyDataSetChanged();
            if (SearchHistory.getInstance().isHistoryHidden()) {
                mHistoryLayout.setVisibility(View.GONE);
            } else {
                mHistoryLayout.setVisibility(View.VISIBLE);
            }
        } else {
            mHistoryLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRetry() {
        // Called from the state view after a failure. It shows loading again and reloads from page
        // 1.
        mStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Skipped while a request is pending. The page is reset to 1 so that onLoadSuccess
        // replaces the list instead of appending to it.
        if (!mAdapter.isLoading()) {
            mShowView.refreshDefaultValue();
            mShowView.setPullLoadEnable(true);
            mAdapter.setIsLoading(true);
            mAdapter.setPageNum(1);
            getData();
        }
    }

    @Override
    public void onLoadMore() {
        if (!mAdapter.isLoading()) {
            mAdapter.setIsLoading(true);
            // Requests the page number that the previous onLoadSuccess advanced to.
            getData();
        }

    }

    private void getData() {
        // Captures the search counter at send time so the callbacks can tell whether a newer
        // search has started since.
        final int search = mSearchCount;
        CommunityRequestHelper.search(mKeyword, "search_user", mAdapter.getPageNum(), new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int requestCode, String result) {
                if (search == mSearchCount) {
                    SearchAddUserActivity.this.onLoadSuccess(requestCode, result);
                }
            }

            @Override
            public void onLoadFail(Throwable error, String content) {
                if (search == mSearchCount) {
                    SearchAddUserActivity.this.onLoadFail(error, content);
                }
            }
        });
    }

    @Override
    public void onLoadSuccess(int requestCode, String result) {
        // The loading flag and pull state are reset first, so every branch below leaves the list
        // ready for another refresh or load.
        mShowView.stop();
        mShowView.setPullLoadEnable(true);
        mAdapter.setIsLoading(false);
        LogUtils.debug(TAG, "onLoadSuccess:" + result);
        mStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        SearchUserDetails userDetails = JsonUtil.fromJson(SearchUserDetails.class, result);
        // If the reply cannot be parsed or has no data, the empty view is shown.
        if (userDetails == null || userDetails.getData() == null) {
            mStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        } else if (userDetails.getError_code() != 0) {
            // 数据异常
            ToastUtil.showErrorCode(userDetails.getError_code());
        } else {
            SearchUserDetails.SearchUserDetail postDetail = userDetails.getData();
            if (userDetails != null) {
                List<SearchUserDetailInfos> _list = mAdapter.getItems();
                // Page 1 means a new search or refresh, so the old items are removed before
                // appending.
                if (mAdapter.getPageNum() == 1) {
                    mShowView.gotoTop();
                    _list.clear();
                    mAdapter.notifyDataSetChanged();
                }
                List<SearchUserDetailInfos> postDetailList = postDetail.getInfo();
                if (postDetailList != null) {
                    _list.addAll(postDetailList);
                    mAdapter.notifyDataSetChanged();

                    if (mAdapter.getPageNum() == 1) {
                        mShowView.gotoTop();
                    }
                }
                // For example, page 1 of page_total 3 moves the next load to page 2, and page 3
                // marks no more data. A page_total of 0 also marks no more data.
                int page = mAdapter.getPageNum();
                int count = postDetail.getPage_total();
                //是否还有数据
                LogUtils.debug(TAG, "page:" + page + ",totalPage:" + count);
                if (page < count) {
                    mAdapter.setPageNum(page + 1);
                } else {
                    mShowView.getListView().setNoMoreData();
                }
                // If nothing is listed after appending, the empty view overrides the content state
                // set above.
                if (_list.size() <= 0) {
                    mStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                }
            }
        }
    }

    @Override
    public void onLoadFail(Throwable arg1, String arg2) {
        // Any failure clears the loading flag so that retry or refresh can run, and shows the
        // no-network state whatever the error was.
        mShowView.setPullLoadEnable(true);
        mShowView.stop();
        mAdapter.setIsLoading(false);
        mStateView.setViewState(MultiStateView.VIEW_STATE_NO_NETWORK);
    }

    public void showHistoryLayout(boolean isShow) {
        // The layout can be shown only when history has entries. For example,
        // showHistoryLayout(true) with an empty list still hides it.
        isShow &= !ListUtils.isEmpty(mHistoryList);
        mHistoryLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

}
