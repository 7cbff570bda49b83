/*
 * Shows one community post as a list with three header views (post head, filter tabs, an
 * empty-state view) followed by the paged replies, plus a bottom bar for replying with text,
 * emoji, up to three pictures or a bought commodity. The start overloads pack the post id and
 * display flags into the intent, onBeforeSetContentView reads them back, and init wires the views
 * and calls loadData. loadData pages through CommunityRequestHelper.getPostDetail, using the
 * adapter's page, act and sort plus the mLastReplyId and mCursor fields, which refreshLoadData
 * resets to page 1 and "0". mCClickOperateEnum decides whether the send button posts a new reply
 * through CompressAndReplyTask or replies to a comment through loadReplyCommentData. EventBus
 * events feed in emoji input, picture-selection changes, external reload requests and picture
 * taps.
 */
package com.lorvitix.activity.community;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.activity.ExtraBase2Activity;
import com.lorvitix.activity.LoginActivity;
import com.lorvitix.activity.PicPreviewActivity;
import com.lorvitix.adapter.CommunityCommentAdapter;
import com.lorvitix.adapter.CommunityPostDetailAdapter;
import com.lorvitix.adapter.ImagePreviewAdapter;
import com.lorvitix.dialog.AddValueDialog;
import com.lorvitix.dialog.BindPhoneDialog;
import com.lorvitix.dialog.BottomDialog;
import com.lorvitix.dialog.ConfirmDialog;
import com.lorvitix.emoji.EmojiCommandEvent;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.entity.CommunityCommentInfo;
import com.lorvitix.entity.CommunityOrderDetail;
import com.lorvitix.entity.CommunityPostDetailCommentDetail;
import com.lorvitix.entity.CommunityPostDetailDetails;
import com.lorvitix.entity.CommunityPostDetailInterfaceDetail;
import com.lorvitix.entity.CommunityPostDetailReplyDetail;
import com.lorvitix.entity.CommunityReplyPicDetail;
import com.lorvitix.entity.CommunityResponseCommentDetails;
import com.lorvitix.entity.CommunityTopicDetail;
import com.lorvitix.entity.CommunityUserDetail;
import com.lorvitix.entity.IMMessageDetail;
import com.lorvitix.entity.ResponseStatus;
import com.lorvitix.enumerate.CClickOperateEnum;
import com.lorvitix.event.CommunityPostDetailClickPicEvent;
import com.lorvitix.event.CommunityPostDetailEvent;
import com.lorvitix.event.CommunitySelectPicEvent;
import com.lorvitix.fragment.EmojiFragment;
import com.lorvitix.helper.BrowseStatHelper;
import com.lorvitix.helper.CacheHelper;
import com.lorvitix.helper.CommunityRequestHelper;
import com.lorvitix.helper.EventBusHelper;
import com.lorvitix.helper.ImageLoader;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.NetworkHelper;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.helper.SelectedPicHelper;
import app.util2.DensityUtil;
import com.lorvitix.utils.ImageCompressor;
import app.util.JsonUtil;
import app.util.KeyboardUtil;
import com.lorvitix.utils.ListUtils;
import app.util.LogUtils;
import com.lorvitix.utils.OnDoubleClickListener;
import com.lorvitix.utils.ScreenUtils;
import com.lorvitix.utils.SexFilterUtils;
import app.util.PreferenceStore;
import app.util.ToastUtil;
import app.util.UserUtil;
import com.lorvitix.video.VideoPlayer;
import com.lorvitix.video.VideoView;
import com.lorvitix.widget.FilterView;
import com.lorvitix.widget.NoScrollGridView;
import com.fenlatec.devtool.widget.view.PullRefreshListView;
import com.lorvitix.widget.ShowView;
import com.lorvitix.widget.community.CommunityNumberView;
import com.lorvitix.widget.community.PostCommodityView;
import com.lorvitix.widget.community.PostDetailEmptyView;
import com.lorvitix.widget.community.PostDetailFilterView;
import com.lorvitix.widget.community.PostDetailHeadView;
import com.lorvitix.widget.community.ShortCutView;
import com.lorvitix.widget.emoji.EmojiEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 圈子帖子详情
 */
public class CommunityPostDetailActivity extends ExtraBase2Activity implements CommunityPostDetailAdapter.OnReplyPostCommentListener, PullRefreshListView.IXListViewListener {
    /**
     * Intent extra key for the post id; it and the three other keys (COMMUNITY_POST_ID_HEAD,
     * COMMUNITY_DIALOG_VALUE, IS_VIDEO_TOPIC) are written by the five-argument start and read back
     * in onBeforeSetContentView.
     */
    private static final String COMMUNITY_POST_ID = "community_post_id";

    /**
     * 主贴帖子的id
     */
    private String mId;
    /**
     * The pull-to-refresh list that hosts mHeadView, mFilterView and mEmptyView as headers ahead
     * of the reply rows, so positions used with setSelection count those headers first.
     */
    @BindView(R.id.community_post_detail_show_view)
    ShowView mShowView;
    private PostDetailHeadView mHeadView;
    /**
     * Besides rendering replies, the adapter holds the paging state (page, act, sort) and the
     * isRefresh / isLoading flags that loadData, refreshLoadData and onLoadMore read and write.
     */
    private CommunityPostDetailAdapter mAdapter;

    @BindView(R.id.post_detail_replaycontent_eedt)
    EmojiEditText mInputEdit;
    @BindView(R.id.post_detail_picorder_btn)
    ImageView mPicOrderImg;
    @BindView(R.id.post_detail_send_btn)
    Button mSendBtn;

    /**
     * The filter row placed inside the list as a header; mTopFilterView is a second copy pinned
     * above the list, and clickTab keeps the selected tab of both in step.
     */
    private PostDetailFilterView mFilterView;

    private static final String COMMUNITY_DIALOG_VALUE = "community_post_is_show_dialog";
    /**
     * 进入时弹窗显示的数值
     */
    private int value;

    /**
     * 操作的用户
     */
    private String mOperateUid = "";
    /**
     * 要回复的评论的帖子id
     */
    private String mReplyId;
    /**
     * 要回复的评论id
     */
    private String mCommentId;

    /**
     * 点击了某个回复框的位置
     */
    private int mPosition;

    /**
     * 回复对象的昵称
     */
    private String mReplyNickname;

    /**
     * 是否显示了版块
     */
    private static final String COMMUNITY_POST_ID_HEAD = "community_post_id_head";
    /**
     * Passed to mHeadView.setData on every page-1 load; it is true only when the screen was opened
     * through startSource or a start overload given true.
     */
    private boolean showPlateFromSource = false;

    /**
     * Opens the post with the plate head shown, no value dialog (value 0) and the non-video
     * layout.
     */
    public static void startSource(Context context, String id) {
        start(context, id, true, 0, false);
    }

    /**
     * Opens the post with every flag at its default: no plate head, no value dialog, non-video
     * layout.
     */
    public static void start(Context context, String id) {
        start(context, id, false, 0, false);
    }

    public static void start(Context context, String id, boolean hasPlateHead, int value) {
        start(context, id, hasPlateHead, value, false);
    }

    /**
     * The overload the others delegate to. A value above 0 makes init show an AddValueDialog with
     * that number, and isVideoTopic only chooses the initial layout of the sticky filter and empty
     * view; updateHeight replaces it once the topic's real type arrives.
     */
    public static void start(Context context, String id, boolean hasPlateHead, int value, boolean isVideoTopic) {
        Intent intent = new Intent(context, CommunityPostDetailActivity.class);
        intent.putExtra(COMMUNITY_POST_ID, id);
        intent.putExtra(COMMUNITY_POST_ID_HEAD, hasPlateHead);
        intent.putExtra(COMMUNITY_DIALOG_VALUE, value);
        intent.putExtra(IS_VIDEO_TOPIC, isVideoTopic);
        context.startActivity(intent);
    }

    /**
     * The adapter's backing list, handed to its constructor in initReplyListView, so loadData and
     * the delete path change it directly and then notify the adapter. Rows with is_append "1" are
     * local rows added right after posting and are dropped on the next load.
     */
    private ArrayList<CommunityPostDetailReplyDetail> mReplyLists = new ArrayList<CommunityPostDetailReplyDetail>();
    /**
     * Every big picture URL on the screen in display order, topic pictures first, then each
     * reply's pictures; a picture tap opens PicPreviewActivity at this URL's index in the list.
     */
    private ArrayList<String> mAllPicList = new ArrayList<String>();
    /**
     * Pictures of the topic itself, filled by updateTopic and copied to the front of mAllPicList
     * on each page-1 load.
     */
    private ArrayList<String> mTopicPicList = new ArrayList<String>();

    /**
     * 背景、回复帖子、回复评论点击状态
     */
    private CClickOperateEnum mCClickOperateEnum = CClickOperateEnum.NONE;

    /**
     * Copies the four intent extras into fields before calling super; absent extras give a null
     * id, false, 0 and false.
     */
    @Override
    public void onBeforeSetContentView() {
        mId = getIntent().getStringExtra(COMMUNITY_POST_ID);
        showPlateFromSource = getIntent().getBooleanExtra(COMMUNITY_POST_ID_HEAD, false);
        value = getIntent().getIntExtra(COMMUNITY_DIALOG_VALUE, 0);
        isVideoTopic = getIntent().getBooleanExtra(IS_VIDEO_TOPIC, false);
        super.onBeforeSetContentView();
    }

    @BindView(R.id.numberView)
    CommunityNumberView mNumberView;
    @BindView(R.id.postdetail_toolbar_view)
    View mToolbar2View;
    @BindView(R.id.video_toolbar_short_cut_view)
    ShortCutView mShortCut2View;

    /**
     * Registers for EventBus first so the onEvent handlers receive emoji and picture-selection
     * events. initFilter must run before initReplyListView, which adds mFilterView as a list
     * header, and initPicOrder creates the preview adapters that refreshSelectedPic assigns from
     * onResume.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        EventBusHelper.getInstance().register(self);
        // Only positive values open the dialog; the default 0 from the plain start overloads shows
        // nothing.
        if (value > 0) {
            new AddValueDialog(self).show(value);
        }
        setEmptyView(R.layout.post_detail_empty_view);
        initNavBar();
        initNetworkTool();
        initFilter();
        initReplyListView();
        initPicOrder();
        initBottom();
        showLoadingView();
        // First load: animate the rows and treat the request as the default filter, which is what
        // lets the head show the commodity info.
        loadData(true, true);
    }

    /**
     * 帖子是否过期
     */
    private String mOverDue;
    /**
     * Size of the reply page returned by the last page-1 load; loadData compares a new page-1 size
     * against it to decide whether rows must animate.
     */
    private int countReply;

    /**
     * Non-null from construction so shareFriend, initVideo and the send button can read it before
     * data arrives; loadData replaces it when page 1 returns a topic.
     */
    private CommunityTopicDetail mTopicDetail = new CommunityTopicDetail();
    private CommodityInfo mOrderInfo = new CommodityInfo();

