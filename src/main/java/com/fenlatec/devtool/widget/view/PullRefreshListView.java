/*
 * Extends ListView with a pull-down header and a pull-up footer whose size follows the finger in
 * onTouchEvent, at one pixel of change per 1.8 pixels moved. On release, a header pulled past
 * headViewHeight starts a refresh and a footer margin above 50 starts a load-more, each reported
 * to the PullRefreshListener. A single Scroller then animates the header height or the footer
 * margin back in computeScroll, and scrollType picks which one it drives. The list is its own
 * scroll listener, forwards events to the one the caller sets, and auto-loads when scrolling stops
 * near the bottom. The flags refreshing, pullLoading and footerDone are shared by the touch,
 * scroll and public state methods, and stopRefresh and stopLoadMore clear the first two.
 */
package com.fenlatec.devtool.widget.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.fenlatec.devtool.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 类描述： 可以下拉刷新和滑动加载的listview
 */
public class PullRefreshListView extends ListView implements AbsListView.OnScrollListener {
    /**
     * -1 means no earlier raw Y is known; onTouchEvent then seeds it from the current event, so a
     * first move event gives a delta of zero instead of a jump.
     */
    private float lastY = -1; // save event y
    /**
     * Shared by the header and footer spring-backs; a new startScroll replaces any scroll still
     * running, and scrollType records which view the current one belongs to.
     */
    private Scroller scroller;// used for scroll back
    /**
     * Receives every onScroll and onScrollStateChanged the list gets, because setOnScrollListener
     * stores the listener here instead of replacing the list as the real listener.
     */
    private OnScrollListener scrollListener;// user's scroll listener

    // the interface to trigger refresh and load more.
    private PullRefreshListener xListViewListener;

    // -- header view
    private PullRefreshHeader headView;
    // header view content, hidden when pull refresh is disabled.
    RelativeLayout headContentLayout;
    private TextView headTimeView;

    /**
     * Refresh threshold: while dragging, a visible height above this sets header state 1, and on
     * release it triggers onRefresh; during a refresh the header springs back to exactly this
     * height.
     */
    int headViewHeight;

    // -- footer view
    private PullRefreshFooter footerView;
    private boolean pullRefreshEnabled = true;

    /**
     * False by default, so neither a pull-up nor auto-load calls onLoadMore until
     * setPullLoadEnable(true).
     */
    private boolean pullLoadEnabled;
    // total list items, used to detect is at the bottom of listview.
    private int totalItemCount;
    // is loading more.
    private boolean pullLoading;
    // is refreshing.
    private boolean refreshing = false;

    /**
     * While true, startLoadMore shows the no-more footer instead of loading, and auto-load and the
     * footer's drag states are skipped; clearNoMore, refreshDefaultValue and a refresh with a
     * listener set it back to false.
     */
    private boolean footerDone = false;// 是否完成//没有更多了
    private boolean footerAdded = false;// 是否添加过尾部//防止尾部重复添加

    private String noMoreText = "";// 没有更多文本
    private OnClickListener noMoreClickListener = null;// 没有更多点击事件监听

    /**
     * Last header height set by a drag or a scroll frame; resetHeaderHeight animates from this
     * value, not from the header view, so setTempHeight changes where it starts.
     */
    private int visibleHeight;

    private OnRefreshMoveListener refreshMoveListener;
    /**
     * Checked in stopLoadMore against countBeforeLoad, which startLoadMore records.
     */
    private boolean autoDetectionIsMore = true;// 加载完成后数据没有增加则显示没有更多
    private int countBeforeLoad;
    private boolean autoLoadMoreEnabled = true;// 滑到底部自动加载
    /**
     * With the default 0, auto-load waits for the last item to be visible; with 3 and 20 items
     * including header and footer views, it starts once position 16 is the last visible.
     */
    private int autoLoadMoreCount;// 距底部多少条时开始自动加载
    private boolean scrollEnabled = true;
    // 可下拉放大的图片头部
    private RelativeLayout imgHeaderLayout;
    private int imgHeaderHeight;
    /**
     * Zero or less means setImgLayoutHeight applies no upper limit.
     */
    private int imgHeaderMaxHeight;
    private boolean pullImgRefreshEnabled;

    /**
     * 列表的刷新、加载更多监听
     */
    public interface IXListViewListener extends PullRefreshListener {
    }

    /**
     * 头部被拉出(true)或收回(false)
     */
    public interface OnRefreshMoveListener {
        /**
         * Called with true whenever visibleHeight is positive after a header change, so it fires
         * on every drag step and animation frame, not only when the header appears or disappears.
         */
        void onRefreshMove(boolean isMove);
    }

