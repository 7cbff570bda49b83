/*
 * Shows the avatars of users who liked a post in a RecyclerView row, sizing each image from the
 * available width. The constructor derives image size and side margins, onCreateViewHolder applies
 * them to every new holder, and onBindViewHolder loads each avatar and attaches a click handler.
 * When ellipsis mode is on, the item at index lastOne shows a more icon and opens the full like
 * list for topicId; every other item opens the liker's home page.
 */
package com.lorvitix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.activity.community.HomePageActivity;
import com.lorvitix.entity.HeadPicDetailInfos;
import com.lorvitix.helper.ImageLoader;
import com.lorvitix.ui.activity.community.LikeActivity;

import java.util.List;

/**
 * 帖子“赞”的头像列表加载
 */
public class HeadPicAdapter extends RecyclerAdapter<HeadPicDetailInfos, HeadPicAdapter.ItemViewHolder> {
    // 图片的尺寸
    private int size;
    // 图片的间距
    private int margin;
    // 默认最后一个列表项显示的位置(即只显示前8个图片：0-7)
    private int lastOne = 8;
    private boolean displayEllipsis = false;
    private String topicId;

    public HeadPicAdapter(Context context, List<HeadPicDetailInfos> data, float widthPixels, int numPerPage) {
        super(context, data);

        // The divisor counts 12 units per item, one spare item and 20 more: with 1080 pixels and 8
        // per page it is 128, the unit is 8.4375, so margin is 8 and size is 101.
        double densityMultiplier = widthPixels / ((numPerPage + 1) * 12 + 20);
        margin = (int) (0.5 + densityMultiplier);
        size = (int) (12 * densityMultiplier);
        // lastOne now equals numPerPage, so in ellipsis mode the item just after the first
        // numPerPage avatars is the more button.
        lastOne = numPerPage;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    /**
     * 是否开启最后一个用更多的'...'点击查看点赞列表的功能
     */
    public void setDisplayEllipsis(boolean displayEllipsis) {
        this.displayEllipsis = displayEllipsis;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = getItemView(R.layout.item_headpic, parent);
        ItemViewHolder holder = new ItemViewHolder(convertView);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
        params.setMargins(margin, 0, margin, 0);
        holder.headPicImg.setLayoutParams(params);
        return holder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        HeadPicDetailInfos info = getItem(position);
        if (displayEllipsis) {
            if (position == lastOne) {
                holder.headPicImg.setImageResource(R.drawable.headpic_more);
            } else {
                if (info != null) {
                    ImageLoader.getInstance().loadImage(info.getHead_pic(), holder.headPicImg);
                }
            }
        } else {
            if (info != null) {
                ImageLoader.getInstance().loadImage(info.getHead_pic(), holder.headPicImg);
            }
        }
        // The position goes in the tag so the shared click handler reads the position this view is
        // currently bound to.
        holder.headPicImg.setTag(position);
        holder.headPicImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (Integer) v.getTag();
                HeadPicDetailInfos info = getItem(position);
                // Clicks on a position with no item do nothing, including the more button when no
                // item exists at lastOne.
                if (info != null) {
                    String uid = info.getUid();
                    if (displayEllipsis) {
                        // 1.如果设置为显示更多的情况
                        // 1.1 如果为最后一个，则进入更多点赞列表
                        if (position == lastOne) {
                            LikeActivity.start(mContext, topicId);
                        }
                        // 1.2 否则，进入该点赞人的个人主页
                        else {
                            HomePageActivity.start(mContext, uid);
                        }
                    } else {
                        // 2.如果没有设置了更多的情况，则进入该点赞人的个人主页
                        HomePageActivity.start(mContext, uid);
                    }
                }
            }
        });
    }

    public class ItemViewHolder extends BaseHolder {
        @BindView(R.id.headpic_img)
        ImageView headPicImg;

        public ItemViewHolder(View view) {
            super(view);
        }
    }
}
