/*
 * The public fields title and fragment are set once in the constructor. The getters return them,
 * but callers can also change the fields directly.
 */
package com.lorvitix.entity;

import androidx.fragment.app.Fragment;

/**
 * ViewPager 的一页：标题和对应的 Fragment
 */
public class TabItem {
    public String title;

    public Fragment fragment;

    public TabItem(String title, Fragment fragment) {
        this.title = title;
        this.fragment = fragment;
    }

    public String getTitle() {
        return title;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
