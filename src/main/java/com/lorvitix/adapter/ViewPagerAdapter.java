/*
 * Backs a tabbed ViewPager with fragments and titles taken from a list of TabItem. A null list
 * yields zero pages, so the pager never calls getItem or getPageTitle.
 */
package com.lorvitix.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lorvitix.entity.TabItem;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends FragmentStatePagerAdapter {
    public List<TabItem> tabs = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager fm, List<TabItem> tabs){
        super(fm);
        // The field's initial empty list is replaced by the argument. A null argument leads to a
        // count of 0.
        this.tabs = tabs;
    }
    @Override
    public int getCount() {
        // With tabs null, the count is 0, so the null fallbacks below are reached only if the
        // pager asks for an index anyway.
        return tabs != null ? tabs.size():0;
    }

    @Override
    public Fragment getItem(int position) {
        return tabs != null ? tabs.get(position).fragment : null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs != null ? tabs.get(position).title : "";
    }
}
