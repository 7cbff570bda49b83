/*
 * Searches items by keyword and switches between a saved-history panel and a paged result list.
 * onSearch reads the keyword, stores it in history and starts a fresh first-page load through
 * onRefresh. onLoadMore fetches later pages, and getData sends the request and applies the
 * response. Paging, refresh and loading state live on the adapter, while mItems is the list the
 * adapter shows. The counter mRequestId lets only the newest request update the screen, and
 * emptying the input or clearing history brings the history panel back.
 */
package com.lorvitix.ui.activity.hws;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvitix.R;
import com.lorvitix.adapter.HWSAdapter;
import com.lorvitix.adapter.SimpleStringAdapter;
import com.lorvitix.entity.HWSDetail;
import com.lorvitix.entity.HWSDetails;
import com.lorvitix.entity.PageDetail;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.CommunityRequestHelper;
import com.lorvitix.helper.SearchHistory;
import com.lorvitix.ui.activity.base.BaseHWSActivity;
import app.util.JsonUtil;
import com.lorvitix.utils.ListUtils;
import app.util.LogUtils;
import app.util.KeyboardUtil;
import app.util.ToastUtil;
import app.util.UserUtil;
import com.lorvitix.utils.ScreenUtils;
import com.lorvitix.widget.ClearEditText;
import com.fenlatec.devtool.widget.view.PullRefreshListView;
import com.lorvitix.widget.ShowView;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>搜索好物说</p>
 */

public class SearchHWSActivity extends BaseHWSActivity implements PullRefreshListView.IXListViewListener {

    @BindView(R.id.toolbar_search_edit)
    ClearEditText mSearchEdit;
    @BindView(R.id.search_hws_show_view)
    ShowView mShowView;
    @BindView(R.id.search_hws_history_recycle_view)
    ListView mHistoryListView;

    private HWSAdapter mAdapter;

    /**
     * Holds the keyword of the last search, which every later page request reuses until the next
     * search.
     */
    private String mKeyword = "";
    /**
     * Increased for every request; each callback compares its own copy with this value to drop
     * stale responses.
     */
    private int mRequestId;
    /**
     * Shared with the adapter, so clearing or adding here changes what the list shows after
     * notifyDataSetChanged.
     */
    private List<HWSDetail> mItems = new ArrayList<>();
    private SimpleStringAdapter mHistoryAdapter;

    @BindView(R.id.toolbar_search_btn)
    TextView mSearchBtn;
    @BindView(R.id.search_hws_history_view)
    View mHistoryView;

