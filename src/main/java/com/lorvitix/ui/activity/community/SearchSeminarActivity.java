/*
 * Shows a default list and lets the user search by keyword, with each result set in its own
 * pull-to-refresh ShowView and only one of the two visible at a time. init reads the act extra,
 * picks the input hint, builds both lists and then asks the presenter for page 1 of the default
 * list. The presenter answers through updateData, updateSearchData, noMoreData, noMoreSearchData
 * and noNetwork. Each list has its own ParamDetail, and a page of 1 makes the update callbacks
 * replace rows instead of appending them. Clearing the input switches back to the default list.
 */
package com.lorvitix.ui.activity.community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.adapter.SearchSeminarAdapter;
import com.lorvitix.entity.CommunitySeminarDetailInfos;
import com.lorvitix.model.entity.ParamDetail;
import com.lorvitix.presenter.impl.SearchSeminarPresenter;
import com.lorvitix.ui.activity.base.MVPActivity;
import com.lorvitix.ui.view.ISearchSeminarView;
import com.lorvitix.widget.MultiStateView;
import app.util.LogUtils;
import app.util.KeyboardUtil;
import app.util.ToastUtil;
import com.fenlatec.devtool.widget.view.PullRefreshListView;
import com.lorvitix.widget.ShowView;

import java.util.ArrayList;
import java.util.List;

public class SearchSeminarActivity extends MVPActivity<SearchSeminarPresenter> implements ISearchSeminarView {


    @BindView(R.id.seminar_default_result_list_view)
    ShowView mListView;

    @BindView(R.id.seminar_search_result_list_view)
    ShowView mSearchListView;

    @BindView(R.id.search_edit)
    EditText mInputEdit;

    @BindView(R.id.search_icon)
    Button mSearchBtn;

    @BindView(R.id.search_clean)
    ImageView mCleanSearchImg;

    /**
     * Request parameters for the default list; its page decides in updateData whether new rows
     * replace or extend mListData.
     */
    private ParamDetail mParamDetail;
    /**
     * Request parameters for keyword search, holding the keyword and page that load-more, refresh
     * and retry reuse.
     */
    private ParamDetail mSearchParamDetail;

    private List<String> mListData;
    private List<CommunitySeminarDetailInfos> mSearchListData;
    private SearchSeminarAdapter mAdapter;
    private SearchSeminarAdapter mSearchAdapter;

    // 1001: default list, 2001: search results
    private int mode = 1001;
    /**
     * Comes from the act extra and is passed to both adapters; 2001 also switches the input hint.
     */
    private int mAct = 1001;

    public static void start(Context context) {
        // Opens the screen with act 1001, the same value init falls back to when the extra is
        // missing.
        start(context, 1001);
    }

    public static void start(Context context, int act) {
        Intent intent = new Intent(context, SearchSeminarActivity.class);
        intent.putExtra("act", act);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_searchseminar;
    }

    @Override
    public int getToolbarLayoutId() {
        return R.layout.custom_community_seminar_search_toolbar_layout;
    }

    @Override
    public SearchSeminarPresenter getPresenter() {
        return new SearchSeminarPresenter(self, this);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        mParamDetail = new ParamDetail();
        mSearchParamDetail = new ParamDetail();

        // For example, start(context, 2001) selects the second hint; any other value, including
        // 1001 or a missing extra, takes the default branch.
        mAct = getIntent().getIntExtra("act", 1001);
        switch (mAct) {
            case 2001:
                mInputEdit.setHint(R.string.searhseminar_edit_hint2);
                break;
            case 1001:
            default:
                mInputEdit.setHint(R.string.searhseminar_edit_hint);
                break;
        }

        // The empty layout is registered before any state change, and both adapters exist before
        // getData runs, because updateData writes into mListData and mAdapter.
        initState();
        initSearch();
        initListView();
        initSearchListView();


        mStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        mPresenter.getData(mParamDetail);
    }

    private void initState() {
        mStateView.setViewForState(R.layout.view_search_simnar_empty,
                MultiStateView.VIEW_STATE_EMPTY);
    }

