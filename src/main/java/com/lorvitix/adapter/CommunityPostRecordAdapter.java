/*
 * Lists a user's own posts, one row each with section name, time, post text and a delete control.
 * getView reuses a row's ViewHolder through the view tag, and setData then rewires that row for
 * the item at the position. Tapping the row or the post text opens the post detail screen, and
 * delete hands the post id to ReqHelper. The refresh, loading and page fields are only stored and
 * returned here; the caller sets and reads them while paging.
 */
package com.lorvitix.adapter;

import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.activity.community.CommunityPostDetailActivity;
import com.lorvitix.entity.CommunityTopicDetail;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.widget.community.PostTxtView;

import java.util.List;

/**
 *
 * 帖子记录的Adapter
 *
 */
public class CommunityPostRecordAdapter extends BaseListAdapter<CommunityTopicDetail> {
    /**
     * Paging state starts at refresh mode, not loading, page 1; no method in this class changes
     * these except the setters.
     */
    private boolean isRefresh = true;
    private boolean isLoading = false;
    private int page = 1;

    public CommunityPostRecordAdapter(List<CommunityTopicDetail> list) {
        super(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated and tagged with its holder once; later calls cast the tag back, so
        // every row view must come from this branch.
        if (convertView == null) {
            convertView = getItemView(R.layout.item_community_post_record, parent);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Binding runs on every call, new or reused row, so stale content from a recycled row is
        // overwritten.
        setData(holder, getItem(position));
        return convertView;
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.community_post_record_item_plate_type_text)
        TextView plateTypeText;
        @BindView(R.id.community_post_record_item_postTxtView)
        PostTxtView postTxtView;
        @BindView(R.id.community_post_record_item_time_txt)
        TextView timeTxt;
        @BindView(R.id.community_post_record_item_delete_view)
        View deleteView;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    private void setData(final ViewHolder holder, final CommunityTopicDetail detail) {
        // A null item leaves a recycled row showing its previous contents and listeners.
        if (detail == null) {
            return;
        }
        String orderid = detail.getOrder_id();
        // A non-empty order id other than "0" passes true as the seventh argument; for example
        // "0", "" or null all pass false. TextUtils.isEmpty covers the null case.
        if (!"0".equals(orderid) && !TextUtils.isEmpty(orderid)) {
            holder.postTxtView.setPostTxt(detail.getTitle(), detail.getContent(), detail.getIs_essence(),
                    detail.getIs_new(), detail.getIs_hot(), detail.getIs_question(),
                    true, 1, detail.getSubject());
        } else {
            holder.postTxtView.setPostTxt(detail.getTitle(), detail.getContent(), detail.getIs_essence(),
                    detail.getIs_new(), detail.getIs_hot(), detail.getIs_question(),
                    false, 1, detail.getSubject());
        }
        holder.plateTypeText.setText(strNoNull(detail.getSection_name()));
        holder.timeTxt.setText(strNoNull(detail.getTime_str()));
        // Listeners are replaced on each bind so a recycled row opens the item it now shows, not
        // the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type is turned into a string before comparing, so a type of 2 selects the
                // five-argument start with the extra true flag; any other type uses the
                // four-argument start.
                if ("2".equals("" + detail.getType())) {
                    CommunityPostDetailActivity.start(mContext, detail.getId(), false, 0, true);
                } else {
                    CommunityPostDetailActivity.start(mContext, detail.getId(), false, 0);
                }
            }
        });

        // The post text view gets the same routing as the row so taps on it open the same detail
        // screen.
        holder.postTxtView.setOnDetailClickListener(new PostTxtView.OnDetailClickListener() {
            @Override
            public void onClick() {
                if ("2".equals("" + detail.getType())) {
                    CommunityPostDetailActivity.start(mContext, detail.getId(), false, 0, true);
                } else {
                    CommunityPostDetailActivity.start(mContext, detail.getId(), false, 0);
                }
            }
        });

        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter's context is cast to AppCompatActivity, so a list hosted in any
                // other context throws ClassCastException here.
                ReqHelper.getInstance().deletePost((AppCompatActivity) getContext(), detail.getId(), detail.getIs_essence(), false);
            }
        });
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
