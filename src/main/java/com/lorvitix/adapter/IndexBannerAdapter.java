/*
 * Standalone ViewPager adapter for the index banner. instantiateItem inflates a page, loads the
 * entry's index picture when there is one, adds the page to the container and returns the page
 * view itself as the key. isViewFromObject matches on that key, and destroyItem removes it.
 */
package com.lorvitix.adapter;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorvitix.R;
import com.lorvitix.entity.IndexBannerDetails;
import com.lorvitix.helper.ImageLoader;

import java.util.List;

public class IndexBannerAdapter extends PagerAdapter {
    private Context mContext;
    private List<IndexBannerDetails.IndexBannerDetailInfos> infos;

    public IndexBannerAdapter(Context context, List<IndexBannerDetails.IndexBannerDetailInfos> infos) {
        this.mContext = context;
        this.infos = infos;
    }

    /**
     * Older overload taking a View container; it casts the container to ViewPager before removing
     * the page.
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object); //删除页卡

    }

    @Override
    public int getCount() {
        return infos != null ? infos.size() : 0; //返回页卡的数量
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        //这个方法用来实例化页卡
        View rootView = View.inflate(mContext, R.layout.item_indexbanner, null);
        ImageView imageView = (ImageView) rootView.findViewById(R.id.index_advert_imageView);

        // A null entry or an empty picture URL leaves the image as inflated, but the page is still
        // added.
        IndexBannerDetails.IndexBannerDetailInfos info = infos.get(position);
        if (info != null) {
            String app_subject_indexpic = info.getApp_subject_indexpic();
            if (!TextUtils.isEmpty(app_subject_indexpic)) {
                ImageLoader.getInstance().displayImage(app_subject_indexpic, imageView);
            }
        }
        container.addView(rootView);
        return rootView;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {

        // This works because instantiateItem returns the page view itself as its key object.
        return arg0.equals(arg1);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes ViewPager treat every page as gone on notifyDataSetChanged, so all
        // pages are rebuilt from the current data.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
