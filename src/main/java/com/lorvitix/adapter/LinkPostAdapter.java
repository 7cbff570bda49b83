/*
 * Lists linked posts by title and opens a post's detail screen on click; each bind replaces the
 * row's click listener with one capturing the current item.
 */
package com.lorvitix.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvitix.R;
import com.lorvitix.activity.community.CommunityPostDetailActivity;
import com.lorvitix.entity.LinkPostDetail;

import java.util.List;

/**
 * 帖子正文下的链接贴列表：一行一个帖子标题，点击打开该帖
 */
public class LinkPostAdapter extends BaseListAdapter<LinkPostDetail> {

    public LinkPostAdapter(Context context, List<LinkPostDetail> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a fresh view is inflated and given a holder in its tag.
        if (convertView == null) {
            convertView = getItemView(R.layout.item_link_post, parent);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final LinkPostDetail detail = getItem(position);
        if (detail != null) {
            holder.titleTxt.setText(strNoNull(detail.getTitle()));
            // The listener captures this bind's detail, so a recycled row opens the post it now
            // shows.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Posts with no tid ignore the click instead of opening a detail screen
                    // without an id.
                    if (!TextUtils.isEmpty(detail.getTid())) {
                        CommunityPostDetailActivity.start(getContext(), detail.getTid());
                    }
                }
            });
        }
        return convertView;
    }

    class ViewHolder extends BaseViewHolder {
        TextView titleTxt;

        public ViewHolder(View view) {
            super(view);
            titleTxt = (TextView) view.findViewById(R.id.link_post_title_txt);
        }
    }
}
