/*
 * A FrameLayout that puts a SmartRefreshLayout around a RecyclerView and adds a go-to-top image,
 * then routes both the pull-to-refresh gesture and the adapter's load-more request to one
 * OnRefreshMoreListener. Load-more works only after setAdapter has attached a BaseQuickAdapter and
 * registered this view as its load-more listener. After each load the caller reports the outcome
 * with stop (more may follow), end (no more data) or fail. These also close any refresh still
 * running, so one call settles both indicators.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorvitix.R;
import com.lorvitix.interfaces.OnRefreshMoreListener;

public class Show2View extends FrameLayout implements BaseQuickAdapter.RequestLoadMoreListener {

    private final String TAG = Show2View.class.getSimpleName();
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private ImageView mGotoTopBtn;
    private BaseQuickAdapter mAdapter;
    private OnRefreshMoreListener mListener;
    /**
     * Go-to-top threshold as an adapter position: the button appears only when the first visible
     * position is strictly greater than this, so with the default 5, position 6 shows it and
     * position 5 hides it.
     */
    private int gotoTopCount = 5;

    public Show2View(Context context) {
        super(context);
        init();
    }

    public Show2View(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Show2View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor runs this. Inflating with attachToRoot true makes the layout's views
     * children of this view, so rootView here is this view and the lookups find them.
     */
    private void init() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.show_view, this, true);
        mRefreshLayout = rootView.findViewById(R.id.show_view_refresh_layout);
        mRecyclerView = rootView.findViewById(R.id.show_view_recycler_view);

        mGotoTopBtn = rootView.findViewById(R.id.show_view_goto_top_img);
        mGotoTopBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoTop();
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // GridLayoutManager extends LinearLayoutManager, so the cast below holds for both;
                // any other manager, or none, keeps the button hidden.
                if (mRecyclerView.getLayoutManager() instanceof LinearLayoutManager || mRecyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    LinearLayoutManager layoutManager = ((LinearLayoutManager) mRecyclerView.getLayoutManager());
                    // Despite its name this holds the first visible position, which is what the
                    // threshold is compared against.
                    int lastItemPosition = layoutManager.findFirstVisibleItemPosition();
                    mGotoTopBtn.setVisibility(lastItemPosition > gotoTopCount ? View.VISIBLE : GONE);
                } else {
                    mGotoTopBtn.setVisibility(GONE);
                }


            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        // With no listener set, nothing here finishes the refresh; it ends only when the caller
        // invokes end, stop, fail or refreshComplete.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (mListener != null)
                    mListener.onRefresh();
            }
        });
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        mRecyclerView.addItemDecoration(decoration);
    }

    public void addOnScrollListener(RecyclerView.OnScrollListener listener) {
        mRecyclerView.addOnScrollListener(listener);
    }

    /**
     * Finishes any refresh, then marks the current load-more complete and the list as ended, so
     * the adapter shows its end footer and stops asking for more pages; does nothing to the
     * adapter before setAdapter.
     */
    public void end() {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }

        if (mAdapter != null) {
            mAdapter.loadMoreComplete();
            mAdapter.loadMoreEnd();
        }
    }

    /**
     * False before setAdapter, since there is no adapter to ask.
     */
    public boolean isLoading() {
        return mAdapter != null && mAdapter.isLoading();
    }

    public boolean isRefreshing() {
        return mRefreshLayout.isRefreshing();
    }

    /**
     * Like end, but puts the load-more footer into its failed state instead of the ended one.
     */
    public void fail() {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }

        if (mAdapter != null) {
            mAdapter.loadMoreFail();
        }
    }


    /**
     * Jumps without animation and hides the button at once; the scroll listener shows it again
     * once the list moves past the threshold.
     */
    public void gotoTop() {
        scrollToPosition(0);
        mGotoTopBtn.setVisibility(GONE);
    }

    /**
     * Called by the adapter once setAdapter has registered this view; the request is dropped if no
     * listener is set.
     */
    @Override
    public void onLoadMoreRequested() {
        if (mListener != null) {
            mListener.onLoadMore();
        }

    }

    public void refreshComplete() {
        mRefreshLayout.finishRefresh();
    }

    /**
     * Puts the adapter's load-more footer back into its loading state, for example after end or
     * fail.
     */
    public void restartLoadMoreToLoading() {
        if (mAdapter != null) {
            mAdapter.notifyLoadMoreToLoading();
        }
    }

    public void scrollToPosition(int position) {
        mRecyclerView.scrollToPosition(position);
    }


    /**
     * The adapter must not be null, because it is dereferenced straight away. The footer view is
     * set before the adapter is attached, and load-more is registered against mRecyclerView last,
     * so onLoadMoreRequested above receives the requests.
     */
    public void setAdapter(BaseQuickAdapter adapter) {
        mAdapter = adapter;
        mAdapter.setLoadMoreView(new FooterView());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
    }

    /**
     * Takes effect on the next onScrolled call; the current visibility of the button is not
     * recomputed.
     */
    public void setGotoTopCount(int gotoTopCount) {
        this.gotoTopCount = gotoTopCount;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layout) {
        mRecyclerView.setLayoutManager(layout);
    }

    public void setOnRefreshMoreListener(OnRefreshMoreListener listener) {
        mListener = listener;
    }

    /**
     * Uses View.setEnabled on the refresh layout itself.
     */
    public void setRefreshEnabled(boolean enabled) {
        mRefreshLayout.setEnabled(enabled);
    }

    public void smoothScrollToPosition(int position) {
        mRecyclerView.smoothScrollToPosition(position);
    }

    /**
     * Unlike end, this only completes the current load-more, so the adapter can still ask for the
     * next page.
     */
    public void stop() {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }

        if (mAdapter != null) {
            mAdapter.loadMoreComplete();
        }
    }
}
