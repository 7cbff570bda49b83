/*
 * Lays out one equal-width tab per title in a horizontal row and draws a short line under the
 * current one. mCurrent is the one shared index: clicks, pager page changes and setTitles change
 * it, while updateTabs and onDraw read it. With a ViewPager set, a click only moves the pager, and
 * the pager's page-selected callback then calls select, so the listener hears of the change once;
 * without a pager, the click selects directly. setViewPager builds titles from the adapter only
 * when no tabs exist yet.
 */
package com.lorvitix.widget.gift;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of type titles with a line under the selected one. It follows a ViewPager when one is set.
 */
public class TypeIndicator extends LinearLayout {

    /**
     * Called from select only when the index actually changes; setTitles and setViewPager change
     * the index without calling it.
     */
    public interface OnTabChangeListener {
        void onTabChange(int index);
    }

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTabChangeListener mListener;
    private ViewPager mViewPager;
    private int mCurrent;

    public TypeIndicator(Context context) {
        this(context, null);
    }

    public TypeIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // A LinearLayout skips onDraw unless this is cleared, and the underline would never be
        // drawn.
        setWillNotDraw(false);
        mLinePaint.setColor(Color.WHITE);
    }

    public void setTitles(List<String> titles) {
        removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tab.setText(titles.get(i));
            tab.setOnClickListener(v -> {
                if (mViewPager != null) {
                    mViewPager.setCurrentItem(index);
                } else {
                    select(index);
                }
            });
            // Zero width with weight 1 splits the row equally, e.g. three tabs in a 300 px row get
            // 100 px each.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Keeps the selection inside the new list: with 2 titles and mCurrent 4 it becomes 1; an
        // empty list gives 0, which onDraw then skips as there are no children.
        mCurrent = Math.min(mCurrent, Math.max(titles.size() - 1, 0));
        updateTabs();
    }

    public void setOnTabChangeListener(OnTabChangeListener listener) {
        mListener = listener;
    }

    /**
     * viewPager must not be null, since its adapter is read at once. Each call adds another page
     * listener to the pager it is given.
     */
    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        PagerAdapter adapter = viewPager.getAdapter();
        // Titles set earlier through setTitles are kept over the adapter's titles; a null page
        // title becomes an empty string.
        if (getChildCount() == 0 && adapter != null) {
            List<String> titles = new ArrayList<>();
            for (int i = 0; i < adapter.getCount(); i++) {
                CharSequence title = adapter.getPageTitle(i);
                titles.add(title == null ? "" : title.toString());
            }
            setTitles(titles);
        }
        // Takes the pager's page directly rather than through select, so the listener is not told
        // about the starting page.
        mCurrent = viewPager.getCurrentItem();
        updateTabs();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    private void select(int index) {
        // Selecting the tab that is already current does nothing, so the listener only fires on a
        // real change.
        if (index == mCurrent) return;
        mCurrent = index;
        updateTabs();
        if (mListener != null) {
            mListener.onTabChange(index);
        }
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            // Marks the current tab selected and white, the others translucent white; the cast
            // relies on the children being TextViews as setTitles adds them.
            tab.setSelected(i == mCurrent);
            ((TextView) tab).setTextColor(i == mCurrent ? Color.WHITE : 0xB3FFFFFF);
        }
        // Triggers onDraw so the underline moves to the new tab.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Skips the line when there are no tabs or the index is past the last one.
        if (mCurrent < getChildCount()) {
            View tab = getChildAt(mCurrent);
            // The line is a third of the tab's width, centred, 2dp tall at the bottom edge; a 120
            // px tab at left 240 gets a 40 px line from 280 to 320.
            float lineWidth = tab.getWidth() / 3f;
            float left = tab.getLeft() + (tab.getWidth() - lineWidth) / 2;
            float height = 2 * getResources().getDisplayMetrics().density;
            canvas.drawRect(left, getHeight() - height, left + lineWidth, getHeight(), mLinePaint);
        }
    }
}
