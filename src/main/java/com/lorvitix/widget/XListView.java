/*
 * Extends RecyclerView with header views and a load-more footer around a caller's adapter.
 * setAdapter wraps the given adapter in WrapAdapter, which lists the headers first, then the inner
 * items, then one footer row while loading more is enabled, and translates positions and view
 * types between the two. When scrolling stops with the last row in view, or the footer text is
 * tapped, the footer switches to loading and the listener's onLoadMore runs. The isLoadingData
 * flag blocks further loads until loadMoreComplete, setNoMore or reset clears it. Header view
 * types live in a static list.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.yztm.common.R;

import java.util.ArrayList;
import java.util.List;

public class XListView extends RecyclerView {
    /**
     * The header at index i in mHeaderViews gets view type 10002 plus i, so types from 10002
     * upward are taken by headers.
     */
    private static final int HEADER_INIT_INDEX = 10002;
    /**
     * Static, so every XListView adds to and reads the same list; isReservedItemViewType and
     * isHeaderType both consult it.
     */
    private static final List<Integer> sHeaderTypes = new ArrayList<>();
    private static final int TYPE_FOOTER = 10001;
    /**
     * True from the moment onLoadMore is triggered until loadMoreComplete, setNoMore or reset
     * runs; while it is true, no second load starts.
     */
    private boolean isLoadingData = false;
    /**
     * Changed only through setNoMore; while true, neither the scroll check nor a tap on the footer
     * starts a load.
     */
    private boolean isNoMore = false;
    private final ArrayList<View> mHeaderViews = new ArrayList<>();
    private FooterView mFootView/*底部布局*/;
    private OnRefreshLoadListener mOnRefreshLoadListener;
    private OnScrollStateChangedListener mOnScrollStateChangedListener;
    private WrapAdapter mWrapAdapter;
    /**
     * 是否允许加载更多
     */
    private boolean loadingMoreEnabled = true;

    public XListView(Context context) {
        this(context, null);
        init();
    }

    public XListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init();
    }

    public XListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Returns the largest entry; for a staggered grid whose spans end at positions {14, 17} it
     * gives 17. The array must hold at least one value.
     */
    private int findMax(int[] lastPositions) {
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    private View getHeaderViewByType(int itemType) {
        if (!isHeaderType(itemType)) {
            return null;
        }
        // Maps the type back to its header: with two headers, type 10003 gives mHeaderViews index
        // 1.
        return mHeaderViews.get(itemType - HEADER_INIT_INDEX);
    }

    private void init() {
        // A single footer view is created per list and stays GONE until the first setState call
        // makes it visible.
        mFootView = new FooterView(getContext());
        mFootView.setVisibility(View.GONE);
        setItemAnimator(new DefaultItemAnimator());
    }

    private boolean isHeaderType(int itemViewType) {
        return mHeaderViews.size() > 0 && sHeaderTypes.contains(itemViewType);
    }

    private boolean isReservedItemViewType(int itemViewType) {
        return itemViewType == TYPE_FOOTER || sHeaderTypes.contains(itemViewType);
    }

    public synchronized void addHeaderView(View view) {
        // The type is computed from the header count before the view is appended, so the first
        // header gets 10002 and the second 10003.
        sHeaderTypes.add(mHeaderViews.size() + HEADER_INIT_INDEX);
        mHeaderViews.add(view);
    }

    public void loadMoreComplete() {
        isLoadingData = false;
        mFootView.setState(FooterState.COMPLETE);
    }

    public void onRefresh() {
        if (mOnRefreshLoadListener != null) {
            mOnRefreshLoadListener.onRefresh();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // The end check runs only when scrolling stops, no load is running and
        // loading more is enabled.
        if (state == RecyclerView.SCROLL_STATE_IDLE && mOnRefreshLoadListener != null && !isLoadingData && loadingMoreEnabled) {
            int lastVisibleItemPosition;
            // The layout manager must be a LinearLayoutManager, GridLayoutManager or
            // StaggeredGridLayoutManager; any other kind reaches the LinearLayoutManager cast
            // below.
            LayoutManager layoutManager = getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                int[] into = new int[staggeredGridLayoutManager.getSpanCount()];
                staggeredGridLayoutManager.findLastVisibleItemPositions(into);
                // A staggered grid reports one last visible position per span; the largest of them
                // stands for the end of the list.
                lastVisibleItemPosition = findMax(into);
            } else {
                lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            }
            // A load starts only when children are laid out, the last row is visible, the list
            // holds more rows than are on screen, and more data remains. Example: 1 header, 19
            // items and the footer give 21 rows; with 8 children shown and last visible position
            // 20, 20 >= 20 and 21 > 8, so onLoadMore runs.
            if (layoutManager.getChildCount() > 0 && lastVisibleItemPosition >= layoutManager.getItemCount() - 1 && layoutManager.getItemCount() > layoutManager.getChildCount() && !isNoMore) {
                // The flag is set before the listener is called, so scroll events during the load
                // are ignored by the check above.
                isLoadingData = true;
                mFootView.setState(FooterState.LOADING);
                mOnRefreshLoadListener.onLoadMore();
            }
        }
        // The scroll listener is told about every state, whether or not a load was started.
        if (mOnScrollStateChangedListener != null) {
            mOnScrollStateChangedListener.onScrollStateChanged(state);
        }
    }

    public void reset() {
        setNoMore(false);
        loadMoreComplete();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // A new WrapAdapter is made on each call; the caller's adapter is reached only through it.
        mWrapAdapter = new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
    }

    public void setLoadingMoreEnabled(boolean pEnabled) {
        // This flag also decides whether WrapAdapter counts a footer row, so the item count
        // changes by one.
        loadingMoreEnabled = pEnabled;
        if (!pEnabled) {
            mFootView.setState(FooterState.COMPLETE);
        }
    }

    public void setNoMore(boolean noMore) {
        // Ends any running load whether or not more data remains, and shows the matching footer
        // text.
        isLoadingData = false;
        isNoMore = noMore;
        mFootView.setState(noMore ? FooterState.NO_MORE : FooterState.COMPLETE);
    }

    public void setOnRefreshLoadListener(OnRefreshLoadListener listener) {
        mOnRefreshLoadListener = listener;
    }

    public void setOnScrollStateChangedListener(OnScrollStateChangedListener listener) {
        mOnScrollStateChangedListener = listener;
    }

    public enum FooterState {
        LOADING,
        COMPLETE,
        NO_MORE
    }

    public class FooterView extends LinearLayout {
        private ProgressBar mProgressBar;
        private TextView mTextView;

        public FooterView(Context context) {
            super(context);
            init();
        }

        public FooterView(Context context, AttributeSet attrs) {
            super(context, attrs);
            init();
        }

        public void init() {
            // Inflated without a parent, so layout attributes on the layout's root are not
            // applied; this view sets its own full-width, wrap-height params instead.
            LinearLayout footView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.recyclerview_footer_layout, null);
            mTextView = (TextView) footView.findViewById(R.id.footer_view_more);
            mProgressBar = (ProgressBar) footView.findViewById(R.id.footer_view_progressBar);
            setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            setGravity(Gravity.CENTER);
            addView(footView);
            mTextView.setOnClickListener(new OnClickListener() {
                public void onClick(View pView) {
                    // A tap does nothing while a load runs, after setNoMore(true), or when no
                    // listener is set.
                    if (isLoadingData || isNoMore || mOnRefreshLoadListener == null) {
                        return;
                    }
                    isLoadingData = true;
                    mFootView.setState(FooterState.LOADING);
                    mOnRefreshLoadListener.onLoadMore();
                }
            });
        }

        /**
         * Every state makes the footer visible. Only LOADING shows the progress bar; the other two
         * hide it and stop its animation.
         */
        public void setState(FooterState state) {
            switch (state) {
                case LOADING:
                    mProgressBar.setVisibility(View.VISIBLE);
                    mTextView.setText(getContext().getText(R.string.xlistview_header_hint_loading));
                    setVisibility(View.VISIBLE);
                    break;
                case COMPLETE:
                    mTextView.setText(getContext().getText(R.string.xlistview_footer_hint_normal));
                    mProgressBar.setVisibility(View.GONE);
                    mProgressBar.clearAnimation();
                    setVisibility(View.VISIBLE);
                    break;
                case NO_MORE:
                    mTextView.setText(getContext().getText(R.string.xlistview_footer_hint_nomoredata));
                    mProgressBar.setVisibility(View.GONE);
                    mProgressBar.clearAnimation();
                    setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    public interface OnRefreshLoadListener {
        void onLoadMore();

        void onRefresh();
    }

    public interface OnScrollStateChangedListener {
        void onScrollStateChanged(int pNewState);
    }

    public class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter adapter;

        public WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
        }

        /**
         * @return 内部adapter的itemCount+Header数量(+footer)
         */
        public int getItemCount() {
            // Adds one row for the footer only while loading more is enabled. Example: 2 headers
            // and 5 items give 8 rows with the footer at position 7; with loading disabled there
            // are 7 rows.
            if (loadingMoreEnabled) {
                if (adapter != null) {
                    return getHeadersCount() + adapter.getItemCount() + 1;
                }
                return getHeadersCount() + 1;
            } else {
                if (adapter != null) {
                    return adapter.getItemCount() + getHeadersCount();
                }
                return getHeadersCount();
            }
        }

        public long getItemId(int pPosition) {
            if (adapter != null && pPosition >= getHeadersCount()) {
                int adjPosition = pPosition - getHeadersCount();
                if (adjPosition < adapter.getItemCount()) {
                    return adapter.getItemId(adjPosition);
                }
            }
            // NO_ID is returned for header and footer positions.
            return RecyclerView.NO_ID;
        }

        public int getItemViewType(int pPosition) {
            int adjPosition = pPosition - getHeadersCount();
            // The inner type is checked first, so a clash with the footer type or a registered
            // header type throws instead of being taken for a header or footer row; positions
            // outside the inner range are tested as 0.
            int adapterCount = adapter != null && adjPosition >= 0 && adjPosition < adapter.getItemCount() ? adapter.getItemViewType(adjPosition) : 0;
            if (isReservedItemViewType(adapterCount)) {
                throw new IllegalStateException("XRecyclerView require itemViewType in adapter should be less than 10000 ");
            } else if (isHeader(pPosition)) {
                // Header position p gets type 10002 plus p.
                return HEADER_INIT_INDEX + pPosition;
            } else {
                if (isFooter(pPosition)) {
                    return TYPE_FOOTER;
                }
                // Positions past the inner items that are not the footer fall back to type 0.
                return adapter != null && adjPosition < adapter.getItemCount() ? adapter.getItemViewType(adjPosition) : 0;
            }
        }

        public int getHeadersCount() {
            return mHeaderViews.size();
        }

        public boolean isFooter(int pPosition) {
            // Always false while loading more is disabled, since no footer row is counted then.
            return loadingMoreEnabled && pPosition == getItemCount() - 1;
        }

        public boolean isHeader(int pPosition) {
            return pPosition < mHeaderViews.size();
        }

        public void onBindViewHolder(ViewHolder holder, int position) {
            // Headers and the footer get no binding: at the footer position the adjusted index
            // equals the inner item count and fails the check.
            if (!isHeader(position)) {
                int adjPosition = position - getHeadersCount();
                if (adapter != null && adjPosition < adapter.getItemCount()) {
                    adapter.onBindViewHolder(holder, adjPosition);
                }
            }
        }

        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemType) {
            // Header and footer types reuse the stored views instead of inflating new ones, so
            // each header and the footer exist as one view only.
            if (XListView.this.isHeaderType(itemType)) {
                return new SimpleViewHolder(XListView.this.getHeaderViewByType(itemType));
            } else if (itemType == TYPE_FOOTER) {
                return new SimpleViewHolder(XListView.this.mFootView);
            } else {
                // All remaining types are created by the inner adapter, which must be set by this
                // point.
                return adapter.onCreateViewHolder(viewGroup, itemType);
            }
        }

        public class SimpleViewHolder extends ViewHolder {
            public SimpleViewHolder(View view) {
                super(view);
            }
        }
    }
}
