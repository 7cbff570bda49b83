/*
 * Wraps a RecyclerView in a SmartRefreshLayout so one view offers pull-to-refresh, adapter-driven
 * paging, a back-to-top button and a cart button. Pull refresh and the adapter's load-more footer
 * both report to a single OnRefreshMoreListener, and the caller answers with finishRefresh,
 * loadMoreFail, loadMoreFinish or reset. The four views are filled in by the binding class.
 * setAdapter must run before the load-more methods do anything, since they act on the stored
 * adapter. Scroll events go to an optional listener and also decide whether the top button shows.
 */
package com.base.widget;

import com.lorvitix.widget.BaseLayout;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.base.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.util2.DensityUtil;

public class XListView extends BaseLayout implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Assigned by id in XListView_ViewBinding and set back to null on unbind.
     */
    @BindView(R.id.smart_refresh_layout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyceler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.top_img)
    public ImageView topImg;
    @BindView(R.id.cart_img)
    public ImageView cartImg;
    /**
     * Adapter last passed to setAdapter, possibly null; every load-more call goes through it.
     */
    private BaseQuickAdapter mAdapter;

    /**
     * Holds only what setLayoutManager stored, so it is null until then. The scroll logic never
     * reads it and asks the RecyclerView instead.
     */
    private RecyclerView.LayoutManager layoutManager;
    private OnRefreshMoreListener mListener;
    private OnScrollListener onScrollListener;
    private OnTopListener onTopListener;
    private OnCartListener onCartListener;
    /**
     * Threshold position for the top button. The button shows once the first fully visible item's
     * position is greater than this value; it defaults to 5 and is changed by setTopCount.
     */
    private int top = 5;

    public RecyclerView.LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void scrollToPosition(int position) {
        recyclerView.scrollToPosition(position);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    public interface OnRefreshMoreListener {
        void onRefresh();

        void onLoadMore();
    }

    public interface OnScrollListener {
        void onScrollStateChanged(RecyclerView view, int scrollState);

        void onScrolled(RecyclerView recyclerView, int dx, int dy);
    }

    public interface OnTopListener {
        void onTopListener();
    }

    public interface OnCartListener {
        void onCartListener();
    }


    public XListView(Context context) {
        super(context);
    }

    public XListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public XListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_x_list;
    }

    /**
     * Ignores its argument; items reach the list only through the adapter.
     */
    @Override
    public void setData(Object data) {

    }

    /**
     * Needs a non-null adapter from setAdapter first. It is also how paging gets switched back on
     * after a refresh, since a refresh turns it off.
     */
    public void setEnableLoadMore(boolean enableLoadMore) {
        mAdapter.setEnableLoadMore(enableLoadMore);
    }

    /**
     * Turns the pull-down refresh feature on or off.
     */
    public void setEnableRefresh(boolean enableRefresh) {
        smartRefreshLayout.setEnableRefresh(enableRefresh);
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {
        // Paging comes from the adapter's footer, so the refresh layout's own pull-up loading
        // stays off.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (mListener != null) {
                    // Paging is paused while a refresh runs, so the footer cannot request a page
                    // of data that is about to be replaced. The caller turns it back on with
                    // setEnableLoadMore.
                    if (mAdapter != null) {
                        mAdapter.setEnableLoadMore(false);
                    }
                    mListener.onRefresh();
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int scrollState) {
                super.onScrollStateChanged(recyclerView, scrollState);
                if (onScrollListener != null) {
                    onScrollListener.onScrollStateChanged(recyclerView, scrollState);
                }
                // Runs only on scroll-state changes, not on every onScrolled frame. It reads the
                // RecyclerView's current manager, and a GridLayoutManager also passes the
                // LinearLayoutManager check.
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    int firstVisiblePosition = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
                    // When no item is fully visible the position is NO_POSITION (-1), and the
                    // button is left as it is. With top at 5, position 6 shows the button and
                    // position 5 hides it.
                    if (firstVisiblePosition >= 0) {
                        showTop(firstVisiblePosition > top);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (onScrollListener != null) {
                    onScrollListener.onScrolled(recyclerView, dx, dy);
                }
            }
        });
        topImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the button and jumps to position 0 without animation, then notifies the
                // listener.
                showTop(false);
                setSelection(0);
                if (onTopListener != null) {
                    onTopListener.onTopListener();
                }
            }
        });
        cartImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCartListener != null) {
                    onCartListener.onCartListener();
                }

            }
        });
    }

    public void setTopCount(int count) {
        this.top = count;
    }

    /**
     * Ends both operations. finishRefresh acts only while a refresh is running, and finishLoadmore
     * needs only a stored adapter.
     */
    public void reset() {
        finishLoadmore();
        finishRefresh();

    }

    public void finishLoadmore() {
        if (mAdapter != null) {
            mAdapter.loadMoreComplete();
        }
    }

    public void finishRefresh() {
        if (smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
        }
    }


    /**
     * Sets the View enabled flag of the refresh layout, unlike setEnableRefresh, which toggles the
     * refresh feature.
     */
    public void setRefreshEnabled(boolean enable) {
        smartRefreshLayout.setEnabled(enable);
    }

    /**
     * Clears the loading state, then switches the footer to its failed view (view_footer_fail_view
     * for LoadMoreFooterView).
     */
    public void loadMoreFail() {
        if (mAdapter != null) {
            mAdapter.loadMoreComplete();
            mAdapter.loadMoreFail();
        }
    }

    /**
     * Clears the loading state, then tells the adapter the list has ended, so the footer switches
     * to its end view.
     */
    public void loadMoreFinish() {
        if (mAdapter != null) {
            mAdapter.loadMoreComplete();
            mAdapter.loadMoreEnd();
        }
    }

    public void setOnRefreshMoreListener(OnRefreshMoreListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onLoadMoreRequested() {
        if (mListener != null) {
            mListener.onLoadMore();
        }
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Uses LoadMoreFooterView as the footer, with paging on.
     */
    public void setAdapter(BaseQuickAdapter adapter) {
        setAdapter(adapter, true);
    }

    public void setAdapter(BaseQuickAdapter adapter, boolean isLoadMore) {
        // Stored even when null, which turns the load-more helpers into no-ops. With isLoadMore
        // set, the footer is attached, a request fires when 4 items remain before the end, and
        // this view becomes the load-more listener.
        this.mAdapter = adapter;
        if (adapter != null && isLoadMore) {
            adapter.setLoadMoreView(new LoadMoreFooterView());
            adapter.setPreLoadNumber(4);
            adapter.setOnLoadMoreListener(this, recyclerView);
        }
        recyclerView.setAdapter(adapter);
    }

    /**
     * Same steps as the two-argument form but with a caller-supplied footer, which is used only
     * when isLoadMore is true.
     */
    public void setAdapter(BaseQuickAdapter adapter, LoadMoreView loadMoreView, boolean isLoadMore) {
        this.mAdapter = adapter;
        if (adapter != null && isLoadMore) {
            adapter.setLoadMoreView(loadMoreView);
            adapter.setPreLoadNumber(4);
            adapter.setOnLoadMoreListener(this, recyclerView);
        }
        recyclerView.setAdapter(adapter);
    }


    public void showTop(boolean isVisibe) {
        // Does nothing while the host Activity is finishing, and sets visibility only when it
        // would change; hiding uses GONE. Any exception is caught and dropped, so callers never
        // see one.
        try {
            if (getContext() instanceof Activity && ((Activity) getContext()).isFinishing()) {
                return;
            }
            int visibe = topImg.getVisibility();
            if (isVisibe) {
                if (visibe != View.VISIBLE) {
                    topImg.setVisibility(View.VISIBLE);
                }
            } else {
                if (visibe == View.VISIBLE) {
                    topImg.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            return;
        }
    }

    public void setOnCartListener(OnCartListener listener) {
        setOnCartListener(listener, 0);
    }

    public void setOnTopListener(OnTopListener listener) {
        setOnTopListener(listener, 0);
    }

    /**
     * A non-zero marginBottom replaces the layout params with a 42dp square pinned to the parent
     * bottom. It gets 10dp margins on the other sides, and marginBottom is applied as pixels, not
     * dp. The new params carry no horizontal rule, and zero keeps the layout's own placement. The
     * button is made visible in both cases.
     */
    public void setOnCartListener(OnCartListener onCartListener, int marginBottom) {
        if (marginBottom != 0) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DensityUtil.dpToPx(42.0F), DensityUtil.dpToPx(42.0F));
            int margin10dp = DensityUtil.dpToPx(10.0F);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.setMargins(margin10dp, margin10dp, margin10dp, marginBottom);
            cartImg.setLayoutParams(params);
        }
        cartImg.setVisibility(VISIBLE);
        this.onCartListener = onCartListener;

    }

    /**
     * Replaces the layout params the same way as for the cart button, but also pins the button to
     * the right. Visibility is left to the scroll logic and showTop.
     */
    public void setOnTopListener(OnTopListener onTopListener, int marginBottom) {
        this.onTopListener = onTopListener;
        if (marginBottom != 0) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DensityUtil.dpToPx(42.0F), DensityUtil.dpToPx(42.0F));
            int margin10dp = DensityUtil.dpToPx(10.0F);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.setMargins(margin10dp, margin10dp, margin10dp, marginBottom);
            topImg.setLayoutParams(params);
        }
    }

    /**
     * Both this and setScrollTo smooth-scroll by a vertical pixel delta relative to the current
     * position; neither scrolls to an absolute offset.
     */
    public void setScrollBy(int lens) {
        recyclerView.smoothScrollBy(0, lens);
    }

    public void setScrollTo(int y) {
        recyclerView.smoothScrollBy(0, y);
    }

    /**
     * Jumps without animation, the same as scrollToPosition.
     */
    public void setSelection(int position) {
        recyclerView.scrollToPosition(position);
    }

}
