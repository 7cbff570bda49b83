/*
 * Shows community search results in a list, one post per row with its text, section name, reply
 * count and a time. Tapping the row or the post text opens the post detail through skipPostDetail.
 * Tapping the section label opens that section unless its id is empty or SexFilterUtils filters it
 * for the current user's sex. The search key, page number and refresh and loading flags are only
 * held here for callers to read and set; no code in this adapter changes them.
 */
package com.lorvitix.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.activity.community.CommunityPlateActivity;
import com.lorvitix.activity.community.CommunityPostDetailActivity;
import com.lorvitix.entity.CommunityTopicDetail;
import app.util.LogUtils;
import com.lorvitix.utils.SexFilterUtils;
import app.util.UserUtil;
import com.lorvitix.widget.community.CommentView;
import com.lorvitix.widget.community.PostTxtView;
import com.lorvitix.widget.community.PostVideoView;

import java.util.List;

/**
 * Description : 搜索的帖子(社区搜索)
 */
public class SearchPostAdaper extends BaseListAdapter<CommunityTopicDetail> {

    /**
     * Starts at 1 and changes only through setPageNum.
     */
    private int pageNum = 1;// 当前页数
    private boolean isRefresh = false;
    private boolean isLoading = false;

    /**
     * Starts as an empty string, so getKey returns non-null until a caller sets null.
     */
    private String key = "";

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getPageNum() {
        return pageNum;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public boolean isLoading() {
        return isLoading;
    }


    public void setPageNum(int mPageNum) {
        this.pageNum = mPageNum;
    }

    public void setIsRefresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public void setIsLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }


    public SearchPostAdaper(List<CommunityTopicDetail> lists) {
        super(lists);

    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null){
            convertView=getItemView(R.layout.item_searchpost,parent);
            viewHolder=new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder= (ViewHolder) convertView.getTag();
        }
        setData(viewHolder,getItem(position));
        return convertView;
    }

    /**
     * A null item returns at once and leaves the recycled row's views and listeners as the
     * previous item set them.
     */
    private void setData(ViewHolder viewHolder, final CommunityTopicDetail item) {
        if (null != item) {
            /**
             * 文章
             */
            String order_id = item.getOrder_id();
            // Only the seventh argument differs between the branches. For example, an order_id of
            // "5" passes true, while "0", null or "" pass false.
            if ("0".equals(order_id) || TextUtils.isEmpty(order_id)) {
                viewHolder.postTxtView.setPostTxt(item.getTitle(), item.getContent(), item.getIs_essence(),
                        item.getIs_new(), item.getIs_hot(), item.getIs_question(), false, 1,item.getSubject());
            } else {
                viewHolder.postTxtView.setPostTxt(item.getTitle(), item.getContent(), item.getIs_essence(),
                        item.getIs_new(), item.getIs_hot(), item.getIs_question(), true, 1,item.getSubject());
            }
            viewHolder.postTxtView.setOnDetailClickListener(new PostTxtView.OnDetailClickListener() {
                @Override
                public void onClick() {
                    skipPostDetail(item);
                }
            });

            /**
             * 所属板块
             */
            viewHolder.sectionTxt.setText("来自  " + item.getSection_name());

            /**
             * 时间
             */
            String lastTime = item.getLast_reply_time();
            // The last reply time is preferred and time_str is the fallback. For example, an empty
            // last reply time with time_str set shows time_str.
            if (TextUtils.isEmpty(lastTime)) {
                lastTime = item.getTime_str();
                viewHolder.timeTxt.setText(lastTime);
            } else {
                viewHolder.timeTxt.setText(lastTime);
            }

            /**
             * 评论数
             */
            viewHolder.commentView.setComment(item.getReply_count());
            /**
             * 查看详情
             */
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    skipPostDetail(item);
                }
            });

            /**
             * 查看板块
             */
            viewHolder.sectionTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the section id at click time from the item captured when the row was
                    // bound, and logs it before checking it.
                    String id = item.getSid();
                    LogUtils.info(TAG, "getTypeBtn id:" + id);
                    // An empty or null id ends the click before the sex filter is consulted.
                    if (TextUtils.isEmpty(id)) {
                        return;
                    }
                    // 性别过滤
                    if (SexFilterUtils.isFiltered(UserUtil.getSex(), item.getSection_sex())) {
                        // Returns without navigating when SexFilterUtils reports the section as
                        // filtered for the sex from UserUtil.getSex().
                        return;
                    }

                    CommunityPlateActivity.start(getContext(), id);
                }
            });
        }
    }

    /**
     * Shared by the row click and the post-text click. An empty or null post id opens nothing.
     */
    private void skipPostDetail(CommunityTopicDetail item) {
        if (TextUtils.isEmpty(item.getId())) {
            return;
        }

        // Joining with an empty string turns whatever getType returns into text, so a type value
        // of 2 takes the five-argument start with true as its last argument. Any other type takes
        // the four-argument start.
        if ("2".equals("" + item.getType())) {
            CommunityPostDetailActivity.start(mContext, item.getId(), false, 0, true);
        } else {
            CommunityPostDetailActivity.start(mContext, item.getId(), false, 0);
        }
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.postTxtView)
        PostTxtView postTxtView;
        @BindView(R.id.commentView)//评论布局
                CommentView commentView;
        @BindView(R.id.time_txt)//时间
                TextView timeTxt;
        @BindView(R.id.section_txt)//所属板块
                TextView sectionTxt;
        @BindView(R.id.item_search_post_video_view)
        PostVideoView videoView;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
