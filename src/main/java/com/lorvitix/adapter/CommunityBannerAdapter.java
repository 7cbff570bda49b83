/*
 * Pager adapter for community banners. Each page inflates the shared banner layout, loads the
 * banner's picture into its image, and opens that banner through ScreenUtils when tapped.
 * createView builds a fresh holder per page, and setData does the image loading and click wiring.
 */
package com.lorvitix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvitix.R;
import com.lorvitix.entity.CommunityIndexBanner;
import com.lorvitix.helper.ImageLoader;
import com.lorvitix.utils.ScreenUtils;

import java.util.List;

public class CommunityBannerAdapter extends BasePagerAdapter<CommunityIndexBanner> {
    public CommunityBannerAdapter(Context context, List<CommunityIndexBanner> infos) {
        super(context, infos);
    }

    @Override
    public View createView(ViewGroup container, int position) {
        View view = View.inflate(context, R.layout.banner_item, null);
        // The holder is made per page and is not stored on the view.
        ViewHolder viewHolder = new ViewHolder(view);
        final CommunityIndexBanner banner = getItem(position);
        setData(viewHolder, banner);
        return view;
    }

    private void setData(ViewHolder viewHolder, final CommunityIndexBanner banner) {
        ImageLoader.getInstance().displayImage(banner.getPic(),
                viewHolder.bannerImg);
        // The listener captures this page's banner, so each page opens its own entry.
        viewHolder.bannerImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ScreenUtils.openCommunityBanner(context, banner);
            }
        });
    }

    class ViewHolder {
        @BindView(R.id.banner_item_img)
        ImageView bannerImg;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
