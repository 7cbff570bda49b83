/*
 * Shows reply comments in a list, each row as one line of text naming the replier and the person
 * replied to. getView reuses recycled rows through a ViewHolder kept in the view tag and hands
 * each item to setData. setData builds the text, makes both nicknames clickable to open their
 * profile pages, and forwards taps and long presses to the listener set by setOnItemListener. The
 * page number and noMore flag are only stored here for the caller's paging logic.
 */
package com.lorvitix.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.klinker.android.link_builder.Link;
import com.lorvitix.R;
import com.lorvitix.activity.MineInfoActivity;
import com.lorvitix.entity.JYHDetailReplyDetailInfos;
import com.lorvitix.widget.emoji.EmojiTextView;

import com.klinker.android.link_builder.LinkBuilder;
import com.klinker.android.link_builder.TouchableMovementMethod;

import java.util.List;

/**
 * JYH详情评论adapter
 */

public class JYHDetailReplyAdapter extends BaseListAdapter<JYHDetailReplyDetailInfos> {
    //页码
    private int page = 2;
    /**
     * 是否还有更多
     */
    private boolean noMore = false;

    public JYHDetailReplyAdapter(List<JYHDetailReplyDetailInfos> infolist) {
        super(infolist);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no recycled row exists, so a new one is inflated and its holder
        // stored as the tag; later reuse reads that holder back instead of looking the views up
        // again.
        if (convertView == null) {
            convertView = getItemView(R.layout.item_community_comment, parent);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        setData(holder, position, getItem(position));
        return convertView;
    }

    private void setData(final ViewHolder holder, final int position, final JYHDetailReplyDetailInfos info) {
        if (info != null) {
            String from_nickname = info.getNickname();
            if (TextUtils.isEmpty(from_nickname)) {
                from_nickname = "";
            }
            String to_nickname = info.getTo_nickname();
            if (TextUtils.isEmpty(to_nickname)) {
                to_nickname = "";
            }
            // For nicknames A and B and content hi the row reads A回复B：hi; empty or null nicknames
            // become empty strings first, so the text never shows null in their place.
            String str = from_nickname + "回复" + to_nickname + "：" + info.getContent();
            Link from_link = new Link(from_nickname)
                    .setTextColor(Color.parseColor("#518cb9"))
                    .setUnderlined(false)
                    .setOnClickListener(new Link.OnClickListener() {
                        @Override
                        public void onClick(String clickedText) {
                            MineInfoActivity.start(getContext(), info.getUid());
                        }
                    });
            Link to_link = new Link(to_nickname)
                    .setTextColor(Color.parseColor("#518cb9"))
                    .setUnderlined(false)
                    .setOnClickListener(new Link.OnClickListener() {
                        @Override
                        public void onClick(String clickedText) {
                            MineInfoActivity.start(getContext(), info.getTo_uid());
                        }
                    });
            // Each link marks only the first place its nickname appears in the text, so a nickname
            // that also occurs later inside the content stays plain there.
            CharSequence charSequence = LinkBuilder.from(getContext(), str).addLink(from_link).addLink(to_link)
                    .setFindOnlyFirstMatchesForAnyLink(true).build();
            // Without this movement method the link spans would not receive touches and the
            // nicknames could not be clicked.
            holder.contentTxt.setMovementMethod(TouchableMovementMethod.getInstance());
            holder.contentTxt.setText(charSequence);
            // Listeners are set again on every bind, so a recycled row always reports the position
            // and item it currently shows; nothing is called while no listener is set.
            holder.contentTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(position, info);
                    }
                }
            });
            holder.contentTxt.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (listener != null) {
                        listener.onItemLongClick(position, info);
                    }
                    // Returning true consumes the long press, so the ordinary click listener does
                    // not also fire for it.
                    return true;
                }
            });
        }
    }

    /**
     * Holder
     */
    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.community_comment_item_content_txt)
        public EmojiTextView contentTxt;
        @BindView(R.id.community_comment_item_delete_btn)
        public View adminView;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public boolean isNoMore() {
        return noMore;
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
    }

    /**
     * Item操作回调接口
     */
    public interface OnItemListener {
        void onItemClick(int position, JYHDetailReplyDetailInfos infos);

        void onItemLongClick(int position, JYHDetailReplyDetailInfos infos);
    }

    private OnItemListener listener;

    public void setOnItemListener(OnItemListener listener) {
        this.listener = listener;
    }
}