    private void initSearch() {
        mInputEdit.setFocusable(true);
        mInputEdit.setFocusableInTouchMode(true);
        // Enter starts a search on key down only and consumes that event; key up and all other
        // keys return false and pass through.
        mInputEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                LogUtils.log(TAG, "keyCode:" + keyCode);
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    startSearch(mInputEdit.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        mInputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text only shows the clear icon, because a search runs only on Enter or
                // the button. Empty text, including the empty string set by the clear icon,
                // restores the default list and replaces any empty or no-network view with
                // content.
                if (!TextUtils.isEmpty(mInputEdit.getText().toString())) {
                    mCleanSearchImg.setVisibility(View.VISIBLE);
                } else {
                    showSearchView(false);
                    showDefaultView(true);
                    mCleanSearchImg.setVisibility(View.GONE);
                    mStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                }
            }
        });

        mSearchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action depends on the button's current label: one fixed label closes the
                // screen, another runs a search, and any other label does nothing.
                String str = mSearchBtn.getText().toString();
                if ("取消".equals(str)) {
                    finish();
                } else if ("搜索".equals(str)) {
                    startSearch(mInputEdit.getText().toString().trim());
                }
            }
        });

        mCleanSearchImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mInputEdit.setText("");
            }
        });
    }

    private void startSearch(String keyword) {
        // The content state is restored before the keyword check, so even an empty keyword clears
        // an empty or no-network view that is showing.
        mStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        if (TextUtils.isEmpty(keyword)) {
            ToastUtil.show("请输入搜索词进行搜索");
            return;
        }
        KeyboardUtil.hide(self);
        // Load-more stays off until updateSearchData turns it back on, so no further page is
        // requested before the first reply arrives.
        mSearchListView.setPullLoadEnable(false);
        mSearchListView.refreshDefaultValue();

        // Page 1 makes updateSearchData clear the old results before adding the new ones.
        mSearchParamDetail.setPage(1);
        mSearchParamDetail.setKeyword(keyword);
        mPresenter.getSearchData(mSearchParamDetail);
    }

    private void initListView() {
        mListView.setDividerHeight(0);
        mListData = new ArrayList<>();
        mAdapter = new SearchSeminarAdapter(mListData);
        mAdapter.setAct(mAct);
        mListView.setAdapter(mAdapter);
        mListView.setXListViewListener(new PullRefreshListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Refresh resets to page 1 so updateData replaces the list instead of appending to
                // it.
                mParamDetail.setPage(1);
                mPresenter.getData(mParamDetail);
            }

            // Load-more passes mParamDetail unchanged, so it requests whatever page the parameters
            // currently hold.
            @Override
            public void onLoadMore() {
                // 加载更多
                mPresenter.getData(mParamDetail);
            }
        });
    }

    private void initSearchListView() {
        mSearchListView.setDividerHeight(0);
        mSearchListData = new ArrayList<>();
        mSearchAdapter = new SearchSeminarAdapter(mSearchListData);
        // Only the search adapter gets mode 2001, the same value this class uses to mean search
        // results.
        mSearchAdapter.setMode(2001);
        mSearchAdapter.setAct(mAct);
        mSearchListView.setAdapter(mSearchAdapter);
        mSearchListView.setXListViewListener(new PullRefreshListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh on the results runs the current input again as a new page-1
                // search. If the input is empty, it only shows the prompt toast.
                startSearch(mInputEdit.getText().toString().trim());
            }

            @Override
            public void onLoadMore() {
                //加载更多
                mPresenter.getSearchData(mSearchParamDetail);
            }
        });
    }

    @Override
    public void updateSearchData(List list) {
        // Every reply switches to the search list and stops its refresh or load indicator, even
        // when list is null.
        mSearchListView.setPullLoadEnable(true);
        showSearchView(true);
        showDefaultView(false);
        mSearchListView.stop();
        if (list != null) {
            // Page 1 replaces rows and later pages append. For example, 10 rows followed by a
            // page-2 reply of 5 leaves 15.
            if (mSearchParamDetail.getPage() == 1) {
                mSearchListData.clear();
            }
            mSearchListData.addAll(list);
            mSearchAdapter.notifyDataSetChanged();
            // The empty layout appears only when the combined list has no rows, such as a page-1
            // reply of zero items after the clear.
            if (mSearchListData.size() <= 0) {
                mStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            }

        } else {
            ToastUtil.show("dddlist == null");
        }

    }

    @Override
    public void updateData(List list) {
        showSearchView(false);
        showDefaultView(true);
        mListView.stop();
        if (list != null) {
            // Same replace-or-append rule as the search path. An empty result here never switches
            // to the empty state, and notifyDataSetChanged runs even when list is null.
            if (mParamDetail.getPage() == 1) {
                mListData.clear();
            }
            mListData.addAll(list);
        } else {
            ToastUtil.show("dddlist == null");
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void noMoreData() {
        // Marks the default list's footer as exhausted; the search list has its own
        // noMoreSearchData.
        mListView.setFootNoMore();
    }

    @Override
    public void noMoreSearchData() {
        mSearchListView.setFootNoMore();
    }

    @Override
    public void noNetwork(int mode) {
        // Records which list failed so onRetry reloads the right one; mode is changed only here.
        this.mode = mode;
        showNoWifi();
    }

    @Override
    public void onRetry() {
        // With mode 2001, the current input is searched again from page 1. Any other mode scrolls
        // the default list to the top and reloads its page 1.
        mStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        // retry the search, otherwise reload the default list
        if (mode == 2001) {
            startSearch(mInputEdit.getText().toString().trim());
        } else {
            mListView.setSelection(0);
            mParamDetail.setPage(1);
            mPresenter.getData(mParamDetail);
        }
    }

    private void showSearchView(boolean show) {
        if (show) {
            // Visibility is written only when it differs, and a hidden list uses GONE so it takes
            // no layout space.
            if (mSearchListView.getVisibility() != View.VISIBLE) {
                mSearchListView.setVisibility(View.VISIBLE);
            }
        } else {
            if (mSearchListView.getVisibility() == View.VISIBLE) {
                mSearchListView.setVisibility(View.GONE);
            }
        }
    }

    private void showDefaultView(boolean show) {
        if (show) {
            if (mListView.getVisibility() != View.VISIBLE) {
                mListView.setVisibility(View.VISIBLE);
            }
        } else {
            if (mListView.getVisibility() == View.VISIBLE) {
                mListView.setVisibility(View.GONE);
            }
        }
    }

}
