package com.base.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * app base：列表适配器基类（BaseQuickAdapter）
 */
public abstract class BaseAdapter<T, H extends BaseViewHolder> extends BaseQuickAdapter<T, H> {

    /**
     * 多类型条目用，子类在 onCreateDefViewHolder 中给出布局
     */
    public BaseAdapter(@Nullable List<T> data) {
        super(data);
    }

    public BaseAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    /**
     * 列表当前的滚动状态（RecyclerView.SCROLL_STATE_*），由列表页在滚动状态变化时传入
     */
    public int scrollState;

    public void setScrollState(int scrollState) {
        this.scrollState = scrollState;
    }
}
