package com.base.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.base.bean.TabInfo;

import java.util.List;

/**
 * 每个 TabInfo 给出页面的 fragment，标题取自其 SortInfo
 */
public class ViewPagerAdapter extends FragmentStatePagerAdapter {
    public List<TabInfo> tabInfoList;

    public ViewPagerAdapter(FragmentManager fm, List<TabInfo> tabInfoList) {
        super(fm);
        this.tabInfoList = tabInfoList;
    }

    @Override
    public int getCount() {
        return tabInfoList != null ? tabInfoList.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        return tabInfoList.get(position).getFragment();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        TabInfo tabInfo = tabInfoList.get(position);
        return tabInfo.getSort_info() != null ? tabInfo.getSort_info().getTitle() : "";
    }
}
