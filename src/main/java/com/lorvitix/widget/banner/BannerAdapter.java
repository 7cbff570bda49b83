package com.lorvitix.widget.banner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pages of a {@link BannerView}. With more than one item the pages loop: page 0 shows the last item,
 * pages 1..n the items, page n+1 the first item again.
 */
public abstract class BannerAdapter<T> extends PagerAdapter {
    protected final List<T> mData;

    public BannerAdapter(List<T> data) {
        mData = data;
    }

    public abstract void bindImage(ImageView imageView, T data);

    public abstract void onItemClicked(int position, T data);

    /** number of real items */
    public int getRealCount() {
        return mData == null ? 0 : mData.size();
    }

    /** item index shown on a page */
    public int toRealPosition(int page) {
        int n = getRealCount();
        if (n <= 1) return page;
        return (page - 1 + n) % n;
    }

    @Override
    public int getCount() {
        int n = getRealCount();
        return n > 1 ? n + 2 : n;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int page) {
        final int position = toRealPosition(page);
        final T item = mData.get(position);
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setOnClickListener(v -> onItemClicked(position, item));
        bindImage(imageView, item);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int page, @NonNull Object object) {
        container.removeView((View) object);
    }
}
