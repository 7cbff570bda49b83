/*
 * Lets a SlidingTabLayout be built from Node objects. The titles go to the base setViewPager, and
 * then each tab's title view gets a left compound drawable, taken either from a picture that Glide
 * loads from pic or from the drawable resource in icon.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/**
 * SlidingTabLayout whose tabs may carry an icon or a picture (url) beside the title.
 */
public class TabLayout extends SlidingTabLayout {

    /**
     * One tab: pic wins over icon, and with neither set the tab shows only its title.
     */
    public static class Node {
        public String title;
        /** drawable resource shown left of the title, 0 for none */
        public int icon;
        /** picture url shown left of the title, replaces icon when set */
        public String pic;

        public Node(String title, int icon) {
            this.title = title;
            this.icon = icon;
        }
    }

    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * nodes sets the tab order. The base setViewPager gets the titles first, and only after that
     * are the title views looked up by the same index, so tab i always gets the drawable of
     * nodes.get(i).
     */
    public void setViewPager(ViewPager viewPager, ArrayList<Node> nodes) {
        String[] titles = new String[nodes.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = nodes.get(i).title;
        }
        setViewPager(viewPager, titles);
        for (int i = 0; i < titles.length; i++) {
            Node node = nodes.get(i);
            final TextView titleView = getTitleView(i);
            if (!TextUtils.isEmpty(node.pic)) {
                // The picture loads asynchronously, so it shows up on the tab after this method
                // has returned.
                Glide.with(getContext()).load(node.pic).into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        titleView.setCompoundDrawablesWithIntrinsicBounds(resource, null, null, null);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        // When Glide clears the picture, the tab shows the placeholder Glide
                        // passes in; if that is null, the left drawable is removed.
                        titleView.setCompoundDrawablesWithIntrinsicBounds(placeholder, null, null, null);
                    }
                });
            } else if (node.icon != 0) {
                titleView.setCompoundDrawablesWithIntrinsicBounds(node.icon, 0, 0, 0);
            }
        }
    }
}
