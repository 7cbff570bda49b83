/*
 * Draws one dot per ViewPager page: the dot at mCurrent in opaque white, the rest half-transparent
 * white. setViewPager reads the current item and listens for page selections to update mCurrent
 * and redraw. The page count is read from the pager's adapter on each measure and draw, so with no
 * pager or adapter the view measures to its padding and draws nothing.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of circles, one per page of a ViewPager, the current page's filled.
 */
public class CirclePageIndicator extends View {
    private final Paint mPagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCurrentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private ViewPager mViewPager;
    private int mCurrent;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 3 dp radius in pixels.
        mRadius = 3 * getResources().getDisplayMetrics().density;
        // ARGB with alpha 0x80, about half opacity.
        mPagePaint.setColor(0x80FFFFFF);
        mCurrentPaint.setColor(Color.WHITE);
    }

    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        mCurrent = viewPager.getCurrentItem();
        // Selections, including programmatic setCurrentItem calls, update mCurrent and trigger a
        // redraw.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrent = position;
                invalidate();
            }
        });
        // Width depends on the page count, so a new pager needs a new measure.
        requestLayout();
        invalidate();
    }

    private int getPageCount() {
        return mViewPager == null || mViewPager.getAdapter() == null ? 0 : mViewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getPageCount();
        // Each dot takes 2r plus a 2r gap between dots: 3 pages with r = 6 px give 3·12 + 2·12 =
        // 60 px plus padding, matching the 4r step in onDraw.
        int width = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * mRadius + Math.max(count - 1, 0) * mRadius * 2);
        // One circle's diameter plus 1 px, with the cast truncating the sum.
        int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * mRadius + 1);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getPageCount();
        // A single page shows no dots, though onMeasure still reserves width for one.
        if (count <= 1) return;
        float step = mRadius * 4;
        float total = (count - 1) * step;
        // Centres the row in the full width, ignoring padding. For width 100 and 3 pages at step
        // 24, total is 48 and start is 26, so the centres fall at 26, 50 and 74.
        float startX = (getWidth() - total) / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(startX + i * step, cy, mRadius, i == mCurrent ? mCurrentPaint : mPagePaint);
        }
    }
}
