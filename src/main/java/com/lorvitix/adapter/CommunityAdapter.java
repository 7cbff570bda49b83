/*
 * Fills a list of community posts, one CommunityTopicDetail per row, into the item_community
 * layout. getView reuses a row's ViewHolder through the view tag and passes the row's item to
 * setData. setData sets each child view and installs listeners that open the post detail screen,
 * up-vote the post or delete it. Flags set from outside (showModel, myself, isToPlate, sort)
 * decide which parts show and which time is printed. showModel is read only when a holder is
 * built, so it must be set before rows are first created. page, isLoading and isRefresh are only
 * stored here for the caller's paging.
 */
package com.lorvitix.adapter;

import android.app.Activity;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.activity.LoginActivity;
import com.lorvitix.activity.community.CommunityPostDetailActivity;
import com.lorvitix.dialog.BindPhoneDialog;
import com.lorvitix.entity.CommunityTopicDetail;
import com.lorvitix.entity.CommunityUserDetail;
import com.lorvitix.entity.HeadPicDetailInfos;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.helper.StatisticsHelper;
import app.util.LogUtils;
import app.util.PreferenceStore;
import app.util.UserUtil;
import com.lorvitix.widget.community.BrowseVolumeView;
import com.lorvitix.widget.community.CommentView;
import com.lorvitix.widget.community.CommunityTypeTxtView;
import com.lorvitix.widget.community.HeadPicView;
import com.lorvitix.widget.community.PostImgView;
import com.lorvitix.widget.community.PostTxtView;
import com.lorvitix.widget.community.PostUserView;
import com.lorvitix.widget.community.PostVideoView;
import com.lorvitix.widget.community.StarView;

import java.util.List;

/**
 * 社区帖子适配器
 */
public class CommunityAdapter extends BaseListAdapter<CommunityTopicDetail> {
    private boolean isRefresh = true;// 是否是刷新
    private boolean isLoading = false;// 是否正在加载更多
    private int page = 1;// 当前页

    /**
     * 0 shows both the voter avatars and the section label, 1 shows only the avatars, 2 shows only
     * the label, and any other value hides both (see viewController).
     */
    private int showModel = 0;// 展示类型
    private boolean myself = false;// 是否是自己
    private boolean isToPlate = false;// 是否跳转到板块列表
    /**
     * Any value other than "default" makes every row show time_str instead of the last reply time.
     */
    private String sort = "default";

    public CommunityAdapter( List<CommunityTopicDetail> list ) {
        super( list );
    }

