/*
 * Lists messages that mention the user. Each row shows the sender, the reply text, the text it
 * answers and a status image, and a tap opens the post detail. getView reuses the ViewHolder
 * stored in the row's tag and passes the item to setData. setData does all the binding and
 * attaches a new click listener on every bind. The paging fields are state for the caller; this
 * class never reads them.
 */
package com.lorvitix.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.activity.community.CommunityPostDetailActivity;
import com.lorvitix.entity.CommunityReplyPostDetails;
import com.lorvitix.widget.community.PostUserView;
import com.lorvitix.widget.emoji.EmojiTextView;

import java.util.List;

/**
 * @Description：@我的消息
 */
public class RemindMeMsgAdapter extends BaseListAdapter<CommunityReplyPostDetails.CommunityReplyPostDetailInfos> {
    /**
     * Starts as true, so the first load counts as a refresh.
     */
    private boolean isRefresh = true;
    private boolean isLoading = false;
    private int page = 1;//分布加载的时候的当前请求的页数

    public RemindMeMsgAdapter(List<CommunityReplyPostDetails.CommunityReplyPostDetailInfos> list) {
        super(list);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        RemindMeMsgAdapter.ViewHolder holder;
        if (null == view) {
            view = getItemView(R.layout.item_remind_me_msg, viewGroup);
            holder = new RemindMeMsgAdapter.ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (RemindMeMsgAdapter.ViewHolder) view.getTag();
        }

        CommunityReplyPostDetails.CommunityReplyPostDetailInfos info = getItem(position);
        setData(holder, info);
        return view;
    }

    private void setData(ViewHolder holder, final CommunityReplyPostDetails.CommunityReplyPostDetailInfos info) {
        // A null item leaves the recycled row as it was last bound.
        if (null != info) {
            // The user view gets the sender's avatar, nickname and time. The remaining false
            // flags, the 1 and the two nulls are the same for every row.
            holder.postUserView.setPostUser(info.getFrom_head_pic(), info.getFrom_nickname(), info.getTime(), false, false, false, 1, null, null);
            holder.postUserView.setUserId(info.getFrom_uid());
            holder.contentTxt.setText(strNoNull(info.getFrom_info()));
            holder.topicContentText.setText(strNoNull( info.getTo_info()));
            // The listener captures info, so the new listener on a recycled row opens the item the
            // row now shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Adding an empty string compares the type as text, so a number 2 and the
                    // string "2" both match. Type 2 passes the extra true argument.
                    if ("2".equals(info.getType() + "")) {
                        CommunityPostDetailActivity.start(mContext, info.getTid(), false, 0,true);
                    } else {
                        CommunityPostDetailActivity.start(mContext, info.getTid(), false, 0);
                    }
                }
            });
            // Only a status of exactly "0" shows the image; null or any other value hides it.
            // Calling equals on the literal means a null status needs no check.
            if ("0".equals(info.getStatus())) {
                holder.statusImg.setVisibility(View.VISIBLE);
            } else {
                holder.statusImg.setVisibility(View.GONE);
            }
        }
    }


    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.community_reply_item_postUserView)
        PostUserView postUserView;//用户
        @BindView(R.id.remind_me_msg_item_content_text)
        EmojiTextView topicContentText;//话题内容
        @BindView(R.id.community_reply_item_content_txt)
        EmojiTextView contentTxt;//评论内容
        @BindView(R.id.community_reply_item_status_img)
        ImageView statusImg;//是否已读logo

        public ViewHolder(View view) {
            super(view);
        }
    }

    public boolean isLoading() {
        return isLoading;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public int getPage() {
        return page;
    }

    public void setIsLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    public void setIsRefresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
