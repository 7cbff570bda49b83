/*
 * Pages through the guide images in a ViewPager, one inflated page per image resource id.
 * instantiateItem builds each page, sets its image, and adds it to the container, returning the
 * page view itself as the key. isViewFromObject compares against that key, and destroyItem removes
 * the same view. Only the last page shows a button: the upgrade button when isUpgrade is set,
 * otherwise the start button. Both buttons open MainNewActivity and finish the host when the
 * context is an Activity.
 */
package com.lorvitix.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import app.util.LogUtils;

import com.lorvitix.R;
import com.lorvitix.main.MainNewActivity;

import java.util.List;

/**
 * 启动引导适配器
 */
public class GuideAdapter extends PagerAdapter {

    public final String TAG = getClass().getSimpleName();

    /**
     * Drawable resource ids, one per page. Its size is the page count.
     */
    public final List<Integer> guideImages;
    public final OnStartBtnListener listener;
    public final Context context;
    /**
     * Chooses which button the last page shows. It is read each time a page is built, so a change
     * affects only pages built afterward.
     */
    public boolean isUpgrade;

    public GuideAdapter(Context context, List<Integer> guideImages, OnStartBtnListener listener, boolean isUpgrade) {
        this.context = context;
        this.guideImages = guideImages;
        this.listener = listener;
        this.isUpgrade = isUpgrade;
    }

    @Override
    public int getCount() {
        return guideImages.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // The key returned by instantiateItem is the page view itself, so plain equality is
        // enough.
        return arg0.equals(arg1);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // The page is inflated without a parent and then added to the container below, so the
        // container attaches it.
        View view = View.inflate(context, R.layout.guide_item, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.guide_imageView);
        View startBtn = view.findViewById(R.id.guide_start_btn);
        View upgradeBtn = view.findViewById(R.id.guide_update_btn);
        startBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, MainNewActivity.class));
                // finish only applies when the context is an Activity; with another Context kind,
                // the guide stays open underneath.
                if (context instanceof Activity)
                    ((Activity) context).finish();
            }
        });
        upgradeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, MainNewActivity.class));
                if (context instanceof Activity)
                    ((Activity) context).finish();
            }
        });
        LogUtils.debug(TAG, "isUpgrade:" + isUpgrade);
        // With three images, position 2 is the last page and gets a button, while positions 0 and
        // 1 hide both buttons.
        if (position < guideImages.size()) {
            imageView.setImageResource(guideImages.get(position));
            if (position == guideImages.size() - 1) {
                if (isUpgrade) {//更新的话  只显示立即体验按钮
                    startBtn.setVisibility(View.GONE);
                    upgradeBtn.setVisibility(View.VISIBLE);
                } else {
                    startBtn.setVisibility(View.VISIBLE);
                    upgradeBtn.setVisibility(View.GONE);
                }
            } else {
                startBtn.setVisibility(View.GONE);
                upgradeBtn.setVisibility(View.GONE);
            }
        }
        container.addView(view);
        return view;
    }

    public interface OnStartBtnListener {
        void onStartBtnClicked();
    }
}
