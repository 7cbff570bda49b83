/*
 * A vertical picker built from mVisibleItems child rows supplied by a WheelViewAdapter, centred on
 * mCurrentItem. A drag builds up in mOffset, which shifts every row. Each half item height of drag
 * moves the current item by one, which rebuilds the rows and notifies the listeners. On release
 * the offset animates back to zero.
 */
package com.lorvitix.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel: shows visibleItems items of its adapter with the current one in the
 * middle between two lines; dragging moves the current item, and the wheel settles on the nearest.
 */
public class WheelView extends LinearLayout {

    public interface OnWheelChangedListener {
        void onChanged(WheelView wheel, int oldValue, int newValue);
    }

    private WheelViewAdapter mAdapter;
    private int mVisibleItems = 5;
    /**
     * Index of the item in the middle row; setCurrentItem keeps it inside the adapter's range.
     */
    private int mCurrentItem;
    private float mLastY;
    private float mOffset;
    private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<>();
    private final Paint mLinePaint = new Paint();

    /**
     * A change or invalidation of the adapter's data rebuilds the rows, and buildItems also pulls
     * mCurrentItem back if the data has shrunk.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            buildItems();
        }

        @Override
        public void onInvalidated() {
            buildItems();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setWillNotDraw(false);
        mLinePaint.setColor(0xFFDDDDDD);
        mLinePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }
        buildItems();
    }

    public void setVisibleItems(int count) {
        mVisibleItems = count;
        buildItems();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCurrentItem(int index) {
        // Ignored when there is no adapter or no item. Out-of-range indexes are clamped, so 9 with
        // 5 items becomes 4, and listeners are called only on a real change, after the rows are
        // rebuilt.
        if (mAdapter == null || mAdapter.getItemsCount() == 0) return;
        index = Math.max(0, Math.min(index, mAdapter.getItemsCount() - 1));
        if (index != mCurrentItem) {
            int old = mCurrentItem;
            mCurrentItem = index;
            buildItems();
            for (OnWheelChangedListener listener : mChangingListeners) {
                listener.onChanged(this, old, index);
            }
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.remove(listener);
    }

    private void buildItems() {
        // If the data shrank below the current index, setCurrentItem moves to the last item and
        // rebuilds from there, so this pass returns early.
        if (mAdapter != null && mAdapter.getItemsCount() > 0 && mCurrentItem >= mAdapter.getItemsCount()) {
            setCurrentItem(mAdapter.getItemsCount() - 1);
            return;
        }
        int half = mVisibleItems / 2;
        for (int i = 0; i < mVisibleItems; i++) {
            // Row i shows item current - half + i: with 5 rows and current 0, rows 0 and 1 get -2
            // and -1 and show the adapter's empty item.
            int index = mCurrentItem - half + i;
            View convertView = i < getChildCount() ? getChildAt(i) : null;
            View item;
            if (mAdapter != null && index >= 0 && index < mAdapter.getItemsCount()) {
                item = mAdapter.getItem(index, convertView, this);
            } else if (mAdapter != null) {
                item = mAdapter.getEmptyItem(convertView, this);
            } else {
                item = new View(getContext());
            }
            // A view that is not the convert view replaces the row at i; a reused convert view
            // stays where it is.
            if (item != convertView) {
                if (convertView != null) removeViewAt(i);
                addView(item, i, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
        }
        while (getChildCount() > mVisibleItems) {
            removeViewAt(getChildCount() - 1);
        }
        applyOffset();
    }

    private int getItemHeight() {
        // Rows are taken to be equal in height. The value is 0 before layout or when there are no
        // rows, and that turns off both stepping and the divider lines.
        return getChildCount() > 0 ? getChildAt(0).getHeight() : 0;
    }

    private void applyOffset() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(mOffset);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mAdapter == null) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                mOffset += event.getY() - mLastY;
                mLastY = event.getY();
                int itemHeight = getItemHeight();
                if (itemHeight > 0) {
                    // every item height dragged moves the current item by one
                    while (mOffset > itemHeight / 2f && mCurrentItem > 0) {
                        mOffset -= itemHeight;
                        setCurrentItem(mCurrentItem - 1);
                    }
                    while (mOffset < -itemHeight / 2f && mCurrentItem < mAdapter.getItemsCount() - 1) {
                        mOffset += itemHeight;
                        setCurrentItem(mCurrentItem + 1);
                    }
                    // The loops stop at the first and last item, and the clamp keeps the offset
                    // within half an item. With item height 40, an offset of 30 steps to the
                    // previous item and leaves -10.
                    mOffset = Math.max(-itemHeight / 2f, Math.min(itemHeight / 2f, mOffset));
                }
                applyOffset();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release the leftover offset animates to 0 over 150 ms; the current item does
                // not change.
                ValueAnimator animator = ValueAnimator.ofFloat(mOffset, 0);
                animator.setDuration(150);
                animator.addUpdateListener(a -> {
                    mOffset = (Float) a.getAnimatedValue();
                    applyOffset();
                });
                animator.start();
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int itemHeight = getItemHeight();
        if (itemHeight > 0) {
            // The lines frame the middle row: with view height 200 and item height 40 they sit at
            // 80 and 120.
            float top = (getHeight() - itemHeight) / 2f;
            canvas.drawLine(0, top, getWidth(), top, mLinePaint);
            canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, mLinePaint);
        }
    }
}
