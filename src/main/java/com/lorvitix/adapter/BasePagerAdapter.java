/*
 * Supplies ViewPager pages from a list, building each page view once per position and keeping it
 * in viewCache. instantiateItem builds through createView, which defaults to getItemView, then
 * caches and attaches the view. destroyItem detaches it but keeps it cached, so returning to a
 * position reattaches the same view.
 */
package com.lorvitix.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * description：PagerAdapter
 */
public abstract class BasePagerAdapter<T> extends PagerAdapter {

    public List<T> items;

    public Context context;

    /**
     * Keyed by page position and never cleared here, so a position keeps its first view even if
     * items later changes.
     */
    public final SparseArray<View> viewCache;

    /**
     * 创建一个新的 page view
     *
     * @param container 父容器
     * @param pos       位置
     * @return 新的 page view
     */
    public View createView(ViewGroup container, int pos) {
        // Subclasses override either this or getItemView; with neither overridden, no page view is
        // produced.
        return getItemView(container, pos);
    }

    /**
     * 创建 page view 的另一种写法，子类覆写 createView 或 getItemView 之一
     */
    public View getItemView(ViewGroup container, int pos) {
        return null;
    }

    public BasePagerAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
        // items must be non-null here; its size only sets the cache's starting capacity.
        this.viewCache = new SparseArray<>(items.size());
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so the view-object match
        // is a plain equality check.
        return view.equals(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // 复用已创建过的 page view
        View view = viewCache.get(position);
        if (view == null) {
            view = createView(container, position);
            viewCache.put(position, view);
        }

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(viewCache.get(position));
    }

    public T getItem(int position) {
        return items != null ? items.get(position) : null;
    }

    public List<T> getItems() {
        return items;
    }
}
