/*
 * Shows keyword hints in a vertical list and reports the tapped hint to an OnKeywordClickListener.
 * setData shows or hides the whole view and replaces the adapter's rows, while initView builds the
 * adapter and wires the item click once. A hint row carries a list of strings, and only its first
 * string is displayed and passed on. The listener may be set before or after setData, since it is
 * read at click time.
 */
package com.lorvitix.goods.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util.JsonUtil;
import app.util.LogUtils;

import com.lorvitix.widget.BaseLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvitix.R;
import com.lorvitix.common.interfaces.OnKeywordClickListener;
import com.lorvitix.helper.StatisticsHelper;

import java.util.ArrayList;
import java.util.List;

public class SearchHintView extends BaseLayout<List<List<String>>> {
    @BindView(R.id.hint_recycler_view)
    public RecyclerView hintRecyclerView;

    public SearchHintAdapter hintAdapter;

    private OnKeywordClickListener onKeywordClickListener;

    public SearchHintView(Context context) {
        super(context);
    }

    public SearchHintView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchHintView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_search_hint;
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {
        // Relies on hintRecyclerView already being bound when initView runs; the adapter starts
        // empty until setData fills it.
        hintAdapter = new SearchHintAdapter(new ArrayList<List<String>>());
        hintRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        hintRecyclerView.setAdapter(hintAdapter);
        hintAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // The statistics event is sent on every tap, even when no listener is set.
                    StatisticsHelper.getInstance().onEvent(getContext(), "search_relation");
                    // Takes the first string of the tapped entry; an empty entry or bad position
                    // throws here and the catch below drops it, so no callback happens.
                    String key = hintAdapter.getItem(position).get(0);
                    if (onKeywordClickListener != null) {
                        onKeywordClickListener.onKeywordClickListener(key);
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    public void setOnKeywordClickListener(OnKeywordClickListener onKeywordClickListener) {
        this.onKeywordClickListener = onKeywordClickListener;
    }

    @Override
    public void setData(List<List<String>> o) {
        // A null list hides the view and leaves the previous rows in the adapter.
        if (o == null) {
            setVisibility(GONE);
            return;
        }
        LogUtils.debug(TAG, "setData o:" + JsonUtil.toJson(o));
        setVisibility(VISIBLE);
        // A non-null list, even an empty one, makes the view visible and replaces all rows.
        hintAdapter.setNewData(o);
    }
}
