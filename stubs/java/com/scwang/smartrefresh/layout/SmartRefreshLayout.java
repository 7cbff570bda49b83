/*
 * Stand-in for com.scwang.smartrefresh.layout.SmartRefreshLayout (SmartRefreshLayout 1.0.x, not served
 * here; Maven Central holds only the 2.x line under other package names). Written from the app's
 * callers: a layout that hosts a pull-down header above its content. Pulling the content down while it
 * is at its top slides both down; released past the header's height it calls the OnRefreshListener
 * and holds the header open until finishRefresh(). The header comes from the layout's XML (a child
 * that is a RefreshHeader), from setRefreshHeader, or from the creator set with
 * setDefaultRefreshHeaderCreater.
 */
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Hosts a pull-down header above one content child and runs a refresh when the header is pulled
 * past its height and released. Unlike SmartRefreshLayout, this stub has no footer or pull-up
 * loading and no auto refresh. It takes the pull only by intercepting touch events, with no nested
 * scrolling.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static DefaultRefreshHeaderCreater sHeaderCreater;

    private RefreshHeader mHeader;
    private View mContent;
    private OnRefreshListener mRefreshListener;
    private RefreshState mState = RefreshState.None;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    private int mSpinner;
    private int mHeaderHeight;
    private float mDownY;
    private float mLastY;
    private boolean mDragging;
    private final int mTouchSlop;
    private ValueAnimator mAnimator;

    private final RefreshKernel mKernel = new RefreshKernel() {
        @Override
        public RefreshKernel requestDrawBackgroundForHeader(int backgroundColor) {
            // The argument is used here as a resource id and set as the background of the whole
            // layout. SmartRefreshLayout takes a colour value and paints it only behind the
            // header.
            setBackgroundResource(backgroundColor);
            return this;
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreater(DefaultRefreshHeaderCreater creater) {
        sHeaderCreater = creater;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mHeader == null) {
                mHeader = (RefreshHeader) child;
            } else if (mContent == null) {
                mContent = child;
            }
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (mContent == null && !(child instanceof RefreshHeader)) {
            mContent = child;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mHeader == null && sHeaderCreater != null) {
            setRefreshHeader(sHeaderCreater.createRefreshHeader(getContext(), this));
        }
    }

    public SmartRefreshLayout setRefreshHeader(RefreshHeader header) {
        if (mHeader != null && mHeader.getView().getParent() == this) {
            removeView(mHeader.getView());
        }
        mHeader = header;
        if (header != null) {
            View view = header.getView();
            if (view.getParent() != this) {
                addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            mHeaderHeight = 0;
            requestLayout();
        }
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enable) {
        mEnableRefresh = enable;
        return this;
    }

    /** The app loads more through its adapters' footers; the flag is kept for callers that read it. */
    public SmartRefreshLayout setEnableLoadMore(boolean enable) {
        // In SmartRefreshLayout this flag turns on pulling up a footer to load more. Here nothing
        // reads it except isEnableLoadMore.
        mEnableLoadMore = enable;
        return this;
    }

    public boolean isEnableLoadMore() {
        return mEnableLoadMore;
    }

    @Override
    public boolean isRefreshing() {
        return mState == RefreshState.Refreshing;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        if (mState != RefreshState.Refreshing) {
            return this;
        }
        int delay = mHeader == null ? 0 : mHeader.onFinish(this, true);
        setState(RefreshState.RefreshFinish);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                animateSpinner(0, RefreshState.None);
            }
        }, Math.max(delay, 0));
        return this;
    }

    private void setState(RefreshState state) {
        RefreshState old = mState;
        if (old == state) {
            return;
        }
        mState = state;
        if (mHeader != null) {
            mHeader.onStateChanged(this, old, state);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int maxChildHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (mHeader != null && child == mHeader.getView()) {
                measureChild(child, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                if (mHeaderHeight != child.getMeasuredHeight()) {
                    mHeaderHeight = child.getMeasuredHeight();
                    mHeader.onInitialized(mKernel, mHeaderHeight, mHeaderHeight * 2);
                }
            } else {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                maxChildHeight = Math.max(maxChildHeight, child.getMeasuredHeight());
            }
        }
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = mContent == null ? 0 : mContent.getMeasuredWidth();
        }
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST ? Math.min(height, maxChildHeight) : maxChildHeight;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void measureChild(View child, int parentWidthMeasureSpec, int parentHeightMeasureSpec) {
        LayoutParams lp = child.getLayoutParams();
        int w = getChildMeasureSpec(parentWidthMeasureSpec, getPaddingLeft() + getPaddingRight(), lp.width);
        int h = MeasureSpec.getMode(parentHeightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                : getChildMeasureSpec(parentHeightMeasureSpec, getPaddingTop() + getPaddingBottom(), lp.height);
        child.measure(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (mHeader != null && child == mHeader.getView()) {
                int headerTop = mHeader.getSpinnerStyle() == SpinnerStyle.Translate ? top - mHeaderHeight + mSpinner : top;
                child.layout(left, headerTop, left + child.getMeasuredWidth(), headerTop + child.getMeasuredHeight());
            } else {
                int childTop = top + mSpinner;
                child.layout(left, childTop, left + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            }
        }
    }

    private boolean canPull() {
        return isEnabled() && mEnableRefresh && mHeader != null && mContent != null
                && mState != RefreshState.Refreshing && mState != RefreshState.RefreshFinish
                && !mContent.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && ev.getY() - mDownY > mTouchSlop && canPull()) {
                    mDragging = true;
                    mLastY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getY();
                return canPull();
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    if (ev.getY() - mDownY > mTouchSlop && canPull()) {
                        mDragging = true;
                        mLastY = ev.getY();
                    }
                    return mDragging;
                }
                // the drag moves the header by half the finger's distance
                int spinner = Math.max(0, mSpinner + (int) ((ev.getY() - mLastY) / 2));
                mLastY = ev.getY();
                // The spinner grows at half the finger's travel with no upper limit.
                // SmartRefreshLayout damps the pull so that it slows toward a maximum drag height.
                moveSpinner(spinner);
                setState(spinner >= mHeaderHeight && mHeaderHeight > 0 ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                mHeader.onPulling(mHeaderHeight == 0 ? 0 : 1f * spinner / mHeaderHeight, spinner, mHeaderHeight, mHeaderHeight * 2);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    if (mState == RefreshState.ReleaseToRefresh) {
                        startRefresh();
                    } else {
                        setState(RefreshState.PullDownCanceled);
                        animateSpinner(0, RefreshState.None);
                    }
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void startRefresh() {
        mHeader.onReleased(this, mHeaderHeight, mHeaderHeight * 2);
        animateSpinner(mHeaderHeight, null);
        setState(RefreshState.Refreshing);
        mHeader.onStartAnimator(this, mHeaderHeight, mHeaderHeight * 2);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void moveSpinner(int spinner) {
        mSpinner = spinner;
        requestLayout();
    }

    private void animateSpinner(int to, final RefreshState endState) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        final int from = mSpinner;
        mAnimator = ValueAnimator.ofInt(from, to);
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                if (mHeader != null && mState != RefreshState.Refreshing) {
                    mHeader.onReleasing(mHeaderHeight == 0 ? 0 : 1f * value / mHeaderHeight, value, mHeaderHeight, mHeaderHeight * 2);
                }
                moveSpinner(value);
                if (endState != null && value == 0 && animation.getAnimatedFraction() >= 1f) {
                    setState(endState);
                }
            }
        });
        mAnimator.start();
    }
}
