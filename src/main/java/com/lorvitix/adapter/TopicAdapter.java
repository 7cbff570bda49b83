/*
 * Renders a list of community topics. Each row shows post text, images, section, time, reply and
 * view counts, a like star, an optional video preview and a delete control. Taps route to the post
 * detail screen, the login screen or the bind-phone dialog. getView recycles rows through a
 * ViewHolder stored as the row's tag, and setData rebinds every widget and listener from the
 * CommunityTopicDetail at that position. Liking updates the item and the star at once and only
 * then sends the vote request, without waiting for a response.
 */
package com.lorvitix.adapter;

import android.app.Activity;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.activity.LoginActivity;
import com.lorvitix.activity.community.CommunityPostDetailActivity;
import com.lorvitix.dialog.BindPhoneDialog;
import com.lorvitix.entity.CommunityTopicDetail;
import com.lorvitix.helper.ReqHelper;
import app.util.LogUtils;
import app.util.UserUtil;
import com.lorvitix.widget.community.BrowseVolumeView;
import com.lorvitix.widget.community.CommentView;
import com.lorvitix.widget.community.CommunityTypeTxtView;
import com.lorvitix.widget.community.PostImgView;
import com.lorvitix.widget.community.PostTxtView;
import com.lorvitix.widget.community.PostVideoView;
import com.lorvitix.widget.community.StarView;

import java.util.List;

public class TopicAdapter extends BaseListAdapter<CommunityTopicDetail> {
    private boolean isRefresh = true;
    private boolean isLoading = false;
    private int page = 1;
    // 自己
    private boolean myself = true;

    public TopicAdapter(List<CommunityTopicDetail> topicList) {
        super(topicList);
    }

    public void setMyself(boolean myself) {
        this.myself = myself;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = getItemView(R.layout.item_topic_layout, parent);
            viewHolder = new ViewHolder(convertView);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        setData(viewHolder, position, getItem(position));

        return convertView;
    }

