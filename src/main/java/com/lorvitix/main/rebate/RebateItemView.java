/*
 * Shows one RebateInfo's RebateSkipInfo entries in a NoScrollGridView through RebateItemAdapter.
 * initView attaches an adapter to the list field, and each setData copies the new entries into
 * that same list and attaches a fresh adapter.
 */
package com.lorvitix.main.rebate;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.lorvitix.widget.BaseLayout;
import com.lorvitix.R;
import com.lorvitix.common.bean.RebateInfo;
import com.lorvitix.common.bean.RebateSkipInfo;
import com.lorvitix.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

public class RebateItemView extends BaseLayout<RebateInfo> {
    @BindView(R.id.rebate_grid_view)
    public NoScrollGridView gridView;

    public List<RebateSkipInfo> list = new ArrayList<>();

    public RebateItemAdapter adapter;

    public RebateItemView(Context context) {
        super(context);
    }

    public RebateItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RebateItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public int getLayoutId() {
        return R.layout.view_rebate_item;
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {
        adapter = new RebateItemAdapter(list);
        gridView.setAdapter(adapter);
    }

    @Override
    public void setData(RebateInfo data) {
        super.setData(data);

        // The list is cleared before copying, so rebinding a recycled view replaces the previous
        // entry's items instead of appending; data and its list must not be null.
        list.clear();
        list.addAll(data.getList());


        adapter = new RebateItemAdapter(list);
        gridView.setAdapter(adapter);

    }
}
