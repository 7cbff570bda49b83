/*
 * Runs a keyword search screen for posts. The toolbar edit field's Enter key, its search button
 * and a tapped history entry all lead to onSearch, which saves the keyword to SearchHistory,
 * clears the shown list and calls onRefresh. onRefresh and onLoadMore share the adapter's loading,
 * refresh and page state, and both end in getData, which requests one page from ApiHelper and
 * fills mItems on success. exchangeView switches between the history panel and the result list;
 * emptying the text field switches back to history. mRequestSeq ties each response to the search
 * that started it.
 */
package com.lorvitix.ui.activity.jyh;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.JsonUtil;
import app.util.RowGrouper;
import app.util.LogUtils;
import app.util.KeyboardUtil;
import app.util.ToastUtil;
import app.util.CommonUtil;
import app.util.UserUtil;

import com.lorvitix.R;
import com.lorvitix.activity.ExtraBase2Activity;
import com.lorvitix.adapter.JYHAdapter;
import com.lorvitix.adapter.SimpleStringAdapter;
import com.lorvitix.entity.JYHDetail;
import com.lorvitix.entity.JYHDetails;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.SearchHistory;
import com.lorvitix.widget.ClearEditText;
import com.fenlatec.devtool.widget.view.PullRefreshListView;
import com.lorvitix.widget.ShowView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 爆料搜索
 */

public class SearchJYHActivity extends ExtraBase2Activity implements PullRefreshListView.IXListViewListener {
    @BindView(R.id.toolbar_search_edit)
    public ClearEditText mSearchEdit;
    @BindView(R.id.search_jyh_show_view)
    public ShowView mShowView;
    @BindView(R.id.search_jyh_history_recycle_view)
    public ListView mHistoryListView;
    private SimpleStringAdapter mHistoryAdapter;
    @BindView(R.id.search_jyh_history_view)
    public View mHistoryView;
    @BindView(R.id.toolbar_search_btn)
    public TextView mSearchBtn;
    private JYHAdapter mAdapter;
    /**
     * Set only by onSearch from the edit text; getData sends it with every page, so load-more
     * keeps using the last submitted keyword even after the field is edited.
     */
    private String mKeyword = "";
    /**
     * The same list object is given to the adapter in init and is only cleared or appended to
     * here, never reassigned.
     */
    private final List<JYHDetail> mItems = new ArrayList<>();
    /**
     * Bumped on each new search; responses to requests started before it are ignored.
     */
    private int mRequestSeq = 0;

