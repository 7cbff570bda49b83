/*
 * Horizontal row of sub-category shortcuts. initView sets up the RecyclerView with an empty
 * adapter. setData filters the incoming list, hides the row when nothing is left, and otherwise
 * shows the items and opens a category detail screen when one is tapped.
 */
package com.lorvitix.main.index.cate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorvitix.widget.BaseLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvitix.R;
import com.lorvitix.activity.CategoryDetailActivity;
import com.lorvitix.entity.IndexTypeDetails;
import com.lorvitix.helper.StatisticsHelper;

import java.util.ArrayList;
import java.util.List;

public class CateIndexSecondView extends BaseLayout<List<IndexTypeDetails.IndexTypeDetailInfo>> {
    @BindView(R.id.cate_index_second_recycler_view)
    public RecyclerView cateIndexSecondRecyclerView;
    
    private CateIndexSecondAdapter adapter;

    public CateIndexSecondView(Context context) {
        super(context);
    }

    public CateIndexSecondView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CateIndexSecondView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {
        adapter = new CateIndexSecondAdapter(new ArrayList<>());
        cateIndexSecondRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        cateIndexSecondRecyclerView.setAdapter(adapter);

    }

    public void setData(String categoryId, String categoryName, List<IndexTypeDetails.IndexTypeDetailInfo> list) {
        // An empty list hides the whole row.
        if (list.size() <= 0) {
            setVisibility(View.GONE);
            return;
        }

        // 移除全部选项
        for (int i = list.size() - 1; i >= 0; i--) {
            if ("全部".equals(list.get(i).getTitle())) {
                list.remove(i);
            }
        }

        // If the list held only such entries, the row is hidden as well.
        if (list.size() <= 0) {
            setVisibility(View.GONE);
            return;
        }

        setVisibility(View.VISIBLE);
        adapter.setNewData(list);
        // The listener is replaced on each call and reads this call's list by position. It records
        // a statistics event with the item's you_meng value, then opens the detail screen with the
        // parent id and name plus the item's id and title.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                IndexTypeDetails.IndexTypeDetailInfo secondCate = list.get(position);
                StatisticsHelper.getInstance().onEvent(secondCate.getYou_meng());
                CategoryDetailActivity.startActivity(getContext(), categoryId, categoryName, secondCate.getId(), secondCate.getTitle());
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_cate_index_second;
    }
}
