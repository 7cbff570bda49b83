/*
 * Search screen for articles: it shows saved keywords while the box is empty and paged results
 * after a search. A search saves the keyword and resets paging through onRefresh. getData then
 * asks ApiHelper.searchBySid for mCurrentPage, and its success callback drops answers from
 * superseded requests by comparing against mRequestId. Each result entry goes into mItems after a
 * divider whose style depends on the previous entry's read type, so dividers and rows alternate in
 * the adapter's list. A ReadingArticlesTaskFinishEvent later marks one row's read status by its
 * position in that list.
 */
package com.lorvitix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.CommonUtil;
import app.util2.DensityUtil;
import app.util.JsonUtil;
import app.util.KeyboardUtil;
import app.util.LogUtils;
import app.util.RowGrouper;
import app.util.ToastUtil;
import app.util.UserUtil;

import com.lorvitix.R;
import com.lorvitix.activity.ExtraBase2Activity;
import com.lorvitix.adapter.MultiAdapter;
import com.lorvitix.adapter.SimpleStringAdapter;
import com.lorvitix.entity.BaseDetail;
import com.lorvitix.entity.PageDetail;
import com.lorvitix.entity.ReadingArticlesDetail;
import com.lorvitix.entity.ReadingArticlesDetailInfos;
import com.lorvitix.entity.ReadingArticlesDetails;
import com.lorvitix.event.ReadingArticlesTaskFinishEvent;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.SearchHistory;
import com.lorvitix.interfaces.OnRefreshMoreListener;
import com.lorvitix.item.MultiItem;
import com.lorvitix.widget.ClearEditText;
import com.lorvitix.widget.Show2View;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import app.feed.DividerItem;
import app.feed.JYHItem;
import app.feed.ReadingArticleItem;

public class SearchReadActivity extends ExtraBase2Activity implements OnRefreshMoreListener {
    @BindView(R.id.toolbar_search_edit)
    public ClearEditText mSearchEdit;
    @BindView(R.id.toolbar_search_btn)
    public TextView mSearchBtn;
    @BindView(R.id.search_read_show_view)
    public Show2View mShowView;
    @BindView(R.id.search_read_history_view)
    public View mHistoryView;
    @BindView(R.id.search_read_history_recycle_view)
    public ListView mHistoryListView;
    /**
     * Recreated from the stored history each time the history panel is shown.
     */
    private SimpleStringAdapter mHistoryAdapter;
    private MultiAdapter mResultAdapter;
    /**
     * Next page to request. It starts at 1 and grows only after a page that reports a further
     * page.
     */
    private int mCurrentPage = 1;
    /**
     * Keyword of the last search. Load-more pages reuse it even if the text in the box has changed
     * since.
     */
    private String mKeyword = "";
    /**
     * Shared with mResultAdapter, so it is changed in place and the adapter is then notified; it
     * is never replaced.
     */
    private final List<MultiItem> mItems = new ArrayList<>();
    /**
     * Read type of the last row added, or -1 before the first row. It is kept across pages, so the
     * divider before the first row of page 2 is chosen by comparing with the last row of page 1.
     */
    private int mLastItemReadType = -1;
    /**
     * Advances on every refresh, so responses to requests made before it are ignored.
     */
    private int mRequestId = 0;
    private final TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Clearing the box returns to the history panel; typing text does not start a search.
            if (TextUtils.isEmpty(s)) {
                exchangeView(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Switches between the history panel (false) and the result list (true). Showing history hides
     * the results and replaces any loading or empty view; the history panel itself stays hidden
     * when no keywords are saved.
     */
    private void exchangeView(boolean searched) {
        if (!searched) {// history
            if (SearchHistory.getInstance().isReadHistoryEmpty()) {
                mHistoryView.setVisibility(View.GONE);
            } else {
                mHistoryAdapter = new SimpleStringAdapter(SearchHistory.getInstance().getReadHistory());
                mHistoryListView.setAdapter(mHistoryAdapter);
                mHistoryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // A tapped keyword is put in the box with the cursor at its end and
                        // searched at once, so it also passes through saveReadHistory.
                        String keyword = mHistoryAdapter.getItem(position);
                        mSearchEdit.setText(keyword);
                        mSearchEdit.setSelection(keyword.length());
                        onSearch();
                    }
                });
                mHistoryView.setVisibility(View.VISIBLE);
            }
            mShowView.setVisibility(View.GONE);
            showContentView();
        } else {
            mHistoryView.setVisibility(View.GONE);
            mShowView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.search_read_history_clean_view)
    public void clearHistoryClicked() {
        SearchHistory.getInstance().clearReadHistory();
        // Redraws afterwards, so the now-empty history panel is hidden.
        exchangeView(false);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SearchReadActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_read;
    }

