/*
 * Pager adapter for a commodity detail image carousel whose items are image URL strings. Each page
 * inflates its own layout and loads the URL at its position into the image.
 */
package com.lorvitix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorvitix.R;
import com.lorvitix.helper.ImageLoader;

import java.util.List;

/**
 * 商品详情图片轮播类
 */
public class JYHCommodityDetailBannerAdapter extends BasePagerAdapter<String> {
    public JYHCommodityDetailBannerAdapter(Context context, List<String> infos) {
        super(context, infos);
    }

    @Override
    public View createView(ViewGroup container, int position) {
        View view = View.inflate(context, R.layout.item_banner_jyhcommoditydetail, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.banner_item_img);
        // The item string is passed straight to the image loader as the image address.
        ImageLoader.getInstance().displayImage(getItem(position), imageView);
        return view;
    }
}
