/*
 * Shows a list of community replies, each row with the sender's user header, the reply text, the
 * post or comment being replied to, a reply button and a status mark. getView reuses recycled rows
 * through the holder kept in the view tag, and setData fills the row from one item. The reply
 * button publishes the item on the default EventBus for whichever subscriber handles replying,
 * while tapping the row opens the detail screen when allowed. The refresh, loading and page fields
 * are only stored here for the caller's paging logic.
 */
package com.lorvitix.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import app.util.ReplyTypeUtil;

import com.lorvitix.R;
import com.lorvitix.entity.CommunityReplyPostDetails;
import com.lorvitix.ui.activity.jyh.JYHDetailActivity;
import com.lorvitix.widget.community.PostUserView;
import com.lorvitix.widget.community.ReplyPostView;
import com.lorvitix.widget.emoji.EmojiTextView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 社区回复adapter
 */

public class JYHHWSReplyAdapter extends BaseListAdapter<CommunityReplyPostDetails.CommunityReplyPostDetailInfos> {
    //是否在刷新中
    private boolean isRefresh = true;
    //是否在加载中
    private boolean isLoading = false;

    //页码
    private int page = 1;

    public JYHHWSReplyAdapter(List<CommunityReplyPostDetails.CommunityReplyPostDetailInfos> infolist) {
        super(infolist);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = getItemView(R.layout.item_communityreply, parent);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        setData(holder, getItem(position));
        return convertView;
    }

    private void setData(ViewHolder holder, final CommunityReplyPostDetails.CommunityReplyPostDetailInfos info) {
        if (info != null) {
            holder.postUserView.setPostUser(info.getFrom_avatar(), info.getFrom_nickname(), info.getPub_time(), false, false, false, 1, null,
                    null);
            holder.postUserView.setUserId(info.getFrom_uid());
            // A reply_status of 0 hides the reply button and also stops the row click below from
            // opening the detail screen.
            final int reply_status = info.getReply_status();
            if (reply_status == 0) {
                holder.replyBtn.setVisibility(View.GONE);
            } else {
                // Taken together, the button shows only when from_del_status is not "1" and it is
                // not the case that to_del_status is "1" with type 1 or 3. For example, with a
                // nonzero reply_status, from_del_status "0" and to_del_status "1", type 3 hides
                // the button and type 2 shows it.
                int type = info.getType();
                String from_del_status = info.getFrom_del_status();
                String to_del_status = info.getTo_del_status();
                if ("1".equals(to_del_status)) {
                    //类型为1或3时，隐藏回复按钮
                    if (type == 1 || type == 3) {
                        holder.replyBtn.setVisibility(View.GONE);
                    } else {
                        if ("1".equals(from_del_status)) {
                            holder.replyBtn.setVisibility(View.GONE);
                        } else {
                            holder.replyBtn.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    if ("1".equals(from_del_status)) {
                        holder.replyBtn.setVisibility(View.GONE);
                    } else {
                        holder.replyBtn.setVisibility(View.VISIBLE);
                    }
                }
            }
            // The listener is set even when the button is hidden; it posts the item itself, so
            // subscribers receive the whole reply record.
            holder.replyBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(info);
                }
            });
            holder.contentTxt.setText(info.getFrom_info());
            holder.replyPostView.setJYHHWSReplyPost(info.getTo_info(), info.getType());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both conditions are checked at click time against values captured at bind
                    // time; the empty string and false are passed to the detail screen as they
                    // are.
                    if (reply_status != 0 && ReplyTypeUtil.canOpenDetail(info.getType())) {
                        JYHDetailActivity.start(mContext, info.getJyh_type(), info.getJyh_id(), "", false);
                    }
                }
            });
            // Only a status of "0" shows the status image; any other value, including null, hides
            // it.
            if ("0".equals(info.getStatus())) {
                holder.statusImg.setVisibility(View.VISIBLE);
            } else {
                holder.statusImg.setVisibility(View.GONE);
            }
        } else {
            // A null item clears the row click listener, so a recycled row cannot open the detail
            // screen of the item it showed before.
            holder.itemView.setOnClickListener(null);
        }
    }

    /**
     * Holder
     */
    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.community_reply_item_postUserView)
        public PostUserView postUserView;
        @BindView(R.id.community_reply_item_replyPostView)
        public ReplyPostView replyPostView;
        @BindView(R.id.community_reply_item_content_txt)
        public EmojiTextView contentTxt;
        @BindView(R.id.community_reply_item_status_img)
        public ImageView statusImg;
        @BindView(R.id.community_reply_item_reply_btn)
        public TextView replyBtn;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setIsRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setIsLoading(boolean loading) {
        isLoading = loading;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
