/*
 * Shows a clipboard paste row and the stored search history, passing a chosen keyword to an
 * OnKeywordClickListener. setData refreshes both sections from the clipboard and the SearchHistory
 * singleton each time it is called, and ignores its argument beyond passing it to the superclass.
 * Taps on the paste row, the clear control and the blank area arrive through onViewClicked, which
 * the binding class wires. Clearing history also posts a SearchHistoryChangeEvent on the default
 * EventBus so other subscribers can refresh.
 */
package com.lorvitix.goods.search;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.ClipboardUtil;
import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.RowGrouper;

import com.lorvitix.widget.BaseLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvitix.R;
import com.lorvitix.common.interfaces.OnKeywordClickListener;
import com.lorvitix.event.SearchHistoryChangeEvent;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.helper.DailyTaskHelper;
import com.lorvitix.helper.SearchHistory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchHistoryView extends BaseLayout {
    @BindView(R.id.search_paste_txt)
    public TextView searchPasteTxt;
    @BindView(R.id.search_paste_layout)
    public LinearLayout searchPasteLayout;
    @BindView(R.id.search_history_clear_layout)
    public LinearLayout searchHistoryClearLayout;

    @BindView(R.id.search_history_content_layout)
    public LinearLayout searchHistoryContentLayout;

    @BindView(R.id.search_history_recycle_view)
    public RecyclerView searchHistoryRecycleView;

    private SearchHistoryAdapter historyAdapter;

    private OnKeywordClickListener onKeywordClickListener;

    public SearchHistoryView(Context context) {
        super(context);
    }

    public SearchHistoryView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchHistoryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_search_history;
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {
        // Relies on searchHistoryRecycleView already being bound when initView runs; rows arrive
        // only through setData.
        historyAdapter = new SearchHistoryAdapter(new ArrayList<String>());
        searchHistoryRecycleView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        searchHistoryRecycleView.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Logged before the listener check, so the event counts even when nobody receives
                // the keyword.
                StatisticsHelper.getInstance().onEvent(getContext(), "search_history");
                String key = historyAdapter.getItem(position);
                if (onKeywordClickListener != null) {
                    onKeywordClickListener.onKeywordClickListener(key);
                }
            }
        });
    }

    @OnClick({R.id.search_paste_layout, R.id.search_history_clear_layout, R.id.search_history_blank_view})
    public void onViewClicked(View view) {
        // Dispatches on the tapped view's id; the three ids match the three views the binding
        // class gives listeners.
        switch (view.getId()) {
            case R.id.search_paste_layout:
                StatisticsHelper.getInstance().onEvent(getContext(), "seach_paste");
                DailyTaskHelper.getInstance().onCopyTitleSearched();
                // The clipboard is read again here rather than reusing the text shown by setData,
                // so if it changed in between, the new text is what gets forwarded.
                CharSequence content = ClipboardUtil.getClipboardText(getContext());
                // Empty or missing clipboard text forwards nothing, although the statistics and
                // daily-task calls above have already run.
                if (!TextUtils.isEmpty(content)) {
                    if (onKeywordClickListener != null) {
                        onKeywordClickListener.onKeywordClickListener(content.toString());
                    }
                }
                break;
            case R.id.search_history_clear_layout:
                // Only the stored history and the section's visibility change; the adapter keeps
                // its old rows hidden until a later setData reads a non-empty list.
                SearchHistory.getInstance().clearHistory();
                searchHistoryContentLayout.setVisibility(GONE);
                EventBus.getDefault().post(new SearchHistoryChangeEvent());
                break;
            case R.id.search_history_blank_view:
                // A tap on the blank area hides the whole view, not just the history section.
                setVisibility(GONE);
                break;
        }
    }

    public void setOnKeywordClickListener(OnKeywordClickListener onKeywordClickListener) {
        this.onKeywordClickListener = onKeywordClickListener;
    }

    @Override
    public void setData(Object o) {
        super.setData(o);
        setVisibility(VISIBLE);
        // The paste row is shown only when the clipboard holds non-empty text, and that text is
        // copied into the row's label.
        CharSequence content = ClipboardUtil.getClipboardText(getContext());
        if (TextUtils.isEmpty(content)) {
            searchPasteLayout.setVisibility(GONE);
        } else {
            searchPasteTxt.setText(content.toString());
            searchPasteLayout.setVisibility(VISIBLE);
        }
        List<String> historyList = SearchHistory.getInstance().getLatestHistory();
        LogUtils.debug(TAG, "read list:" + JsonUtil.toJson(historyList));
        // When RowGrouper.isEmpty reports the latest history empty, the whole history section is
        // hidden and the adapter is not updated.
        if (RowGrouper.isEmpty(historyList)) {
            searchHistoryContentLayout.setVisibility(GONE);
        } else {
            searchHistoryContentLayout.setVisibility(VISIBLE);
            historyAdapter.setNewData(historyList);
        }
    }
}
