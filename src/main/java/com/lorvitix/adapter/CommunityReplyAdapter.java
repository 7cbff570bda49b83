/*
 * Lists a user's reply records. Each row shows the replying user, the quoted target, the reply
 * text, a status icon and a reply button. Rows are reused through the holder stored in the view
 * tag, and setData rewires each one. A chain of delete-status checks decides whether the reply
 * button shows; when shown, tapping it posts the item on the default EventBus. A row tap opens the
 * post by its tid, and the paging fields are only held for the caller.
 */
package com.lorvitix.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.activity.community.CommunityPostDetailActivity;
import com.lorvitix.entity.CommunityReplyPostDetails;
import com.lorvitix.widget.community.PostUserView;
import com.lorvitix.widget.community.ReplyPostView;
import com.lorvitix.widget.emoji.EmojiTextView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 *
 * 回帖记录的adapter
 *
 */
public class CommunityReplyAdapter extends BaseListAdapter<CommunityReplyPostDetails.CommunityReplyPostDetailInfos> {
    /**
     * Paging state starts at refresh mode, not loading, page 1; only the setters change it.
     */
    private boolean isRefresh = true;
    private boolean isLoading = false;
    private int page = 1;

    public CommunityReplyAdapter(List<CommunityReplyPostDetails.CommunityReplyPostDetailInfos> list) {
        super(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflating and tagging happen once per row view; reused views must carry this holder as
        // their tag.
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

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.community_reply_item_postUserView)
        PostUserView postUserView;
        @BindView(R.id.community_reply_item_replyPostView)
        ReplyPostView replyPostView;
        @BindView(R.id.community_reply_item_content_txt)
        EmojiTextView contentTxt;
        @BindView(R.id.community_reply_item_status_img)
        ImageView statusImg;
        @BindView(R.id.community_reply_item_reply_btn)
        TextView replyBtn;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    private void setData(final ViewHolder holder, final CommunityReplyPostDetails.CommunityReplyPostDetailInfos detail) {
        if (detail != null) {
            // The header is built from the replying user's fields; the three flags, the 1 and the
            // two nulls are passed unchanged for every row.
            holder.postUserView.setPostUser(detail.getFrom_head_pic(), detail.getFrom_nickname(),
                    detail.getTime(), false, false, false, 1, null, null);
            holder.postUserView.setUserId(detail.getFrom_uid());

            // 隐藏回复按钮
            String topic_del_status = detail.getTopic_del_status();
            // The checks run in order and the first match hides the button: topic status "1", then
            // author status "1", then target status "1" unless type is 1, then reply status "1"
            // when type is 100. For example, type 1 with only the target status at "1" keeps the
            // button visible.
            if (!TextUtils.isEmpty(topic_del_status) && "1".equals(topic_del_status)) {
                holder.replyBtn.setVisibility(View.GONE);
            } else {
                String from_del_status = detail.getFrom_del_status();
                String to_del_status = detail.getTo_del_status();
                if (!TextUtils.isEmpty(from_del_status) && from_del_status.equals("1")) {
                    holder.replyBtn.setVisibility(View.GONE);
                } else {
                    int type = detail.getType();
                    if (!(type == 1) && !TextUtils.isEmpty(to_del_status) && to_del_status.equals("1")) {
                        holder.replyBtn.setVisibility(View.GONE);
                    } else {
                        String reply_del_status = detail.getReply_del_status();
                        if (type == 100 && !TextUtils.isEmpty(reply_del_status) && reply_del_status.equals("1")) {
                            holder.replyBtn.setVisibility(View.GONE);
                        } else {
                            holder.replyBtn.setVisibility(View.VISIBLE);
                            // The listener is attached only in the visible branch; a hidden (GONE)
                            // button takes no taps, so an older listener on a recycled button is
                            // never reached.
                            holder.replyBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The item itself is the event, so subscribers receive this
                                    // CommunityReplyPostDetailInfos instance.
                                    EventBus.getDefault().post(detail);
                                }
                            });
                        }
                    }
                }
            }

            holder.contentTxt.setText(detail.getFrom_info());
            // The target text and type go to the quote view together, so the type can shape how
            // the target is shown.
            holder.replyPostView.setReplyPost(detail.getTo_info(), detail.getType());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The type is compared as a string, so type 2 adds the extra true flag to the
                    // detail start; other types use the four-argument start.
                    if ("2".equals("" + detail.getType())) {
                        CommunityPostDetailActivity.start(mContext, detail.getTid(), false, 0, true);
                    } else {
                        CommunityPostDetailActivity.start(mContext, detail.getTid(), false, 0);
                    }
                }
            });
            // Only a status of exactly "0" shows the icon; any other value, null included, hides
            // it.
            if ("0".equals(detail.getStatus())) {
                holder.statusImg.setVisibility(View.VISIBLE);
            } else {
                holder.statusImg.setVisibility(View.GONE);
            }
        } else {
            // For a null item only the row tap is cleared; the other views keep whatever a
            // recycled row showed before.
            holder.itemView.setOnClickListener(null);
        }
    }

    /**
     * These accessors expose the paging state to the caller.
     */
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
