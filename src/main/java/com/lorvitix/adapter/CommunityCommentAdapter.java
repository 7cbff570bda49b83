/*
 * Shows the comments of a post, one CommunityCommentInfo per row. getView reuses holders through
 * the view tag, and setData writes the text. When both the author and the replied-to user are
 * known, the line reads author, the reply word, target and content, and both names can be tapped
 * to open that user's home page. Taps and long presses on the text go to the listener registered
 * with setOnItemListener, if one is set. page and noMore are only stored for the caller's paging.
 */
package com.lorvitix.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;
import com.klinker.android.link_builder.TouchableMovementMethod;
import com.lorvitix.R;
import com.lorvitix.activity.community.HomePageActivity;
import com.lorvitix.entity.CommunityCommentInfo;
import com.lorvitix.entity.CommunityUserDetail;
import app.util.LogUtils;
import com.lorvitix.widget.emoji.EmojiTextView;

import java.util.List;

/**
 * 社区评论适配器
 */
public class CommunityCommentAdapter extends BaseListAdapter<CommunityCommentInfo> {
    private OnItemListener listener;
    /**
     * Starts at 2, and only the caller reads or changes it.
     */
    private int page = 2;
    private boolean noMore = false;

    public CommunityCommentAdapter(List<CommunityCommentInfo> list) {super(list);}

    @Override
    public View getView( final int position, View convertView, ViewGroup parent ) {
        ViewHolder holder;
        if ( convertView == null ) {
            convertView = getItemView( R.layout.item_community_comment, parent );
            holder = new ViewHolder( convertView );
            convertView.setTag( holder );
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        setData( holder, position, getItem( position ) );

        return convertView;
    }

    public void setOnItemListener( OnItemListener listener ) {
        this.listener = listener;
    }

    private void setData( final ViewHolder holder, final int position, final CommunityCommentInfo info ) {
        // A null item returns before any view is touched, so a recycled row keeps its previous
        // text and listeners.
        if ( info == null ) {
            return;
        }

        String contentTxt;
        CommunityUserDetail userCommentDetail = info.getUser();
        CommunityUserDetail toUserCommentDetail = info.getTo_user();
        // The linked text is set only when both the author and the replied-to user are present.
        // Otherwise the error is logged and the text view shows only the comment content.
        if ( userCommentDetail != null && toUserCommentDetail != null ) {
            final String username = userCommentDetail.getNickname();
            final String toUsername = toUserCommentDetail.getNickname();
            // For example, author "u1", target "u2" and content "hi" give "u1回复u2：hi".
            contentTxt = username + "回复" + toUsername + "：" + info.getContent();
            Link username_link = new Link(username)
                .setTextColor(Color.parseColor("#518cb9"))
                .setUnderlined(false)
                .setOnClickListener(
                    new Link.OnClickListener() {
                        @Override
                        public void onClick(String clickedText) {
                            HomePageActivity.start(
                                getContext(),
                                userCommentDetail.getUid()
                            );
                        }
                    });
            Link toUsername_link = new Link(toUsername).setTextColor(Color.parseColor("#518cb9")).setUnderlined(false).setOnClickListener(
                    new Link.OnClickListener() {
                        @Override
                        public void onClick(String clickedText) {
                            HomePageActivity.start(getContext(),
                                    toUserCommentDetail.getUid());
                        }
                    });
            // Only the first occurrence of each name is made into a link, so a name that appears
            // again in the content stays plain text.
            CharSequence charSequence = LinkBuilder.from(getContext(), contentTxt).addLink(username_link).addLink(toUsername_link).setFindOnlyFirstMatchesForAnyLink(true).build();
            // Without this movement method the link spans would not receive touches.
            holder.contentTxt.setMovementMethod(TouchableMovementMethod.getInstance());
            holder.contentTxt.setText(charSequence);
        } else {
            LogUtils.error( TAG, "数据异常userCommentDetail=" + userCommentDetail + " toUserCommentDetail=" + toUserCommentDetail );
            holder.contentTxt.setText( info.getContent() );
        }
        holder.contentTxt.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                // Taps are ignored while no listener is set.
                if ( listener != null ) {
                    listener.onItemClick( position, info );
                }
            }
        } );
        holder.contentTxt.setOnLongClickListener( new View.OnLongClickListener() {
            @Override
            public boolean onLongClick( View v ) {
                if ( listener != null ) {
                    listener.onItemLongClick( position, info );
                }
                // Returning true consumes the long press even when no listener is set, so no
                // ordinary click follows it.
                return true;
            }
        } );

        // The delete control is hidden on every row.
        holder.adminView.setVisibility( View.GONE );
    }

    public int getPage() {
        return page;
    }

    public void setPage( int page ) {
        this.page = page;
    }

    public boolean isNoMore() {
        return noMore;
    }

    public void setNoMore( boolean noMore ) {
        this.noMore = noMore;
    }

    /**
     * Receives taps and long presses on a comment's text, together with the row position and its
     * item.
     */
    public interface OnItemListener {
        void onItemClick( int position, CommunityCommentInfo info );

        void onItemLongClick( int position, CommunityCommentInfo info );
    }

    class ViewHolder extends BaseListAdapter<CommunityCommentInfo>.BaseViewHolder {
        @BindView(R.id.community_comment_item_content_txt)
        EmojiTextView contentTxt;
        @BindView(R.id.community_comment_item_delete_btn)
        View adminView;

        public ViewHolder( View view ) {
            super( view );
        }
    }
}