    public PullRefreshListView(Context context) {
        super(context);
        // Each constructor ends with init, which creates headView and footerView before any touch
        // or adapter call can use them.
        init(context);
    }

    public PullRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PullRefreshListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context);
    }

    /**
     * 更新头部可见高度
     *
     * @param delta
     */
    private void updateHeaderHeight(float delta) {
        // delta is already scaled by the caller, so a downward drag of 90 raw pixels grows the
        // header by 50; a negative delta shrinks it.
        visibleHeight = (int) delta + headView.getVisiableHeight();
        headView.setVisiableHeight(visibleHeight);
        notifyRefreshMove();
        // 是否是可以刷新并且目前的Header界面不是刷新中的界面
        if (pullRefreshEnabled && !refreshing) { // 未处于刷新状态，更新箭头
            // Strictly greater, so a header exactly headViewHeight tall still gets state 0;
            // onTouchEvent uses the same test to decide on a refresh.
            if (headView.getVisiableHeight() > headViewHeight) { // 大于定义的Header高度
                headView.setState(1);
            } else {
                headView.setState(0);
            }
        }
        // scroll to top each time
        setSelection(0);
    }

    /**
     * 初始化
     */
    private void init(Context context) {
        // The decelerating interpolator makes the 400 ms spring-backs slow down as they near their
        // end height.
        scroller = new Scroller(context, new DecelerateInterpolator());
        // XListView need the scroll event, and it will dispatch the event to
        // user's listener (as a proxy).
        super.setOnScrollListener(this);
        // init header view
        headView = new PullRefreshHeader(context);
        // This is what setPullRefreshEnable hides, while the header itself stays in the list.
        headContentLayout = (RelativeLayout) headView
                .findViewById(R.id.xlistview_header_content);
        headTimeView = (TextView) headView.findViewById(R.id.xlistview_header_time);

        // The label starts with the construction time, and stopRefresh replaces it after each
        // finished refresh.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd,HH:mm:ss", Locale.getDefault());
        String time = format.format(new Date(System.currentTimeMillis()));
        setRefreshTime(time);
        // Added before any adapter is set; the footer below is only created here and is added in
        // setAdapter.
        addHeaderView(headView);
        // init footer view
        footerView = new PullRefreshFooter(context);
        // listen for header layout
        headView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this));

    }

    /**
     * Grows the footer's bottom margin by a delta that onTouchEvent has already scaled and
     * sign-flipped, so a pull up of 90 pixels adds 50; the state only changes while loading is
     * enabled, idle and not finished.
     */
    private void updateFooterMargin(float delta) {
        int height = footerView.getBottomMargin() + (int) delta;
        if (pullLoadEnabled && !pullLoading && !footerDone) {
            if (height > 50) { // 超过50时进入准备状态
                footerView.setState(1);
            } else { // 否则
                footerView.setState(0);
            }
        }
        // The margin is set even when the state is left alone, so the footer still stretches after
        // no-more.
        footerView.setBottomMargin(height);
    }

    private void notifyScrollCallback() {
        // Only listeners that also implement PullRefreshCallback hear about header drags and
        // scroll frames; plain scroll listeners do not.
        if (scrollListener instanceof PullRefreshCallback) {
            ((PullRefreshCallback) scrollListener).onPullScrolling(this);
        }
    }

    private void setRefreshTime(String time) {
        headTimeView.setText(time);
    }

    public void stopRefresh() {
        // Has no effect unless a refresh is running; clearing refreshing before resetHeaderHeight
        // makes the header collapse fully instead of settling at headViewHeight.
        if (refreshing) {
            refreshing = false;
            resetHeaderHeight(); // 按弹性要求重置为原尺寸
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd,HH:mm:ss", Locale.getDefault());
            String time = format.format(new Date(System.currentTimeMillis()));
            setRefreshTime(time);
        }

    }

    /**
     * 上拉加载时，尾部会显示一条文本信息，用户可以点击。如果你想点击后没有反应，你可以把clickListener置空
     *
     * @param noMoreText         尾部显示的文字
     * @param noMoreClickListener 点击监听
     */
    public void showNoMore(String noMoreText, OnClickListener noMoreClickListener) {
        // Unlike setNoMoreState, shows the caller's text and sets the caller's click listener,
        // which replaces the load-more click listener; pullLoading is left unchanged.
        if (footerView != null) {
            this.footerDone = true;
            footerView.setNoMoreShow(noMoreText);
            footerView.setOnClickListener(noMoreClickListener);
        }
    }


    /**
     * stop load more, reset footer view.
     */
    public void stopLoadMore() {
        if (pullLoading) {
            pullLoading = false;
            footerView.setState(0);
            // 加载后条数没有增加，说明没有更多数据（调用方先停止再追加本页，所以在其后判断）
            post(() -> {
                // For example, 20 items counted before the load and still 20 after the adapter
                // update means nothing was added. Both counts come from getAdapter, so header and
                // footer rows count the same on each side.
                if (autoDetectionIsMore && getAdapter() != null && getAdapter().getCount() <= countBeforeLoad) {
                    setNoMoreState();
                }
            });
        }
    }

    /**
     * Header View 复位
     */
    public void resetHeaderHeight() {
        // Returns early when the header is hidden, or while refreshing if the header is no taller
        // than headViewHeight.
        int height = visibleHeight;
        if (height == 0) // not visible.
            return;
        // refreshing and header isn't shown fully. do nothing.
        if (refreshing && height <= headViewHeight) {
            return;
        }
        int finalHeight = 0; // default: scroll back to dismiss header.
        // is refreshing, just scroll back to show all the header.
        if (refreshing && height > headViewHeight) {
            finalHeight = headViewHeight;
        }
        // Set before startScroll so computeScroll sends the frames to the header, not the footer.
        scrollType = 0;
        // Animates by the difference from the current height, e.g. from 200 to 120 while
        // refreshing is a change of -80 over 400 ms.
        scroller.startScroll(0, height, 0, finalHeight - height, 400);
        // trigger computeScroll
        invalidate();
    }

    private int scrollType;// 滑动的类型。0表示是headView，1表示footView

    @Override
    public void computeScroll() {
        // Each frame writes the scroller's current Y to the header height or footer margin, and
        // postInvalidate schedules the next frame until computeScrollOffset returns false.
        if (scroller.computeScrollOffset()) {
            if (scrollType == 0) {
                headView.setVisiableHeight(scroller.getCurrY());
                // Keeps visibleHeight equal to the animated height, so the next reset or drag
                // starts from where the header really is.
                visibleHeight = scroller.getCurrY();
                notifyRefreshMove();
            } else {
                footerView.setBottomMargin(scroller.getCurrY());
            }
            postInvalidate();
            notifyScrollCallback();
        }
        super.computeScroll();
    }

    // 底部复位
    public void resetFooterMargin() {
        int bottomMargin = footerView.getBottomMargin();
        // Only a positive margin is animated, back to 0 over 400 ms.
        if (bottomMargin > 0) {
            scrollType = 1;
            scroller.startScroll(0, bottomMargin, 0, -bottomMargin, 400);
            invalidate();
        }
    }

    public void setNoMoreState() {
        if (footerView != null) {
            this.footerDone = true;
            footerView.setState(3);
            // Clears any click listener, so tapping the footer starts neither a load nor a no-more
            // action.
            footerView.setOnClickListener(null);
        }
    }

    public void startLoadMore() {
        // When footerDone is already set, no load starts; the footer shows noMoreText with its
        // listener if the text is non-empty, else the plain no-more state.
        if (!footerDone) {
            pullLoading = true;
            // Recorded before the listener is called so stopLoadMore can tell whether rows were
            // added; a null adapter counts as 0.
            countBeforeLoad = getAdapter() == null ? 0 : getAdapter().getCount();
            footerView.setState(2);
            if (xListViewListener != null) {
                xListViewListener.onLoadMore();
            }
        } else {
            if (noMoreText != null && noMoreText.length() > 0) {
                showNoMore(noMoreText, noMoreClickListener);
            } else {
                setNoMoreState();
            }
        }
    }

    /**
     * 清除加载更多状态
     */
    public void clearNoMore() {
        this.footerDone = false;
    }

    /**
     * 得到头
     */
    public PullRefreshHeader getHeadView() {
        return headView;
    }

    public int getHeadViewHeight() {
        return headViewHeight;
    }

    public PullRefreshFooter getmFooterView() {
        return footerView;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // Kept for the bottom checks in onTouchEvent and onScrollStateChanged; the count includes
        // header and footer views.
        this.totalItemCount = totalItemCount;
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount,
                    totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 停止滑动时已到底部则自动加载更多
        if (scrollState == SCROLL_STATE_IDLE && autoLoadMoreEnabled && pullLoadEnabled && !pullLoading
                && !footerDone && totalItemCount > 0
                && getLastVisiblePosition() >= totalItemCount - 1 - autoLoadMoreCount) {
            // Only checked when scrolling stops, so a fling that reaches the bottom loads once it
            // settles; a total of 0 means there is nothing to load below.
            startLoadMore();
        }
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves down; lastY advances on every move, so each delta
                // is the step since the previous event.
                final float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                // Move events are consumed without reaching ListView, but lastY has already
                // advanced, so re-enabling gives no jump.
                if (!scrollEnabled) {
                    return true;
                }
                // 图片头部先被拉伸放大
                if (pullImgRefreshEnabled && imgHeaderLayout != null && getFirstVisiblePosition() == 0
                        && headView.getVisiableHeight() == 0
                        && (imgHeaderLayout.getLayoutParams().height > imgHeaderHeight || deltaY > 0)) {
                    // The image header goes first: it grows by deltaY/1.8, clamped in
                    // setImgLayoutHeight, and once stretched it also shrinks on upward moves, all
                    // before the refresh header moves.
                    setImgLayoutHeight(imgHeaderLayout.getLayoutParams().height + (int) (deltaY / 1.8f));
                    return true;
                }
                // Once any of the header is visible it follows the finger both ways, so an upward
                // move shrinks it before the list scrolls.
                if (getFirstVisiblePosition() == 0
                        && (headView.getVisiableHeight() > 0 || deltaY > 0)) {
                    // the first item is showing, header has shown or pull down.
                    updateHeaderHeight(deltaY / 1.8f);
                    notifyScrollCallback();
                } else if (getLastVisiblePosition() == totalItemCount - 1
                        && (footerView.getBottomMargin() > 0 || deltaY < 0)) {
                    // last item, already pulled up or want to pull up.
                    updateFooterMargin(-deltaY / 1.8f);
                }
                break;
            default:
                // Every action other than down and move, including up and cancel, ends the drag
                // here.
                lastY = -1; // reset
                if (imgHeaderLayout != null && imgHeaderLayout.getLayoutParams().height > imgHeaderHeight) {
                    // Springs the image header back to imgHeaderHeight over 300 ms.
                    ValueAnimator animator = ValueAnimator.ofInt(imgHeaderLayout.getLayoutParams().height, imgHeaderHeight);
                    animator.setDuration(300);
                    animator.addUpdateListener(a -> setImgLayoutHeight((Integer) a.getAnimatedValue()));
                    animator.start();
                }
                if (getFirstVisiblePosition() == 0) {
                    // invoke refresh
                    if (pullRefreshEnabled
                            && headView.getVisiableHeight() > headViewHeight) {

                        // Set even without a listener, so the header then holds at headViewHeight
                        // until stopRefresh.
                        refreshing = true;
                        headView.setState(2);
                        if (xListViewListener != null) {
                            // Cleared only when a listener will be told, so a refresh reopens
                            // load-more.
                            footerDone = false;
                            xListViewListener.onRefresh();
                        }
                    }
                    // Runs after refreshing is set, so a triggered refresh settles at
                    // headViewHeight while an untriggered pull collapses to 0.
                    resetHeaderHeight();
                } else if (getLastVisiblePosition() == totalItemCount - 1) {
                    // invoke load more.
                    if (pullLoadEnabled
                            && footerView.getBottomMargin() > 50
                            && !pullLoading) {
                        // Same threshold of 50 as the ready state in updateFooterMargin.
                        startLoadMore();
                    }
                    resetFooterMargin();
                }
                break;
        }
        // Always reached except on the early returns above, so ListView still scrolls and clicks
        // normally.
        return super.onTouchEvent(ev);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The footer is added once even if setAdapter runs again, and before super.setAdapter so
        // ListView includes it.
        if (!footerAdded) {
            footerAdded = true;
            addFooterView(footerView);
        }
        super.setAdapter(adapter);
    }

    public void setFooterProStyle(int style) {
        if (footerView != null) {
            footerView.setProgressStyle(style);
        }
    }

    public void setHeaderArrowImgStyle(int style) {
        if (headView != null) {
            headView.setArrowImgStyle(style);
        }
    }

    public void setHeaderProStyle(int style) {
        if (headView != null) {
            headView.setProgressStyle(style);
        }
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // Does not call super, so the list stays its own listener as installed in init and
        // forwards each event to l.
        scrollListener = l;
    }

    /**
     * enable or disable pull up load more feature.
     */
    public void setPullLoadEnable(boolean enable) {
        pullLoadEnabled = enable;
        if (!pullLoadEnabled) {
            footerView.hide();
            footerView.setOnClickListener(null);
        } else {
            // Clears pullLoading so a pull-up or auto-load can start at once; footerDone is left
            // as it is.
            pullLoading = false;
            footerView.show();
            footerView.setState(0);
            // both "pull up" and "click" will invoke load more.
            footerView.setOnClickListener(new PullLoadClickListener(this));
        }
    }

    /**
     * enable or disable pull down refresh feature.
     */
    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnabled = enable;
        if (!pullRefreshEnabled) {
            // INVISIBLE keeps the header's space; the header still grows when dragged, but no
            // refresh state or onRefresh follows.
            headContentLayout.setVisibility(INVISIBLE);
        } else {
            headContentLayout.setVisibility(VISIBLE);
        }
    }

    public void setPullRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public void setTempHeight(int height) {
        // Changes only the height resetHeaderHeight animates from, not the header view.
        visibleHeight = height;
    }

    public void setXListViewListener(PullRefreshListener l) {
        xListViewListener = l;
    }

    private void notifyRefreshMove() {
        if (refreshMoveListener != null) {
            refreshMoveListener.onRefreshMove(visibleHeight > 0);
        }
    }

    public void setOnRefreshMoveListener(OnRefreshMoveListener l) {
        refreshMoveListener = l;
    }

    /**
     * 恢复尾部的默认状态（可以继续加载更多）
     */
    public void refreshDefaultValue() {
        // Unlike clearNoMore, also clears pullLoading and, when loading is enabled, restores the
        // footer and its click-to-load listener.
        footerDone = false;
        pullLoading = false;
        if (pullLoadEnabled) {
            footerView.show();
            footerView.setState(0);
            footerView.setOnClickListener(new PullLoadClickListener(this));
        }
    }

    /**
     * 尾部显示没有更多
     */
    public void setFootNoMore() {
        pullLoading = false;
        // Shows the no-more footer, whereas setNoMoreData hides the footer altogether.
        setNoMoreState();
    }

    /**
     * 没有更多数据：不再加载，尾部收起
     */
    public void setNoMoreData() {
        footerDone = true;
        pullLoading = false;
        footerView.hide();
        footerView.setOnClickListener(null);
    }

    public void setAutoDetectionIsMore(boolean autoDetection) {
        autoDetectionIsMore = autoDetection;
    }

    public void setAutoLoadMoreEnable(boolean enable) {
        autoLoadMoreEnabled = enable;
    }

    public void setAutoLoadMoreCount(int count) {
        autoLoadMoreCount = count;
    }

    public void resetFooterHeight() {
        resetFooterMargin();
    }

    public void setScrollEnable(boolean enable) {
        scrollEnabled = enable;
    }

    /**
     * 图片头部的高度和下拉放大的最大高度
     */
    public void setImgHeaderHeight(int height, int maxHeight) {
        imgHeaderHeight = height;
        imgHeaderMaxHeight = maxHeight;
        // Creates and adds the image header through getImgHeaderLayout if it does not exist yet.
        setImgLayoutHeight(height);
    }

    public void setPullImgRefreshEnable(boolean enable) {
        pullImgRefreshEnabled = enable;
    }

    /**
     * 图片头部，第一次取时加为列表头；加入的视图铺满它
     */
    public RelativeLayout getImgHeaderLayout() {
        if (imgHeaderLayout == null) {
            // Children added without layout params fill the whole header, because its default
            // params are MATCH_PARENT both ways.
            imgHeaderLayout = new RelativeLayout(getContext()) {
                @Override
                protected LayoutParams generateDefaultLayoutParams() {
                    return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                }
            };
            imgHeaderLayout.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                    imgHeaderHeight > 0 ? imgHeaderHeight : AbsListView.LayoutParams.WRAP_CONTENT));
            // Added after the refresh header from init, so it sits below it in the list.
            addHeaderView(imgHeaderLayout);
        }
        return imgHeaderLayout;
    }

    private void setImgLayoutHeight(int height) {
        RelativeLayout layout = getImgHeaderLayout();
        // With height 300 and max 400, a request of 450 becomes 400 and 150 becomes 300; the
        // minimum is applied last, so it wins if max is below height.
        if (imgHeaderMaxHeight > 0 && height > imgHeaderMaxHeight) height = imgHeaderMaxHeight;
        if (height < imgHeaderHeight) height = imgHeaderHeight;
        layout.getLayoutParams().height = height;
        layout.requestLayout();
    }
}
