/*
 * Runs a keyword search over share recommendations: the screen opens on a saved-history list, and
 * a search from the button, the Enter key or a history tap saves the keyword, resets the sort to
 * the first tab and reloads page 1 through loadData. loadData sends the page number, keyword and
 * sort id to the server. Its callback either replaces the rows (page 1) or appends them, and
 * advances the page when the response flags more. Sort tabs are built from a stored JSON list that
 * each page-1 response overwrites. The adapter's loading flag blocks overlapping refresh or
 * load-more calls, and mRequestSeq drops responses from requests that a newer one has replaced.
 */
package com.lorvitix.ui.activity.recommend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.JsonUtil;
import app.util.RowGrouper;
import app.util.LogUtils;
import app.util.KeyboardUtil;
import app.util.ToastUtil;
import app.util.CommonUtil;
import app.util.UserUtil;
import app.util.PreferenceStore;

import com.base.interfaces.IBasePresenter;
import com.base.widget.BaseEmptyView;
import com.base.widget.BaseLoadingView;
import com.lorvitix.R;
import com.lorvitix.adapter.RecyclerAdapter;
import com.lorvitix.adapter.ShareRecommendAdapter;
import com.lorvitix.adapter.ShareRecommendOrderAdapter;
import com.lorvitix.adapter.SimpleStringAdapter;
import com.lorvitix.common.activity.ExtraShareRecommendActivity;
import com.lorvitix.entity.ShareRecommendDetail;
import com.lorvitix.entity.ShareRecommendDetails;
import com.lorvitix.entity.ShareRecommendSortInfo;
import com.lorvitix.event.LoginSuccessEvent;
import com.lorvitix.event.LogoutSuccessEvent;
import com.lorvitix.event.SwipeRefreshFinishEvent;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.SearchHistory;
import com.lorvitix.widget.ClearEditText;
import com.fenlatec.devtool.widget.view.PullRefreshListView;
import com.lorvitix.widget.ShareRecommendLoadingView;
import com.lorvitix.widget.ShowView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Set as mShowView's pull-refresh listener in init, so a pull-down calls onRefresh and reaching
 * the end of the list calls onLoadMore.
 */
