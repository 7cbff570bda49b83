/*
 * Renders each reply in a list row as one line naming the author, the person replied to and the
 * reply text, with both names turned into tappable links that open that user's profile. getView
 * reuses the row's holder from the view tag and hands it to setData, which builds the linked text
 * and wires the row's tap and long press to the optional OnItemListener. The adapter also carries
 * a page number, starting at 2, and an end-of-list flag through plain accessors.
 */
package com.lorvitix.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;
import com.klinker.android.link_builder.TouchableMovementMethod;
import com.lorvitix.R;
import com.lorvitix.activity.MineInfoActivity;
import com.lorvitix.entity.HWSReplyDetailInfos;
import com.lorvitix.widget.emoji.EmojiTextView;

import java.util.List;

/**
 * 回复列表适配器
 */
public class HWSReplyAdapter extends BaseListAdapter<HWSReplyDetailInfos> {
    private int page = 2;
    private boolean noMore = false;
    private OnItemListener listener;

    public HWSReplyAdapter(List<HWSReplyDetailInfos> data) {
        super(data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means no recycled row is available, so the layout is inflated and its
        // holder stored in the tag; recycled rows fetch that holder back instead of looking views
        // up again.
        if (convertView == null) {
            convertView = getItemView(R.layout.item_community_comment, parent);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        HWSReplyDetailInfos info = getItem(position);
        setData(viewHolder, position, info);

        return convertView;
    }

    public void setOnItemListener(OnItemListener listener) {
        this.listener = listener;
    }

    private void setData(ViewHolder viewHolder, final int position, final HWSReplyDetailInfos info) {
        if (info != null) {
            String fromName = info.getNickname();
            // Missing names become empty strings so the concatenation below never inserts the word
            // null for them.
            if (TextUtils.isEmpty(fromName)) {
                fromName = "";
            }

            String toName = info.getTo_nickname();
            if (TextUtils.isEmpty(toName)) {
                toName = "";
            }

            // For example, nickname A, to_nickname B and content hi give the text A回复B：hi.
            String totalString = fromName + "回复" + toName + "：" + info.getContent();

            Link fromLink = new Link(fromName)
                    .setTextColor(Color.parseColor("#518cb9"))
                    .setUnderlined(false)
                    .setOnClickListener(new Link.OnClickListener() {
                        @Override
                        public void onClick(String clickedText) {
                            MineInfoActivity.start(getContext(), info.getUid());
                        }
                    });

            Link toLink = new Link(toName)
                    .setTextColor(Color.parseColor("#518cb9"))
                    .setUnderlined(false)
                    .setOnClickListener(new Link.OnClickListener() {
                        @Override
                        public void onClick(String clickedText) {
                            MineInfoActivity.start(getContext(), info.getTo_uid());
                        }
                    });

            // Only the first match of each name is linked, so a name that reappears inside the
            // reply content stays plain text.
            CharSequence sequence = LinkBuilder.from(getContext(), totalString)
                    .addLink(fromLink)
                    .addLink(toLink)
                    .setFindOnlyFirstMatchesForAnyLink(true)
                    .build();
            // Without this movement method the link spans would not receive touches and their
            // click listeners would never run.
            viewHolder.contentTxt.setMovementMethod(TouchableMovementMethod.getInstance());
            viewHolder.contentTxt.setText(sequence);
            viewHolder.contentTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(position, info);
                    }
                }
            });
            // Returning true consumes the long press, so no ordinary click is delivered after it.
            viewHolder.contentTxt.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (listener != null) {
                        listener.onItemLongClick(position, info);
                    }
                    return true;
                }
            });
        }
    }

    /**
     * Callbacks for taps and long presses on a reply's text, given the adapter position and the
     * reply shown there.
     */
    public interface OnItemListener {
        void onItemClick(int position, HWSReplyDetailInfos info);

        void onItemLongClick(int position, HWSReplyDetailInfos info);
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.community_comment_item_content_txt)
        EmojiTextView contentTxt;
        @BindView(R.id.community_comment_item_delete_btn)
        View adminView;

        public ViewHolder(View convertView) {
            super(convertView);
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
}
