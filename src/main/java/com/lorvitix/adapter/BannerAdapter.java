/*
 * Pager adapter that turns each ad entry into a page showing its logo image. Tapping the image
 * opens that ad's detail through ScreenUtils, passing along the requestType given at construction.
 */
package com.lorvitix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorvitix.R;
import com.lorvitix.entity.InnerADDetails;
import com.lorvitix.helper.ImageLoader;
import com.lorvitix.utils.ScreenUtils;

import java.util.List;

public class BannerAdapter extends BasePagerAdapter<InnerADDetails.InnerADDetailInfos> {
    /**
     * Passed unchanged to every ad-detail open; the adapter reads it nowhere else.
     */
    private int requestType;

    public BannerAdapter(Context context, List<InnerADDetails.InnerADDetailInfos> infos,int requestType) {
        super(context, infos);
        this.requestType = requestType;
    }

    @Override
    public View createView(ViewGroup container, int position) {
        View view = View.inflate(context, R.layout.banner_item, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.banner_item_img);
        // Captured as final so that the click handler opens the ad for this page, not whichever
        // position was built last.
        final InnerADDetails.InnerADDetailInfos item = getItem(position);
        ImageLoader.getInstance().displayImage(item.getLogo(), imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScreenUtils.openAdDetail(context, item, requestType);
            }
        });
        return view;
    }
}