    private void setData(ViewHolder viewHolder, final int position, final CommunityTopicDetail detail) {
        if (detail != null) {
            // The first row gets no top divider; every later row shows one.
            if (position > 0) {
                viewHolder.dividerView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.dividerView.setVisibility(View.GONE);
            }

            String orderId = detail.getOrder_id();
            // An order id of "0", null or empty passes false to setPostTxt; any other value passes
            // true.
            if ("0".equals(orderId) || TextUtils.isEmpty(orderId)) {
                viewHolder.postTxtView.setPostTxt(detail.getTitle(), detail.getContent(),
                        detail.getIs_essence(), detail.getIs_new(), detail.getIs_hot(),
                        detail.getIs_question(), false, 1,
                        detail.getSubject());
            } else {
                viewHolder.postTxtView.setPostTxt(detail.getTitle(), detail.getContent(),
                        detail.getIs_essence(), detail.getIs_new(), detail.getIs_hot(),
                        detail.getIs_question(), true, 1,
                        detail.getSubject());
            }

            viewHolder.postImgView.setPostImg(detail.getPic(), detail.getPic_original());
            viewHolder.plateTypeView.setPlateTypeText(detail.getSection_name() + "");

            viewHolder.plateTypeView.setClickInfo(detail.getSid(), detail.getSection_sex(), false);

            viewHolder.timeTxt.setText(strNoNull(detail.getTime_str()));

            if (myself) {
                viewHolder.deleteView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.deleteView.setVisibility(View.GONE);
            }

            viewHolder.commentView.setComment(detail.getReply_count());
            // Concatenating with an empty string turns the view count into text, whatever type the
            // getter returns.
            viewHolder.browseVolumeView.setBrowseVolume(detail.getView() + "");

            // The star keeps the item as its tag, but the click handler reads the item through the
            // captured position instead.
            viewHolder.starView.setTag(detail);
            final StarView starView = viewHolder.starView;

            starView.setStar(detail.getUp_vote(), detail.getIs_up_voted());

            starView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StarView starView = (StarView) v;

                    // Guests are sent to login and users with an incomplete profile get the
                    // bind-phone dialog; neither path changes the like count.
                    if (!UserUtil.isLogin()) {
                        LoginActivity.start(mContext, 1001);
                        return;
                    } else if (UserUtil.isProfileIncomplete()) {
                        new BindPhoneDialog((Activity) mContext).show();
                        LogUtils.log(TAG, "hasAvatarNameOrSex");
                        return;
                    }

                    // The position is the one captured at the row's last bind; rebinding the row
                    // sets a new listener with the new position.
                    CommunityTopicDetail topic = getItem(position);
                    String isUpVoted = topic.getIs_up_voted();
                    String upVote = topic.getUp_vote();
                    long upVoteNum = 0;

                    // A null or unparsable count leaves upVoteNum at 0, so the star then shows 1;
                    // a count of "12" becomes 13.
                    try {
                        upVoteNum = Long.parseLong(upVote);
                    } catch (Exception e) {
                    }

                    // A topic already marked "1" is left unchanged and sends no request. Otherwise
                    // the item and the star are updated before the vote is sent.
                    if (!"1".equals(isUpVoted)) {
                        topic.setIs_up_voted("1");
                        topic.setUp_vote("" + (upVoteNum + 1));
                        starView.setStar("" + (upVoteNum + 1), "1", true);
                    }

                    if (!"1".equals(isUpVoted)) {
                        ReqHelper.getInstance().sendVote("vote_up", topic.getId());
                    }
                }
            });

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type 2 topics open the detail screen with an extra true argument; all other
                    // types use the shorter call.
                    if ("2".equals("" + detail.getType())) {
                        CommunityPostDetailActivity.start(mContext, detail.getId(), true,
                                0, true);
                    } else {
                        CommunityPostDetailActivity.start(mContext, detail.getId(), true,
                                0);
                    }
                }
            });

            // A tap on the post text's detail area takes the same route as a tap on the whole row.
            viewHolder.postTxtView.setOnDetailClickListener(new PostTxtView.OnDetailClickListener() {
                @Override
                public void onClick() {
                    if ("2".equals("" + detail.getType())) {
                        CommunityPostDetailActivity.start(mContext, detail.getId(), true,
                                0, true);
                    } else {
                        CommunityPostDetailActivity.start(mContext, detail.getId(), true,
                                0);
                    }
                }
            });

            viewHolder.deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cast requires the adapter's context to be an AppCompatActivity.
                    ReqHelper.getInstance()
                            .deleteTopic(((AppCompatActivity) getContext()), detail.getId(),
                                    detail.getIs_essence(), false);
                }
            });

            // The video preview is filled and shown only for type "2" and hidden otherwise, so a
            // recycled row never keeps a previous topic's video.
            if ("2".equals(detail.getType())) {
                viewHolder.videoView.setCoverPic(detail.getVideo_cover_pic());
                viewHolder.videoView.setPlayTimes(detail.getVideo_view());
                viewHolder.videoView.setShowTime(detail.getVideo_time());
                viewHolder.videoView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.videoView.setVisibility(View.GONE);
            }
        }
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

    /**
     * TopicAdapter$ViewHolder_ViewBinding fills these fields from the same ids, so adding a field
     * here needs a matching lookup there.
     */
    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.item_community_browseVolumeView)
        BrowseVolumeView browseVolumeView;
        @BindView(R.id.item_community_commentView)
        CommentView commentView;
        @BindView(R.id.home_page_topic_postTxtView)
        PostTxtView postTxtView;
        @BindView(R.id.home_page_topic_type_view)
        CommunityTypeTxtView plateTypeView;
        @BindView(R.id.home_page_topic_delete_layout)
        RelativeLayout deleteView;
        @BindView(R.id.home_page_topic_time_text)
        TextView timeTxt;
        @BindView(R.id.item_community_postImgView)
        PostImgView postImgView;
        @BindView(R.id.item_community_starView)
        StarView starView;
        @BindView(R.id.home_page_topic_divider_view)
        View dividerView;
        @BindView(R.id.item_community_post_video_view)
        PostVideoView videoView;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
