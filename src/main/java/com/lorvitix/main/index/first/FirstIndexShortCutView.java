/*
 * Shows the shortcut entries as a horizontally scrolling RecyclerView, with a SeekBar that follows
 * the scroll position. setData hides the whole view for null or empty data and shows the SeekBar
 * only when there are more than ten entries. It then swaps in a fresh scroll listener and gives
 * RowGrouper's output to a new FirstIndexShortCutAdapter under a horizontal LinearLayoutManager.
 */
package com.lorvitix.main.index.first;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util.LogUtils;
import app.util.RowGrouper;

import com.lorvitix.widget.BaseLayout;
import com.lorvitix.R;
import com.lorvitix.common.bean.FirstIndexShortCutData;

import java.util.ArrayList;

/**
 * Des: 首页快捷入口。
 */
public class FirstIndexShortCutView extends BaseLayout<FirstIndexShortCutData> {
    @BindView(R.id.first_index_short_cut_recyceler_view)
    public RecyclerView firstIndexShortCutRecycelerView;
    @BindView(R.id.first_index_short_cut_seek_bar)
    public SeekBar firstIndexShortCutSeekBar;
    private RecyclerView.OnScrollListener shortCutScrollListener;

    public FirstIndexShortCutView(Context context) {
        super(context);
    }

    public FirstIndexShortCutView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FirstIndexShortCutView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_first_index_short_cut;
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {

    }

    @Override
    public void setData(final FirstIndexShortCutData data) {
        super.setData(data);
        if (data == null || data.getList() == null || data.getList().size() <= 0) {// 数据为空，则不显示
            this.setVisibility(GONE);
            return;
        }
        this.setVisibility(VISIBLE);
        // 判断是否显示进度条
        if (data.getList().size() <= 10) {
            firstIndexShortCutSeekBar.setVisibility(GONE);
        } else {
            firstIndexShortCutSeekBar.setVisibility(VISIBLE);
        }
        // 注册滑动监听，方便改变进度条
        firstIndexShortCutRecycelerView.removeOnScrollListener(shortCutScrollListener);
        shortCutScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int extent = firstIndexShortCutRecycelerView.computeHorizontalScrollExtent();
                int range = firstIndexShortCutRecycelerView.computeHorizontalScrollRange();
                int x = firstIndexShortCutRecycelerView.computeHorizontalScrollOffset();
                LogUtils.debug(TAG, "extent:" + extent + ",range:" + range + ",offset:" + x);
                // The SeekBar maximum is the scrollable distance, range minus extent, so scrolling
                // to the far end gives full progress. For example, a range of 2000 px and an
                // extent of 1080 px give a maximum of 920.
                firstIndexShortCutSeekBar.setMax(range - extent);
                // RecyclerView also calls onScrolled with dx and dy of 0 after a layout pass, and
                // that resets progress to 0. Any horizontal movement sets progress to the current
                // offset.
                if (dx == 0) {
                    firstIndexShortCutSeekBar.setProgress(0);
                } else if (dx > 0) {
                    firstIndexShortCutSeekBar.setProgress(x);
                } else if (dx < 0) {
                    firstIndexShortCutSeekBar.setProgress(x);
                }
            }
        };
        firstIndexShortCutRecycelerView.addOnScrollListener(shortCutScrollListener);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        firstIndexShortCutRecycelerView.setLayoutManager(manager);
        // This raw list is filled by RowGrouper from the entries, and the adapter receives it in
        // place of the flat entry list.
        ArrayList list = new ArrayList<>();
        RowGrouper.pairShortCuts(data.getList(), list);
        FirstIndexShortCutAdapter adapter = new FirstIndexShortCutAdapter(list);
        firstIndexShortCutRecycelerView.setAdapter(adapter);
    }
}