public class ShareRecommendSearchActivity extends ExtraShareRecommendActivity implements
        PullRefreshListView.IXListViewListener {

    @BindView(R.id.toolbar_search_edit)
    public ClearEditText mSearchEdit;
    @BindView(R.id.search_jyh_history_recycle_view)
    public ListView mHistoryListView;
    @BindView(R.id.search_jyh_history_view)
    public View mHistoryView;
    @BindView(R.id.toolbar_search_btn)
    public TextView mSearchBtn;
    @BindView(R.id.share_recommend_layout)
    public LinearLayout mCommodityLayout;
    @BindView(R.id.share_commodity_view_layout)
    public RelativeLayout shareCommodityViewLayout;
    @BindView(R.id.share_recommend_order_recycler_view)
    public RecyclerView shareRecommendOrderRecyclerView;
    @BindView(R.id.common_show_view)
    public ShowView mShowView;

    private ShareRecommendAdapter mAdapter;
    private SimpleStringAdapter mHistoryAdapter;
    private ShareRecommendOrderAdapter mOrderAdapter;

    private String mKeyword = "";
    /**
     * Sort id sent with every request; it is 0 at start and after each new search, otherwise the
     * id of the sort tab last tapped.
     */
    private int sid = 0;//排序

    /**
     * Counts requests sent by loadData; only the callback of the latest request is applied.
     */
    private int mRequestSeq = 0;

    /**
     * Tabs shown by mOrderAdapter, refilled in init; the tab click handler reads the id at the
     * tapped position from here.
     */
    private final List<ShareRecommendSortInfo> orderList = new ArrayList<>();

    /**
     * Builds a plain intent with no extras; callers pass a Context that can start activities
     * directly, since no new-task flag is added.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, ShareRecommendSearchActivity.class);
        context.startActivity(starter);
    }

    /**
     * With false, shows the saved-history panel (or hides it when there is no history) and hides
     * the results and the empty view; with true, shows the results and hides the history. The
     * history adapter is rebuilt on every false call, so added or cleared keywords appear on the
     * next call.
     */
    private void exchangeView(boolean isSearch) {
        if (!isSearch) {
            if (SearchHistory.getInstance().isShareRecommendHistoryEmpty()) {
                mHistoryView.setVisibility(View.GONE);
            } else {
                mHistoryAdapter = new SimpleStringAdapter(
                        SearchHistory.getInstance().getShareRecommendHistory());
                mHistoryListView.setAdapter(mHistoryAdapter);
                mHistoryListView
                        .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent,
                                                    View view, int position, long id) {
                                // 点击之后马上搜索
                                String keyword = mHistoryAdapter.getItem(position);
                                // Fills the field with the tapped keyword, puts the caret at its
                                // end, then goes through onSearch so the network check still
                                // applies.
                                mSearchEdit.setText(keyword);
                                mSearchEdit.setSelection(keyword.length());
                                onSearch();
                            }
                        });
                mHistoryView.setVisibility(View.VISIBLE);
            }
            mCommodityLayout.setVisibility(View.GONE);
            hideEmpty();
        } else {
            mHistoryView.setVisibility(View.GONE);
            mCommodityLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An empty field only shows a hint toast and returns, leaving the current list and loading
     * state as they were. Otherwise it saves the keyword to history, hides the keyboard, and hides
     * both history and results behind the loading view.
     */
    private void startSearch() {
        mKeyword = mSearchEdit.getText().toString();
        if (TextUtils.isEmpty(mKeyword)) {
            ToastUtil.showToastRes(R.string.search_share_recommend_hint);
            return;
        }
        mSearchBtn.setVisibility(View.GONE);
        SearchHistory.getInstance().saveShareRecommendHistory(mKeyword);
        KeyboardUtil.hideSoftInput(self, mSearchEdit);
        showLoading();
        mCommodityLayout.setVisibility(View.GONE);
        mHistoryView.setVisibility(View.GONE);
        // 取消总排序选中状态
        mOrderAdapter.setSelectedPosition(0);
        sid = 0;
        // The list is emptied and reattached before the reload, so old-keyword rows never show
        // while loading. Any load already in flight is superseded by this one.
        mAdapter.clear();
        mAdapter.notifyDataSetChanged();
        mShowView.setAdapter(mAdapter);
        // Clearing the flag lets onRefresh pass its guard even while an older load is still
        // pending; that load's callback is then dropped by the sequence check in loadData.
        mAdapter.setIsLoading(false);
        onRefresh();
    }

    @OnClick(R.id.search_jyh_history_clear_btn)
    public void clearHistoryClicked() {
        SearchHistory.getInstance().clearShareRecommendHistory();
        exchangeView(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_recommend_search;
    }

    @Override
    public int getNavBarLayoutId() {
        return R.layout.navbar_share_recommend_search;
    }

    @Override
    public RelativeLayout getShareCommodityViewLayout() {
        return shareCommodityViewLayout;
    }

    @Override
    public BaseLoadingView newExtraLoadingView() {
        return new ShareRecommendLoadingView(self);
    }

    @Override
    public BaseEmptyView newEmptyView() {
        return new ShareRecommendSearchEmptyView(self);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        mSearchEdit.setHint(R.string.search_share_recommend_hint);
        mSearchEdit.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                LogUtils.debug(TAG, "keyCode:" + i);
                // Enter on key-down calls startSearch directly, bypassing the network check that
                // onSearch applies; returning true consumes the key.
                if (KeyEvent.KEYCODE_ENTER == i && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    startSearch();
                    return true;
                }
                return false;
            }
        });
        mSearchEdit.addTextChangedListener(mTextWatcher);
        // Tapping the field again brings back the search button that startSearch hid, along with
        // the history panel.
        mSearchEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSearchBtn.setVisibility(View.VISIBLE);
                exchangeView(false);
            }
        });
        exchangeView(false);
        // Opens the keyboard 500 ms after init, posted on a Handler of the calling thread rather
        // than shown immediately.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                KeyboardUtil.showSoftInput2(mSearchEdit);
            }
        }, 500);

        // Tabs come from the JSON that the last page-1 response stored; the built-in list of four
        // entries with ids 0 to 3 is used only when nothing has been stored yet.
        String sortJson = PreferenceStore.getString("share_recommend_sort_data", "");
        if (TextUtils.isEmpty(sortJson)) {
            sortJson = "[{\"id\":0,\"name\":\"推荐\"},{\"id\":1,\"name\":\"返利\"},{\"id\":2,\"name\":\"分享数\"},{\"id\":3,\"name\":\"收藏数\"}]";
        }
        LogUtils.debug(TAG, "sort json:" + sortJson);
        List sortList = JsonUtil.parseArray(ShareRecommendSortInfo[].class, sortJson);
        orderList.clear();
        orderList.addAll(sortList);
        // mOrderAdapter must exist before any search, because startSearch selects its position 0.
        mOrderAdapter = new ShareRecommendOrderAdapter(self, orderList);
        mOrderAdapter.notifyDataSetChanged();
        mOrderAdapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                try {
                    // Choosing a tab sets sid from orderList at that position, scrolls to the top
                    // and reloads page 1 with the current keyword. As in startSearch, the loading
                    // flag is cleared first so a pending load cannot block the reload.
                    mOrderAdapter.setSelectedPosition(position);
                    sid = orderList.get(position).getId();
                    mShowView.gotoTop();
                    mAdapter.setIsLoading(false);
                    onRefresh();
                } catch (Exception e) {
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(self);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        shareRecommendOrderRecyclerView.setLayoutManager(linearLayoutManager);
        shareRecommendOrderRecyclerView.setAdapter(mOrderAdapter);

        mShowView.setGotoTopCount(5);
        mShowView.setDividerHeight(0);
        mShowView.setPullRefreshEnable(true);
        mShowView.setXListViewListener(this);
        // The result adapter starts empty; startSearch clears it and attaches it again before each
        // search.
        mAdapter = new ShareRecommendAdapter(new ArrayList<>());
        mShowView.setAdapter(mAdapter);
    }

    /**
     * Emptying the field, by deleting text or clearing it, returns to the history panel; other
     * edits change nothing until a search runs.
     */
    private final TextWatcher mTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            if (TextUtils.isEmpty(s))
                exchangeView(false);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginSuccessEvent msg) {
        LogUtils.debug(TAG, "LoginSuccessEvent");
        if (null != mShowView) {
            mShowView.gotoTop();
        }
        onRefresh();
    }

    @Override
    public void onLoadMore() {
        if (!mAdapter.isLoading()) {
            mAdapter.setIsLoading(true);
            loadData();
        }
    }

    @Override
    public void onRefresh() {
        if (!mAdapter.isLoading()) {
            mShowView.refreshDefaultValue();
            mAdapter.setIsLoading(true);
            mAdapter.setPageNum(1);
            loadData();
        }
    }

    @OnClick(R.id.toolbar_search_btn)
    public void onSearch() {
        onRetry();
    }

    @Override
    public void onRetry() {
        if (CommonUtil.isNetworkConnected()) {
            hideEmpty();
            startSearch();
        } else {
            ToastUtil.showToastRes(R.string.network_bad);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        KeyboardUtil.hideSoftInput(self, mSearchEdit);
        return super.onTouchEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LogoutSuccessEvent msg) {
        LogUtils.debug(TAG, "LogoutSuccessEvent");
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean hasTopShadow() {
        return false;
    }

    @Override
    public boolean isStatusBarLight() {
        return false;
    }

    @Override
    public boolean isStatusBarTransparent() {
        return true;
    }

    private void loadData() {
        // Each call takes the next number. For example, if a search takes seq 3 while a load-more
        // with seq 2 is pending, seq 2's callback returns early, so its rows never append to the
        // new keyword's list.
        final int seq = ++mRequestSeq;
        ApiHelper.getSearchSid(mAdapter.getPageNum(), mKeyword, sid, new LoadServiceHelper.OnloadDataListener() {

            @Override
            public void onLoadSuccess(int code, String returnValue) {
                LogUtils.debug(TAG, "getShareRecommend:" + returnValue);
                // The callback is ignored once the activity is finishing or a newer request has
                // been sent; that newer request is left to reset the loading state.
                if (null == self || self.isFinishing() || seq != mRequestSeq) {
                    return;
                }
                // Loading state is reset before parsing, so a null or error response still
                // re-enables refresh and load-more.
                hideLoading();
                mAdapter.setIsLoading(false);
                mShowView.stop();
                mCommodityLayout.setVisibility(View.VISIBLE);
                final ShareRecommendDetails result = JsonUtil.parseObject(ShareRecommendDetails.class,
                        returnValue);
                int currentCode;
                if (null == result) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                } else {
                    currentCode = result.getCode();
                    switch (currentCode) {
                        case 0:
                            ShareRecommendDetail data = result.getData();
                            if (data == null) {
                                ToastUtil.showToastRes(R.string.server_response_null);
                                return;
                            }
                            List newDetails = data.getList();
                            // On page 1 the old rows are dropped, and the sort list returned with
                            // this response replaces the stored one that init reads next time.
                            if (1 == mAdapter.getPageNum()) {
                                mAdapter.clear();
                                mShowView.gotoTop();
                                PreferenceStore.putString("share_recommend_sort_data", JsonUtil.toJson(data.getSort()));
                            }
                            if (!RowGrouper.isEmpty(newDetails)) {
                                mAdapter.getItems().addAll(newDetails);
                                mAdapter.notifyDataSetChanged();
                                LogUtils.debug(TAG, "size:" + newDetails.size());
                            }
                            if (null != newDetails) {
                                // more == 1 advances the page, so page 1 with more 1 makes the
                                // next onLoadMore ask for page 2; any other value shows the
                                // no-more footer. A null list changes neither.
                                if (data.getMore() == 1) {
                                    mAdapter.setPageNum(mAdapter.getPageNum() + 1);
                                } else {
                                    mShowView.setFootNoMore();
                                }
                            }
                            // The empty view appears only when the whole list is empty after this
                            // page, not just when this page returned no rows.
                            if (RowGrouper.isEmpty(mAdapter.getItems())) {
                                showEmpty();
                            }
                            break;

                        // Codes 2, 3, 5 and 6 show the server message and clear the stored user
                        // data; the list stays as it was.
                        case 2:
                        case 3:
                        case 5:
                        case 6:
                            ToastUtil.showToast(result.getMsg());
                            UserUtil.clearUserData();
                            break;

                        default:
                            ToastUtil.showToast(result.getMsg());
                    }
                }
            }

            @Override
            public void onLoadFail(Throwable error, String msg) {
                // On failure the page number is kept, so the next load-more retries the same page.
                // It also posts SwipeRefreshFinishEvent for any subscribers.
                if (null == self || self.isFinishing() || seq != mRequestSeq) {
                    return;
                }
                hideLoading();
                EventBus.getDefault().post(new SwipeRefreshFinishEvent());
                mAdapter.setIsLoading(false);
                mShowView.stop();
                ToastUtil.showToastRes(R.string.network_bad);
            }
        });
    }

}
