/*
 * A FrameLayout that inflates no_refresh_show_view and wraps a RecyclerView plus a go-to-top
 * image, with no pull-to-refresh. setAdapter installs a BaseQuickAdapter with FooterView as its
 * load-more footer and registers this view as its load-more listener. When the adapter asks for
 * more, onLoadMoreRequested forwards the request to the OnMoreListener, and the caller then
 * reports the result through stop, end or fail. A scroll listener shows the go-to-top button once
 * the first visible position passes gotoTopCount. Clicking the button scrolls back to 0 and
 * notifies OnGotoTopListener. The adapter-facing methods do nothing until setAdapter has been
 * called.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvitix.R;
import com.lorvitix.interfaces.OnMoreListener;

/**
 * des:通用只显示不带下拉刷新控件
 */
public class NoRefreshShowView extends FrameLayout implements BaseQuickAdapter.RequestLoadMoreListener {

    private final String TAG = "NoRefreshShowView";
    private RecyclerView mRecyclerView;
    private BaseQuickAdapter mAdapter;
    private OnMoreListener mListener;
    private ImageView mGotoTopBtn;
    /**
     * Exclusive threshold, compared with > in the scroll listener below.
     */
    private int gotoTopCount = 5;//超过5项展示滚动到顶部按钮
    /**
     * Called after the button has already scrolled the list to the top, not in place of that
     * scroll.
     */
    private OnGotoTopListener mOnGotoTopListener;//滚到顶部按钮监听接口

    public NoRefreshShowView(Context context) {
        super(context);
        init();
    }

    public NoRefreshShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NoRefreshShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 初始化控件
     */
    private void init() {
        // Inflated with attachToRoot true, so the returned view is this FrameLayout itself and the
        // lookups below search its new children.
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.no_refresh_show_view, this, true);
        mRecyclerView = view.findViewById(R.id.show_view_recycler_view);
        mGotoTopBtn = view.findViewById(R.id.show_view_goto_top_img);
        //滚动到顶部按钮
        mGotoTopBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoTop();
                if (mOnGotoTopListener != null) {
                    mOnGotoTopListener.onGotoTopClick();
                }
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // GridLayoutManager extends LinearLayoutManager, so the cast below holds for both.
                // Any other manager, or no manager at all (null fails instanceof), hides the
                // button.
                if ((mRecyclerView.getLayoutManager() instanceof LinearLayoutManager) || (mRecyclerView.getLayoutManager() instanceof GridLayoutManager)) {
                    LinearLayoutManager mLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                    //第一个可见的itemPosition
                    int findFirstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();
                    // For example, with gotoTopCount 5, a first visible position of 5 keeps the
                    // button hidden and 6 shows it.
                    mGotoTopBtn.setVisibility(findFirstVisibleItemPosition > gotoTopCount ? VISIBLE : GONE);
                } else {
                    mGotoTopBtn.setVisibility(GONE);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    /**
     * 添加分割线
     */
    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        mRecyclerView.addItemDecoration(decoration);
    }

    /**
     * 设置重新开始加载更多的功能
     */
    public void restartLoadMoreToLoading() {
        if (mAdapter != null) {
            mAdapter.notifyLoadMoreToLoading();
        }
    }

    /**
     * 提供标记是否正在加载更多
     */
    public boolean isLoading() {
        // Returns false while no adapter has been set.
        return mAdapter != null && mAdapter.isLoading();
    }


    /**
     * 结束动画
     */
    public void stop() {
        if (mAdapter != null) {
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * 结束动画，结束显示完毕
     */
    public void end() {
        if (mAdapter != null) {
            mAdapter.loadMoreComplete();
            mAdapter.loadMoreEnd();
        }
    }

    /**
     * 加载更多失败
     */
    public void fail() {
        if (mAdapter != null) {
            mAdapter.loadMoreFail();
        }
    }

    /**
     * 滚动到顶部
     */
    public void gotoTop() {
        scrollToPosition(0);
        // Hidden directly, so the button disappears at the moment of the jump rather than only
        // after a later scroll callback.
        mGotoTopBtn.setVisibility(GONE);
    }

    /**
     * 了解{@link RecyclerView#scrollToPosition(int)}，作用相近
     */
    public void scrollToPosition(int position) {
        mRecyclerView.scrollToPosition(position);
    }

    /**
     * 了解{@link RecyclerView#smoothScrollToPosition(int)}，作用相近
     */
    public void smoothScrollToPosition(int position) {
        mRecyclerView.smoothScrollToPosition(position);
    }

    /**
     * 了解{@link RecyclerView#setLayoutManager(RecyclerView.LayoutManager)}，作用相近
     */
    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    /**
     * 请注意是替换原未添加任何适配器的{@link RecyclerView#setAdapter(RecyclerView.Adapter)}方法<br>
     * 设置适配器，触摸边界自动加载更多
     */
    public void setAdapter(BaseQuickAdapter adapter) {
        // adapter must be non-null, because setLoadMoreView is called on it at once.
        mAdapter = adapter;
        mAdapter.setLoadMoreView(new FooterView());
        mRecyclerView.setAdapter(adapter);
        // Registers this view with the same RecyclerView that now holds the adapter, so the
        // adapter's load-more requests arrive in onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
    }

    /**
     * 了解{@link RecyclerView#addOnScrollListener(RecyclerView.OnScrollListener)}，作用相近
     */
    public void addOnScrollListener(RecyclerView.OnScrollListener onScrollListener) {
        mRecyclerView.addOnScrollListener(onScrollListener);
    }

    /**
     * 设置超过多少项展示滚动到顶部按钮
     */
    public void setGotoTopCount(int count) {
        // The value is not checked. With 0 the button shows from first visible position 1, and
        // with a negative value it shows even at the very top (0 > -1).
        this.gotoTopCount = count;
    }

    /**
     * 设置滚动到顶部点击监听
     */
    public void setOnGotoTopListener(OnGotoTopListener listener) {
        this.mOnGotoTopListener = listener;
    }

    /**
     * 请求加载更多时回调
     */
    @Override
    public void onLoadMoreRequested() {
        // If no OnMoreListener has been set, the request is simply dropped.
        if (mListener != null) {
            mListener.onLoadMore();
        }
    }

    /**
     * 设置加载更多监听
     */
    public void setOnMoreListener(OnMoreListener listener) {
        this.mListener = listener;
    }

    /**
     * Notified only from the go-to-top button click, after gotoTop has run.
     */
    public interface OnGotoTopListener{
        void onGotoTopClick();
    }
}
