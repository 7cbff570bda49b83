/*
 * Feeds a WheelView from a plain array, turning each element into text with toString(). Every row,
 * real or empty, goes through textView(), which reuses convertView when it is a TextView. It
 * re-applies padding, centring, single line, colour and size each time, so values set through the
 * setters affect rows built afterwards. Observers are kept in a DataSetObservable.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * WheelView adapter over an array; each item is a centred line of text.
 */
public class ArrayWheelAdapter<T> implements WheelViewAdapter {
    private final Context mContext;
    private final T[] mItems;
    private final DataSetObservable mObservable = new DataSetObservable();
    /**
     * ARGB value: a fully opaque grey.
     */
    private int mTextColor = 0xFF585858;
    /**
     * Size in sp, applied with COMPLEX_UNIT_SP.
     */
    private int mTextSize = 18;

    public ArrayWheelAdapter(Context context, T[] items) {
        mContext = context;
        mItems = items;
    }

    public void setTextColor(int textColor) {
        mTextColor = textColor;
    }

    /** text size in sp */
    public void setTextSize(int textSize) {
        mTextSize = textSize;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        mObservable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        mObservable.unregisterObserver(observer);
    }

    @Override
    public int getItemsCount() {
        // A null array counts as zero items, so getItem then shows blank text.
        return mItems == null ? 0 : mItems.length;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        TextView view = textView(convertView);
        // Out-of-range indexes and null elements give an empty line rather than an exception, e.g.
        // index 5 of a 3-item array.
        view.setText(index >= 0 && index < getItemsCount() && mItems[index] != null ? mItems[index].toString() : "");
        return view;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        TextView view = textView(convertView);
        view.setText("");
        return view;
    }

    private TextView textView(View convertView) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        // 8 dp of vertical padding in pixels, truncated; density 2.75 gives 22 px.
        int padding = (int) (8 * mContext.getResources().getDisplayMetrics().density);
        view.setPadding(0, padding, 0, padding);
        view.setGravity(Gravity.CENTER);
        view.setSingleLine();
        view.setTextColor(mTextColor);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
        return view;
    }
}
