/*
 * Lays the adapter's views side by side in a horizontal LinearLayout inside the scroll view.
 * setAdapter moves the data observer from the old adapter to the new one and rebuilds; any later
 * change or invalidation reported by the adapter rebuilds again. fillViews reuses each existing
 * child as convertView at the same position, inserts views the adapter newly returns and drops
 * extra children. It also sets click listeners that report position and item id.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * Horizontally scrolling row of the views of a ListAdapter; rebuilt when the adapter's data changes.
 */
public class HorizontalListView extends HorizontalScrollView {
    private final LinearLayout mContainer;
    private ListAdapter mAdapter;
    private AdapterView.OnItemClickListener mOnItemClickListener;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillViews();
        }

        @Override
        public void onInvalidated() {
            fillViews();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.HORIZONTAL);
        // Wrapping the width lets the row grow wider than the scroll view so it can scroll.
        addView(mContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }
        fillViews();
    }

    public ListAdapter getAdapter() {
        return mAdapter;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /** scrolls horizontally to x */
    public void scrollTo(int x) {
        // Animates rather than jumping; the vertical position is always 0.
        smoothScrollTo(x, 0);
    }

    private void fillViews() {
        int oldCount = mContainer.getChildCount();
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            // The child at the same index serves as the recycled view; positions past the old
            // count get null.
            View convertView = i < oldCount ? mContainer.getChildAt(i) : null;
            final View child = mAdapter.getView(i, convertView, mContainer);
            // A different returned view replaces the child at i, e.g. a fresh view at i = 2
            // removes the old third child and is inserted in its place, keeping order.
            if (child != convertView) {
                if (convertView != null) mContainer.removeViewAt(i);
                mContainer.addView(child, i);
            }
            // Set anew on every rebuild so the captured position stays current; null is passed as
            // the parent AdapterView.
            child.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    // The item id is read from mAdapter at click time.
                    mOnItemClickListener.onItemClick(null, child, position, mAdapter.getItemId(position));
                }
            });
        }
        // Trims from the end when the count shrinks: 5 old children and 3 items remove index 4,
        // then index 3.
        while (mContainer.getChildCount() > count) {
            mContainer.removeViewAt(mContainer.getChildCount() - 1);
        }
    }
}
