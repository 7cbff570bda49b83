/*
 * Renders the header of a post detail screen from one CommunityTopicDetail: setData stores the
 * topic and id, then runs a fixed series of init steps that each fill or hide one child view bound
 * in init. The stored topic is shared state: later clicks read it, and the star click writes the
 * new vote count and voted flag back into it. The reply count text is mirrored in mReplyCount, so
 * the hosting screen can adjust it with addOneReplyCount and removeOneReplyCount after setData.
 * Clicks on the header layout and the text area go to an optional OnHeadListener, and commodity
 * info arrives separately through setCommodityInfo.
 */
package com.lorvitix.widget.community;

import android.app.Activity;
import android.content.Context;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvitix.R;
import com.lorvitix.activity.LoginActivity;
import com.lorvitix.activity.community.CommunityPlateActivity;
import com.lorvitix.activity.community.HomePageActivity;
import com.lorvitix.dialog.CopyTextDialog;
import com.lorvitix.dialog.GoodTopicDialog;
import com.lorvitix.dialog.BindPhoneDialog;
import com.lorvitix.entity.AtUser;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.entity.CommunityTopicDetail;
import com.lorvitix.entity.CommunityUserDetail;
import com.lorvitix.entity.ResponseStatus;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.PostSeminarHelper;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.helper.CommunityRequestHelper;
import com.lorvitix.helper.SelectedPicHelper;
import com.lorvitix.helper.StatisticsHelper;
import app.util.JsonUtil;
import com.lorvitix.utils.ListUtils;
import app.util.LogUtils;
import app.util.PreferenceStore;
import app.util.ToastUtil;
import app.util.UserUtil;
import com.lorvitix.utils.SexFilterUtils;

import java.util.List;

/**
 * 帖子详情的头部
 */

public class PostDetailHeadView extends FrameLayout {

    /**
     * Serves as the log tag and as the fragment tag when the reward dialog is shown.
     */
    private final String TAG = "PostDetailHeadView";

    @BindView(R.id.post_detail_head_from_plate_text)
    TextView mFromPlateText;
    @BindView(R.id.post_detail_head_from_plate_view)
    View mFromPlateView;
    @BindView(R.id.post_detail_head_post_user_view)
    PostUserView mPostUserView;
    @BindView(R.id.post_detail_head_menu_view)
    View mAdminView;
    @BindView(R.id.post_detail_head_attention_status_view)
    AttentionStatusView mAttentionStatusView;
    @BindView(R.id.post_detail_head_reward_text)
    TextView mRewardText;
    @BindView(R.id.post_detail_head_post_commodity_view)
    PostDetailCommodityView mCommodityView;
    @BindView(R.id.post_detail_head_post_txt_view)
    PostTxtView mPostTxtView;
    @BindView(R.id.post_detail_head_post_img2_view)
    PostImg2View mPostImg2View;
    @BindView(R.id.post_detail_head_enrollment_view)
    CommunityEnrollmentView mEnrollmentView;
    @BindView(R.id.post_detail_head_at_view)
    AtView mAtView;
    @BindView(R.id.post_detail_head_browse_volume_view)
    BrowseVolumeView mBrowseVolumeView;
    @BindView(R.id.post_detail_head_star_view)
    StarView mStarView;
    @BindView(R.id.post_detail_head_head_pic_view)
    HeadPicView mHeadPicView;
    @BindView(R.id.head_layout)
    View mHeadView;
    @BindView(R.id.post_detail_head_reply_count_txt)
    TextView mReplyCountTxt;
    /**
     * Numeric copy of the reply count. It starts from the topic's reply_count and then changes
     * only through the add and remove methods.
     */
    private int mReplyCount;

    /**
     * Once true, later setData calls only toggle visibility and never pass a new picture list to
     * the image view.
     */
    private boolean isLoadedImg = false; // 图片是否加载过

