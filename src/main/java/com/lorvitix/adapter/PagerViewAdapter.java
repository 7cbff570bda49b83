/*
 * Serves prebuilt views as pages: instantiateItem adds the view at a position to the pager and
 * returns it as the page key, and destroyItem removes it.
 */
package com.lorvitix.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 以现成的 View 列表为页面的 PagerAdapter，列表增减后 notifyDataSetChanged 即可
 */
public class PagerViewAdapter extends PagerAdapter {

    public List<View> views;

    public PagerViewAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views != null ? views.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the view itself as the key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        // The view must have no parent yet, since addView throws for a child already attached
        // elsewhere.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