    @Override
    public int getToolbarLayoutId() {
        return R.layout.toolbar_search_layout;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        mSearchEdit.setHint("搜索爆料");
        // Shown by showEmptyView when a first page has no rows.
        setEmptyView(R.layout.view_empty_search_read);
        //设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(self);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mShowView.setLayoutManager(layoutManager);
        // Pull and load-more on the list call onRefresh and onLoadMore.
        mShowView.setOnRefreshMoreListener(this);
        mResultAdapter = new MultiAdapter(mItems);
        mShowView.setAdapter(mResultAdapter);

        mSearchEdit.addTextChangedListener(mTextWatcher);
        mSearchEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the box brings back the search button that onSearch hid.
                mSearchBtn.setVisibility(View.VISIBLE);
            }
        });
        mSearchEdit.setFocusable(true);
        mSearchEdit.setFocusableInTouchMode(true);
        mSearchEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                LogUtils.debug(TAG, "keyCode:" + keyCode);
                // Only the key-down of Enter starts a search and consumes the event; its key-up
                // and every other key pass through.
                if (KeyEvent.KEYCODE_ENTER == keyCode) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        onSearch();
                        return true;
                    }
                }
                return false;
            }
        });
        // Starts on the history panel.
        exchangeView(false);
    }

    @Override
    public void onCustomBackPressed() {
        // Hides the keyboard before the screen closes.
        KeyboardUtil.hideSoftInput(self, mSearchEdit);
        super.onCustomBackPressed();
    }

    @Subscribe
    public void onEvent(ReadingArticlesTaskFinishEvent event) {
        LogUtils.debug(TAG, "ReadingArticlesTaskFinishEvent");
        if (event == null) {
            return;
        }
        ReadingArticlesDetailInfos detailInfos = event.getDetailInfo();
        if (detailInfos == null) {
            return;
        }
        detailInfos.getIndex();
        // This is an index into mItems, which also counts divider rows. For example, the first
        // result sits at 1 because a divider sits at 0.
        int position = detailInfos.getPosition();
        try {
            LogUtils.debug(TAG, "ReadingArticlesTaskFinishEvent" + position + detailInfos.getRead_type());
            // Read type 0 rows are ReadingArticleItem and are matched by aid. Type 1 rows are
            // JYHItem and are matched by id and type. Other types change nothing.
            switch (detailInfos.getRead_type()) {
                case 0:
                    ReadingArticleItem item = (ReadingArticleItem) mItems.get(position);
                    //检测是否是一个item，防止item的前后发生变化了
                    if (item.getArticle().getAid().equals(detailInfos.getItem_articles().getAid())) {
                        // Error code 0 sets status 1 and code 25 sets status 2; any other code
                        // leaves the status as it was.
                        if (detailInfos.getError_code() == 0) {
                            item.getArticle().setRead_status(1);
                        } else if (detailInfos.getError_code() == 25) {
                            item.getArticle().setRead_status(2);
                        }
                    }
                    break;
                case 1:
                    JYHItem jyhItem = (JYHItem) mItems.get(position);
                    //检测是否是同一个item，因为list的前后可能已经重新刷新了
                    if (jyhItem.getDetail().getId().equals(detailInfos.getItem_jyh().getId()) && (jyhItem.getDetail().getType() == detailInfos.getItem_jyh().getType())) {
                        if (detailInfos.getError_code() == 0) {
                            jyhItem.getDetail().setRead_status(1);
                        } else if (detailInfos.getError_code() == 25) {
                            jyhItem.getDetail().setRead_status(2);
                        }
                    }
                    break;
            }
            mResultAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            LogUtils.debug(TAG, "ReadingArticlesTaskFinishEvent e:" + e.getMessage());
        }
    }

    @Override
    public void onRefresh() {
        // Resets to page 1 and to the no-previous-row divider state, and bumps mRequestId so
        // answers to earlier requests are ignored.
        mCurrentPage = 1;
        mLastItemReadType = -1;
        mRequestId++;
        getData();
    }

    @Override
    public void onRetry() {
        if (CommonUtil.isNetworkConnected()) {
            // Shows the loading view first, then requests a fresh first page.
            showLoadingView();
            onRefresh();
        } else {
            showNoWifi();
            ToastUtil.showToastRes(R.string.network_bad);
        }
    }

    @OnClick(R.id.toolbar_search_btn)
    public void onSearch() {
        mKeyword = mSearchEdit.getText().toString();
        // Empty input stops with a toast and keeps the current view.
        if (TextUtils.isEmpty(mKeyword)) {
            ToastUtil.showToast("请输入爆料关键字");
            return;
        }
        // Hides the button, scrolls to the top, stores the keyword and hides the keyboard before
        // loading the first page.
        mSearchBtn.setVisibility(View.GONE);
        mShowView.gotoTop();
        SearchHistory.getInstance().saveReadHistory(mKeyword);
        KeyboardUtil.hideSoftInput(self, mSearchEdit);
        showLoadingView();
        onRefresh();
    }

    @Override
    public void onLoadMore() {
        // Requests mCurrentPage, which the last successful page has already advanced.
        getData();
    }

    private void getData() {
        // Captures the id at send time; the callback compares it with the current one.
        final int requestId = mRequestId;
        ApiHelper.searchBySid(mCurrentPage, mKeyword, new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int type, String result) {
                // A newer refresh has started since this request was sent, so its result must not
                // touch the list.
                if (requestId != mRequestId) {
                    return;
                }
                // Stops the list's loading indicator and leaves the loading view before the
                // response is checked.
                mShowView.stop();
                showContentView();
                BaseDetail baseDetail = JsonUtil.parseObject(ReadingArticlesDetails.class, result);
                if (baseDetail == null) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    return;
                }
                switch (baseDetail.getError_code()) {
                    case 0:
                        // Any successful answer switches to the result list, even one with no
                        // rows.
                        exchangeView(true);
                        ReadingArticlesDetail detail = (ReadingArticlesDetail) baseDetail.getData();
                        if (detail == null) {
                            ToastUtil.showToastRes(R.string.server_response_null);
                            return;
                        }
                        // The first page replaces earlier results; later pages append to them.
                        if (mCurrentPage == 1) {
                            mItems.clear();
                            mResultAdapter.notifyDataSetChanged();
                        }
                        List<ReadingArticlesDetailInfos> list = detail.getList();
                        if (!RowGrouper.isEmpty(list)) {
                            for (int i = 0; i < list.size(); i++) {
                                ReadingArticlesDetailInfos infos = list.get(i);
                                // A row of the same type as the previous one, or the very first
                                // row, gets a plain divider; a change of type gets a 10 dp grey
                                // divider. Example: read types 0, 0, 1 give plain, plain, then the
                                // 10 dp divider before the third row.
                                if (mLastItemReadType == infos.getRead_type() || mLastItemReadType == -1) {
                                    mItems.add(new DividerItem());
                                } else {
                                    mItems.add(new DividerItem(DensityUtil.dp2px(10.0F), Color.parseColor("#f2f2f2")));
                                }
                                mLastItemReadType = infos.getRead_type();
                                // Entries with types other than 0 and 1 add only their divider.
                                switch (infos.getRead_type()) {
                                    case 0:
                                        mItems.add(new ReadingArticleItem(infos));
                                        break;
                                    case 1:
                                        mItems.add(new JYHItem(infos));
                                        break;
                                }
                            }
                            mResultAdapter.notifyDataSetChanged();
                        } else if (mCurrentPage == 1 && RowGrouper.isEmpty(mItems)) {
                            showEmptyView();
                        }
                        // nextpage 0 marks the last page: the list stops offering more and
                        // mCurrentPage is not advanced.
                        if (detail.getNextpage() == 0) {
                            mShowView.end();
                        } else {
                            mCurrentPage++;
                        }
                        break;
                    // These codes show the server message and clear the stored user data; the list
                    // is left unchanged.
                    case 2:
                    case 3:
                    case 5:
                    case 6:
                        ToastUtil.showToast(baseDetail.getError_message());
                        UserUtil.clearUserData();
                        break;
                    default:
                        // Any other code shows the message only.
                        ToastUtil.showToast(baseDetail.getError_message());
                        break;
                }
            }

            @Override
            public void onLoadFail(Throwable e, String errorMsg) {
                LogUtils.error(TAG, e.getMessage());
                showContentView();
                // Marks the list's load as failed, after the loading view has been swapped for the
                // content view.
                mShowView.fail();
                ToastUtil.showToastRes(R.string.network_bad);
            }
        });
    }
}
