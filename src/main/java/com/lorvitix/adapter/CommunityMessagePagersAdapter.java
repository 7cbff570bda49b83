/*
 * Serves a fixed array of prepared views to a ViewPager, with one page per array slot:
 * instantiateItem adds the view at the page's index to the container and returns it as the page
 * key, and destroyItem removes it again. No page state is saved or restored.
 */
package com.lorvitix.adapter;

import android.os.Parcelable;
import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public class CommunityMessagePagersAdapter extends PagerAdapter {

    private View[] views;

    public CommunityMessagePagersAdapter(View[] views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        // A null array yields zero pages.
        return views != null ? views.length : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = null;
        if (position < views.length) {
            view = views[position];
            container.addView(view, 0);
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }
}