    public static void start(Context context) {
        Intent intent = new Intent(context, SearchJYHActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_jyh;
    }

    @Override
    public int getToolbarLayoutId() {
        return R.layout.toolbar_search_layout;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        mSearchEdit.setHint("搜索爆料");
        setEmptyView(R.layout.view_empty_search_jyh);
        mAdapter = new JYHAdapter(mItems);
        mShowView.setAdapter(mAdapter);
        mShowView.setGotoTopCount(5);
        mShowView.setXListViewListener(this);
        // Any change of scroll state clears the adapter's long-click position.
        mShowView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (null != getAdapter(SearchJYHActivity.this))
                    getAdapter(SearchJYHActivity.this).resetLongClickPosition();
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        // Only the ACTION_DOWN of Enter runs the search and is consumed; the matching ACTION_UP
        // returns false, so one key press starts one search.
        mSearchEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                LogUtils.debug(TAG, "keyCode:" + keyCode);
                if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
                    onSearch();
                    return true;
                }
                return false;
            }
        });
        mSearchEdit.addTextChangedListener(mTextWatcher);
        // Tapping the field brings the search button back, because onSearch hides it after each
        // submitted search.
        mSearchEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSearchBtn.setVisibility(View.VISIBLE);
            }
        });
        // Starts on the history panel; the result list stays hidden until a successful response
        // calls exchangeView(true).
        exchangeView(false);
        // The handler is created on the thread running init, so the keyboard request runs on that
        // same thread after 500 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtil.showSoftInput2(mSearchEdit);
            }
        }, 500);
    }

    @Override
    public void onCustomBackPressed() {
        KeyboardUtil.hideSoftInput(self, mSearchEdit);
        super.onCustomBackPressed();
    }

    private final TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Only an empty field switches back to history; changing to other non-empty text
            // leaves the current results on screen.
            if (TextUtils.isEmpty(s)) {
                exchangeViewState(SearchJYHActivity.this, false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * With false, the history adapter and its click listener are rebuilt from SearchHistory on
     * every call, so newly saved or cleared entries appear; the panel stays hidden when nothing is
     * stored.
     */
    private void exchangeView(boolean isShowResult) {
        if (isShowResult) {
            mHistoryView.setVisibility(View.GONE);
            mShowView.setVisibility(View.VISIBLE);
        } else {
            if (SearchHistory.getInstance().isJyhHistoryEmpty()) {
                mHistoryView.setVisibility(View.GONE);
            } else {
                mHistoryAdapter = new SimpleStringAdapter(SearchHistory.getInstance().getJyhHistory());
                mHistoryListView.setAdapter(mHistoryAdapter);
                mHistoryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Picking an entry fills the field, moves the cursor to its end and
                        // searches it, which saves it to history again through onSearch.
                        String history = getHistoryAdapter(SearchJYHActivity.this).getItem(position);
                        mSearchEdit.setText(history);
                        mSearchEdit.setSelection(history.length());
                        onSearch();
                    }
                });
                mHistoryView.setVisibility(View.VISIBLE);
            }
            mShowView.setVisibility(View.GONE);
            showContentView();
        }
    }

    /**
     * Ignored while a request is pending; it reuses the adapter's current page, which the success
     * path has already advanced after a full page.
     */
    @Override
    public void onLoadMore() {
        if (!mAdapter.isLoading()) {
            mAdapter.setIsLoading(true);
            mAdapter.setIsRefresh(false);
            getData();
        }
    }

    /**
     * Resets paging to page 1 and marks the load as a refresh, so the success path clears mItems
     * before adding; skipped entirely while another load is pending.
     */
    @Override
    public void onRefresh() {
        if (!mAdapter.isLoading()) {
            mShowView.refreshDefaultValue();
            mAdapter.setIsLoading(true);
            mAdapter.setIsRefresh(true);
            mAdapter.setPage(1);
            getData();
        }
    }

    /**
     * With no network it shows the no-network state and a toast instead of starting a request.
     */
    @Override
    public void onRetry() {
        if (CommonUtil.isNetworkConnected()) {
            showLoadingView();
            onRefresh();
        } else {
            showNoWifi();
            ToastUtil.showToastRes(R.string.network_bad);
        }
    }

    @OnClick(R.id.toolbar_search_btn)
    public void onSearch() {
        // An empty field only shows a toast; nothing is saved, cleared or requested.
        mKeyword = mSearchEdit.getText().toString();
        if (TextUtils.isEmpty(mKeyword)) {
            ToastUtil.showToast("请输入爆料关键字");
            return;
        }
        mSearchBtn.setVisibility(View.GONE);
        SearchHistory.getInstance().saveJyhHistory(mKeyword);
        KeyboardUtil.hideSoftInput(self, mSearchEdit);
        showLoadingView();
        // Old results are cleared and redrawn at once, before the new response arrives.
        mItems.clear();
        mAdapter.notifyDataSetChanged();
        mShowView.setAdapter(mAdapter);
        // The sequence is bumped before onRefresh so getData captures the new value and responses
        // to older requests are dropped; isLoading is forced false because onRefresh would
        // otherwise do nothing while an older request is still marked as loading.
        mRequestSeq++;
        mAdapter.setIsLoading(false);
        onRefresh();
    }

    @OnClick(R.id.search_jyh_history_clear_btn)
    public void clearHistoryClicked() {
        SearchHistory.getInstance().clearJyhHistory();
        // Rebuilds the panel from the now empty history, which hides it.
        exchangeView(false);
    }

    private void getData() {
        // Captures the sequence in force at call time; both callbacks return early if a newer
        // search has bumped mRequestSeq since.
        final int seq = mRequestSeq;
        ApiHelper.getSearchPage(mAdapter.getPage(), mKeyword, new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadFail(Throwable throwable, String errorMsg) {
                if (seq != mRequestSeq) {
                    return;
                }
                LogUtils.error(TAG, throwable.getMessage());
                // The loading flag is reset so pull-to-refresh or load-more can try again; the
                // page number is unchanged, so the next attempt asks for the same page.
                showContentView();
                getAdapter(SearchJYHActivity.this).setIsLoading(false);
                mShowView.stop();
                ToastUtil.showToastRes(R.string.network_bad);
            }

            @Override
            public void onLoadSuccess(int requestCode, String result) {
                if (seq != mRequestSeq) {
                    return;
                }
                // Loading state and the pull indicator are reset before parsing, so a null or
                // error response still ends the spinner.
                showContentView();
                getAdapter(SearchJYHActivity.this).setIsLoading(false);
                mShowView.stop();
                JYHDetails details = JsonUtil.parseObject(JYHDetails.class, result);
                if (null == details) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    return;
                }
                int error = details.getError_code();
                switch (error) {
                    // these error codes also clear the stored user data
                    case 2:
                    case 3:
                    case 5:
                    case 6:
                        ToastUtil.showToast(details.getError_message());
                        UserUtil.clearUserData();
                        break;
                    case 0:
                        // Code 0 is the only case that shows the result list and changes mItems.
                        exchangeViewState(SearchJYHActivity.this, true);
                        List<JYHDetail> items = details.getData();
                        // A refresh replaces the list: after onSearch the flag is true, so page 1
                        // data replaces any leftovers, while load-more pages are appended.
                        if (getAdapter(SearchJYHActivity.this).isRefresh()) {
                            getItems(SearchJYHActivity.this).clear();
                            getAdapter(SearchJYHActivity.this).setIsRefresh(false);
                        }
                        if (!RowGrouper.isEmpty(items)) {
                            getItems(SearchJYHActivity.this).addAll(items);
                        } else {
                            mShowView.setFootNoMore();
                        }
                        mShowView.setPullLoadEnable(true);
                        // This counts the items of this page. If a page returns 7 items, the
                        // footer shows no-more and the page stays. With 12 items, the next
                        // load-more asks for the following page.
                        if (RowGrouper.isEmpty(items) || items.size() < 10) {
                            mShowView.setFootNoMore();
                        } else {
                            getAdapter(SearchJYHActivity.this).setPage(getAdapter(SearchJYHActivity.this).getPage() + 1);
                        }
                        getAdapter(SearchJYHActivity.this).notifyDataSetChanged();
                        // If the list is still empty here, for example a keyword with no hits on
                        // page 1, the empty layout set in init is shown.
                        if (RowGrouper.isEmpty(getItems(SearchJYHActivity.this))) {
                            showEmptyView();
                        }
                        break;
                    default:
                        ToastUtil.showToast(details.getError_message());
                }
            }
        });
    }

    /**
     * Static accessors the listeners use to reach the activity's fields; they return the live
     * field values.
     */
    public static JYHAdapter getAdapter(SearchJYHActivity activity) {
        return activity.mAdapter;
    }

    public static List<JYHDetail> getItems(SearchJYHActivity activity) {
        return activity.mItems;
    }

    public static SimpleStringAdapter getHistoryAdapter(SearchJYHActivity activity) {
        return activity.mHistoryAdapter;
    }

    public static void exchangeViewState(SearchJYHActivity activity, boolean isShowResult) {
        activity.exchangeView(isShowResult);
    }
}