    @BindView(R.id.video_toolbar_video_view)
    VideoView mVideoView;
    private static final String IS_VIDEO_TOPIC = "is_video_topic";
    private boolean isVideoTopic = false;

    /**
     * Becomes true once playback starts or the user answers the metered-network dialog either way;
     * after that initVideo only makes the view visible, so later page-1 reloads neither restart
     * the video nor ask again.
     */
    private boolean videoInit = false;

    /**
     * Called from updateTopic on each page-1 load. Prefixing "" turns the result of getType into
     * text, so a numeric 2 and a string "2" both select the video branch.
     */
    private void initVideo() {
        if (("" + mTopicDetail.getType()).equals("2")) {
            mVideoView.setVisibility(View.VISIBLE);
            if (videoInit) return;
            mVideoView.setData(mTopicDetail.getVideo_url(), 0, "  ");
            // The player is laid out at 16:9, the same ratio used for the sticky filter's top
            // margin (screen width * 9 / 16).
            mVideoView.widthRatio = 16;
            mVideoView.heightRatio = 9;
            ImageLoader.getInstance().loadImage(mTopicDetail.getVideo_cover_pic(), mVideoView.mThumbImg);
            // 使用手机流量时先提示确认
            if (ScreenUtils.isMobileNetwork()) {
                ConfirmDialog dialog = new ConfirmDialog();
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setMessage("\u60a8\u6b63\u5728\u4f7f\u7528\u624b\u673a\u6d41\u91cf\uff0c\u7ee7\u7eed\u89c2\u770b\u5c06\u6d88\u8017\u60a8\u7684\u6d41\u91cf\u8d39\u7528");
                dialog.setPositiveButton("\u7ee7\u7eed\u89c2\u770b", new ConfirmDialog.OnPositiveListener() {
                    @Override
                    public void onClicked() {
                        mVideoView.startVideo();
                        // The topic type is checked again because mTopicDetail is a field that a
                        // later load may replace before the user presses the button.
                        if (!("" + mTopicDetail.getType()).equals("2")) return;
                        ReqHelper.getInstance().reportVideoPlay(mTopicDetail.getVideo_id());
                        videoInit = true;
                    }
                });
                // Both buttons set videoInit, so a declined prompt is not shown again on the next
                // reload.
                dialog.setNegativeButtonTextColor(R.color.yellow);
                dialog.setNegativeButton("\u53d6\u6d88\u89c2\u770b", new ConfirmDialog.OnNegativeListener() {
                    @Override
                    public void onClicked() {
                        videoInit = true;
                    }
                });
                // Not playing on mobile data leaves videoInit false until the user answers; the
                // touch listener below is still attached now.
                dialog.show(getSupportFragmentManager(), TAG);
            } else {
                mVideoView.startVideo();
                // Same type check and play report as the dialog path, run at once when the
                // connection is not mobile.
                if (!("" + mTopicDetail.getType()).equals("2")) return;
                ReqHelper.getInstance().reportVideoPlay(mTopicDetail.getVideo_id());
                videoInit = true;
            }
            // Any touch on the player brings the video toolbar's shortcut menu back if it is
            // hidden.
            mVideoView.setOnVideoTouchListener(new VideoPlayer.OnVideoTouchListener() {
                @Override
                public void onVideoTouch(View v, MotionEvent event) {
                    if (mShortCut2View.getVisibility() != View.VISIBLE) {
                        mShortCut2View.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            // Non-video topics hide the player entirely.
            mVideoView.setVisibility(View.GONE);
        }
    }

    @BindView(R.id.video_toolbar_back_btn)
    ImageButton mBack2Btn;

    /**
     * Both toolbars start hidden; updateTopic shows mToolbar2View for video topics and the base
     * toolbar otherwise, so nothing appears before the first load.
     */
    private void initNavBar() {
        getToolbarView().setVisibility(View.GONE);
        mToolbar2View.setVisibility(View.GONE);
        mBack2Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Double-tapping the video toolbar runs onToolbarDoubleClick, which jumps to the top and
        // reloads.
        mToolbar2View.setOnTouchListener(new OnDoubleClickListener(new OnDoubleClickListener.DoubleClickCallback() {
            @Override
            public void onDoubleClick() {
                onToolbarDoubleClick();
            }
        }));
        // The send entry in each shortcut menu closes its own menu before building the share
        // payload.
        mShortCutView.getCutSendView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShortCutView.dismiss();
                shareFriend();
            }
        });
        mShortCut2View.getCutSendView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShortCut2View.dismiss();
                shareFriend();
            }
        });
    }

    /**
     * 设置发送消息给好友(顶部工具条发送)
     */
    private void shareFriend() {
        // A missing stored token sends the user to login with request code 7001, the same code
        // used by every login redirect here.
        if (TextUtils.isEmpty(PreferenceStore.getString("token_and_uid", ""))) {
            LoginActivity.start(self, 7001);
        } else {
            // When logged in but without a bound phone, the bind dialog replaces the share.
            if (UserUtil.needBindPhone()) {
                new BindPhoneDialog(self).show();
            } else {
                // 设置发送消息给好友
                IMMessageDetail iMMessageDetail = new IMMessageDetail();
                iMMessageDetail.setTopicDetail(mTopicDetail);
                iMMessageDetail.setOrder(mOrderInfo);
                iMMessageDetail.setType(1001);
                String im_content = JsonUtil.toJson(iMMessageDetail);
                PreferenceStore.putString("im_message_detail", im_content);
                LogUtils.debug(TAG, "im content:" + im_content);
            }
        }
    }

    /**
     * Scrolls to the top, then refreshes with the default-filter flag set, same as a pull-down.
     */
    @Override
    public void onToolbarDoubleClick() {
        setListViewTop();
        onRefresh();//重新刷新数据
    }

    @BindView(R.id.topfilterView)
    PostDetailFilterView mTopFilterView;

    /**
     * Builds the in-list filter, positions the sticky one, and routes taps from each view to
     * clickTab with a tag (1 for the in-list view, 0 for the sticky view) saying which copy was
     * tapped.
     */
    private void initFilter() {
        mFilterView = new PostDetailFilterView(self);
        mFilterView.addOnFilterItemClickListener(new FilterView.OnFilterItemClickListener() {
            @Override
            public void onItemClick(int pos, FilterView.FilterBean filterBean) {
                clickTab(pos, filterBean, 1);
            }
        });

        // This margin block is the same one updateHeight applies later with the topic's real type.
        if (isVideoTopic) {
            LinearLayout.LayoutParams videoParams = new LinearLayout.LayoutParams(mTopFilterView.getLayoutParams());
            // Integer math puts the sticky filter's top 48dp above the bottom of a full-width 16:9
            // area; on a 1080px-wide screen at 3px per dp that is 1080 * 9 / 16 = 607, minus 144,
            // giving 463px.
            videoParams.setMargins(0, ScreenUtils.getScreenWidth() * 9 / 16 - DensityUtil.dp2px(48), 0, 0);
            mTopFilterView.setLayoutParams(videoParams);
        } else {
            LinearLayout.LayoutParams videoParams = new LinearLayout.LayoutParams(mTopFilterView.getLayoutParams());
            videoParams.setMargins(0, 0, 0, 0);
            mTopFilterView.setLayoutParams(videoParams);
        }
        mTopFilterView.addOnFilterItemClickListener(new FilterView.OnFilterItemClickListener() {
            @Override
            public void onItemClick(int pos, FilterView.FilterBean filterBean) {
                clickTab(pos, filterBean, 0);
            }
        });
    }

    /**
     * Index of the last tapped tab; showNoReplyLayout uses it to choose the empty message, with
     * messages for indices 0 and 1 only.
     */
    private int mFilterPosition = 0;

    /**
     * The tag tells which copy was tapped: 0 is the sticky filter, so the in-list one is synced
     * and the list jumps; 1 is the in-list filter, so only the sticky one is synced.
     */
    private void clickTab(int pos, FilterView.FilterBean filterBean, int viewPosition) {
        mFilterPosition = pos;
        if (viewPosition == 0) {
            mFilterView.setCurrentTab(pos);
            // Moves the list to position 3, the index also used after a descending-order reply.
            mShowView.setSelection(3);
        } else if (viewPosition == 1) {
            mTopFilterView.setCurrentTab(pos);
        }

        // A bean whose status is true asks for ascending order, otherwise descending; the act
        // value from the bean is stored next to it on the adapter.
        if (filterBean.isStatus()) {
            //正序
            mAdapter.setSort("asc");
        } else {
            //倒序
            mAdapter.setSort("desc");
        }
        mAdapter.setAct(filterBean.getAct());
        // Passes false so the head's commodity info is not reset. If a load is already running,
        // refreshLoadData returns at once, but the new sort and act stay on the adapter and apply
        // to the next request.
        refreshLoadData(false);

        // An open keyboard is dismissed and the bar returns to post-reply mode, with the image and
        // commodity tips shown only when something is selected.
        if (KeyboardUtil.isSoftInputShown(this, mInputEdit)) {
            mInputEdit.setFocusable(false);
            mCClickOperateEnum = CClickOperateEnum.NONE;
            mInputEdit.setHint(R.string.communitypostdetail_input_default);
            mPicOrderImg.setVisibility(View.VISIBLE);
            mDetailEmojiImg.setImageResource(R.drawable.menu_biaoqing);
            if (mSelectPath.size() > 0) {
                mImageTipLayout.setVisibility(View.VISIBLE);
            } else {
                mImageTipLayout.setVisibility(View.GONE);
            }
            if (mOrderDetail != null) {
                mOrderTipLayout.setVisibility(View.VISIBLE);
            } else {
                mOrderTipLayout.setVisibility(View.GONE);
            }
            KeyboardUtil.hideSoftInput(self);
        }
    }

    @BindView(R.id.custom_toolbar_more_layout)
    ShortCutView mShortCutView;

    @Override
    public void onCustomBackPressed() {
        KeyboardUtil.hideSoftInput(self);
        onBackPressed();
    }

    /**
     * Initialises the shared network-state listener and checks the current state once on entry.
     */
    private void initNetworkTool() {
        // 初始化网络状态监听器
        NetworkHelper.getInstance().init();
        NetworkHelper.getInstance().checkNetworkState();
    }

    /**
     * 已选择的商品提示布局
     */
    @BindView(R.id.community_postdetail_order_tip_layout)
    RelativeLayout mOrderTipLayout;
    /**
     * 当是图片选择时提示
     */
    @BindView(R.id.community_postdetail_image_tip_layout)
    RelativeLayout mImageTipLayout;

    @BindView(R.id.picorder_order_layout)
    RelativeLayout mOrderLayout;
    @BindView(R.id.picorder_pic_layout)
    RelativeLayout mPicLayout;
    @BindView(R.id.picorder_pictip_layout)
    LinearLayout mPicOrderPicTipLayout;
    @BindView(R.id.picorder_tip_txt)
    TextView mPicOrderTipTxt;
    @BindView(R.id.picorder_remainpictip_txt)
    TextView mPicOrderRemainPicTipTxt;
    @BindView(R.id.picorder_selectpictip_txt)
    TextView mPicOrderSelectPicTipTxt;

    @BindView(R.id.community_postdetail_postCommodityView)
    PostCommodityView mPostCommodityView;
    @BindView(R.id.community_postdetail_postCommodityView2)
    PostCommodityView mPostCommodityView2;

    /**
     * 初始化评论图片和商品点击事件
     */
    private void initPicOrder() {
        // Cancelling the picture tip clears the shared selection, then refreshSelectedPic pulls
        // the now empty list, hiding the counter and showing 3 remaining.
        mSelectCancelImgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mImageTipLayout.setVisibility(View.GONE);
                SelectedPicHelper.getInstance().clear();
                refreshSelectedPic();
            }
        });
        // Removing the commodity clears both mOrderDetail, which every tip-visibility check tests,
        // and mOrderId, which replyPost sends.
        mPostCommodityView.getCloseLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOrderDetail = null;
                mOrderId = "";
                mPostCommodityView.setVisibility(View.GONE);
            }
        });
        // The close control on the second commodity view does the same clearing and also hides the
        // order tip strip.
        mPostCommodityView2.getSelectCancelLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOrderDetail = null;
                mOrderId = "";
                mPostCommodityView.setVisibility(View.GONE);
                mOrderTipLayout.setVisibility(View.GONE);
            }
        });
        // Both adapters are built on the same mSelectPath list object, so refreshSelectedPic must
        // change that list in place rather than assign a new one.
        mImagePreviewAdapter = new ImagePreviewAdapter(this, mSelectPath, 2);
        mImagePreviewAdapter2 = new ImagePreviewAdapter(this, mSelectPath, 1);
        // The picture tab shows the picture grid and the count tip, and hides the commodity card;
        // the order tip strip is shown if a commodity is already chosen.
        mPicLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mGridView.setVisibility(View.VISIBLE);
                mImageTipLayout.setVisibility(View.GONE);
                mPostCommodityView.setVisibility(View.GONE);
                mPicOrderTipTxt.setVisibility(View.GONE);
                mPicOrderPicTipLayout.setVisibility(View.VISIBLE);
                if (mOrderDetail != null) {
                    mOrderTipLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        // Request code 100; onActivityResult accepts the result only when both the request and
        // result codes are 100.
        mOrderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(self, CommunityShareBoughtCommodityActivity.class), 100);
            }
        });
    }

    /**
     * 刷新3张图片显示与数量统计
     */
    private void refreshSelectedPic() {
        // Copies the helper's current selection into mSelectPath in place, then reassigns both
        // adapters so the grids rebuild from it.
        mSelectPath.clear();
        mSelectPath.addAll(SelectedPicHelper.getInstance().getSelectedPics());
        mGridView.setAdapter(mImagePreviewAdapter);
        mGridView2.setAdapter(mImagePreviewAdapter2);
        int size = mSelectPath.size();
        // With no pictures the counter and the image tip are hidden; otherwise the counter shows
        // the count.
        if (size > 0) {
            mNumberView.setNumber(size);
            mNumberView.setVisibility(View.VISIBLE);
        } else {
            mNumberView.setVisibility(View.GONE);
            mImageTipLayout.setVisibility(View.GONE);
        }
        // Assumes at most three pictures: with 2 selected the remaining text shows "1" and the
        // selected text shows "2".
        mPicOrderRemainPicTipTxt.setText(String.valueOf(3 - size));
        mPicOrderSelectPicTipTxt.setText(String.valueOf(size));
    }

    /**
     * Picks up selection changes made on other screens each time this one returns to the
     * foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshSelectedPic();
    }

    /**
     * Retry reloads page 1 with animation and the default-filter flag; unlike refreshLoadData it
     * leaves mLastReplyId, mCursor and mMarkReplyMap as they are.
     */
    @Override
    public void onRetry() {
        if (ScreenUtils.isNetworkAvailable()) {
            showLoadingView();
            mAdapter.setPage(1);
            loadData(true, true);
        } else {
            ToastUtil.show(R.string.network_bad);
        }
    }

    private PostDetailEmptyView mEmptyView;

    // 初始化回帖列表和添加头部
    private void initReplyListView() {
        // The empty view must exist before updateHeight, which sets its height.
        mEmptyView = new PostDetailEmptyView(self);
        updateHeight(isVideoTopic);
        mHeadView = new PostDetailHeadView(self);
        mHeadView.setOnHeadListener(new PostDetailHeadView.OnHeadListener() {
            @Override
            public void headLayoutClick() {
                clickHead();
            }

            @Override
            public void postTxtViewClick() {
                clickHead();
            }
        });
        // Header order is head, filter, empty view; the scroll checks in onScroll count on the
        // filter and empty view being the last two headers.
        mShowView.addHeaderView(mHeadView);
        mShowView.addHeaderView(mFilterView);
        mShowView.addHeaderView(mEmptyView);

        // 设置Adapter
        mAdapter = new CommunityPostDetailAdapter(mReplyLists);
        mShowView.setAdapter(mAdapter);

        // 设置监听器
        mShowView.setPullRefreshEnable(true);
        // Loading more starts disabled; loadData enables it once it knows more pages exist or rows
        // are present.
        mShowView.setPullLoadEnable(false);
        mShowView.setAutoDetectionIsMore(false);
        mShowView.setXListViewListener(this);
        mAdapter.setOnReplyPostCommentListener(this);

        mShowView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // When the user starts dragging the list, the input bar collapses back to
                // post-reply mode: no focus, default hint, both panels closed, tips reflecting the
                // current picture and commodity selection.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    mInputEdit.setFocusable(false);
                    mCClickOperateEnum = CClickOperateEnum.NONE;
                    mInputEdit.setHint(R.string.communitypostdetail_input_default);
                    mPicOrderImg.setVisibility(View.VISIBLE);
                    mPicOrderLayout.setVisibility(View.GONE);
                    mEmojiView.setVisibility(View.GONE);
                    if (mSelectPath.size() > 0) {
                        mImageTipLayout.setVisibility(View.VISIBLE);
                    } else {
                        mImageTipLayout.setVisibility(View.GONE);
                    }
                    if (mOrderDetail != null) {
                        mOrderTipLayout.setVisibility(View.VISIBLE);
                    } else {
                        mOrderTipLayout.setVisibility(View.GONE);
                    }
                    hideSoftInput();
                }
                // Load-more fires only when the rows overflow the screen and the last visible
                // position is within three of the end; with 20 items and position 17 visible it
                // starts loading.
                if (absListView.getCount() > absListView.getChildCount()
                        && absListView.getLastVisiblePosition() >= (absListView.getCount() - 3)) {// 接近底部时加载更多
                    // 恢复底部刷新控件的状态
                    mShowView.resetFooterHeight();
                    mShowView.startLoadMore();
                }
                // Within the first two positions the pull-refresh header height is reset.
                if (absListView.getFirstVisiblePosition() < 2) {
                    // 重置头部刷新控件的状态
                    mShowView.resetHeaderHeight();
                }
            }

            // Each scroll event posts a show or hide message for the sticky filter. With H
            // headers, a first visible item below H - 2 means the head is still on screen, so
            // hide; if the in-list filter's top is at or below mSwitchFilterHeight (0) while the
            // first item is at most H - 1, hide; otherwise show.
            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                int title = mFilterView.getTop();
                LogUtils.debug(TAG, "topMargin:" + title + "," + mSwitchFilterHeight + ",firstVisibleItem:" + firstVisibleItem);
                if (firstVisibleItem < mShowView.getHeaderViewsCount() - 2) {
                    mDelayOperateHandler.sendEmptyMessage(HIDE_FILTER);
                } else if (mSwitchFilterHeight - title <= 0 && firstVisibleItem <= mShowView.getHeaderViewsCount() - 1) {
                    mDelayOperateHandler.sendEmptyMessage(HIDE_FILTER);
                } else {
                    mDelayOperateHandler.sendEmptyMessage(SHOW_SHORT_CUT);
                }
            }
        });
    }

    /**
     * 设置ListView Item置顶
     */
    private void setListViewTop() {
        // Jumps to the top and resets the in-list filter's top on API 21 and later; the sticky
        // filter is hidden 200 ms later so the hide runs after the scroll callbacks queued by the
        // jump.
        mShowView.gotoTop();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mFilterView.setTop(0);
        }
        mDelayOperateHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mTopFilterView.setVisibility(View.GONE);
            }
        }, 200);
    }

    /**
     * 初始化下方功能区
     */
    private void initBottom() {
        // 发送帖子的回复的按钮
        mSendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 输入框
                String replyContent = mInputEdit.getText().toString().trim();
                // Blank input after trimming does nothing, and an overdue post ("1") shows the
                // over message instead of sending.
                if (TextUtils.isEmpty(replyContent)) {
                    return;
                }
                if ("1".equals(mOverDue)) {
                    ToastUtil.show(R.string.community_topic_over);
                    return;
                }
                // Login, then phone binding, then the section's sex restriction must pass; a
                // restricted user gets no message.
                if (!UserUtil.isLogin()) {
                    LoginActivity.start(self, 7001);
                } else if (UserUtil.needBindPhone()) {
                    new BindPhoneDialog(self).show();
                } else {
                    if (SexFilterUtils.isRestricted(UserUtil.getSex(), mTopicDetail.getSection_sex())) {
                        return;
                    }
                    // 当前用户id
                    final String uid = PreferenceStore.getString("uid", "");
                    // 根据状态做不同逻辑
                    switch (mCClickOperateEnum) {
                        // Post-reply mode (NONE, and the default branch) compresses the selected
                        // pictures off the main thread and then posts; the task copies mSelectPath
                        // when it is created.
                        case NONE:// 底下回复帖子
                            LogUtils.debug(TAG, "loadReplyPostData");
                            showProgressBar();
                            new CompressAndReplyTask(replyContent,mSelectPath).execute();
                            break;
                        // Comment and reply modes both call loadReplyCommentData, but replying to
                        // one's own uid (mOperateUid) only shows a toast.
                        case COMMENT:
                            LogUtils.debug(TAG, "loadReplyCommentData");
                            if (uid.equals(mOperateUid)) {
                                ToastUtil.show(R.string.communitypostdetail_commentself);
                            } else {
                                showProgressBar();
                                loadReplyCommentData(replyContent);
                            }
                            break;
                        case REPLY:
                            LogUtils.debug(TAG, "loadReplyCommentData");
                            if (uid.equals(mOperateUid)) {
                                ToastUtil.show(R.string.communitypostdetail_commentself);
                            } else {
                                showProgressBar();
                                loadReplyCommentData(replyContent);
                            }
                            break;
                        default://底下回复帖子
                            LogUtils.debug(TAG, "loadReplyPostData");
                            showProgressBar();
                            new CompressAndReplyTask(replyContent,mSelectPath).execute();
                            break;
                    }
                }
            }
        });
        // The emoji button hides the keyboard and waits 200 ms before toggling the emoji panel; in
        // post-reply mode it also closes the picture panel and refreshes both tips.
        mDetailEmojiImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyboardUtil.hideSoftInput(self);
                mDelayOperateHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mEmojiView.getVisibility() == View.VISIBLE) {
                            mEmojiView.setVisibility(View.GONE);
                        } else {
                            showEmojiconFragment();
                        }
                        if (mCClickOperateEnum == CClickOperateEnum.NONE) {// 回复帖子
                            mPicOrderLayout.setVisibility(View.GONE);
                            if (mSelectPath.size() > 0) {
                                mImageTipLayout.setVisibility(View.VISIBLE);
                            } else {
                                mImageTipLayout.setVisibility(View.GONE);
                            }
                            if (mOrderDetail != null) {
                                mOrderTipLayout.setVisibility(View.VISIBLE);
                            } else {
                                mOrderTipLayout.setVisibility(View.GONE);
                            }
                        }
                    }
                }, 200);
            }
        });
        // The picture/commodity button needs a login; it hides the keyboard and emoji panel and
        // then, after 200 ms, toggles the picture/commodity panel.
        mPicOrderImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!UserUtil.isLogin()) {
                    LoginActivity.start(self, 7001);
                } else {
                    KeyboardUtil.hideSoftInput(self);
                    mEmojiView.setVisibility(View.GONE);
                    mDelayOperateHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Closing the panel restores both tips from the current selection.
                            // Opening it hides the order tip when the commodity card is already
                            // visible inside the panel, and hides the image tip while the picture
                            // grid is visible.
                            if (mPicOrderLayout.getVisibility() == View.VISIBLE) {
                                if (mSelectPath.size() > 0) {
                                    mImageTipLayout.setVisibility(View.VISIBLE);
                                } else {
                                    mImageTipLayout.setVisibility(View.GONE);
                                }
                                if (mOrderDetail != null) {
                                    mOrderTipLayout.setVisibility(View.VISIBLE);
                                } else {
                                    mOrderTipLayout.setVisibility(View.GONE);
                                }
                                mPicOrderLayout.setVisibility(View.GONE);
                            } else {
                                if (mPostCommodityView.getVisibility() == View.VISIBLE) {
                                    if (mSelectPath.size() > 0) {
                                        mImageTipLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        mImageTipLayout.setVisibility(View.GONE);
                                    }
                                    mOrderTipLayout.setVisibility(View.GONE);
                                } else {
                                    if (mOrderDetail != null) {
                                        mOrderTipLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        mOrderTipLayout.setVisibility(View.GONE);
                                    }
                                    if (mGridView.getVisibility() == View.GONE) {
                                        if (mSelectPath.size() > 0) {
                                            mImageTipLayout.setVisibility(View.VISIBLE);
                                        } else {
                                            mImageTipLayout.setVisibility(View.GONE);
                                        }
                                    } else {
                                        mImageTipLayout.setVisibility(View.GONE);
                                    }
                                }
                                mPicOrderLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    }, 200);
                }
            }
        });

        // Touching the input closes both panels, refreshes the tips in post-reply mode and makes
        // the field focusable; returning false lets the field still handle the touch itself.
        mInputEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mEmojiView.setVisibility(View.GONE);
                mPicOrderLayout.setVisibility(View.GONE);
                if (mCClickOperateEnum == CClickOperateEnum.NONE) {// 回复帖子
                    if (mSelectPath.size() > 0) {
                        mImageTipLayout.setVisibility(View.VISIBLE);
                    } else {
                        mImageTipLayout.setVisibility(View.GONE);
                    }
                    if (mOrderDetail != null) {
                        mOrderTipLayout.setVisibility(View.VISIBLE);
                    } else {
                        mOrderTipLayout.setVisibility(View.GONE);
                    }
                }
                mInputEdit.setFocusable(true);
                mInputEdit.setFocusableInTouchMode(true);
                mInputEdit.requestFocus();
                return false;
            }
        });
        // Focusability follows focus, and gaining focus while logged out opens the login screen.
        mInputEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                mInputEdit.setFocusable(hasFocus);
                mInputEdit.setFocusableInTouchMode(hasFocus);
                if (hasFocus) {
                    if (!UserUtil.isLogin()) {
                        LoginActivity.start(self, 7001);
                    } else {
                        mInputEdit.requestFocus();
                    }
                }
            }
        });
        mInputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The send button background switches between two drawables depending on whether
                // the text is empty.
                if (s.length() == 0) {
                    mSendBtn.setBackgroundResource(R.drawable.bg_communitypostdetailsend);
                } else {
                    mSendBtn.setBackgroundResource(R.drawable.bg_communitypostdetailsendable);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 重置状态，置顶聚焦
     */
    private void resetInputState() {
        // Clears the text and hides the keyboard after a successful send; both callers then set
        // focusable to false and return to post-reply mode.
        mEmojiView.setVisibility(View.GONE);
        mInputEdit.setFocusable(true);
        mInputEdit.setFocusableInTouchMode(true);
        mInputEdit.requestFocus();
        mInputEdit.setText("");
        KeyboardUtil.hideSoftInput(self);
    }

    /**
     * Each call replaces the emoji container with a new EmojiFragment before making it visible.
     */
    private void showEmojiconFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.post_detail_emojicons, EmojiFragment.newInstance())
                .commit();
        mEmojiView.setVisibility(View.VISIBLE);
    }

    /**
     * The emoji fragment reports through EventBus: "input_cmd" inserts the emoji and "delete_cmd"
     * deletes backwards; other commands are ignored.
     */
    @Subscribe
    public void onEvent(EmojiCommandEvent event) {
        if (event.getCommand().equals("input_cmd")) {
            EmojiFragment.input(mInputEdit, event.getEmoji());
        }
        if (event.getCommand().equals("delete_cmd")) {
            EmojiFragment.backspace(mInputEdit);
        }
    }

    /**
     * Any selection-change event resyncs the grids and counters from SelectedPicHelper.
     */
    @Subscribe
    public void onEvent(CommunitySelectPicEvent event) {
        refreshSelectedPic();
    }

    @BindView(R.id.post_detail_picorder_layout)
    LinearLayout mPicOrderLayout;

    @BindView(R.id.community_postdetail_image_preview_gridview)
    NoScrollGridView mGridView;

    @BindView(R.id.community_postdetail_image_preview_gridview2)
    NoScrollGridView mGridView2;

    /**
     * 选择取消图片
     */
    @BindView(R.id.community_postdetail_selectcancel_img_layout)
    RelativeLayout mSelectCancelImgLayout;

    private ImagePreviewAdapter mImagePreviewAdapter;
    private ImagePreviewAdapter mImagePreviewAdapter2;

    /**
     * 表情面板
     */
    @BindView(R.id.post_detail_emojicons)
    View mEmojiView;
    @BindView(R.id.post_detail_emoji_btn)
    ImageView mDetailEmojiImg;

    /**
     * 点击头部
     */
    private void clickHead() {
        // Tapping the head is blocked on an overdue post; otherwise the tips are refreshed from
        // the current selection.
        if ("1".equals(mOverDue)) {
            ToastUtil.show(R.string.community_topic_over);
            return;
        }
        if (mSelectPath.size() > 0) {
            mImageTipLayout.setVisibility(View.VISIBLE);
        } else {
            mImageTipLayout.setVisibility(View.GONE);
        }
        if (mOrderDetail != null) {
            mOrderTipLayout.setVisibility(View.VISIBLE);
        } else {
            mOrderTipLayout.setVisibility(View.GONE);
        }
        // 输入框
        if (KeyboardUtil.isSoftInputShown(self, mInputEdit)) {
            // An open keyboard means this tap closes it, so the mode returns to post-reply;
            // otherwise the field gets focus before the keyboard is toggled.
            mInputEdit.setFocusable(false);
            mCClickOperateEnum = CClickOperateEnum.NONE;
            mInputEdit.setHint(R.string.communitypostdetail_input_default);
            mPicOrderImg.setVisibility(View.VISIBLE);
        } else {
            mInputEdit.setFocusable(true);
            mInputEdit.setFocusableInTouchMode(true);
            mInputEdit.requestFocus();
        }

        // Priority: an open emoji panel is closed first, then an open picture panel; only when
        // neither is open is the keyboard toggled.
        if (mEmojiView.getVisibility() == View.VISIBLE) {
            mEmojiView.setVisibility(View.GONE);
        } else if (mPicOrderLayout.getVisibility() == View.VISIBLE) {
            mPicOrderLayout.setVisibility(View.GONE);
        } else {
            KeyboardUtil.toggleSoftInput(self);
        }
    }

    /**
     * Pull-down refresh keeps the default-filter flag set.
     */
    @Override
    public void onRefresh() {
        refreshLoadData(true);
    }

    /**
     * 刷新加载数据
     */
    private void refreshLoadData(boolean isDefaultFilter) {
        // A load already in progress wins. Otherwise paging goes back to page 1 with cursor and
        // last id "0", and clearing mMarkReplyMap lets the duplicate check accept every id again.
        if (mAdapter.isLoading()) {
            return;
        }
        mShowView.refreshDefaultValue();
        mAdapter.setIsRefresh(true);
        mAdapter.setIsLoading(true);
        mAdapter.setPage(1);
        mLastReplyId = "0";
        mCursor = "0";
        mMarkReplyMap.clear();
        loadData(true, isDefaultFilter);
    }

    /**
     * Continues from the page loadData already advanced to, keeping the cursor and last id from
     * the previous response.
     */
    @Override
    public void onLoadMore() {
        if (mAdapter.isLoading()) {
            return;
        }
        mAdapter.setIsRefresh(false);
        mAdapter.setIsLoading(true);
        loadData(false, false);
    }

    /**
     * 加载帖子的回复帖子数据
     *
     * @param isShowAnim 是否显示动画
     */
    private void loadData(final boolean isShowAnim, final boolean isDefaultFilter) {
        // Requests one page for the current act and sort; the response's last_reply_id and cursor
        // are stored and sent with the next page request.
        CommunityRequestHelper.getPostDetail(mId, mAdapter.getAct(), mAdapter.getSort(), mLastReplyId, mCursor, isDefaultFilter, mAdapter.getPage(), new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadFail(Throwable throwable, String s) {
                // Failure on page 1 shows the no-network view; failure on a later page keeps the
                // rows and shows a toast.
                hideProgressBar();
                showContentView();
                mAdapter.setIsLoading(false);
                mShowView.stop();
                if (mAdapter.getPage() == 1) {
                    showNoWifi();
                } else {
                    ToastUtil.show(R.string.network_bad);
                }
            }

            @Override
            public void onLoadSuccess(int code, String s) {
                hideProgressBar();
                showContentView();
                mAdapter.setIsLoading(false);
                mShowView.stop();
                // The regex matches a literal backslash followed by r, so each such two-character
                // sequence in the raw response becomes a newline before parsing.
                s = s.replaceAll("\\\\r", "\n");
                LogUtils.debug(TAG, "getCommunityPostDetail onLoadSuccess:" + s);
                CommunityPostDetailDetails communityPostDetailDetails = JsonUtil.fromJson(CommunityPostDetailDetails.class, s);

                // An unparsable response or missing data ends here with a toast, leaving the list
                // as it was.
                if (communityPostDetailDetails == null) {
                    ToastUtil.show(R.string.server_response_null);
                    return;
                }
                switch (communityPostDetailDetails.getError_code()) {
                    case 0:

                        CommunityPostDetailDetails.CommunityPostDetailDetail data = communityPostDetailDetails.getData();
                        if (data == null) {
                            ToastUtil.show(R.string.server_response_null);
                            return;
                        }
                        // 获取主贴详情
                        mLastReplyId = data.getLast_reply_id();
                        mCursor = data.getCursor();

                        // Only page 1 replaces the topic; mTopicDetail and mOrderInfo are set
                        // before updateTopic so initVideo and the share payload see the new topic.
                        if (mAdapter.getPage() == 1) {
                            CommunityTopicDetail topicDetail = data.getTopic();
                            if (topicDetail != null) {
                                mTopicDetail = topicDetail;
                                mOrderInfo = data.getOrder();
                                updateTopic(topicDetail, data.getOrder());
                            }
                            // The picture index is rebuilt from the topic pictures; reply pictures
                            // are added back below as rows are processed.
                            mAllPicList.clear();
                            mAllPicList.addAll(mTopicPicList);
                            // 默认状态下
                            if (isDefaultFilter) {
                                if ("0".equals(mAdapter.getAct()) && "asc".equals(mAdapter.getSort())) {
                                    mHeadView.setCommodityInfo(data.getOrder());
                                }
                            }
                            //更新topic布局的高度
                            updateHeight("2".equals("" + mTopicDetail.getType()));
                        }
                        // 获取帖子回复列表
                        List<CommunityPostDetailReplyDetail> postReplyLists = data.getReply();
                        // A missing reply list returns before any paging change, so the page is
                        // not advanced.
                        if (postReplyLists == null) {
                            return;
                        }
                        // A refresh clears the rows once, then the flag is dropped so later pages
                        // append.
                        if (mAdapter.isRefresh()) {
                            mReplyLists.clear();
                            mAdapter.setIsRefresh(false);
                        }
                        final int size = postReplyLists.size();
                        LogUtils.debug(TAG, "size:" + size + ",countReply:" + countReply);
                        // 移除末尾本地追加的回帖
                        int end = 0;
                        int Size = mReplyLists.size();
                        if (Size > 10) {
                            end = Size - 10;
                        }
                        LogUtils.debug(TAG, "end" + end);
                        for (int i = Size - 1; i >= end; i--) {
                            CommunityPostDetailReplyDetail replyDetail1 = mReplyLists.get(i);
                            if (replyDetail1 == null) {
                                return;
                            }
                            // Locally appended rows are removed together with their pictures; they
                            // were never put in mMarkReplyMap, so the server's copy of the same
                            // reply passes the duplicate check below.
                            if ("1".equals(replyDetail1.getIs_append())) {
                                CommunityReplyPicDetail replyPicDetail1 = mReplyLists.get(i).getReply_pic();
                                if (replyPicDetail1 != null) {
                                    List<String> picList = replyPicDetail1.getBig();
                                    if (picList != null) {
                                        for (int j = 0; j < picList.size(); j++) {
                                            mAllPicList.remove(picList.get(j));
                                        }
                                    }
                                }
                                mReplyLists.remove(i);
                            }
                        }
                        // Each non-null reply's pictures go into mAllPicList, and the row is added
                        // only if its id is not yet in mMarkReplyMap.
                        for (int i = 0; i < postReplyLists.size(); i++) {
                            CommunityPostDetailReplyDetail replyDetail = postReplyLists.get(i);
                            if (replyDetail != null) {
                                CommunityReplyPicDetail replyPicDetail = replyDetail.getReply_pic();
                                if (replyPicDetail != null) {
                                    List<String> picList = replyPicDetail.getBig();
                                    if (picList != null) {
                                        mAllPicList.addAll(picList);
                                    }
                                }
                                String id = replyDetail.getId();
                                if (!mMarkReplyMap.containsKey(id)) {
                                    mReplyLists.add(replyDetail);
                                    mMarkReplyMap.put(replyDetail.getId(), "");
                                }
                            }
                        }

                        // 刷新列表
                        if (mAdapter.getPage() == 1) {
                            if (size == countReply) {
                                mAdapter.notifyDataSetChanged(isShowAnim);
                            } else {
                                mAdapter.notifyDataSetChanged(true);
                            }
                            countReply = size;
                        } else {
                            mAdapter.notifyDataSetChanged(isShowAnim);
                        }
                        LogUtils.debug(TAG, "page:" + mAdapter.getPage() + ",totalpage:" + data.getTotal_page());

                        // With more pages the page number advances (page 1 of 3 becomes 2). On the
                        // last page load-more stays enabled while rows exist, the empty message
                        // appears only with no rows, and the footer shows no more.
                        if (mAdapter.getPage() < data.getTotal_page()) {// 需要加载下一页
                            mShowView.setPullLoadEnable(true);
                            mAdapter.setPage(mAdapter.getPage() + 1);
                            showNoReplyLayout(false);
                        } else {// 当前页就是总页数
                            if (mReplyLists.size() > 0) {
                                mShowView.setPullLoadEnable(true);
                                showNoReplyLayout(false);
                            } else {
                                mShowView.setPullLoadEnable(false);
                                showNoReplyLayout(true);
                            }
                            mShowView.setFootNoMore();
                        }
                        break;
                    // Code -400 switches to the empty view; any other non-zero code shows the
                    // server's message.
                    case -400:// 帖子数据不存在
                        showEmptyView();
                        break;
                    default:
                        ToastUtil.showText(communityPostDetailDetails.getError_message());
                        break;
                }
            }
        });
    }

    /**
     * The message shown depends on mFilterPosition, with one message for tab 0 and another for tab
     * 1; other tabs keep whatever message was set last.
     */
    private void showNoReplyLayout(boolean isShow) {
        if (isShow) {
            switch (mFilterPosition) {
                case 0:
                    mEmptyView.setMsg("\u5feb\u6765\u56de\u5e16\u62a2\u6c99\u53d1\u54e6~");
                    break;
                case 1:
                    mEmptyView.setMsg("\u697c\u4e3b\u8fd8\u672a\u56de\u5e16\u54e6~");
                    break;
            }
            mEmptyView.isShow(true);
        } else {
            mEmptyView.isShow(false);
        }
    }

    /**
     * 更新topic布局的高度
     */
    private void updateHeight(boolean isVideo) {
        // Stores the type for onDestroy and onPause, places the sticky filter as in initFilter,
        // and sizes the empty view to the screen height minus 48dp and 40dp, minus 210dp for video
        // or 48dp otherwise. At 1920px and 3px per dp: 1920 - 144 - 120 = 1656, then 1026 for
        // video or 1512 otherwise.
        isVideoTopic = isVideo;
        if (isVideoTopic) {
            LinearLayout.LayoutParams videoParams = new LinearLayout.LayoutParams(mTopFilterView.getLayoutParams());
            videoParams.setMargins(0, ScreenUtils.getScreenWidth() * 9 / 16 - DensityUtil.dp2px(48), 0, 0);
            mTopFilterView.setLayoutParams(videoParams);
        } else {
            LinearLayout.LayoutParams videoParams = new LinearLayout.LayoutParams(mTopFilterView.getLayoutParams());
            videoParams.setMargins(0, 0, 0, 0);
            mTopFilterView.setLayoutParams(videoParams);
        }
        int height = ScreenUtils.getScreenHeight() - DensityUtil.dp2px(48) - DensityUtil.dp2px(40);
        if (isVideo) {
            height = height - DensityUtil.dp2px(210);
        } else {
            height = height - DensityUtil.dp2px(48);
        }
        mEmptyView.setHeight(height);
    }

    /**
     * Fills the head and video, then chooses the empty or content view from the delete status and
     * the toolbar and shortcut menu from the topic type.
     */
    private void updateTopic(final CommunityTopicDetail topicDetail, final CommodityInfo info) {
        mHeadView.setData(topicDetail, showPlateFromSource, mId);
        initVideo();
        String replyCount = topicDetail.getReply_count();
        // An empty or "0" reply count disables load-more; loadData may enable it again after
        // reading the page counts.
        if (TextUtils.isEmpty(replyCount) || "0".equals(replyCount)) {
            mShowView.setPullLoadEnable(false);
        } else {
            mShowView.setVisibility(View.VISIBLE);
        }
        List<String> topicPicList = topicDetail.getPic();
        // Topic pictures are replaced only when the new list is non-empty, so an empty list keeps
        // the previous pictures.
        if (!ListUtils.isEmpty(topicPicList)) {
            mTopicPicList.clear();
            mTopicPicList.addAll(topicPicList);
        }
        mOverDue = topicDetail.getOverdue();
        String del_status = topicDetail.getDel_status();
        // A delete status of "1" or "2" switches to the empty view, overriding the showContentView
        // call made earlier in onLoadSuccess.
        if ("1".equals(del_status) || "2".equals(del_status)) {
            showEmptyView();
        } else {
            showContentView();
        }
        // Video topics show the video toolbar and feed its shortcut menu the favourite state;
        // others use the base toolbar and menu. mSwitchFilterHeight is 0 in both cases.
        if (("" + topicDetail.getType()).equals("2")) {
            mShortCut2View.setTopicCollectStatus(topicDetail, info, topicDetail.getIs_favorites());
            mSwitchFilterHeight = 0;
            mToolbar2View.setVisibility(View.VISIBLE);
        } else {
            mShortCutView.setTopicCollectStatus(topicDetail, info, topicDetail.getIs_favorites());
            mSwitchFilterHeight = 0;
            getToolbarView().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a local reply row from the stored nickname, head picture and uid plus the server's
     * mark, level and honor, marked is_belong "1" and is_append "1" so loadData drops it on the
     * next load. The row gets an empty comment list and its pictures are appended to mAllPicList.
     */
    private void addReplyPostData(String replyContent, String replyId, CommunityReplyPicDetail replyPicDetail, CommodityInfo commodityInfo, CommunityUserDetail user, String section_moderator_mark) {
        CommunityPostDetailReplyDetail replyDetail = new CommunityPostDetailReplyDetail();
        CommunityUserDetail userDetail = new CommunityUserDetail();
        String nickname = PreferenceStore.getString("cm_nick", "");
        String headPic = PreferenceStore.getString("head_sculpture", "");
        String uid = PreferenceStore.getString("uid", "");
        userDetail.setHead_pic(headPic);
        userDetail.setNickname(nickname);
        userDetail.setUid(uid);
        if (user != null) {
            userDetail.setMark(user.getMark());
            userDetail.setLevel(user.getLevel());
            userDetail.setHonor(user.getHonor());
        } else {
            userDetail.setMark("");
        }
        replyDetail.setUser(userDetail);
        replyDetail.setTime_str("\u521a\u521a");
        replyDetail.setId(replyId);
        replyDetail.setIs_belong("1");
        replyDetail.setIs_append("1");
        replyDetail.setSection_moderator_mark(section_moderator_mark);
        if (replyPicDetail != null) {
            replyDetail.setReply_pic(replyPicDetail);
            List<String> picList = replyPicDetail.getBig();
            if (picList != null) {
                mAllPicList.addAll(picList);
            }
        }
        if (commodityInfo != null) {
            replyDetail.setOrder(commodityInfo);
        }
        CommunityPostDetailCommentDetail commentDetail = new CommunityPostDetailCommentDetail();
        commentDetail.setInfo(new ArrayList<CommunityCommentInfo>());
        replyDetail.setComment(commentDetail);
        replyDetail.setContent(replyContent);
        mAdapter.addItem(replyDetail);
        mHeadView.addOneReplyCount();
    }

    /**
     * 回复评论
     */
    private void loadReplyCommentData(final String replyContent) {
        // Sends the reply using mReplyId and mCommentId, which onReplyPostCommentListener set when
        // a comment or reply was tapped.
        CommunityRequestHelper.replyComment(mId, mReplyId, mCommentId, replyContent, new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadFail(Throwable throwable, String s) {
                hideProgressBar();
                ToastUtil.show(R.string.network_bad);
            }

            @Override
            public void onLoadSuccess(int i, String s) {
                hideProgressBar();
                LogUtils.debug(TAG, "loadReplyCommentData content:" + s);
                CommunityResponseCommentDetails replyCommentDetails = JsonUtil.fromJson(CommunityResponseCommentDetails.class, s);
                if (replyCommentDetails == null) {
                    ToastUtil.show(R.string.server_response_null);
                    return;
                }
                switch (replyCommentDetails.getError_code()) {
                    case 0:
                        // A missing data object gives an empty reply id and an empty experience
                        // string, which shows the server message instead of the value dialog.
                        CommunityResponseCommentDetails.CommunityResponseCommentDetail data = replyCommentDetails.getData();
                        String replyId = (data != null) ? data.getId() : "";
                        // 重置状态，置顶聚焦
                        resetInputState();
                        mInputEdit.setFocusable(false);
                        mCClickOperateEnum = CClickOperateEnum.NONE;
                        mInputEdit.setHint(R.string.communitypostdetail_input_default);
                        mPicOrderImg.setVisibility(View.VISIBLE);
                        mDetailEmojiImg.setImageResource(R.drawable.menu_biaoqing);
                        addReplyCommentData(replyContent, replyId);
                        mAdapter.notifyDataSetChanged(false);
                        BrowseStatHelper.getInstance().update();
                        showAddValeDialog(replyCommentDetails.getError_message(), (data != null) ? data.getExp_info().getExp() : "");
                        break;
                    case -180:
                        ToastUtil.showText(replyCommentDetails.getError_message());
                        break;
                    // Codes 2, 3, 5 and 6 show the message and log the user out; -400 shows it and
                    // closes the screen; every other code only shows it.
                    case 2:
                    case 3:
                    case 5:
                    case 6:
                        ToastUtil.showText(replyCommentDetails.getError_message());
                        UserUtil.logout();
                        break;
                    case -400:// 帖子数据不存在
                        ToastUtil.showText(replyCommentDetails.getError_message());
                        finish();
                        break;
                    case -500:
                        ToastUtil.showText(replyCommentDetails.getError_message());
                        break;
                    case -600:
                        ToastUtil.showText(replyCommentDetails.getError_message());
                        break;
                    default:
                        ToastUtil.showText(replyCommentDetails.getError_message());
                        break;
                }
            }
        });
    }

    /**
     * 添加评论数据
     *
     * @param replyCommentContent 回复评论内容
     * @param replyCommentId      回复评论id
     */
    private void addReplyCommentData(String replyCommentContent, String replyCommentId) {
        // Comment adapters are stored per reply row, keyed by mPosition; when the map or that
        // row's adapter is missing nothing is added.
        LogUtils.debug(TAG, "addReplyCommentData content:" + replyCommentContent + ",mPosition:" + mPosition);
        SparseArray<CommunityCommentAdapter> commentAdapterMap = mAdapter.getAdapterList();
        if (commentAdapterMap == null) {
            LogUtils.debug(TAG, "commentAdapteMap == null");
            return;
        }
        CommunityCommentAdapter commentAdapter = commentAdapterMap.get(mPosition);
        if (commentAdapter == null) {
            LogUtils.debug(TAG, "adapter == null");
            return;
        }
        CommunityCommentInfo communityCommentInfo = new CommunityCommentInfo();
        communityCommentInfo.setContent(replyCommentContent);
        CommunityUserDetail userDetail = new CommunityUserDetail();
        CommunityUserDetail toUserDetail = new CommunityUserDetail();
        userDetail.setNickname(PreferenceStore.getString("cm_nick", ""));
        userDetail.setUid(UserUtil.getUid());
        toUserDetail.setNickname(mReplyNickname);
        toUserDetail.setUid(mOperateUid);
        communityCommentInfo.setUser(userDetail);
        communityCommentInfo.setTo_user(toUserDetail);
        communityCommentInfo.setIs_belong("1");
        communityCommentInfo.setIs_append("1");
        communityCommentInfo.setId(replyCommentId);
        // The comment is added from the current user to mOperateUid and mReplyNickname and marked
        // is_append "1"; the head's reply count goes up by one.
        commentAdapter.addItem(communityCommentInfo);
        mHeadView.addOneReplyCount();
        SparseArray<String> postReplyList = mAdapter.getRefreshList();
        if (postReplyList == null) {
            return;
        }
        // Marks row mPosition with "0" in the adapter's refresh list so that row is not refreshed.
        postReplyList.put(mPosition, "0");// 第i个不刷新
    }

    /**
     * 删除回帖
     */
    private void loadDeleteRelpyPostData(String postId, final int postion) {
        // Deletes a reply on the server; on success the row at the given position, its pictures
        // and its id mark are removed locally.
        LogUtils.debug(TAG, "loadDeleteRelpyPostData");
        CommunityRequestHelper.deleteReply(postId, new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadFail(Throwable throwable, String s) {
                LogUtils.debug(TAG, "onLoadFail content:" + s);
                hideProgressBar();
                ToastUtil.show(R.string.network_bad);
            }

            @Override
            public void onLoadSuccess(int i, String s) {
                hideProgressBar();
                LogUtils.debug(TAG, "loadDeleteRelpyPostData onLoadSuccess content:" + s);
                ResponseStatus responseStatus = JsonUtil.fromJson(ResponseStatus.class, s);
                if (responseStatus == null) {
                    ToastUtil.show(R.string.server_response_null);
                    return;
                }
                switch (responseStatus.getError_code()) {
                    case 0:
                        ToastUtil.showText(responseStatus.getError_message());
                        mHeadView.removeOneReplyCount();
                        List<CommunityPostDetailReplyDetail> list = mAdapter.getItems();
                        if (list != null) {
                            // The count is checked before removal, so 1 means this delete empties
                            // the list: the empty message shows and load-more is disabled.
                            if (mAdapter.getCount() == 1) {
                                showNoReplyLayout(true);
                                mShowView.setPullLoadEnable(false);
                            }
                        }
                        // The row is read before mAdapter.remove so its pictures can leave
                        // mAllPicList and its id can leave mMarkReplyMap, letting the server row
                        // be accepted again if it reappears.
                        CommunityPostDetailReplyDetail detailReply = mReplyLists.get(postion);
                        if (detailReply != null) {
                            CommunityReplyPicDetail pic = detailReply.getReply_pic();
                            if (pic != null) {
                                List<String> picList = pic.getBig();
                                if (picList != null) {
                                    for (int j = 0; j < picList.size(); j++) {
                                        mAllPicList.remove(picList.get(j));
                                    }
                                }
                            }
                            String id = detailReply.getId();
                            if (mMarkReplyMap.containsKey(id)) {
                                mMarkReplyMap.remove(id);
                            }
                        }
                        mAdapter.remove(postion);
                        break;
                    case 2:
                    case 3:
                    case 5:
                    case 6:
                        ToastUtil.showText(responseStatus.getError_message());
                        UserUtil.logout();
                        break;
                    default:
                        ToastUtil.showText(responseStatus.getError_message());
                        break;
                }
            }
        });
    }

    /**
     * 删除评论
     */
    private void loadDeleteRelpyCommentData(String commentId, final int postion, final int subPostion) {
        LogUtils.debug(TAG, "loadDeleteRelpyCommentData");
        // Deletes a comment on the server; on success the head count drops and the comment is
        // removed from the position's comment adapter when the map has more entries than the
        // position.
        CommunityRequestHelper.deleteComment(commentId, new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadFail(Throwable throwable, String s) {
                LogUtils.debug(TAG, "onLoadFail content:" + s);
                hideProgressBar();
                ToastUtil.show(R.string.network_bad);
            }

            @Override
            public void onLoadSuccess(int i, String s) {
                hideProgressBar();
                LogUtils.debug(TAG, "loadDeleteRelpyCommentData onLoadSuccess content:" + s);
                ResponseStatus responseStatus = JsonUtil.fromJson(ResponseStatus.class, s);
                if (responseStatus == null) {
                    ToastUtil.show(R.string.server_response_null);
                    return;
                }
                switch (responseStatus.getError_code()) {
                    case 0:
                        ToastUtil.showText(responseStatus.getError_message());
                        mHeadView.removeOneReplyCount();
                        SparseArray<CommunityCommentAdapter> commentAdapterSparseArray = mAdapter.getAdapterList();
                        if (commentAdapterSparseArray != null) {
                            if (commentAdapterSparseArray.size() > postion) {
                                CommunityCommentAdapter communityCommentAdapter = commentAdapterSparseArray.get(postion);
                                communityCommentAdapter.removeItem(subPostion);
                            }
                        }
                        mAdapter.notifyDataSetChanged(false);
                        break;
                    case 2:
                    case 3:
                    case 5:
                    case 6:
                        ToastUtil.showText(responseStatus.getError_message());
                        UserUtil.logout();
                        break;
                    default:
                        ToastUtil.showText(responseStatus.getError_message());
                        break;
                }
            }
        });
    }

    /**
     * 点赞
     */
    private void loadStarData(String id, String type, String touid, String postId) {
        // Sends a like; success changes nothing on this screen, while codes 2, 3, 5 and 6 log the
        // user out.
        CommunityRequestHelper.star(id, type, new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadFail(Throwable throwable, String s) {
                ToastUtil.showText(self.getString(R.string.network_bad));
            }

            @Override
            public void onLoadSuccess(int i, String s) {
                LogUtils.debug(TAG, "getCommunityPostStar content:" + s);
                ResponseStatus responseStatus = JsonUtil.fromJson(ResponseStatus.class, s);
                if (responseStatus == null) {
                    ToastUtil.showText(self.getString(R.string.server_response_null));
                    return;
                }
                switch (responseStatus.getError_code()) {
                    case 0:
                        break;
                    case 2:
                    case 3:
                    case 5:
                    case 6:
                        ToastUtil.showText(responseStatus.getError_message());
                        UserUtil.logout();
                        break;
                    default:
                        ToastUtil.showText(responseStatus.getError_message());
                        break;
                }
            }
        });
    }

    /**
     * Clears the shared picture selection and cache so a later screen starts empty, and
     * unregisters from EventBus; the player is destroyed only when the last topic type set by
     * updateHeight was video.
     */
    @Override
    public void onDestroy() {
        SelectedPicHelper.getInstance().clear();
        CacheHelper.getInstance().clear();
        EventBusHelper.getInstance().unregister(self);
        if (isVideoTopic) {
            mVideoView.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * An external reload does the same reset as refreshLoadData but reloads without animation and
     * without the default-filter flag.
     */
    @Subscribe
    public void onEvent(CommunityPostDetailEvent event) {
        if (mAdapter.isLoading()) {
            return;
        }
        mShowView.refreshDefaultValue();
        mAdapter.setIsRefresh(true);
        mAdapter.setIsLoading(true);
        mAdapter.setPage(1);
        mLastReplyId = "0";
        mCursor = "0";
        mMarkReplyMap.clear();
        loadData(false, false);
    }

    @Subscribe
    public void onEvent(CommunityPostDetailClickPicEvent event) {
        // Opens the preview at the tapped URL's index in mAllPicList, or -1 when it is not in the
        // list, with the whole list.
        PicPreviewActivity.start(self, mAllPicList.indexOf(event.getObj()), mAllPicList);
    }

    /**
     * 回复帖子或评论操作回调
     */
    @Override
    public void onReplyPostCommentListener(CommunityPostDetailInterfaceDetail interfaceDetail) {
        // Called by the adapter when a row is tapped. It stores the target position, uid and
        // nickname, then either prepares a comment reply, offers a delete, or collapses the bar,
        // depending on the operation and on whether the keyboard is open.
        LogUtils.debug(TAG, "onReplyPostCommentListener");
        if (interfaceDetail == null) {
            return;
        }
        if ("1".equals(mOverDue)) {
            ToastUtil.show(R.string.community_topic_over);
            return;
        }
        // A tap carrying neither a post id nor a comment id is ignored.
        if (TextUtils.isEmpty(interfaceDetail.getPost_id()) && TextUtils.isEmpty(interfaceDetail.getComment_id())) {
            return;
        }
        mPosition = interfaceDetail.getPostion();
        mOperateUid = interfaceDetail.getUid();
        mReplyNickname = interfaceDetail.getNickname();
        // Logged out: the target and hint are stored before opening login, so the bar is already
        // in that reply mode when the user comes back.
        if (!UserUtil.isLogin()) {
            mCClickOperateEnum = interfaceDetail.getClick_operate();
            mReplyId = interfaceDetail.getPost_id();
            mCommentId = interfaceDetail.getComment_id();
            mInputEdit.setHint("\u56de\u590d" + interfaceDetail.getNickname());
            mPicOrderImg.setVisibility(View.GONE);
            LoginActivity.start(self, 7001);
        } else {
            // An open emoji panel or picture panel is closed first and the tap does nothing else.
            if (mEmojiView.getVisibility() == View.VISIBLE) {
                mEmojiView.setVisibility(View.GONE);
            } else if (mPicOrderLayout.getVisibility() == View.VISIBLE) {
                mPicOrderLayout.setVisibility(View.GONE);
                if (mSelectPath.size() > 0) {
                    mImageTipLayout.setVisibility(View.VISIBLE);
                } else {
                    mImageTipLayout.setVisibility(View.GONE);
                }
                if (mOrderDetail != null) {
                    mOrderTipLayout.setVisibility(View.VISIBLE);
                } else {
                    mOrderTipLayout.setVisibility(View.GONE);
                }
            } else {
                // 键盘是否弹起
                boolean isKeyboardShown = KeyboardUtil.isSoftInputShown(this, mInputEdit);
                switch (interfaceDetail.getClick_operate()) {
                    // Comment and reply taps switch the bar to that mode, hide the picture button
                    // and both tips, and show the nickname hint.
                    case COMMENT:
                        mCClickOperateEnum = interfaceDetail.getClick_operate();
                        mReplyId = interfaceDetail.getPost_id();
                        mCommentId = interfaceDetail.getComment_id();
                        mInputEdit.setHint("\u56de\u590d" + interfaceDetail.getNickname());
                        mPicOrderImg.setVisibility(View.GONE);
                        mOrderTipLayout.setVisibility(View.GONE);
                        mImageTipLayout.setVisibility(View.GONE);
                        break;
                    case REPLY:
                        mCClickOperateEnum = interfaceDetail.getClick_operate();
                        mReplyId = interfaceDetail.getPost_id();
                        mCommentId = interfaceDetail.getComment_id();
                        mInputEdit.setHint("\u56de\u590d" + interfaceDetail.getNickname());
                        mPicOrderImg.setVisibility(View.GONE);
                        mOrderTipLayout.setVisibility(View.GONE);
                        mImageTipLayout.setVisibility(View.GONE);
                        break;
                    // Delete confirmations open only while the keyboard is closed, and they return
                    // the bar to post-reply mode before asking.
                    case DELETE_COMMENT:
                        if (!isKeyboardShown) {
                            mCClickOperateEnum = CClickOperateEnum.NONE;
                            mInputEdit.setHint(R.string.communitypostdetail_input_default);
                            mPicOrderImg.setVisibility(View.VISIBLE);
                            BottomDialog bottomDialog = new BottomDialog(self);
                            bottomDialog.setMessage("\u662f\u5426\u5220\u9664\u8fd9\u6761\u8bc4\u8bba");
                            bottomDialog.setOnBottomDialogListener(new BottomDialog.OnBottomDialogListener() {
                                @Override
                                public void onOkClick() {
                                    if (!UserUtil.isLogin()) {
                                        LoginActivity.start(self, 7001);
                                    } else {
                                        showProgressBar();
                                        loadDeleteRelpyCommentData(interfaceDetail.getComment_id(), interfaceDetail.getPostion(), interfaceDetail.getSub_position());
                                    }
                                }

                                @Override
                                public void onCancelClick() {
                                }
                            });
                            bottomDialog.show();
                        }
                        break;
                    case DELETE_REPLY:
                        if (!isKeyboardShown) {
                            mCClickOperateEnum = CClickOperateEnum.NONE;
                            mInputEdit.setHint(R.string.communitypostdetail_input_default);
                            mPicOrderImg.setVisibility(View.VISIBLE);
                            BottomDialog bottomDialog = new BottomDialog(self);
                            bottomDialog.setMessage("\u662f\u5426\u5220\u9664\u8fd9\u6761\u56de\u5e16");
                            bottomDialog.setOnBottomDialogListener(new BottomDialog.OnBottomDialogListener() {
                                @Override
                                public void onOkClick() {
                                    if (!UserUtil.isLogin()) {
                                        LoginActivity.start(self, 7001);
                                    } else {
                                        showProgressBar();
                                        loadDeleteRelpyPostData(interfaceDetail.getPost_id(), interfaceDetail.getPostion());
                                    }
                                }

                                @Override
                                public void onCancelClick() {
                                }
                            });
                            bottomDialog.show();
                        }
                        break;
                    default:
                        break;
                }
                // With the keyboard open, any tap collapses the bar and returns to post-reply
                // mode, which also undoes the comment or reply setup made just above.
                if (isKeyboardShown) {
                    mInputEdit.setFocusable(false);
                    mCClickOperateEnum = CClickOperateEnum.NONE;
                    mInputEdit.setHint(R.string.communitypostdetail_input_default);
                    mPicOrderImg.setVisibility(View.VISIBLE);
                    mDetailEmojiImg.setImageResource(R.drawable.menu_biaoqing);
                    if (mSelectPath.size() > 0) {
                        mImageTipLayout.setVisibility(View.VISIBLE);
                    } else {
                        mImageTipLayout.setVisibility(View.GONE);
                    }
                    if (mOrderDetail != null) {
                        mOrderTipLayout.setVisibility(View.VISIBLE);
                    } else {
                        mOrderTipLayout.setVisibility(View.GONE);
                    }
                    KeyboardUtil.hideSoftInput(self);
                } else {
                    // With the keyboard closed, every operation except the two deletes focuses the
                    // input and opens the keyboard.
                    if (!(interfaceDetail.getClick_operate() == CClickOperateEnum.DELETE_REPLY
                            || interfaceDetail.getClick_operate() == CClickOperateEnum.DELETE_COMMENT)) {
                        mInputEdit.setFocusable(true);
                        mInputEdit.setFocusableInTouchMode(true);
                        mInputEdit.requestFocus();
                        KeyboardUtil.showSoftInput(mInputEdit);
                    }
                }
            }
        }
    }

    /**
     * Plain String events are received and ignored.
     */
    @Subscribe
    public void onEvent(String content) {
    }


    /**
     * The chosen bought commodity; a non-null value is what the tip-visibility checks treat as a
     * selected commodity.
     */
    private CommunityOrderDetail mOrderDetail;

    /**
     * Only request code 100 with result code 100 is handled, and the extra may still be null, in
     * which case nothing changes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == 100) {
            LogUtils.debug(TAG, "communityshareboughtcommodity back");
            mOrderDetail = (CommunityOrderDetail) data.getSerializableExtra("community_order_detail");
            if (mOrderDetail != null) {
                // A chosen commodity hides the picture grid and count tip, shows the text tip, and
                // fills both commodity views (modes 1 and 2); the order id and goods picture are
                // kept for replyPost.
                mGridView.setVisibility(View.GONE);
                if (mSelectPath.size() > 0) {
                    mImageTipLayout.setVisibility(View.VISIBLE);
                }
                mPicOrderTipTxt.setVisibility(View.VISIBLE);
                mPicOrderPicTipLayout.setVisibility(View.GONE);

                mPostCommodityView.setVisibility(View.VISIBLE);
                mPostCommodityView.setPostCommodity(mOrderDetail, 1);
                mOrderTipLayout.setVisibility(View.GONE);
                mPostCommodityView2.setPostCommodity(mOrderDetail, 2);
                mOrderId = mOrderDetail.getOrder_id();
                mGoodsPic = mOrderDetail.getGoods_pic();
            }

        }
    }

    /**
     * Sent with each new reply; both start as null and are cleared to "" after a successful post.
     */
    private String mOrderId;
    private String mGoodsPic;

    /**
     * The selection list shared by both preview adapters and copied by each CompressAndReplyTask;
     * only refreshSelectedPic fills it.
     */
    private ArrayList<String> mSelectPath = new ArrayList<>();

    /**
     * Pauses playback through VideoView's static onPause when the topic was a video.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (isVideoTopic) {
            VideoView.onPause();
        }
    }

    /**
     * The player gets the back press first; when backPress returns true the activity stays open.
     */
    @Override
    public void onBackPressed() {
        if (mVideoView.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_communitypostdetail;
    }

    @Override
    public int getToolbarLayoutId() {
        return R.layout.custom_more_toolbar_layout;
    }

    @Override
    public boolean hasStatusBar() {
        return false;
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    /**
     * Parses the experience string after removing any "+": "+5" gives 5 and shows the value
     * dialog, while an empty, zero or unparsable value shows the server message instead.
     */
    private void showAddValeDialog(String message, String exp) {
        // 经验值
        int value = 0;
        try {
            if (!TextUtils.isEmpty(exp)) {
                if (exp.contains("+")) {
                    exp = exp.replace("+", "");
                }
                value = Integer.valueOf(exp);
            }
        } catch (Exception e) {
            LogUtils.error(TAG, "\u7c7b\u578b\u8f6c\u5316\u5f02\u5e38");
        }
        if (value > 0) {
            new AddValueDialog(self).show(value);
        } else {
            ToastUtil.showText(message);
            LogUtils.debug(TAG, "\u7ecf\u9a8c\u503c\u5c0f\u4e8e\u7b49\u4e8e0\uff0c\u4e0d\u5f39\u7a97");
        }
    }

    /**
     * Offset compared with the in-list filter's top in onScroll; updateTopic sets it to 0 for both
     * topic types.
     */
    private long mSwitchFilterHeight = 0;
    /**
     * Created without a Looper argument, so it runs on the thread that builds the activity; scroll
     * callbacks and delayed runnables both go through it.
     */
    private Handler mDelayOperateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // SHOW_SHORT_CUT shows the sticky filter and HIDE_FILTER hides it. Both are no-ops
            // when the view is already in that state, so repeated scroll messages cost little.
            switch (msg.what) {
                case SHOW_SHORT_CUT:
                    if (mTopFilterView.getVisibility() != View.VISIBLE) {
                        mTopFilterView.setVisibility(View.VISIBLE);
                    }
                    break;
                case HIDE_FILTER:
                    if (mTopFilterView.getVisibility() == View.VISIBLE) {
                        mTopFilterView.setVisibility(View.GONE);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Message codes for the sticky filter handler: 1001 shows it and 1002 hides it.
     */
    private static final int SHOW_SHORT_CUT = 1001;
    private static final int HIDE_FILTER = 1002;

    /**
     * Paging cursor and last reply id echoed back to the server; "0" marks the first page and
     * refreshes reset both.
     */
    private String mCursor = "0";
    private String mLastReplyId = "0";

    /**
     * Used as a set of reply ids already in the list, to drop duplicates when pages overlap.
     */
    private HashMap<String, String> mMarkReplyMap = new HashMap<>();//mark所有的reply id

    /**
     * Compresses the chosen pictures in the background, then posts the reply from the main thread;
     * being an inner class it reads and resets the activity's fields when the response arrives.
     */
    class CompressAndReplyTask extends AsyncTask<Void, Integer, ArrayList<String>> {

        private ArrayList<String> picPaths;


        private String replyContent;
        
        CompressAndReplyTask(String replyContent,ArrayList<String> picPaths) {
            // The task keeps its own copy of the list passed in.
            this.picPaths = new ArrayList<>(picPaths);
            // The text is fixed at creation, while mOrderId and mGoodsPic are read only when the
            // upload starts.
            this.replyContent = replyContent;
        }

        @Override
        protected void onPreExecute() {
            LogUtils.debug(TAG, "\u5f00\u59cb\u538b\u7f29.......");
        }

        @Override
        protected ArrayList<String> doInBackground(Void... voids) {
            return compressPics();
        }

        /**
         * Keeps the input order and skips GIFs by a case-insensitive extension check, so "a.GIF"
         * is sent as is; every other path is replaced by the path ImageCompressor returns.
         */
        protected ArrayList<String> compressPics() {
            ArrayList<String> compressImgPaths = new ArrayList<>();
            for (int i = 0; i < picPaths.size(); i++) {
                String imgPath = picPaths.get(i);
                LogUtils.debug(TAG, "before compress path:" + imgPath);
                if (!imgPath.toLowerCase().endsWith(".gif")) {
                    imgPath = ImageCompressor.compress(picPaths.get(i));
                }
                LogUtils.debug(TAG, "after compress path:" + imgPath);
                compressImgPaths.add(imgPath);
                System.gc();
            }
            return compressImgPaths;
        }

        @Override
        protected void onPostExecute(ArrayList<String> compressImgPaths) {
            // Runs on the main thread once compression is done, so the runOnUiThread call in
            // uploadReply executes its runnable immediately.
            uploadReply(compressImgPaths);
        }

        protected void uploadReply(final ArrayList<String> compressImgPaths) {
            LogUtils.debug(TAG, "\u538b\u7f29\u7ed3\u675f.......");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    CommunityRequestHelper.replyPost(mOrderId, mGoodsPic, mId, replyContent, compressImgPaths, new LoadServiceHelper.OnloadDataListener() {
                        @Override
                        public void onLoadFail(Throwable throwable, String s) {
                            hideProgressBar();
                            ToastUtil.show(R.string.network_bad);
                        }

                        @Override
                        public void onLoadSuccess(int i, String s) {
                            // A response that arrives after the activity started finishing is
                            // dropped without touching views.
                            if (isFinishing()) {
                                return;
                            }
                            try {
                                hideProgressBar();
                                LogUtils.debug(TAG, "loadReplyPostData content:" + s);
                                CommunityResponseCommentDetails replyCommentDetails = JsonUtil.fromJson(CommunityResponseCommentDetails.class, s);
                                if (replyCommentDetails == null) {
                                    ToastUtil.show(R.string.server_response_null);
                                    return;
                                }
                                switch (replyCommentDetails.getError_code()) {
                                    case 0:
                                        CommunityResponseCommentDetails.CommunityResponseCommentDetail data = replyCommentDetails.getData();
                                        String replyId = "";
                                        if (data != null) {
                                            replyId = data.getId();
                                        }
                                        // 重置状态，置顶聚焦
                                        resetInputState();
                                        mInputEdit.setFocusable(false);
                                        mCClickOperateEnum = CClickOperateEnum.NONE;
                                        mInputEdit.setHint(R.string.communitypostdetail_input_default);

                                        mPicOrderImg.setVisibility(View.VISIBLE);
                                        mDetailEmojiImg.setImageResource(R.drawable.menu_biaoqing);
                                        // 刷新
                                        final String act = mAdapter.getAct();
                                        final String sort = mAdapter.getSort();
                                        // For act "0" in descending order the new reply belongs at
                                        // the top, so the list reloads. In ascending order a local
                                        // row is appended, and an empty list first gets load-more
                                        // enabled and the no-more footer.
                                        if ("0".equals(act)) {
                                            if ("desc".equals(sort)) {
                                                refreshLoadData(false);
                                            } else {
                                                if (mAdapter.getCount() == 0) {
                                                    mShowView.setPullLoadEnable(true);
                                                    mShowView.setFootNoMore();
                                                }
                                                showNoReplyLayout(false);
                                                addReplyPostData(replyContent, replyId, data.getReply_pic(), data.getOrder(), data.getUser(), data.getSection_moderator_mark());
                                            }
                                        } else if ("1".equals(act)) {
                                            CommunityUserDetail userDetail = mTopicDetail.getUser();
                                            if (userDetail != null) {
                                                String topicUid = userDetail.getUid();
                                                String mUid = UserUtil.getUid();
                                                if (!TextUtils.isEmpty(topicUid) && topicUid.equals(mUid)) {
                                                    if (mAdapter.getCount() == 0) {
                                                        mShowView.setPullLoadEnable(true);
                                                        mShowView.setFootNoMore();
                                                    }
                                                    showNoReplyLayout(false);
                                                    addReplyPostData(replyContent, replyId, data.getReply_pic(), data.getOrder(), data.getUser(), data.getSection_moderator_mark());
                                                } else {
                                                    mHeadView.addOneReplyCount();
                                                }
                                            }
                                        }
                                        // After a successful post the selection, commodity and
                                        // goods picture are cleared, and the panels return to
                                        // their initial state with the picture grid ready for the
                                        // next reply.
                                        mAdapter.notifyDataSetChanged(false);
                                        SelectedPicHelper.getInstance().clear();
                                        mOrderDetail = null;
                                        mOrderId = "";
                                        mGoodsPic = "";
                                        refreshSelectedPic();
                                        // picPaths is the task's own copy of the selection, so it
                                        // is cleared here as well.
                                        picPaths.clear();

                                        mImageTipLayout.setVisibility(View.GONE);
                                        mOrderTipLayout.setVisibility(View.GONE);
                                        mPicOrderLayout.setVisibility(View.GONE);
                                        mPostCommodityView.setVisibility(View.GONE);
                                        mGridView.setVisibility(View.VISIBLE);
                                        mPicOrderPicTipLayout.setVisibility(View.VISIBLE);
                                        mPicOrderTipTxt.setVisibility(View.GONE);
                                        // After 800 ms the list scrolls to the new reply: position
                                        // 3 for a descending reload, otherwise count + 1 when
                                        // there is one row and count + 3 otherwise, so 5 rows
                                        // gives 8. On API 21 and later it stops 100px from the
                                        // top.
                                        mDelayOperateHandler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if ("0".equals(act) && "desc".equals(sort)) {
                                                    mShowView.setSelection(3);
                                                } else {
                                                    int count = mAdapter.getCount();
                                                    int pos = 0;
                                                    if (count == 1) {
                                                        pos = count + 1;
                                                    } else {
                                                        pos = count + 3;
                                                    }
                                                    LogUtils.debug(TAG, "Relp Post pos:" + pos);
                                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                        mShowView.setSelectionFromTop(pos, 100);
                                                    } else {
                                                        mShowView.setSelection(pos);
                                                    }
                                                }
                                            }
                                        }, 800);
                                        BrowseStatHelper.getInstance().update();
                                        // Shows the value dialog for the experience gained, or the
                                        // server message when the value is not positive.
                                        showAddValeDialog(replyCommentDetails.getError_message(), data.getExp_info().getExp());
                                        break;
                                    case -180:
                                        ToastUtil.showText(replyCommentDetails.getError_message());
                                        break;
                                    // Codes 2, 3, 5 and 6 log out, -400 closes the screen, and
                                    // -180 and all others show the server message.
                                    case 2:
                                    case 3:
                                    case 5:
                                    case 6:
                                        ToastUtil.showText(replyCommentDetails.getError_message());
                                        UserUtil.logout();
                                        break;
                                    case -400:// 帖子数据不存在
                                        ToastUtil.showText(replyCommentDetails.getError_message());
                                        finish();
                                        break;
                                    default:
                                        ToastUtil.showText(replyCommentDetails.getError_message());
                                        break;
                                }
                            } catch (Exception e) {
                                // Any exception while handling the response is logged and shown as
                                // the empty-response toast.
                                LogUtils.error(TAG, "loadReplyPostData handling error:" + e.getMessage());
                                ToastUtil.show(R.string.server_response_null);
                            }
                        }
                    });
                }
            });
        }
    }

}
