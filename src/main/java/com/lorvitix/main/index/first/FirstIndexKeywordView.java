/*
 * Horizontal keyword strip for the first index page. It inflates its layout through BaseLayout,
 * and initView sets up a horizontal RecyclerView with an initially empty FirstIndexKeywordAdapter.
 * setData then either hands the keyword list to that adapter or hides the whole view. initView
 * depends on the generated view binding having filled the RecyclerView field.
 */
package com.lorvitix.main.index.first;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;

import butterknife.BindView;

import com.lorvitix.widget.BaseLayout;
import com.lorvitix.R;
import com.lorvitix.common.bean.FirstIndexKeywordData;

import java.util.ArrayList;

/**
 * 首页关键词横向列表
 */
public class FirstIndexKeywordView extends BaseLayout<FirstIndexKeywordData> {

    @BindView(R.id.first_index_keyword_recycler_view)
    RecyclerView firstIndexKeywordRecyclerView;
    private FirstIndexKeywordAdapter adapter;

    public FirstIndexKeywordView(Context context) {
        super(context);
    }

    public FirstIndexKeywordView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FirstIndexKeywordView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_first_index_keyword;
    }

    @Override
    protected void initView(@Nullable AttributeSet attrs) {
        // A horizontal layout manager makes the keywords scroll sideways in a single row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        firstIndexKeywordRecyclerView.setLayoutManager(linearLayoutManager);
        // Starts with an empty list so the adapter exists before any data arrives; setData only
        // replaces its contents.
        adapter = new FirstIndexKeywordAdapter(new ArrayList<>());
        firstIndexKeywordRecyclerView.setAdapter(adapter);
    }

    @Override
    public void setData(FirstIndexKeywordData firstIndexKeywordData) {
        super.setData(firstIndexKeywordData);
        // The view is shown only when there is at least one keyword. Null data, a null list or an
        // empty list collapse it with GONE, and in that case the adapter keeps whatever items it
        // had before.
        if (firstIndexKeywordData != null && firstIndexKeywordData.getList() != null && firstIndexKeywordData.getList().size() > 0) {
            setVisibility(VISIBLE);
            adapter.setNewData(firstIndexKeywordData.getList());
        } else {
            setVisibility(GONE);
        }
    }
}
