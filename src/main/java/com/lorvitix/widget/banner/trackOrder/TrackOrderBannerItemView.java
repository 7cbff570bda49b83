/*
 * Shows one recent order entry. getLayoutId names the layout, initView looks up its picture and
 * three text views, and setData fills the texts from the entry and has Glide load the goods
 * picture.
 */
package com.lorvitix.widget.banner.trackOrder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.lorvitix.R;
import com.lorvitix.common.bean.OrderTrackRecentInfo;
import com.lorvitix.widget.BaseLayout;

/**
 * One recent order: goods picture, name, status and time.
 */
public class TrackOrderBannerItemView extends BaseLayout<OrderTrackRecentInfo> {
    private ImageView picImg;
    private TextView nameTxt;
    private TextView statusTxt;
    private TextView timeTxt;

    public TrackOrderBannerItemView(Context context) {
        super(context);
    }

    public TrackOrderBannerItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_track_order_banner_item;
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {
        picImg = findViewById(R.id.track_order_item_pic_img);
        nameTxt = findViewById(R.id.track_order_item_name_txt);
        statusTxt = findViewById(R.id.track_order_item_status_txt);
        timeTxt = findViewById(R.id.track_order_item_time_txt);
    }

    @Override
    public void setData(OrderTrackRecentInfo info) {
        // A null entry leaves the earlier texts and picture as they were.
        if (info == null) return;
        nameTxt.setText(info.getGoods_name());
        statusTxt.setText(info.getOrder_status_str());
        timeTxt.setText(info.getDatetime_str());
        // The picture loads asynchronously; the texts are set at once.
        Glide.with(getContext()).load(info.getGoods_pic()).into(picImg);
    }
}