    @Override
    public View getView( final int position, View convertView, ViewGroup parent ) {
        ViewHolder holder;
        // A fresh row inflates the layout and stores its holder as the view tag. A recycled row
        // reads that holder back, so its views still show the previous item until setData
        // overwrites them.
        if ( convertView == null ) {
            convertView = getItemView( R.layout.item_community, parent );
            holder = new ViewHolder( convertView );
            convertView.setTag( holder );
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CommunityTopicDetail topic = getItem( position );
        setData( position, holder, topic );

        return convertView;
    }

    public void setToPlate( boolean toPlate ) {
        isToPlate = toPlate;
    }

    private void setData( final int position, final ViewHolder holder, final CommunityTopicDetail topic ) {
        if ( topic == null ) {
            return;
        }

        // The divider is touched only when isToPlate is set: the first row hides it and every
        // later row shows it.
        if (isToPlate) {
            holder.divider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        }

        // 用户信息
        CommunityUserDetail communityUserDetail = topic.getUser();
        // When the topic has no user, the user view is hidden.
        if ( communityUserDetail != null ) {
            holder.postUserView.setVisibility( View.VISIBLE );
            String avatar = communityUserDetail.getHead_pic();
            String nickName = communityUserDetail.getNickname();
            String sex = "";
            holder.postUserView.setPostUser( avatar, nickName, sex, communityUserDetail.getMark(), topic.getSection_moderator_mark(), 3 );
            holder.postUserView.setUserId( communityUserDetail.getUid() );
        } else {
            holder.postUserView.setVisibility( View.GONE );
        }

        // 帖子图片信息
        List<String> pic = topic.getPic();
        // A null or empty picture list hides the image view. Otherwise both the thumbnail list and
        // the list of originals are passed to it.
        if ( pic != null && pic.size() > 0 ) {
            holder.postImgView.setVisibility( View.VISIBLE );
            holder.postImgView.setPostImg( topic.getPic(), topic.getPic_original() );
        } else {
            holder.postImgView.setVisibility( View.GONE );
        }

        // 评论信息
        holder.commentView.setComment( topic.getReply_count() );

        // 点击条目进入帖子详情
        holder.itemView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                // Rows without an id do nothing and log no event. The type is turned into a string
                // by concatenation, so the comparison with "2" works whatever getType returns.
                // Type 2 adds a trailing true to the start call, and !isToPlate is always passed
                // as the third argument.
                String topicId = topic.getId();
                if ( TextUtils.isEmpty( topicId ) ) {
                    return;
                }

                onEvent( position );
                String type = "" + topic.getType();
                if ( "2".equals( type ) ) {
                    CommunityPostDetailActivity.start( mContext, topicId, !isToPlate, 0 ,true);
                } else {
                    CommunityPostDetailActivity.start( mContext, topicId, !isToPlate, 0 );
                }
            }
        } );

        // 帖子介绍、标签信息
        String orderId = topic.getOrder_id();
        // A non-empty order id other than "0" makes the seventh argument true. For example, "15"
        // gives true, while "", null and "0" give false.
        if ( !"0".equals( orderId ) && !TextUtils.isEmpty( orderId ) ) {
            holder.postTxtView.setPostTxt( topic.getTitle(), topic.getContent(),
                    topic.getIs_essence(), topic.getIs_new(), topic.getIs_hot(), topic.getIs_question(), true, 1, topic.getSubject() );
        } else {
            holder.postTxtView.setPostTxt( topic.getTitle(), topic.getContent(),
                    topic.getIs_essence(), topic.getIs_new(), topic.getIs_hot(), topic.getIs_question(), false, 1, topic.getSubject() );
        }
        // The text view's detail click repeats the row click exactly, so both lead to the same
        // screen and the same statistics event.
        holder.postTxtView.setOnDetailClickListener( new PostTxtView.OnDetailClickListener() {
            @Override
            public void onClick() {
                String topicId = topic.getId();
                if ( TextUtils.isEmpty( topicId ) ) {
                    return;
                }

                onEvent( position );
                String type = "" + topic.getType();
                if ( "2".equals( type ) ) {
                    CommunityPostDetailActivity.start( mContext, topicId, !isToPlate, 0 ,true);
                } else {
                    CommunityPostDetailActivity.start( mContext, topicId, !isToPlate, 0 );
                }
            }
        } );
        // 板块信息
        holder.plateTypeView.setPlateTypeText( topic.getSection_name() );
        holder.plateTypeView.setClickInfo( topic.getSid(), topic.getSection_sex(), true );

        // 时间
        String time = topic.getLast_reply_time();
        // With sort "default", a row whose last_reply_time is "10:05" and time_str is "09:00"
        // shows 10:05. With any other sort, or with an empty reply time, it shows 09:00.
        if ( TextUtils.isEmpty( time ) ) {
            time = topic.getTime_str();
        } else {
            if ( !"default".equals( sort ) ) {
                time = topic.getTime_str();
            }
        }
        holder.timeTxt.setText( time );

        // 浏览量
        holder.browseVolumeView.setBrowseVolume( "" + topic.getView() );
        // 顶
        holder.starView.setTag(topic);
        holder.starView.setStar( topic.getUp_vote(), topic.getIs_up_voted() );
        holder.starView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                StarView starView = (StarView) v;
                // A logged-out user is sent to LoginActivity, and a user with an incomplete
                // profile gets a BindPhoneDialog. mContext is cast to Activity for that dialog.
                // Neither path votes.
                if ( !UserUtil.isLogin() ) {
                    LoginActivity.start( mContext, 1001 );
                } else {
                    // 判断是否修改过昵称和头像
                    if (UserUtil.isProfileIncomplete()) {
                        new BindPhoneDialog(((Activity)mContext)).show();
                        LogUtils.debug(TAG, "hasAvatarNameOrSex");
                        return;
                    }

                    CommunityTopicDetail topic1 = getItem(position);
                    String isUpVoted = topic1.getIs_up_voted();
                    String up_vote = topic1.getUp_vote();
                    // The count is raised locally before the request so the star updates at once.
                    // For example, "12" becomes 13, while a null or non-numeric count is treated
                    // as 0 and shows 1. The item's flag is then set to "1", so a later click on
                    // this post skips both blocks.
                    if(!"1".equals(isUpVoted)){
                        long upVote = 0 ;
                        try{
                            upVote = Long.parseLong(up_vote);
                        }catch(Exception e){
                            upVote = 0 ;
                        }
                        upVote++;
                        topic1.setIs_up_voted("1");
                        topic1.setUp_vote(""+upVote);
                        starView.setStar(""+upVote,"1",true);
                    }

                    // This block tests the flag value read before the change above, so on the
                    // first click it runs together with the local increment.
                    if ( !"1".equals( isUpVoted ) ) {
                        ReqHelper.getInstance().vote( "vote_up", topic1.getId() );

                        // 修改头像列表
                        if (showModel != 2) {
                            HeadPicDetailInfos headPicDetailInfos = new HeadPicDetailInfos();
                            headPicDetailInfos.setUid( UserUtil.getUid() );
                            headPicDetailInfos.setHead_pic( PreferenceStore.getString("head_sculpture",""));
                            topic.getVote_user().add( 0, headPicDetailInfos );

                            // The strip is redrawn only while the avatar view's tag, set to the
                            // bound position in setData, equals this listener's position. The
                            // casted unboxing assumes that tag has already been set.
                            if ( ( (int) holder.headPicView.getTag() ) == position ) {
                                holder.headPicView.setHeadPic( topic.getId(), topic.getVote_user() );
                            }
                        }
                    }
                }
            }
        } );
        // 头像
        holder.headPicView.setHeadPic( topic.getId(), topic.getVote_user() );
        holder.headPicView.setTag( position );
        // 小编带
        holder.adminView.setVisibility(View.GONE);

        // Type "2" rows fill and show the video view with its cover, play count and duration, and
        // other rows hide it.
        if ( "2".equals( topic.getType() ) ) {
            holder.videoView.setCoverPic( topic.getVideo_cover_pic() );
            holder.videoView.setPlayTimes( topic.getVideo_view() );
            holder.videoView.setShowTime( topic.getVideo_time() );
            holder.videoView.setVisibility( View.VISIBLE );
        } else {
            holder.videoView.setVisibility( View.GONE );
        }

        // 管理页面显示删除图标，并提供功能
        if ( myself ) {
            // When myself is set, every row shows a delete control. getContext() is cast to
            // AppCompatActivity for the delete request, so any other context type throws
            // ClassCastException when tapped.
            holder.deleteTxt.setVisibility( View.VISIBLE );
            holder.deleteTxt.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick( View v ) {
                    // 删除
                    ReqHelper.getInstance().deleteTopic( (AppCompatActivity) getContext(), topic.getId(), topic.getIs_essence(), false );
                }
            } );
        } else {
            holder.deleteTxt.setVisibility( View.GONE );
        }
    }

    /**
     * Applies showModel to the avatar strip and the section label. It runs only from the
     * ViewHolder constructor, so each holder keeps the mode in force when it was built, and
     * setData never reapplies it.
     */
    private void viewController( ViewHolder holder ) {
        switch ( showModel ) {
            case 0:
                holder.headPicView.setVisibility( View.VISIBLE );
                holder.plateTypeView.setVisibility( View.VISIBLE );
                break;
            case 1:
                holder.headPicView.setVisibility( View.VISIBLE );
                holder.plateTypeView.setVisibility( View.GONE );
                break;
            case 2:
                holder.headPicView.setVisibility( View.GONE );
                holder.plateTypeView.setVisibility( View.VISIBLE );
                break;
            default:
                holder.headPicView.setVisibility( View.GONE );
                holder.plateTypeView.setVisibility( View.GONE );
                break;
        }
    }

    /**
     * 统计
     */
    private void onEvent( int position ) {
        // Only the first ten rows are counted. Position 0 sends "sqsy_ht_1" and position 9 sends
        // "sqsy_ht_10", while position 10 and later send nothing.
        if ( position < 10 ) {
            StatisticsHelper.getInstance().onEvent( mContext, "sqsy_ht_" + ( position + 1 ) );
        }
    }

    public void setMyself( boolean mySelf ) {
        this.myself = mySelf;
    }

    /**
     * Read during setData, so the change shows only on rows bound afterwards.
     */
    public void setSort( String sort ) {
        this.sort = sort;
    }

    public String getSort() {
        return sort;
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

    public void setPage( int page ) {
        this.page = page;
    }

    public void setIsLoading( boolean isLoading ) {
        this.isLoading = isLoading;
    }

    public void setIsRefresh( boolean isRefresh ) {
        this.isRefresh = isRefresh;
    }

    /**
     * Affects only holders created after this call, because viewController runs in the ViewHolder
     * constructor.
     */
    public void setShowModel( int showModel ) {
        this.showModel = showModel;
    }

    /**
     * Holds the views of one row. Each annotation ties a field to an id in item_community, and
     * those ids match the lookups in the binding class.
     */
    class ViewHolder extends BaseListAdapter<CommunityTopicDetail>.BaseViewHolder {
        @BindView(R.id.item_community_postUserView)
        PostUserView postUserView;
        @BindView(R.id.item_community_typeTxtView)
        CommunityTypeTxtView plateTypeView;
        @BindView(R.id.item_community_postTxtView)
        PostTxtView postTxtView;
        @BindView(R.id.item_community_postImgView)
        PostImgView postImgView;
        @BindView(R.id.item_community_starView)
        StarView starView;
        @BindView(R.id.item_community_commentView)
        CommentView commentView;
        @BindView(R.id.item_community_time_txt)
        TextView timeTxt;
        @BindView(R.id.item_community_menu_view)
        View adminView;
        @BindView(R.id.item_community_browseVolumeView)
        BrowseVolumeView browseVolumeView;
        @BindView(R.id.item_community_divider_view)
        View divider;
        @BindView(R.id.item_community_avatar_view)
        HeadPicView headPicView;
        @BindView(R.id.item_community_post_video_view)
        PostVideoView videoView;
        @BindView(R.id.item_delete_txt)
        TextView deleteTxt;

        public ViewHolder( View view ) {
            super( view );
            viewController( this );
        }
    }
}
