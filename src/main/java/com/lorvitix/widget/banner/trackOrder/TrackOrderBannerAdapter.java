/*
 * Holds the entries for a TrackOrderBannerView, which reads the count and each entry from it;
 * subclasses fill each item view and handle its click.
 */
package com.lorvitix.widget.banner.trackOrder;

import java.util.List;

/**
 * Items of a {@link TrackOrderBannerView}: one {@link TrackOrderBannerItemView} per entry.
 */
public abstract class TrackOrderBannerAdapter<T> {
    protected final List<T> mData;

    public TrackOrderBannerAdapter(List<T> data) {
        mData = data;
    }

    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    public abstract void bindView(TrackOrderBannerItemView itemView, T data);

    public abstract void onItemClicked(int position, T data);
}
