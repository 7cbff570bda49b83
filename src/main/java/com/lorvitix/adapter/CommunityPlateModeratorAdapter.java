/*
 * For each item, convert sets the nickname text and attaches a click listener that captures that
 * item, so a recycled row always opens the moderator it currently shows.
 */
package com.lorvitix.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvitix.R;
import com.lorvitix.activity.community.HomePageActivity;
import com.lorvitix.entity.CommunityTypeDetailInfos;

import java.util.List;

/**
 * 板块版主横向列表：显示昵称，点击进入版主主页
 */
public class CommunityPlateModeratorAdapter extends BaseQuickAdapter<CommunityTypeDetailInfos, ItemViewHolder> {

    public CommunityPlateModeratorAdapter(List<CommunityTypeDetailInfos> data) {
        super(R.layout.item_community_plate_moderator, data);
    }

    @Override
    protected void convert(ItemViewHolder helper, final CommunityTypeDetailInfos item) {
        // A null item sets neither text nor listener.
        if (item != null) {
            helper.setText(R.id.community_plate_moderator_name_txt, item.getNickname());
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rows without a uid ignore the click rather than opening an empty home page.
                    if (!TextUtils.isEmpty(item.getUid())) {
                        HomePageActivity.start(mContext, item.getUid());
                    }
                }
            });
        }
    }
}
