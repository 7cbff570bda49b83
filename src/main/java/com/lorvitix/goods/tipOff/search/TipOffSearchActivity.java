/*
 * Runs the tip-off search screen: a keyword box, a history list, and a result area with a category
 * bar over a paged list. A search can start from the button, the Enter key or a history item. It
 * checks the network and the keyword, saves the keyword, resets the category sort, gives the
 * keyword to the presenter and refreshes. Choosing a category changes only the sort and refreshes.
 * switchView toggles between the history and result panes, and emptying the box returns to
 * history. Paging, refresh and empty-state display come from ExtraListBaseActivity, which this
 * class feeds with its adapter, list view and empty-state texts.
 */
package com.lorvitix.goods.tipOff.search;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import app.util.CommonUtil;
import app.util.KeyboardUtil;
import app.util.LogUtils;
import app.util.ToastUtil;

import com.base.adapter.BaseAdapter;
import com.base.widget.XListView;
import com.lorvitix.R;
import com.lorvitix.common.activity.ExtraListBaseActivity;
import com.lorvitix.common.bean.TipOffCateInfo;
import com.lorvitix.common.bean.TipOffData;
import com.lorvitix.goods.tipOff.common.TipOffAdapter;
import com.lorvitix.goods.tipOff.common.TipOffCateView;
import com.lorvitix.helper.SearchHistory;
import com.lorvitix.widget.ClearEditText;

import java.util.ArrayList;

public class TipOffSearchActivity extends ExtraListBaseActivity<ITipOffSearchContract.Presenter>
        implements ITipOffSearchContract.View {
    @BindView(R.id.tip_off_clear_edit)
    public ClearEditText clearEdit;
    @BindView(R.id.tip_off_search_txt)
    public TextView searchTxt;
    @BindView(R.id.navbar_back)
    public ImageView navbarBack;
    @BindView(R.id.tip_off_result_layout)
    public LinearLayout resultLayout;
    @BindView(R.id.x_list_view)
    public XListView xListView;
    @BindView(R.id.tip_off_cate_view)
    public TipOffCateView tipOffCateView;
    @BindView(R.id.tip_off_history_view)
    public TipOffSearchHistoryView historyView;
    public TipOffAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tip_off_search;
    }

    @Override
    public ITipOffSearchContract.Presenter initPresenter() {
        // The presenter holds the keyword, sort and page that the model reads when it loads.
        return new TipOffSearchPresenter(this);
    }

    @Override
    public int getNavBarLayoutId() {
        return R.layout.navbar_tip_off_search;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        navbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        searchTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSearch();
            }
        });
        // Only the down event of Enter searches, so one key press starts one search. Returning
        // true consumes the event, so the box does not also handle the key.
        clearEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                LogUtils.log(TAG, "keyCode:" + keyCode);
                // 修改回车键功能
                if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
                    onSearch();
                    return true;
                }
                return false;
            }
        });

        clearEdit.addTextChangedListener(mTextWatcher);
        // Tapping the box brings back the search button, which onSearch hides.
        clearEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchTxt.setVisibility(View.VISIBLE);
            }
        });

        // The screen opens on the history pane, with the result pane hidden.
        switchView(false);

        historyView.getClearLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchHistory.getInstance().clearTipOffHistory();
                // History is now empty, so this hides the history pane as well.
                switchView(false);
            }
        });
        historyView.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String keyword = historyView.getAdapter().getItem(position);
                clearEdit.setText(keyword);
                // Puts the cursor after the copied keyword before searching.
                clearEdit.setSelection(keyword.length());
                onSearch();
            }
        });

        // Starts empty; refreshes fill it.
        adapter = new TipOffAdapter(new ArrayList<>());
        xListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        xListView.setAdapter(adapter);
        // The activity itself serves as the refresh/load-more and scroll listener, through the
        // base class.
        xListView.setOnRefreshMoreListener(this);
        xListView.setRefreshEnabled(true);
        xListView.setOnScrollListener(this);
        tipOffCateView.setOnClickCateListener(new TipOffCateView.OnClickCateListener() {
            @Override
            public void onClickCateListener(TipOffCateInfo cateInfo) {
                // The category id becomes the sort, and the keyword stays as it was. The refresh
                // reloads the same search under the new category.
                presenter.setSort(cateInfo.getId());
                showLoading();
                onRefresh();
            }
        });

        // The soft keyboard is asked for half a second after init, not at once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtil.showSoftInput2(clearEdit);
            }
        }, 500);
    }

    @Override
    public void onRefreshFinish(int count, int total) {
        super.onRefreshFinish(count, total);
        // The empty view appears only when both are zero. A count of 0 with a nonzero total leaves
        // the list as it is.
        if (count <= 0 && total == 0) {
            showEmpty();
        }
    }

    @Override
    public BaseAdapter getAdapter() {
        return adapter;
    }

    @Override
    public XListView getListView() {
        return xListView;
    }

    @Override
    public CharSequence getEmptyTitleText() {
        return "咦~搜索不到相关的线报啦~";
    }

    @Override
    public CharSequence getEmptyTipText() {
        return "换个词儿试试吧~";
    }

    @Override
    public int getEmptyImgResId() {
        return R.drawable.empty_search_post;
    }

    /**
     * Only the text becoming empty matters; typing alone never searches.
     */
    private final TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Emptying the box, by any means, swaps back to the history pane.
            if (TextUtils.isEmpty(s)) {
                switchView(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    public void onSearch() {
        // When offline, only a toast appears and nothing else changes.
        if (!CommonUtil.isNetworkConnected()) {
            ToastUtil.showToastRes(R.string.network_bad);
            return;
        } else {
            String content = clearEdit.getText().toString();
            // An empty keyword is rejected before it can reach the history.
            if (TextUtils.isEmpty(content)) {
                ToastUtil.showToast("请输入关键字");
                return;
            }
            searchTxt.setVisibility(View.GONE);

            // 添加历史记录
            SearchHistory.getInstance().saveTipOffHistory(content);

            KeyboardUtil.hideSoftInput(self, clearEdit);

            // Both panes stay hidden while loading, until firstSearchResult shows the result pane.
            historyView.setVisibility(View.GONE);
            resultLayout.setVisibility(View.GONE);

            // A new keyword resets the sort to "" and the category bar to its default, so the last
            // category does not carry over.
            presenter.setSort("");
            tipOffCateView.updateSelectedDefault();

            presenter.setKeyword(content);
            // showLoading comes before onRefresh, so the spinner covers the first page load.
            showLoading();
            onRefresh();
        }
    }

    private void switchView(boolean isShowResult) {
        // Clears a leftover empty view before choosing which pane to show.
        hideEmpty();

        if (!isShowResult) {
            // With no saved keywords, the history pane is hidden rather than shown empty.
            if (SearchHistory.getInstance().isTipOffHistoryEmpty()) {
                historyView.setVisibility(View.GONE);
            } else {
                historyView.setData(SearchHistory.getInstance().getTipOffHistory());
                historyView.setVisibility(View.VISIBLE);
            }

            resultLayout.setVisibility(View.GONE);
        } else {
            historyView.setVisibility(View.GONE);
            resultLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void firstSearchResult() {
        resultLayout.setVisibility(View.VISIBLE);
        historyView.setVisibility(View.GONE);
    }

    @Override
    public void updateCate(TipOffData tipOffData) {
        // Replaces the category bar's entries with the response's tag list.
        tipOffCateView.setData(tipOffData.getTag_list());
    }
}
