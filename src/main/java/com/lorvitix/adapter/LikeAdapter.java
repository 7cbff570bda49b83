/*
 * Lists users by nickname and circular avatar, and tapping an avatar opens that user's
 * HomePageActivity by uid. Each bind reads one HeadPicDetailInfos and replaces the avatar's click
 * listener, so recycled rows point at their current user.
 */
package com.lorvitix.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvitix.R;
import com.lorvitix.activity.community.HomePageActivity;
import com.lorvitix.entity.HeadPicDetailInfos;
import com.lorvitix.helper.ImageLoader;

import java.util.List;

public class LikeAdapter extends BaseQuickAdapter<HeadPicDetailInfos, ItemViewHolder> {

    public LikeAdapter(List<HeadPicDetailInfos> datas) {
        super(R.layout.item_like, datas);
    }

    @Override
    protected void convert(ItemViewHolder helper, final HeadPicDetailInfos info) {
        // A null entry returns before anything is drawn, so a recycled row keeps whatever the
        // previous item put there.
        if (info == null) {
            return;
        }
        helper.setText(R.id.name_txt, info.getNickname());
        ImageView headpic = helper.getView(R.id.headpic_img);
        ImageLoader.getInstance().displayCircle(info.getHead_pic(), headpic);
        // Only the avatar gets a listener here; the name text is not clickable.
        headpic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomePageActivity.start(mContext, info.getUid());
            }
        });
    }
}
