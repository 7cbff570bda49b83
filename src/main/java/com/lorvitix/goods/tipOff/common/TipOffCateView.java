/*
 * Shows tip-off categories in a non-scrolling grid with one selected at a time, and reports each
 * newly tapped category to an OnClickCateListener. The adapter is built only from the first
 * non-empty list given to setData, with index 0 selected. pos mirrors the selected index: taps
 * compare against it to skip repeats, and updateSelectedDefault resets it and the flags to the
 * first item without calling the listener.
 */
package com.lorvitix.goods.tipOff.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.lorvitix.widget.BaseLayout;
import com.lorvitix.R;
import com.lorvitix.common.bean.TipOffCateInfo;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.widget.NoScrollGridView;

import java.util.List;

/**
 * <p>描述：爆料分类列表</p>
 */

public class TipOffCateView extends BaseLayout<List<TipOffCateInfo>> {
    @BindView(R.id.tip_off_cate_grid_View)
    public NoScrollGridView cateGridView;
    /**
     * Stays null until setData receives a non-empty list; updateSelectedDefault and setData both
     * test it.
     */
    public TipOffCateAdapter cateAdapter;
    private OnClickCateListener onClickCateListener;
    /**
     * Index of the selected category; it starts at 0 to match the item that setData selects.
     */
    private int pos = 0;

    public TipOffCateView(Context context) {
        super(context);
    }

    public TipOffCateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TipOffCateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_tip_off_cate;
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {

    }

    /**
     * 恢复为默认选中第一个分类
     */
    public void updateSelectedDefault() {
        if (cateAdapter == null) {
            return;
        }
        pos = 0;
        for (int i = 0; i < cateAdapter.getItems().size(); i++) {
            if (i == pos) {
                cateAdapter.getItems().get(i).setSelected(true);
            } else {
                cateAdapter.getItems().get(i).setSelected(false);
            }
        }
        cateAdapter.notifyDataSetChanged();
    }

    @Override
    public void setData(List<TipOffCateInfo> data) {
        super.setData(data);
        // Once an adapter exists, later lists stop here after the superclass call, so the grid
        // keeps its first items.
        if (cateAdapter != null) {
            return;
        }
        // A null or empty list hides the whole view and leaves cateAdapter null, so a later
        // non-empty list can still build it.
        if (data == null || data.size() <= 0) {
            setVisibility(View.GONE);
            return;
        } else {
            setVisibility(View.VISIBLE);
        }
        data.get(0).setSelected(true);
        cateAdapter = new TipOffCateAdapter(data);
        cateGridView.setAdapter(cateAdapter);
        cateGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the category that is already selected does nothing, not even the
                // statistics event.
                if (position == pos) {
                    return;
                }
                pos = position;
                StatisticsHelper.getInstance().onEvent(cateAdapter.getItem(position).getYou_meng());
                // Example: with three items and index 0 selected, tapping index 2 sets pos to 2,
                // clears flags 0 and 1, sets flag 2, redraws, and then passes item 2 to the
                // listener.
                for (int i = 0; i < cateAdapter.getItems().size(); i++) {
                    if (i == position) {
                        cateAdapter.getItems().get(i).setSelected(true);
                    } else {
                        cateAdapter.getItems().get(i).setSelected(false);
                    }
                }
                cateAdapter.notifyDataSetChanged();
                if (onClickCateListener != null) {
                    onClickCateListener.onClickCateListener(cateAdapter.getItems().get(position));
                }
            }
        });
    }

    public void setOnClickCateListener(OnClickCateListener onClickCateListener) {
        this.onClickCateListener = onClickCateListener;
    }

    public interface OnClickCateListener {
        void onClickCateListener(TipOffCateInfo info);
    }
}
