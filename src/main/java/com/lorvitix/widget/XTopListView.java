/*
 * Combines an XListView with pull-to-refresh and a go-to-top button, all inflated from one layout
 * into this frame. A pull gesture calls onRefresh, which passes to the list and on to its
 * OnRefreshLoadListener. The remaining public methods forward to the list or to the
 * SwipeRefreshLayout. Whenever scrolling stops, the button shows if the last visible position is
 * at least 10. Tapping it hides the button and jumps to position 0.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.yztm.common.R;

public class XTopListView extends FrameLayout implements SwipeRefreshLayout.OnRefreshListener {
    private XListView xListView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ImageView gotoTopBtn;
    /**
     * Position threshold for the go-to-top button: it shows once the last visible row index is 10
     * or more.
     */
    private final int top = 10;
    private final boolean refresh = true;

    public XTopListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public XTopListView(Context context) {
        super(context);
        init();
    }

    public XTopListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void showTop(boolean show) {
        gotoTopBtn.setVisibility(show ? VISIBLE : GONE);
    }

    private void init() {
        // Inflates with this frame as the parent, so the layout's views are attached straight to
        // it.
        View view = View.inflate(getContext(), R.layout.listview_x_top, XTopListView.this);
        xListView = view.findViewById(R.id.xtop_recyclerview);
        swipeRefreshLayout = view.findViewById(R.id.xtop_swiperefreshlayout);
        gotoTopBtn = view.findViewById(R.id.xtop_goto_top_btn);
        //设置下拉刷新按钮的颜色
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        //设置手动下拉刷新可用
        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setOnRefreshListener(this);
        // This uses the list's only scroll-state listener slot. The check needs a
        // LinearLayoutManager or a subclass such as GridLayoutManager; with any other manager the
        // button keeps its current visibility.
        xListView.setOnScrollStateChangedListener(new XListView.OnScrollStateChangedListener() {
            @Override
            public void onScrollStateChanged(int pNewState) {
                if (pNewState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager gm = xListView.getLayoutManager();
                    if (gm instanceof LinearLayoutManager) {
                        int lastVisibleItem = ((LinearLayoutManager) gm).findLastVisibleItemPosition();
                        showTop(lastVisibleItem >= top);
                    }
                }
            }
        });
        gotoTopBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the button at once, then jumps without animation to the first row.
                showTop(false);
                xListView.scrollToPosition(0);
            }
        });
    }

    public synchronized void addHeaderView(View pHeader) {
        xListView.addHeaderView(pHeader);
    }

    public void loadMoreComplete() {
        xListView.loadMoreComplete();
    }

    @Override
    public void onRefresh() {
        xListView.onRefresh();
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        xListView.setAdapter(adapter);
    }

    public void setLayoutManager(RecyclerView.LayoutManager pLayout) {
        xListView.setLayoutManager(pLayout);
    }

    public void setLoadingMoreEnabled(boolean pEnabled) {
        xListView.setLoadingMoreEnabled(pEnabled);
    }

    public void setNoMore(boolean noMore) {
        xListView.setNoMore(noMore);
    }

    public void setOnRefreshLoadListener(XListView.OnRefreshLoadListener pListener) {
        xListView.setOnRefreshLoadListener(pListener);
    }

    public void setRefresh(boolean refresh) {
        // After a pull the spinner keeps showing until the caller passes false here.
        swipeRefreshLayout.setRefreshing(refresh);
    }

    public void setRefreshEnable(boolean enable) {
        // Turns the pull gesture on or off; init starts with it enabled.
        swipeRefreshLayout.setEnabled(enable);
    }
}
