package com.base.bean;

import com.base.fragment.BaseParamFragment;

/**
 * ViewPager 的一页：Fragment 与其标签信息
 */
public class TabInfo {
    private BaseParamFragment fragment;
    private SortInfo sort_info;

    public TabInfo(BaseParamFragment fragment, SortInfo sort_info) {
        this.fragment = fragment;
        this.sort_info = sort_info;
    }

    public BaseParamFragment getFragment() {
        return fragment;
    }

    public SortInfo getSort_info() {
        return sort_info;
    }
}