    //监听输入框文字变化
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Only an empty input returns to the history view; typing leaves the results where
            // they are.
            if (TextUtils.isEmpty(s)) {
                exchangeView(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    public static void start(Context context) {
        Intent starter = new Intent(context, SearchHWSActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_hws;
    }

    @Override
    public int getToolbarLayoutId() {
        return R.layout.toolbar_hws_search_layout;
    }

    @Override
    public void onRetry() {
        // With network, the loading view is shown and onRefresh reloads page 1 for the current
        // keyword; without network, the no-network view is shown with a toast.
        if (ScreenUtils.isNetworkAvailable()) {
            showLoadingView();
            onRefresh();
        } else {
            showNoWifi();
            ToastUtil.showResource(R.string.network_bad);
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The empty layout is set up front and shown from getData when a search returns nothing.
        setEmptyView(R.layout.view_empty_search_hws);
        mAdapter = new HWSAdapter(mItems);
        mShowView.setAdapter(mAdapter);
        mShowView.setGotoTopCount(5);
        mShowView.setXListViewListener(this);

        mSearchEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                LogUtils.debug(TAG, "keyCode:" + keyCode);
                // Only the key-down half of Enter searches and consumes the event. The key-up and
                // other keys pass through, so one press starts one search.
                if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
                    onSearch();
                    return true;
                }
                return false;
            }
        });
        mSearchEdit.addTextChangedListener(mTextWatcher);
        mSearchEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the input brings back the search button that onSearch hides.
                mSearchBtn.setVisibility(View.VISIBLE);
            }
        });

        // Starts on the history panel, or on neither panel when no history is saved.
        exchangeView(false);
    }

    /**
     * 搜索历史和列表切换
     *
     * @param isVisibility true 表示历史界面隐藏 false 表示历史界面显示
     */
    private void exchangeView(boolean isVisibility) {
        if (!isVisibility) {
            // With no saved history the panel is hidden, and the result list is hidden as well
            // below.
            if (SearchHistory.getInstance().isHWSHistoryEmpty()) {
                mHistoryView.setVisibility(View.GONE);
            } else {
                //加载历史数据
                mHistoryAdapter = new SimpleStringAdapter(SearchHistory.getInstance().getHWSHistory());
                mHistoryListView.setAdapter(mHistoryAdapter);
                mHistoryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // A tapped entry fills the input, puts the cursor after it and searches as
                        // if it had been typed.
                        String item = mHistoryAdapter.getItem(position);
                        mSearchEdit.setText(item);
                        mSearchEdit.setSelection(item.length());
                        onSearch();
                    }
                });
                mHistoryView.setVisibility(View.VISIBLE);
            }
            // The result list is hidden whenever this branch runs, and showContentView is called
            // so neither a loading nor an empty view covers the page.
            mShowView.setVisibility(View.GONE);
            showContentView();
        } else {
            //显示列表
            mHistoryView.setVisibility(View.GONE);
            mShowView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取数据
     */
    private void getData() {
        // Each call takes a new id. If the user searches again before this answer arrives,
        // mRequestId moves on (say from 3 to 4), and the callbacks for request 3 return without
        // touching the screen.
        final int requestId = ++mRequestId;
        CommunityRequestHelper.searchHWS(mAdapter.getPage(), mKeyword, new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int requestCode, String json) {
                if (requestId != mRequestId) {
                    return;
                }
                showContentView();
                mAdapter.setLoading(false);
                mShowView.stop();
                HWSDetails details = JsonUtil.fromJson(HWSDetails.class, json);
                if (details != null) {
                    switch (details.getError_code()) {
                        case 0: {
                            //切换列表界面
                            exchangeView(true);
                            // The data is cast to PageDetail to read its item list.
                            List<HWSDetail> items = ((PageDetail) details.getData()).getList();
                            // On a refresh the old results are dropped before the new page is
                            // added; on load more they are kept and the new page is appended.
                            if (mAdapter.isRefresh()) {
                                mItems.clear();
                                mAdapter.setRefresh(false);
                            }
                            if (!ListUtils.isEmpty(items)) {
                                mItems.addAll(items);
                            } else {
                                mShowView.setFootNoMore();
                            }
                            // Load more becomes available after the first successful response.
                            mShowView.setPullLoadEnable(true);
                            // Counts the items of this page. For example, 10 items advance the
                            // page to 2, while 7 items show the no-more footer and keep the page.
                            if (ListUtils.isEmpty(items) || items.size() < 10) {
                                mShowView.setFootNoMore();
                            } else {
                                mAdapter.setPage(mAdapter.getPage() + 1);
                            }
                            mAdapter.notifyDataSetChanged();
                            //空布局显示
                            if (ListUtils.isEmpty(mItems)) {
                                showEmptyView();
                            }
                        }
                        break;
                        // These codes show the server message and then log the user out; other
                        // non-zero codes only show the message.
                        case 2:
                        case 3:
                        case 5:
                        case 6:
                            ToastUtil.showText(details.getError_message());
                            UserUtil.logout();
                            break;
                        default:
                            ToastUtil.showText(details.getError_message());
                            break;
                    }
                } else {
                    // A null parse result leaves the list as it was and only shows a toast.
                    ToastUtil.showResource(R.string.server_response_null);
                }
            }

            @Override
            public void onLoadFail(Throwable e, String errorMsg) {
                if (requestId != mRequestId) {
                    return;
                }
                // A failure keeps the current items and page, so a retry or another load more asks
                // for the same page again.
                LogUtils.error(TAG, e.getMessage());
                showContentView();
                mAdapter.setLoading(false);
                mShowView.stop();
                ToastUtil.showResource(R.string.network_bad);
            }
        });
    }

    /**
     * 搜索
     */
    @OnClick(R.id.toolbar_search_btn)
    void onSearch() {
        mKeyword = mSearchEdit.getText().toString();
        // An empty keyword only shows a prompt and sends no request.
        if (TextUtils.isEmpty(mKeyword)) {
            ToastUtil.showText("请输入好物说关键字");
            return;
        }
        mSearchBtn.setVisibility(View.GONE);
        //添加新的搜索历史
        SearchHistory.getInstance().addHWSHistory(mKeyword);
        //隐藏键盘
        KeyboardUtil.hideKeyboard(self, mSearchEdit);
        showLoadingView();
        // Old results are cleared and the adapter is set on the list again before the new load.
        mItems.clear();
        mAdapter.notifyDataSetChanged();
        mShowView.setAdapter(mAdapter);
        // Clearing the loading flag lets onRefresh start a new request even while an older one is
        // pending; the request id then discards the older answer.
        mAdapter.setLoading(false);
        onRefresh();
    }

    @OnClick(R.id.search_hws_history_clear_btn)
    void clearHistoryClicked() {
        // After clearing, exchangeView(false) finds the history empty and hides the panel.
        SearchHistory.getInstance().clearHWSHistory();
        exchangeView(false);
    }

    @Override
    public void onRefresh() {
        // The loading flag stops a second request while one is pending, and refresh plus page 1
        // make getData replace the list.
        if (!mAdapter.isLoading()) {
            mShowView.refreshDefaultValue();
            mAdapter.setLoading(true);
            mAdapter.setRefresh(true);
            mAdapter.setPage(1);
            getData();
        }
    }

    @Override
    public void onLoadMore() {
        if (!mAdapter.isLoading()) {
            mAdapter.setLoading(true);
            // With refresh off, the next page is appended to mItems, using the page that the last
            // full response advanced.
            mAdapter.setRefresh(false);
            getData();
        }
    }

    @Override
    public void onCustomBackPressed() {
        // The keyboard is hidden before the normal back handling runs.
        KeyboardUtil.hideKeyboard(self, mSearchEdit);
        super.onCustomBackPressed();
    }
}
