/*
 * Feeds a ViewPager with one zoomable image page per entry of a string list. How each entry is
 * read depends on the display type. For "detail_type" the entries are URLs. For any other type
 * they are local file paths. For each page, instantiateItem checks whether the entry is a GIF, and
 * that one check chooses both the view class and the loader helper. The pager then identifies and
 * removes pages by the view object itself. A tap on any page posts a plain string event on the
 * default EventBus.
 */
package com.lorvitix.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import app.util.ImagePathUtils;

import com.github.chrisbanes.photoview.PhotoView;
import com.lorvitix.helper.ImageLoaderHelper;
import com.lorvitix.helper.ImageLoaderHelper2;
import com.lorvitix.widget.TouchImageView;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class TouchImageAdapter extends PagerAdapter {
    public ArrayList<String> images;
    public final Activity activity;
    public final String displayType;

    public TouchImageAdapter(Activity activity, String displayType, ArrayList<String> list) {
        // This empty list is replaced at once by the caller's list, so the adapter reads the
        // caller's list directly. A null list makes getCount throw.
        this.images = new ArrayList<>();

        this.activity = activity;
        this.images = list;
        this.displayType = displayType;
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        ImageView bigImg;

        // GIF entries get a PhotoView and all other entries get a TouchImageView. GIF is tested
        // with isGifUrl for detail pages and with isGifPath otherwise.
        if (displayType.equals("detail_type")) {
            if (ImagePathUtils.isGifUrl(images.get(position))) {
                bigImg = new PhotoView(activity);
            } else {
                bigImg = new TouchImageView(activity);
            }
        } else {
            if (ImagePathUtils.isGifPath(images.get(position))) {
                bigImg = new PhotoView(activity);
            } else {
                bigImg = new TouchImageView(activity);
            }
        }

        bigImg.setScaleType(ImageView.ScaleType.FIT_CENTER);

        // The same GIF test is repeated here so that the loader matches the view class chosen
        // above.
        if (displayType.equals("detail_type")) {
            String url = images.get(position);
            if (ImagePathUtils.isGifUrl(url)) {
                ImageLoaderHelper.getInstance().loadImage(activity, url, bigImg);
            } else {
                ImageLoaderHelper2.getInstance().displayNoBg(url, bigImg);
                // Only non-GIF detail pages get the black backdrop behind the image.
                bigImg.setBackgroundResource(android.R.color.black);
            }
        } else { // other display types hold local file paths
            if (ImagePathUtils.isGifPath(images.get(position))) {
                // The cast to PhotoView is valid only because the identical isGifPath check above
                // created a PhotoView for this entry.
                ImageLoaderHelper.getInstance().loadFile(activity, new File(images.get(position)), (PhotoView) bigImg);
            } else {
                ImageLoaderHelper2.getInstance().displayNoBg("file://" + images.get(position), bigImg);
            }
        }
        container.addView(bigImg, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        bigImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Listeners subscribed to String events on the default bus receive this tap.
                EventBus.getDefault().post("event_touch_img");
            }
        });
        return bigImg;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object removed here is the view that instantiateItem returned.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Because instantiateItem returns the view itself as the page key, identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public int getCount() {
        return images.size();
    }
}