    /**
     * The last non-null topic given to setData. Click listeners read it when clicked rather than
     * when created, so they always see the latest topic.
     */
    private CommunityTopicDetail mTopicInfo;
    /**
     * The id passed to setData. It is used only as the post id for deletion, not
     * mTopicInfo.getId().
     */
    private String mId;
    private OnHeadListener mListener;

    public PostDetailHeadView(Context context) {
        super(context);
        init();
    }


    public PostDetailHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    public PostDetailHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // With this view as the root, the layout's children are attached directly under this
        // FrameLayout, and the returned root is this view itself, so binding searches this view's
        // own hierarchy.
        View rootView = View.inflate(getContext(), R.layout.view_post_detail_head, this);
        ButterKnife.bind(this, rootView);

        // This is the same view that is bound to mHeadView. The listener is set once here, so it
        // survives repeated setData calls.
        rootView.findViewById(R.id.head_layout).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.headLayoutClick();
            }
        });
    }

    /**
     * A null topic is ignored and keeps the previous state. Each later call re-runs every step and
     * replaces the click listeners. isEnabled decides whether the source-section link is shown,
     * unless the topic type is 2.
     */
    public void setData(CommunityTopicDetail topicInfo, boolean isEnabled, String id) {
        if (topicInfo == null) return;
        mId = id;
        mTopicInfo = topicInfo;
        initFromPlate(isEnabled);
        initAtView();
        initAdmin();
        initStarView();
        initHeadPic();
        initBrowseVolume();
        initEnrollment();
        initRewardAndAttentionStatus();
        initPostUserView();
        initPostTxtView();
        initPostImg2View();
        initReplyCount();
    }

    private void initReplyCount() {
        String replyCount = mTopicInfo.getReply_count();
        // Example: "12" shows "全部跟帖（12）" and sets the count to 12. Null, empty or "0" shows zero
        // and resets the count.
        if (TextUtils.isEmpty(replyCount) || "0".equals(replyCount)) {
            mReplyCount = 0;
            mReplyCountTxt.setText("全部跟帖（0）");
            return;
        } else {
            mReplyCountTxt.setText("全部跟帖（" + replyCount + "）");
        }

        // If the text is not numeric, such as "1k", the raw text is still shown, but mReplyCount
        // keeps its previous value.
        try {
            mReplyCount = Integer.valueOf(replyCount);
        } catch (Exception ignored) {
        }
    }

    private void initPostImg2View() {
        List<String> pics = mTopicInfo.getPic();
        List<String> pics_small = mTopicInfo.getPic_small();
        if (ListUtils.isEmpty(pics)) {
            mPostImg2View.setVisibility(View.GONE);
        } else {
            mPostImg2View.setVisibility(View.VISIBLE);
            if (!isLoadedImg) {
                // The full-size and small picture lists are passed together, so the image view
                // gets both sizes of each picture.
                mPostImg2View.setPostImg2(pics, pics_small);
                isLoadedImg = true;
            }
        }
    }

    private void initRewardAndAttentionStatus() {
        // is_essence 为 1、2、3 时显示文字赏, 否则显示关注
        String is_essence = mTopicInfo.getIs_essence();

        if (TextUtils.isEmpty(is_essence)
                || !(is_essence.equals("1") || is_essence.equals("2") || is_essence.equals("3"))) {
            mRewardText.setVisibility(View.GONE);

            // When the topic has no user, uid is null. The stored uid defaults to "", and
            // "".equals(null) is false, so the attention button is shown.
            String uid = mTopicInfo.getUser() == null ? null : mTopicInfo.getUser().getUid();
            String oldUid = PreferenceStore.getString("uid", "");

            // Ownership is judged here by the "uid" preference, while initPostUserView judges it
            // by UserUtil.getUid().
            if (oldUid.equals(uid)) {
                mAttentionStatusView.setVisibility(GONE); // 自己的帖子隐藏关注按钮
            } else {
                mAttentionStatusView.setVisibility(VISIBLE);
                int followstatus = 0;
                // A missing or non-numeric followstatus, for example null, makes parseInt throw.
                // The error is logged and the status stays 0, while "2" gives 2.
                try {
                    followstatus = Integer.parseInt(mTopicInfo.getFollowstatus());
                } catch (Exception e) {
                    LogUtils.error(TAG, "类型转化异常" + mTopicInfo.getFollowstatus());
                }
                mAttentionStatusView.setStatus(uid, followstatus);
            }
        } else {
            // 特殊状态帖子, 显示赏Z币文字
            mAttentionStatusView.setVisibility(GONE);
            mRewardText.setVisibility(VISIBLE);
            // Example: a tip_cent of 50 shows "赏50Z币".
            mRewardText.setText("赏" + mTopicInfo.getTip_cent() + "Z币");
            mRewardText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoodTopicDialog dialog = new GoodTopicDialog();
                    // The click casts the context, so it requires this view to live in an
                    // AppCompatActivity.
                    dialog.show(((AppCompatActivity) getContext()).getSupportFragmentManager(), TAG);
                }
            });
        }
    }

    private void initEnrollment() {
        // Only the exact string "1" shows the enrollment view. Any other value, including null,
        // hides it.
        if ("1".equals(mTopicInfo.getIs_apply())) {
            mEnrollmentView.setVisibility(VISIBLE);
            mEnrollmentView.setEnrollment(mTopicInfo.getId(), mTopicInfo.getUser_has_apply());
        } else {
            mEnrollmentView.setVisibility(GONE);
        }
    }

    private void initBrowseVolume() {
        // String concatenation turns the view count into the String the browse view expects.
        mBrowseVolumeView.setBrowseVolume(mTopicInfo.getView() + "");
    }

    private void initFromPlate(boolean isEnabled) {

        // 帖子来自的板块
        if (("2".equals(mTopicInfo.getType() + ""))) {
            mFromPlateView.setVisibility(GONE);
            return;
        }

        mFromPlateText.setText(mTopicInfo.getSection_name() + ""); // 板块名称
        if (isEnabled) {
            mFromPlateView.setVisibility(VISIBLE);
            mFromPlateView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mTopicInfo == null) return;
                    String id = mTopicInfo.getSid();
                    LogUtils.debug(TAG, "getTypeBtn id:" + id);
                    // The click does nothing when the topic has no section id, or when the section
                    // is filtered for the user's sex.
                    if (TextUtils.isEmpty(id)) {
                        return;
                    }
                    if (SexFilterUtils.isFiltered(UserUtil.getSex(), mTopicInfo.getSection_sex())) {
                        return;
                    }
                    // Clears the shared picture selection before leaving for the section page,
                    // then records the "sqxq_jrbk" event.
                    SelectedPicHelper.getInstance().clear();
                    StatisticsHelper.getInstance().onEvent(getContext(), "sqxq_jrbk");
                    CommunityPlateActivity.start(getContext(), id); // 跳转到板块
                }
            });
        } else {
            mFromPlateView.setVisibility(GONE);
        }
    }

    private void initAtView() {
        List<AtUser> at = mTopicInfo.getAt();
        if (ListUtils.isEmpty(at)) {
            mAtView.setVisibility(GONE);
        } else {
            mAtView.setData(at);
            mAtView.setOnAtWhoClickListener(new AtView.OnAtWhoClickListener() {
                @Override
                public void onClicked(String uid, String name) {
                    // Only the uid is used, so clicking an @ name opens that user's home page.
                    HomePageActivity.start(getContext(), uid);
                }
            });
            mAtView.setVisibility(VISIBLE);
        }
    }

    private void initStarView() {
        // 点赞背景
        mStarView.setStarABg(mTopicInfo.getUp_vote(), mTopicInfo.getIs_up_voted());
        mStarView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTopicInfo == null) return;

                // The guards run in this order: expired topic shows a toast, no login opens login
                // with request code 7001, and incomplete profile shows the bind-phone dialog. Each
                // guard ends the click.
                if ("1".equals(mTopicInfo.getOverdue())) {
                    ToastUtil.show(R.string.community_topic_over);
                    return;
                }

                if (!UserUtil.isLogin()) {
                    LoginActivity.start(getContext(), 7001);
                    return;
                }

                // 需要完善资料时给弹框
                if (UserUtil.needCompleteInfo()) {
                    new BindPhoneDialog((Activity) getContext()).show();
                    LogUtils.debug(TAG, "hasAvatarNameOrSex");
                    return;
                }

                // The old flag is captured before the topic is updated. That lets both checks
                // below see the state from before this click.
                String is_up_voted = mTopicInfo.getIs_up_voted();
                String up_vote = mTopicInfo.getUp_vote();
                long up_vote_count = 0;
                try {
                    // Example: an up_vote of "9" that is not yet voted becomes 10. The star shows
                    // 10 as voted, and the topic stores "10" and "1". An unparseable count starts
                    // from 0 and becomes 1.
                    up_vote_count = Long.parseLong(up_vote);
                } catch (Exception ignored) {
                }
                // The display and topic are updated before the request and are not reverted by
                // loadStarData, even if the request fails. A second click finds "1" and does
                // nothing, so there is no un-vote.
                if (!"1".equals(is_up_voted)) {
                    up_vote_count += 1;
                    mStarView.setStarABg(up_vote_count + "", "1", true);
                    mTopicInfo.setUp_vote(up_vote_count + "");
                    mTopicInfo.setIs_up_voted("1");
                }
                // 未点过赞时才请求
                if (!"1".equals(is_up_voted)) {

                    loadStarData("vote_up", mTopicInfo.getId(), is_up_voted, mTopicInfo.getUp_vote());
                    // Adds the current user's own avatar to the row of recent voters, together
                    // with the vote request.
                    mHeadPicView.addSelfHeadPic();
                }
            }
        });
    }

    private void loadStarData(String view_up, String id, final String isUpVoted, final String up_vote) {
        // Sends the vote for the post id. A network failure only shows a toast.
        CommunityRequestHelper.votePost(view_up, id, new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadFail(Throwable throwable, String errorMsg) {
                ToastUtil.show(R.string.network_bad);
            }

            @Override
            public void onLoadSuccess(int which, String content) {
                LogUtils.debug(TAG, "getCommunityPostStar content:" + content);
                ResponseStatus entity = JsonUtil.fromJson(ResponseStatus.class, content);

                if (entity == null) {
                    ToastUtil.show(R.string.server_response_null);
                } else {
                    // Error code 0 is silent. Codes 2, 3, 5 and 6 show the server message and log
                    // the user out. Any other code only shows the message.
                    switch (entity.getError_code()) {
                        case 0:
                            break;
                        case 2:
                        case 3:
                        case 5:
                        case 6:
                            ToastUtil.showMessage(entity.getError_message());
                            UserUtil.logout();
                            break;
                        default:
                            ToastUtil.showMessage(entity.getError_message()); // 提示错误信息
                            break;
                    }
                }
            }
        });
    }

    private void initPostUserView() {
        // The delete action is wired on every setData call. It deletes by mId and passes the
        // essence flag along to ReqHelper.
        mPostUserView.getDeleteTxt().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("1".equals(mTopicInfo.getOverdue())) {
                    ToastUtil.show(R.string.community_topic_over);
                    return;
                }

                if (mTopicInfo == null) return;
                ReqHelper.getInstance().deletePost((AppCompatActivity) getContext(), mId, mTopicInfo.getIs_essence(), true);
            }
        });
        CommunityUserDetail userDetail = mTopicInfo.getUser();
        if (userDetail != null) { // 防止空指针异常
            String uid = userDetail.getUid();
            // A null uid counts as someone else's post. The two calls differ only in the sixth
            // argument, true for the user's own post.
            if (uid != null && uid.equals(UserUtil.getUid())) { // 自己的帖子
                mPostUserView.setPostUser(userDetail.getHead_pic(), userDetail.getNickname(),
                        mTopicInfo.getTime_str(), true, true, true, userDetail.getMark(), mTopicInfo.getSection_moderator_mark()
                        , 2, userDetail.getLevel(), userDetail.getHonor()
                );
            } else {
                mPostUserView.setPostUser(userDetail.getHead_pic(), userDetail.getNickname(), mTopicInfo.getTime_str(),
                        true, true, false, userDetail.getMark(), mTopicInfo.getSection_moderator_mark()
                        , 2, userDetail.getLevel(), userDetail.getHonor()
                );
            }
            // The user id is set even when it is null, but only if the topic has a user at all.
            mPostUserView.setUserId(uid);
        }
    }

    private void initPostTxtView() {
        mPostTxtView.getTitleTxt().setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The text to copy is read from the view's tag. An empty tag shows no dialog, but
                // the long press is still consumed by returning true.
                String text = (String) v.getTag();
                if (!TextUtils.isEmpty(text)) {
                    new CopyTextDialog(getContext()).show(text);
                }
                return true;
            }
        });

        mPostTxtView.getContentTxt().setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                String text = (String) v.getTag();
                if (!TextUtils.isEmpty(text)) {
                    // Content is passed through removeTitles with the topic subject before
                    // copying, unlike the title.
                    new CopyTextDialog(getContext()).show(PostSeminarHelper.getInstance().removeTitles(text, mTopicInfo.getSubject()));
                }
                return true;
            }
        });

        // Clicking the text view and clicking its detail link both go to the same listener
        // callback.
        mPostTxtView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.postTxtViewClick();
            }
        });

        mPostTxtView.setOnDetailClickListener(new PostTxtView.OnDetailClickListener() {
            @Override
            public void onClick() {
                if (mListener != null) mListener.postTxtViewClick();
            }
        });

        // Fills the text view with the title, the content, the links and the topic's badge flags.
        mPostTxtView.setPostTxt(mTopicInfo.getTitle(), mTopicInfo.getContent(), mTopicInfo.getLinks(),
                mTopicInfo.getIs_essence(), mTopicInfo.getIs_new(), mTopicInfo.getIs_hot(),
                mTopicInfo.getIs_question(), false, 0, mTopicInfo.getSubject());
    }

    /**
     * 设置商品信息
     */
    public void setCommodityInfo(CommodityInfo commodityInfo) {
        // This is independent of setData. Null hides the commodity block, and any other value
        // fills and shows it.
        if (commodityInfo == null) {
            mCommodityView.setVisibility(GONE);
        } else {
            mCommodityView.setPostDetailCommodity(commodityInfo);
            mCommodityView.setVisibility(VISIBLE);
        }
    }

    private void initHeadPic() {
        // Gives the avatar row the post id and the recent voters, so addSelfHeadPic can later add
        // the current user.
        mHeadPicView.setHeadPic(mTopicInfo.getId(), mTopicInfo.getNear_vote_user());
    }

    private void initAdmin() {
    }

    /**
     * 给评论数加一
     */
    public void addOneReplyCount() {
        // There is no upper limit. Each call adds one to mReplyCount and rewrites the text from
        // it.
        mReplyCount += 1;
        mReplyCountTxt.setText("全部跟帖（" + mReplyCount + "）");
    }

    /**
     * 给评论数减一
     */
    public void removeOneReplyCount() {
        // The count stops at zero. Example: 1 becomes 0, and a second call leaves 0 and the text
        // unchanged.
        if (mReplyCount > 0) {
            mReplyCount -= 1;
            mReplyCountTxt.setText("全部跟帖（" + mReplyCount + "）");
        }
    }

    /**
     * Null is allowed. Every use of the listener checks for null first.
     */
    public void setOnHeadListener(OnHeadListener listener) {
        mListener = listener;
    }

    /**
     * Callbacks for the host screen: one for header layout clicks and one for clicks on the post
     * text or its detail link.
     */
    public interface OnHeadListener {
        void headLayoutClick();

        void postTxtViewClick();
    }
}
