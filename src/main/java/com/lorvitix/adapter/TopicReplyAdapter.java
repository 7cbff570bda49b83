/*
 * Shows the user's replies to community topics as list rows. getView reuses rows through the view
 * tag, and bind fills the time, reply text and the replied-to topic. A tap on the row opens that
 * topic's detail screen. As in the favourites adapter, the paging fields are only held for
 * callers.
 */
package com.lorvitix.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvitix.R;
import com.lorvitix.activity.community.CommunityPostDetailActivity;
import com.lorvitix.entity.TopicReplyBean;
import app.util2.DensityUtil;
import com.lorvitix.widget.community.ReplyPostView;
import com.lorvitix.widget.emoji.EmojiTextView;

import java.util.List;

/**
 * 类描述：主页 回复帖子 列表的适配器
 */
public class TopicReplyAdapter extends BaseListAdapter<TopicReplyBean.TopicReplyInfo> {
    // 是否刷新
    private boolean isRefresh = true;
    // 是否正在加载
    private boolean isLoading = false;
    // 当前页数
    private int page = 1;

    public TopicReplyAdapter(List<TopicReplyBean.TopicReplyInfo> list) {
        super(list);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and tagged with a holder that binds itself. A reused row takes the
        // holder from its tag.
        if (convertView == null) {
            convertView = getItemView(R.layout.item_topic_reply_layout, parent);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        TopicReplyBean.TopicReplyInfo item = getItem(position);
        bind(holder, position, item);
        return convertView;
    }

    private void bind(ViewHolder holder, int position, final TopicReplyBean.TopicReplyInfo item) {
        FrameLayout.LayoutParams itemViewLayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        // The first row gets no top margin and every later row gets dp2px(5.0F) on top. New layout
        // params are set on each bind, so a recycled row picks up the margin for its new position.
        if (position > 0) {
            itemViewLayoutParams.setMargins(0, DensityUtil.dp2px(5.0F), 0, 0);
        } else {
            itemViewLayoutParams.setMargins(0, 0, 0, 0);
        }
        holder.itemView.setLayoutParams(itemViewLayoutParams);
        holder.timeText.setText(strNoNull(item.getTime_str()));
        holder.contentText.setText(strNoNull(item.getContent()));
        // The reply's topic id is always opened with the four-argument start, with no type check
        // as in the favourites list.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommunityPostDetailActivity.start(mContext, item.getTopic_id(), true, 0);
            }
        });
        holder.replyPostView.setReplyPost(item.getTopic_info());
    }

    /**
     * Unlike the favourites holder, this one has no base class and binds its own fields in the
     * constructor.
     */
    class ViewHolder {
        @BindView(R.id.home_page_topic_reply_time_text)
        TextView timeText;
        @BindView(R.id.home_page_topic_reply_content_text)
        EmojiTextView contentText;
        @BindView(R.id.home_page_topic_reply_item_view)
        LinearLayout itemView;
        @BindView(R.id.replyPostView)
        ReplyPostView replyPostView;

        public ViewHolder(View v) {
            // The Unbinder returned by bind is not kept, so
            // TopicReplyAdapter$ViewHolder_ViewBinding.unbind is never reached for these rows.
            ButterKnife.bind(this, v);
        }
    }

    /**
     * The paging state is stored only for callers. Nothing in this adapter reads or changes it.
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
