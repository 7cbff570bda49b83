/*
 * Shows reminder entries in a list, each with the sender's avatar, nickname and time, HTML
 * content, and a status image. getView reuses rows through a tagged ViewHolder and fills them in
 * setData. The refresh, loading and page fields are only stored and returned here, for callers
 * that handle paging.
 */
package com.lorvitix.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.entity.CommunityMakeRemindDetails;
import com.lorvitix.widget.community.PostUserView;
import com.lorvitix.widget.emoji.EmojiTextView;

import java.util.List;

public class CommunityMakeRemindAdapter extends BaseListAdapter<CommunityMakeRemindDetails.CommunitMakeRemindDetailInfos> {
    /**
     * Starts as true with page 1, which means the first load is a refresh of the first page.
     */
    private boolean isRefresh = true;//刷新
    private boolean isLoading = false;//加载中
    private int page = 1;    //第几页

    public CommunityMakeRemindAdapter(List<CommunityMakeRemindDetails.CommunitMakeRemindDetailInfos> typeList) {
        super(typeList);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = getItemView(R.layout.item_communitymakeremind, viewGroup);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Runs for new and reused rows, so the content and the status image are reset on every
        // bind.
        setData(viewHolder, getItem(i));
        return view;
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

    private void setData(ViewHolder viewHolder, CommunityMakeRemindDetails.CommunitMakeRemindDetailInfos data) {
        if (data != null) {
            // The poster's avatar, nickname and time come from the entry, and the other arguments
            // are fixed for every row.
            viewHolder.userView.setPostUser(data.getFrom_head_pic(), data.getFrom_nickname(), data.getTime(), false, false, false, 1, null, null);
            String content = data.getContent();
            // Empty or null content clears the text, so a recycled row does not keep the earlier
            // text.
            if (!TextUtils.isEmpty(content)) {
                // The content is parsed as HTML, so markup in it appears as styled text and not as
                // raw tags.
                viewHolder.contentTxt.setText(Html.fromHtml(content));
            } else {
                viewHolder.contentTxt.setText("");
            }
            // Writing "0".equals(...) means a null status does not throw. Only "0" shows the
            // status image, and every other value, null included, hides it.
            if ("0".equals(data.getStatus())) {
                viewHolder.statusImg.setVisibility(View.VISIBLE);
            } else {
                // GONE rather than INVISIBLE, so the hidden image takes no space in the row.
                viewHolder.statusImg.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Its fields are filled by CommunityMakeRemindAdapter$ViewHolder_ViewBinding using the ids in
     * these annotations.
     */
    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.make_remind_item_post_user_view)
        PostUserView userView;
        @BindView(R.id.make_remind_item_content_txt)
        EmojiTextView contentTxt;
        @BindView(R.id.status_img)
        ImageView statusImg;

        public ViewHolder(View view) {
            super(view);
        }
    }

}
