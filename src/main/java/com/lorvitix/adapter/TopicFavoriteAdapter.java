/*
 * Feeds a list of favourited community topics into list rows and handles the actions on each row.
 * getView reuses rows through the view tag, and setData rewrites every view and listener for the
 * current topic. The delete button asks for confirmation and then sends a cancel-favourite
 * request. The row or its post text opens the topic detail screen. The page, loading and refresh
 * fields are only stored and exposed through the accessors at the end.
 */
package com.lorvitix.adapter;

import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.activity.community.CommunityPostDetailActivity;
import com.lorvitix.callback.ResponseCallback;
import com.lorvitix.dialog.ConfirmDialog;
import com.lorvitix.entity.CommunityTopicDetail;
import com.lorvitix.entity.CommunityUserDetail;
import com.lorvitix.helper.ReqHelper;
import app.util2.DensityUtil;
import com.lorvitix.widget.community.CommunityTypeTxtView;
import com.lorvitix.widget.community.PostTxtView;
import com.lorvitix.widget.community.PostUserView;

import java.util.List;

/**
 * 类描述：圈子 帖子收藏 适配器
 */
public class TopicFavoriteAdapter extends BaseListAdapter<CommunityTopicDetail> {
    // 是否刷新
    private boolean isRefresh = true;
    // 是否正在加载
    private boolean isLoading = false;
    // 当前页数
    private int page = 1;

    public TopicFavoriteAdapter(List<CommunityTopicDetail> list) {
        super(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its holder is stored as the tag. A recycled row reads the
        // holder back, so the tag must always hold this adapter's ViewHolder.
        if (convertView == null) {
            convertView = getItemView(R.layout.topic_favorite_item, parent);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final CommunityTopicDetail topicDetail = getItem(position);
        // setData overwrites everything it touches on each call, because a recycled row still
        // shows the previous item's values.
        setData(position, holder, topicDetail);
        return convertView;
    }

    private void setData(int position, ViewHolder holder, final CommunityTopicDetail topicDetail) {
        FrameLayout.LayoutParams itemViewLayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        // Only the first row has no top gap. For example, position 0 gets margins 0,0,0,0, and
        // position 3 gets a top margin of dp2px(5.0F). Both branches set margins so that a reused
        // row never keeps the wrong one.
        if (position > 0) {
            itemViewLayoutParams.setMargins(0, DensityUtil.dp2px(5.0F), 0, 0);
        } else {
            itemViewLayoutParams.setMargins(0, 0, 0, 0);
        }
        holder.containerLayout.setLayoutParams(itemViewLayoutParams);

        holder.timeText.setText(topicDetail.getTime_str());
        // Author fields are only set when the topic has a user. Otherwise the author view is
        // hidden and keeps its space.
        if (topicDetail.getUser() != null) {
            holder.postUserView.setVisibility(View.VISIBLE);
            CommunityUserDetail userDetail = topicDetail.getUser();
            // The third argument is always an empty string and the last is always 3, whatever the
            // topic holds.
            holder.postUserView.setPostUser(userDetail.getHead_pic(),
                    userDetail.getNickname(),
                    "", userDetail.getMark(),
                    topicDetail.getSection_moderator_mark(),
                    3);

            holder.postUserView.setUserId(userDetail.getUid());
        } else {
            holder.postUserView.setVisibility(View.INVISIBLE);
        }

        String orderId = topicDetail.getOrder_id();
        // The order check is null-safe. A null, empty or "0" order id passes false as the seventh
        // argument, and any other value, such as "17", passes true. All other arguments are
        // identical in both calls.
        if ("0".equals(orderId) || TextUtils.isEmpty(orderId)) {
            holder.postTxtView.setPostTxt(topicDetail.getTitle(),
                    topicDetail.getContent(),
                    topicDetail.getIs_essence(),
                    topicDetail.getIs_new(),
                    topicDetail.getIs_hot(),
                    topicDetail.getIs_question(),
                    false, 1,
                    topicDetail.getSubject());
        } else {
            holder.postTxtView.setPostTxt(topicDetail.getTitle(),
                    topicDetail.getContent(),
                    topicDetail.getIs_essence(),
                    topicDetail.getIs_new(),
                    topicDetail.getIs_hot(),
                    topicDetail.getIs_question(),
                    true, 1,
                    topicDetail.getSubject());
        }

        holder.plateTypeView.setPlateTypeText(topicDetail.getSection_name());
        holder.plateTypeView.setClickInfo(topicDetail.getSid(),
                topicDetail.getSection_sex(),
                false);

        // The listener is replaced on every bind so that it captures this row's current topic
        // rather than one from an earlier use of the recycled row.
        holder.deleteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (topicDetail == null) {
                    return;
                }
                final ConfirmDialog confirmDialog = new ConfirmDialog();
                confirmDialog.setMessage("您确认要取消收藏该话题吗？");
                confirmDialog.setPositiveButton("确定", new ConfirmDialog.OnPositiveListener() {
                    @Override
                    public void onClicked() {
                        // The request is sent with a null callback. Nothing in this adapter
                        // removes the topic from its list or refreshes the rows after confirming.
                        ReqHelper.getInstance().cancelTopicFavorite(topicDetail.getId(), (ResponseCallback) null);
                    }
                });
                confirmDialog.setNegativeButton("取消", new ConfirmDialog.OnNegativeListener() {
                    @Override
                    public void onClicked() {

                    }
                });
                // The adapter's context must be an AppCompatActivity, or this cast throws
                // ClassCastException when the delete button is tapped.
                confirmDialog.show(((AppCompatActivity) getContext()).getSupportFragmentManager(), TAG);
            }
        });

        // A tap on the row and a tap on the post text's detail area open the detail screen with
        // the same rules.
        holder.containerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (topicDetail == null) {
                    return;
                }
                String tik_id = topicDetail.getId();
                // The type is turned into a string by concatenation before the comparison. Type 2
                // calls the five-argument start with a trailing true, and any other type, such as
                // 1, calls the four-argument form.
                if ("2".equals(topicDetail.getType() + "")) {
                    CommunityPostDetailActivity.start(mContext, tik_id, true, 0, true);
                } else {
                    CommunityPostDetailActivity.start(mContext, tik_id, true, 0);
                }
            }
        });

        holder.postTxtView.setOnDetailClickListener(new PostTxtView.OnDetailClickListener() {
            @Override
            public void onClick() {
                if (topicDetail == null) {
                    return;
                }
                String tik_id = topicDetail.getId();
                if ("2".equals(topicDetail.getType() + "")) {
                    CommunityPostDetailActivity.start(mContext, tik_id, true, 0, true);
                } else {
                    CommunityPostDetailActivity.start(mContext, tik_id, true, 0);
                }
            }
        });
    }

    /**
     * Its fields are filled by TopicFavoriteAdapter$ViewHolder_ViewBinding with the ids named in
     * the annotations, and setData reads them.
     */
    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.topic_fav_post_user_view)
        PostUserView postUserView;

        @BindView(R.id.topic_fav_type_text_view)
        CommunityTypeTxtView plateTypeView;

        @BindView(R.id.postTxtView)
        PostTxtView postTxtView;

        @BindView(R.id.topic_fav_time_text)
        TextView timeText;

        @BindView(R.id.topic_fav_delete_img)
        FrameLayout deleteImg;

        @BindView(R.id.container_layout)
        LinearLayout containerLayout;

        public ViewHolder(View v) {
            super(v);
        }
    }

    /**
     * No method of this adapter reads the paging state, so callers decide when to set, advance and
     * reset it.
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
