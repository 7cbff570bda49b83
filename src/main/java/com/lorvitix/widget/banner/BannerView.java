/*
 * Shows a BannerAdapter's pages in a ViewPager and puts a row of dots over its bottom edge; with
 * more than one item the pages include a copy at each end. setAdapter builds the dots, selects
 * page 1 and starts mScrollTask, which turns one page every INTERVAL and posts itself again.
 * Touches and detaching stop the task; releases and reattaching start it again. When scrolling
 * settles on an end copy, the pager jumps without animation to the matching real page, and each
 * page selection recolours the dots.
 */
package com.lorvitix.widget.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * Looping, auto-scrolling image banner with a row of dots at the bottom.
 */
public class BannerView extends FrameLayout {
    /**
     * Delay in ms between automatic page turns, and before the first one.
     */
    private static final long INTERVAL = 3000;

    private final ViewPager mViewPager;
    private final LinearLayout mIndicator;
    private BannerAdapter<?> mAdapter;

    /**
     * With no adapter or only one item, the task neither turns the page nor posts itself again,
     * which ends the cycle.
     */
    private final Runnable mScrollTask = new Runnable() {
        @Override
        public void run() {
            if (mAdapter != null && mAdapter.getRealCount() > 1) {
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                postDelayed(this, INTERVAL);
            }
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new LinearLayout(context);
        mIndicator.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        lp.bottomMargin = dp(8);
        addView(mIndicator, lp);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // at the loop ends jump to the same item in the middle
                if (state == ViewPager.SCROLL_STATE_IDLE && mAdapter != null && mAdapter.getRealCount() > 1) {
                    int page = mViewPager.getCurrentItem();
                    int n = mAdapter.getRealCount();
                    // Page 0 copies the last item, so with 3 items it jumps to page 3; page 4
                    // copies the first item and jumps to page 1.
                    if (page == 0) {
                        mViewPager.setCurrentItem(n, false);
                    } else if (page == n + 1) {
                        mViewPager.setCurrentItem(1, false);
                    }
                }
            }
        });
    }

    public void setAdapter(BannerAdapter<?> adapter) {
        // Stopped first so a task queued for the old adapter cannot page the new one.
        stopScroll();
        mAdapter = adapter;
        mViewPager.setAdapter(adapter);
        int n = adapter == null ? 0 : adapter.getRealCount();
        mIndicator.removeAllViews();
        if (n > 1) {
            for (int i = 0; i < n; i++) {
                View dot = new View(getContext());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
                lp.leftMargin = lp.rightMargin = dp(3);
                mIndicator.addView(dot, lp);
            }
            // Page 1 is the first real item, because page 0 is the copy of the last one.
            mViewPager.setCurrentItem(1, false);
            updateIndicator();
            startScroll();
        }
    }

    public void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mViewPager.addOnPageChangeListener(listener);
    }

    public void startScroll() {
        // Removing the task first keeps only one pending run, so repeated calls restart the delay
        // instead of stacking extra turns.
        removeCallbacks(mScrollTask);
        postDelayed(mScrollTask, INTERVAL);
    }

    public void stopScroll() {
        removeCallbacks(mScrollTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // no automatic paging while the user holds the banner
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            stopScroll();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Lifting the finger starts a full new interval; with a single item the task then does
            // nothing.
            startScroll();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mAdapter != null && mAdapter.getRealCount() > 1) startScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopScroll();
        super.onDetachedFromWindow();
    }

    private void updateIndicator() {
        if (mAdapter == null) return;
        // Dot i lights when the current page maps to item i, so an end copy lights the dot of the
        // item it copies.
        int current = mAdapter.toRealPosition(mViewPager.getCurrentItem());
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == current ? Color.WHITE : 0x80FFFFFF);
            mIndicator.getChildAt(i).setBackground(dot);
        }
    }

    private int dp(float value) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 6 dp at density 2.625 is
        // 15.75, plus 0.5, giving 16.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
