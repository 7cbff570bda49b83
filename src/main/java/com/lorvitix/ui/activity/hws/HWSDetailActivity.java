/*
 * Shows a detail screen for one item, whose id comes from the launching Intent: a web-based head
 * view renders the content, and a pull-to-refresh list below it shows top-level comments with
 * nested replies. init reads the extras, builds the toolbar, the bottom bars and the list headers,
 * then loads only the web page. The head view's finishedLoad callback then asks the presenter for
 * the first page of comments, and results come back through the contract View methods such as
 * updateCommentTatal, updateBottom, updateShare, addComment, addReply, removeComment and
 * removeReply. The request object returned by getParamDetail, also used as mParamDetail, carries
 * the id, page, loading flag and reply target between clicks and presenter calls, while
 * mCClickOperateEnum decides what the send button posts. mDelayOperateHandler puts keyboard,
 * input-bar and scroll work behind short delays, and onResume/onPause time each visit for the
 * reading-task report.
 */
package com.lorvitix.ui.activity.hws;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvitix.R;
import com.lorvitix.activity.LoginActivity;
import com.lorvitix.adapter.HWSCommendAdapter;
import com.lorvitix.adapter.HWSReplyAdapter;
import com.lorvitix.callback.ResponseCallback;
import com.lorvitix.contract.HWSDetailContract;
import com.lorvitix.dialog.BottomDialog;
import com.lorvitix.dialog.ShareDialog;
import com.lorvitix.emoji.EmojiCommandEvent;
import com.lorvitix.entity.CommunityPostDetailInterfaceDetail;
import com.lorvitix.entity.HWSCommentDetailInfos;
import com.lorvitix.entity.HWSDetailDetail;
import com.lorvitix.entity.HWSReplyDetailInfos;
import com.lorvitix.entity.HWSShareDetail;
import com.lorvitix.entity.ReadingArticlesDetailInfos;
import com.lorvitix.enumerate.CClickOperateEnum;
import com.lorvitix.event.LoginSuccessEvent;
import com.lorvitix.event.ReadingArticlesTaskFinishEvent;
import com.lorvitix.fragment.EmojiFragment;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.helper.EventBusHelper;
import com.lorvitix.helper.BaiChuanHelper;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.interfaces.BCLoginCallback;
import com.lorvitix.interfaces.HWSCallback;
import com.lorvitix.interfaces.JYHDetailH5Callback;
import com.lorvitix.model.impl.HWSDetailModelImpl;
import com.lorvitix.presenter.impl.HWSDetailPresenterImpl;
import com.lorvitix.ui.activity.base.MVPHWSActivity;
import app.util.LogUtils;
import com.lorvitix.utils.ReadingTaskUtils;
import com.lorvitix.helper.ShareHelper;
import com.lorvitix.helper.UrlConfig;
import app.util.KeyboardUtil;
import app.util.ToastUtil;
import app.util.UserUtil;
import app.util.ColorUtils;
import app.util.StringUtil;
import com.lorvitix.utils.ScreenUtils;
import app.util2.DensityUtil;
import app.util.AppInfo;
import com.fenlatec.devtool.widget.view.PullRefreshListView;
import com.lorvitix.widget.ShowView;
import com.lorvitix.widget.community.PostDetailEmptyView;
import com.lorvitix.widget.community.ShortCutView;
import com.lorvitix.widget.emoji.EmojiEditText;
import com.lorvitix.widget.hws.HWSDetailBottomBarView;
import com.lorvitix.widget.hws.HWSDetailHeadView;
import com.lorvitix.widget.hws.HWSShareView;
import com.lorvitix.widget.jyh.JYHDetailRelyCountView;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as the presenter's view, the comment adapter's click listener and the pull list's refresh
 * and load-more listener, so events from all three come back into this activity.
 */
public class HWSDetailActivity extends MVPHWSActivity<HWSDetailContract.Presenter> implements HWSCommendAdapter.OnReplyPostCommentListener, HWSDetailContract.View,
        PullRefreshListView.IXListViewListener {

    /**
     * Hidden in initBottomView and made visible by updateBottom; setBottomCommend shows either
     * this bar or mCommendBarLayout, never both.
     */
    @BindView(R.id.jyhdetailbottombarview)
    HWSDetailBottomBarView mBottomBarView;//  "好物说"底部
    @BindView(R.id.hws_listView)
    ShowView mShowView;
    @BindView(R.id.hws_share_view)
    HWSShareView hwsShareView;//分享按钮 + 晒单按钮
    @BindView(R.id.hws_detail_toolbar_view)
    RelativeLayout mToolbarView;
    @BindView(R.id.jyh_detail_web_share_btn)
    RelativeLayout mShareBtn;//分享按钮
    /**
     * Set by initNavBar to show all of its menu entries.
     */
    @BindView(R.id.hws_web_more_view)
    ShortCutView mShortCutView;
    /**
     * Row holding the text box, the emoji button and the send button; setBottomCommend(true) shows
     * it in place of mBottomBarView.
     */
    @BindView(R.id.commend_bar_layout)
    View mCommendBarLayout;

    //点赞，回复，评论发送布局
    @BindView(R.id.jyh_detail_replaycontent_edt)
    EmojiEditText mInputEdit;//文字输入框
    @BindView(R.id.jyh_detail_emoji_btn)
    ImageView mDetailEmojiImg;//emoji图片
    @BindView(R.id.jyh_detail_send_btn)
    Button mSendBtn;//发送按钮
    /**
     * Container that showEmojiconFragment fills with an EmojiFragment; it is hidden whenever the
     * text box is touched, the input is reset or the input bar closes.
     */
    @BindView(R.id.jyh_detail_emojicons)
    View mEmojiView;//表情列表布局


    /**
     * Selects what the send button posts: NONE posts a new top-level comment, while COMMENT or
     * REPLY posts a reply to the target saved in mParamDetail. Only the COMMENT and REPLY cases of
     * onReplyPostCommentListener set it away from NONE; scrolling, keyboard dismissal, delete
     * clicks and each add result put it back.
     */
    private CClickOperateEnum mCClickOperateEnum = CClickOperateEnum.NONE;
    /**
     * Fade distance in pixels (190dp); initNavBar sets it before the first updateAlpha call, which
     * divides by it.
     */
    private int mShadeHeight = 0;//渐变
    /**
     * Set in onResume and read in onPause to measure how long the screen was visible.
     */
    private long startTime;
    private String mId = "";
    /**
     * Optional list item passed by the caller; it is used only in onPause and stays null when the
     * two-argument start is used.
     */
    private ReadingArticlesDetailInfos mDetailInfo;
    private HWSCommendAdapter mAdapter;
    private PostDetailEmptyView mEmptyView;
    /**
     * Launches without item info, so a completed reading task posts no
     * ReadingArticlesTaskFinishEvent.
     */
    public static void start(Context context, String postId) {
        start(context, postId, null);
    }

    /**
     * Does nothing for a null or empty id; the item info travels as a Serializable extra and init
     * reads it back with getSerializableExtra.
     */
    public static void start(Context context, String postId, ReadingArticlesDetailInfos itemInfos) {
        if(TextUtils.isEmpty(postId)) return;
        Intent intent = new Intent(context, HWSDetailActivity.class);
        intent.putExtra("hws_id", postId);
        if(itemInfos != null){
            intent.putExtra("readingarticles_iteminfo", itemInfos);
        }
        context.startActivity(intent);
    }

    @OnClick(R.id.iv_jyhdetail_back)
    void onToolbarBackClick() {
        // Closes the keyboard first so it does not stay on screen after the activity finishes.
        KeyboardUtil.closeKeyboard(self, mInputEdit);
        finish();
    }

    @Override
    public HWSDetailPresenterImpl getPresenter() {
        // Builds a new presenter wired to this view and a new model each time it is called.
        return new HWSDetailPresenterImpl(this, new HWSDetailModelImpl());
    }

    /**
     * Order matters here: the event bus is registered first so login and emoji events are
     * received, the id is put on the request before loadData builds the page URL from it, and
     * initListView creates mHeadView before loadData uses it. The full-screen progress bar stays
     * up until a head-view callback hides it.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        EventBusHelper.getInstance().register(self);
        mId = getIntent().getStringExtra("hws_id");
        mDetailInfo  = (ReadingArticlesDetailInfos) getIntent().getSerializableExtra("readingarticles_iteminfo");
        getParamDetail().setId(mId);
        initNavBar();
        initBottomView();
        initListView();
        showFullScreenProgressBar();
        loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hwsdetail;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    private void initNavBar(){
        mShadeHeight = DensityUtil.dp2px(190.0F);
        // Passing y equal to mShadeHeight yields alpha 0, so the toolbar starts at the alpha-0 end
        // of its gradient.
        updateAlpha(mShadeHeight, false);
        mShortCutView.showAllMainMenu();    //工具条默认都是显示
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void updateAlpha(int y, boolean isFloat){
        float alpha = 0;
        if(!isFloat) {
            if (y <= mShadeHeight) {
                // Example with mShadeHeight 570: y 570 gives 0, y 285 gives 0.5, y 0 gives 1, and
                // y -100 gives about 1.18, which the next two lines clamp to 1.
                alpha = mShadeHeight > y ? (mShadeHeight - y) * 1.0f / mShadeHeight : 0;
                if (alpha < 0) alpha = 0;
                if (alpha > 1) alpha = 1;
            }
        }else {
            alpha = 1;
        }
        // Blends between transparent and twenty_transparent by alpha, so alpha 0 and 1 give the
        // two end colours.
        mToolbarView.setBackgroundColor(ColorUtils.getGradientColor(this, alpha, android.R.color.transparent, R.color.twenty_transparent));
    }
    /*********************************************************************************************************/
    //好物说底部
    //点赞，回复，评论发送布局
    private void initBottomView() {
        //点击了现有评论和0条评论
        mBottomBarView.getCommendLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the bottom bar's comment area goes through the login check before the
                // input bar opens.
                startCommentSoftInput();
            }
        });

        //点赞点击回复刷新点赞状态
        mBottomBarView.setCallback(new HWSCallback() {
            @Override
            public void updateStar(String id) {
                // Mirrors a star change from the bottom bar into the head view; the head view's
                // own callback mirrors the other way, so both show the same star state.
                mHeadView.updateStar(id);
            }
        });



        // Kept hidden until updateBottom has detail data to show.
        mBottomBarView.setVisibility(View.GONE);

        mDetailEmojiImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden first, and the panel toggles 500 ms later so the keyboard
                // can close before the panel opens.
                KeyboardUtil.hideKeyboard(self);
                mDelayOperateHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A second tap closes an open panel and swaps back to the bottom bar;
                        // otherwise a fresh emoji fragment is shown.
                        if(mEmojiView.getVisibility() == View.VISIBLE){
                            mEmojiView.setVisibility(View.GONE);
                            setBottomCommend(false);
                        } else {
                            showEmojiconFragment();
                        }
                    }
                }, 500);
            }
        });
        mInputEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the text box hides the emoji panel so it and the keyboard are not shown
                // together.
                mEmojiView.setVisibility(View.GONE);
                mInputEdit.setFocusable(true);
                mInputEdit.setFocusableInTouchMode(true);
                mInputEdit.requestFocus();

                // Returning false lets the EditText handle the touch itself, placing the cursor
                // and opening the keyboard.
                return false;
            }
        });

        mInputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the button's background changes with the text length; the click handler
                // checks the trimmed text again.
                if(s.length()==0){
                    mSendBtn.setBackgroundResource(R.drawable.bg_communitypostdetailsend);
                }else {
                    mSendBtn.setBackgroundResource(R.drawable.bg_communitypostdetailsendable);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        mSendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                String content = mInputEdit.getText().toString().trim();
                // Text made only of whitespace trims to empty and is not sent.
                if(TextUtils.isEmpty(content)){
                    return;
                }

                if(!UserUtil.isLogin()){
                    // Opens login with request code 1001 and leaves the typed text in the box.
                    LoginActivity.start(self, 1001);
                    return;
                }
                switch (mCClickOperateEnum){
                    // COMMENT and REPLY share one request, because onReplyPostCommentListener has
                    // already stored the target ids, pid, position and nickname in mParamDetail.
                    case COMMENT: //点击评论区域进入回复
                    case REPLY:
                        showFullScreenProgressBar();
                        mParamDetail.setContent(content);
                        mPresenter.loadReplyCommentData(mParamDetail);
                        break;
                    // With no reply target the text is posted as a new top-level comment, and
                    // addComment handles the result.
                    case NONE://点击发送按钮
                        showFullScreenProgressBar();
                        LogUtils.d(TAG, "loadReplyPostData");
                        mParamDetail.setContent(content);//文字内容
                        mPresenter.loadDoCommendData(mParamDetail);
                        break;
                    default:
                        LogUtils.d(TAG, "loadReplyPostData");
                        break;
                }
            }
        });

    }





    /**
     *未登录时跳转登录，否则显示评论输入栏
     */
    private void startCommentSoftInput() {
        // Reached from a tap on the bottom bar and from message 2001, which the head view's
        // startComment sends.
        if(!UserUtil.isLogin()){
            LoginActivity.start(self, 1001);
        }else {
            setBottomCommend(true);
        }
    }


    private void showEmojiconFragment(){
        // Uses replace so the container holds one EmojiFragment at a time; its key presses come
        // back as EmojiCommandEvent to onEvent.
        getSupportFragmentManager().beginTransaction().replace(R.id.jyh_detail_emojicons, EmojiFragment.newInstance()).commit();
        mEmojiView.setVisibility(View.VISIBLE);
    }

    /**
     *切换评论输入栏与底部栏的显示
     */
    private void setBottomCommend(boolean showComment) {
        // Returns when the activity is finishing, since delayed runnables such as CloseInput can
        // fire after finish; any exception in the switch is caught and ignored.
        if(isFinishing()) return;
        {
            try {
                if (showComment) {
                    mInputEdit.setFocusable(true);
                    mInputEdit.setFocusableInTouchMode(true);
                    mInputEdit.requestFocus();
                    // The keyboard is shown through message 1002, so it runs from the handler
                    // after this call has requested focus.
                    mDelayOperateHandler.sendEmptyMessage(1002);
                    if (mCommendBarLayout.getVisibility() != View.VISIBLE) {
                        mCommendBarLayout.setVisibility(View.VISIBLE);
                    }
                    if (mBottomBarView.getVisibility() == View.VISIBLE) {
                        mBottomBarView.setVisibility(View.GONE);
                    }
                } else {
                    // Closing also hides the emoji panel and shows mBottomBarView whether or not
                    // updateBottom has run.
                    mEmojiView.setVisibility(View.GONE);
                    if (mCommendBarLayout.getVisibility() == View.VISIBLE) {
                        mCommendBarLayout.setVisibility(View.GONE);
                    }
                    if (mBottomBarView.getVisibility() != View.VISIBLE) {
                        mBottomBarView.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception e) {
            }
        }

    }



    /**********************************************************************************************************************************/
    ////好东西说列表
    //好物说分享详情
    private HWSDetailHeadView mHeadView;

    /**
     * Shows the comment total; add and remove results adjust it by one locally instead of
     * reloading it.
     */
    JYHDetailRelyCountView mRelyCountView;//评论条数


    private void initListView() {


        // Starts empty; the presenter fills it through loadData.
        mAdapter = new HWSCommendAdapter(new ArrayList<HWSCommentDetailInfos>());
        mAdapter.setOnReplyPostCommentListener(this);//监听
        // Load-more stays off until updateNoReply or addComment turns it on once comments exist.
        mShowView.setPullLoadEnable(false);//不支持上拉加载
        mHeadView = new HWSDetailHeadView(self);//详情头部
        mHeadView.setH5Callback(new JYHDetailH5Callback() {
            @Override
            public void finishedLoad() {
                // The comment list is requested only after the web page reports it has loaded, and
                // only if no request is already running; it starts at page 1 with the refresh flag
                // set, and the progress bar goes up again for that request.
                hideFullScreenProgressBar();
                if (mPresenter != null && !getParamDetail().isLoading()) {
                    showFullScreenProgressBar();
                    getParamDetail().setRefresh(true);
                    getParamDetail().setLoading(true);
                    getParamDetail().setPage(1);
                    mPresenter.loadData(self, getParamDetail(), mShowView, mAdapter);
                }
            }

            @Override
            public void loadFailure() {
                hideFullScreenProgressBar();
                // A failed page load shows the no-network view, and onRetry relaunches the screen.
                showNoWifi();
            }

            @Override
            public void startComment() {
                // Sends message 2001 so startCommentSoftInput runs from mDelayOperateHandler, on
                // the looper it was created with, rather than inside this callback.
                mDelayOperateHandler.sendEmptyMessage(2001);
            }
        });
        mHeadView.setCallback(new HWSCallback() {
            @Override
            public void updateStar(String id) {
                mBottomBarView.updateStar(id);
            }
        });
        // Touching the web content closes the keyboard and the input bar.
        mHeadView.setWebViewOnTouchListener(OnHeadViewListener);
        // Headers go in this order: head view, count view, empty view; onScroll and addComment use
        // getHeaderViewsCount to find the first comment row.
        mShowView.addHeaderView(mHeadView);


        mRelyCountView = new JYHDetailRelyCountView(self);
        mShowView.addHeaderView(mRelyCountView);
        mRelyCountView.setVisibility(View.GONE);

        //listView的headEmptyView
        mEmptyView = new PostDetailEmptyView(self);
        mEmptyView.setMsg(R.string.jyh_detail_noreply);
        mShowView.addHeaderView(mEmptyView);
        // Sizes the empty view to fill the screen below the status bar and two fixed margins; for
        // example a 1920 px screen with a 60 px status bar at density 3 gives 1920 - 60 - 150 - 60
        // = 1650 px.
        int h = ScreenUtils.getScreenHeight() - AppInfo.getStatusBarHeight(self) - DensityUtil.dp2px(50.0F) - DensityUtil.dp2px(20.0F);
        mEmptyView.setHeight(h);
        // Hidden until updateNoReply finds the list empty.
        mEmptyView.isShow(false);

// 添加适配器
        mShowView.setAdapter(mAdapter);
        // Routes pull-to-refresh to onRefresh and load-more to onLoadMore.
        mShowView.setXListViewListener(this);
// the ListView to listen the scroll state
        mShowView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL://滑动
                        // When the user starts dragging the list, the reply target and the hint
                        // are reset, the keyboard is hidden, and the input bar swaps back 300 ms
                        // later.
                        mCClickOperateEnum = CClickOperateEnum.NONE;
                        mInputEdit.setHint(R.string.jyh_detail_input_default);
                        hideSoftInput();
                        mDelayOperateHandler.postDelayed(CloseInput, 300);
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                //设置支持渐变式titlebar
                if(firstVisibleItem >= mShowView.getHeaderViewsCount()){
                    mToolbarView.setBackgroundColor(getResources().getColor(R.color.twenty_transparent));
                }else{
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        // y is 190dp plus the head view's top, which goes negative as it scrolls
                        // up; with 570 px for 190dp, a top of 0 gives alpha 0, -285 gives 0.5, and
                        // -570 or more gives 1.
                        int y = DensityUtil.dp2px(190.0F) + (int) mHeadView.getY();
                        updateAlpha(y, false);
                    }
                }
            }
        });
    }
    /**
     * Shared runnable posted 300 ms after sends, scroll drags and dismissals to swap the input bar
     * back to the bottom bar.
     */
    private Runnable CloseInput = new Runnable() {
        @Override
        public void run() {
            setBottomCommend(false);
        }
    };

    private View.OnTouchListener OnHeadViewListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Acts only on ACTION_DOWN, and returning false still passes the touch on to the web
            // view.
            if(event.getAction() == MotionEvent.ACTION_DOWN){
                KeyboardUtil.hideKeyboard(self);
                setBottomCommend(false);
            }
            return false;
        }
    };
    private void loadData() {
        // Loads only the web page; the comments follow from the finishedLoad callback.
        mHeadView.loadWebView(UrlConfig.getInstance().getHwsDetailUrl(getParamDetail().getId()));
    }
    /*****************************************************************************************************/
    //评论条数
    @Override
    public void updateCommentTatal(int total) {
        // After the total is set, an empty adapter makes updateNoReply show the empty view and
        // turn load-more off.
        mRelyCountView.setData(total);
        updateNoReply(mAdapter.getItems().size() > 0);
    }
    //点赞条数
    @Override
    public void updateBottom(final HWSDetailDetail detail) {
        try {
            mRelyCountView.setVisibility(View.VISIBLE);
            mBottomBarView.setVisibility(View.VISIBLE);
            // The id is overwritten with mId so the bottom bar acts on this screen's item;
            // hwsShareDetail is still null if updateShare has not run yet. Exceptions here are
            // caught and ignored.
            detail.setId(mId);
            mBottomBarView.setData(detail, hwsShareDetail);
            if(!self.isFinishing()){
                // Re-measures the web view after the count view and the bottom bar become visible,
                // unless the activity is finishing.
                mHeadView.updateWebViewHeight();
            }

            if (detail != null){
                // Kept for the share dialog's title, which reads it at click time, and also shown
                // on the share view.
                shareRebateTotal = detail.getShare_rebate_total();//分享商品的收入
            }
            hwsShareView.setData(shareRebateTotal);
        } catch (Exception e) {
        }

    }

    //分享
    private HWSShareDetail hwsShareDetail;
    /**
     * Holds "" until updateBottom supplies the amount.
     */
    private String shareRebateTotal = "";
    @Override
    public void updateShare(final HWSShareDetail shareDetail) {
        // A null share detail leaves the share button unwired.
        if (shareDetail == null) {
            return;
        }

        hwsShareDetail = shareDetail;

        mShareBtn.setVisibility(View.VISIBLE);
        mShareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsHelper.getInstance().trackEvent(self, "hws_share");
                // Sharing first needs a login, then a bound account; the branches that log in or
                // bind do not open the dialog, so the user must tap again.
                if (!UserUtil.isLogin()) {
                    LoginActivity.start(self, 1001);

                } else if (!UserUtil.isBound()) {
                    // Without a BaiChuan session, it logs in there first and binds the account
                    // only if that login succeeds; a failure does nothing.
                    if (!BaiChuanHelper.getInstance().isLogin()) {
                        BaiChuanHelper.getInstance().login(self, new BCLoginCallback() {
                            @Override
                            public void onSuccess(String userId, String userName, String avatarUrl) {
                                ShareHelper.bindAccount(self);
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                            }
                        });
                    } else {
                        ShareHelper.bindAccount(self);
                    }
                } else {
                    String content = shareDetail.getContent();
                    String imgurl  = shareDetail.getWx_url();
                    String imgurl1 = shareDetail.getUnwx_url();
                    String title = shareDetail.getTitle();
                    String iconUrl = shareDetail.getSmall_logo();
                    String title2 = getResources().getString(R.string.share_commidity_tip_title);
                    // When the stored amount counts as a positive number, the title becomes HTML
                    // text with the amount in red; otherwise the string resource is used.
                    title2 = StringUtil.isPositiveNumber(shareRebateTotal) ? "好友购买分享的商品后你最高可赚："
                            + "<font color=\"#ff5346\">" + shareRebateTotal + "元" + "</font>" : title2;
                    ShareDialog dialog = new ShareDialog(self, true, false, true, false, false);

                    dialog.showShare(title, title +"，" + content, content, iconUrl, imgurl, imgurl1,
                            title2, "", 2001);
                    dialog.setOnShareListener(new ShareDialog.OnShareListener() {
                        @Override
                        public void OnShare(String tag) {
                            // Only the "wx" and "qq" tags are tracked; other tags record nothing.
                            if ("wx".equals(tag)) {
                                StatisticsHelper.getInstance().trackEvent(self, "hws_share_wx");
                            } else if ("qq".equals(tag)) {
                                StatisticsHelper.getInstance().trackEvent(self, "hws_share_qq");
                            }
                        }
                    });
                }
            }

        });

    }
    @Override
    public void updateRefresh() {
        // Checks again whether the empty view or the no-more footer applies after the list has
        // been refreshed.
        updateNoReply(mAdapter.getItems().size() > 0);
    }
    @Override
    public void onRefresh() {
        // When offline it shows a toast and stops the refresh animation so the list does not stay
        // in the refreshing state.
        if (ScreenUtils.isNetworkAvailable()) {
            loadRefresh(true);
        } else {
            ToastUtil.show(R.string.network_bad);
            mShowView.stop();
        }
    }
    private void loadRefresh(boolean is) {
        // The loading flag prevents overlapping requests; otherwise it reloads comment page 1 and
        // the web page, then re-measures the web view height after 1 second. onRefresh passes true
        // for the clear flag, and the login event passes false.
        if(!getParamDetail().isLoading()) {
            getParamDetail().setLoading(true);
            getParamDetail().setClear(is);
            getParamDetail().setRefresh(true);
            getParamDetail().setPage(1);
            mPresenter.loadData(self, getParamDetail(), mShowView, mAdapter);
            mHeadView.loadWebView(false, UrlConfig.getInstance().getHwsDetailUrl(getParamDetail().getId()));
            mDelayOperateHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if(!self.isFinishing()){
                            mHeadView.updateWebViewHeight();
                        }
                    } catch (Exception e) {
                    }
                }
            }, 1000);

        }
    }
    @Override
    public void onLoadMore() {
        // The page is not changed here; the presenter is given whatever page the request object
        // already holds.
        if(!getParamDetail().isLoading()) {
            getParamDetail().setLoading(true);
            mPresenter.loadData(self, getParamDetail(), mShowView, mAdapter);
        }
    }

    //点击某一条评论的内容
    @Override
    public void onReplyPostCommentListener(final CommunityPostDetailInterfaceDetail interfaceDetail) {
        LogUtils.d(TAG, "onReplyPostCommentListener");
        // A null detail is ignored, and acting on a comment needs a login.
        if (interfaceDetail == null) {
            return;
        }
        if(!UserUtil.isLogin()){
            LoginActivity.start(self, 1001);
            return;
        }

        // When the keyboard is up, a tap on a comment only closes the input and clears the reply
        // target; a second tap is needed to act on the comment.
        if (KeyboardUtil.isKeyboardShown(this, mInputEdit)){
            mInputEdit.setFocusable(false);
            mCClickOperateEnum = CClickOperateEnum.NONE;
            mInputEdit.setHint(R.string.jyh_detail_input_default);
            mDelayOperateHandler.postDelayed(CloseInput, 300);
            hideSoftInput();
            return;
        }

        LogUtils.d(TAG, "interfaceDetail:" + interfaceDetail.getClick_operate() + "," + interfaceDetail.getPost_id() + ","
                + interfaceDetail.getComment_id());

        switch (interfaceDetail.getClick_operate()){
            // Replying to a comment stores its comment id with pid "1"; the REPLY case below
            // stores the post id with pid "0". Both keep the position, uid and nickname for
            // addReply.
            case COMMENT:
                setBottomCommend(true);
                mCClickOperateEnum = interfaceDetail.getClick_operate();
                //再次调用接口的携带参数
                mParamDetail.setFirt_item_id(interfaceDetail.getFirt_item_id());//每一条评论的id
                mParamDetail.setComment_id(interfaceDetail.getComment_id());//m每一条文字回复的id
                mParamDetail.setPosition(interfaceDetail.getPostion());
                mParamDetail.setUid(interfaceDetail.getUid());
                mParamDetail.setNickname(interfaceDetail.getNickname());
                mParamDetail.setPid("1");
                mInputEdit.setHint("回复" + interfaceDetail.getNickname());//edittext控件中的"回复"文字
                break;
            case REPLY:
                setBottomCommend(true);
                mCClickOperateEnum = interfaceDetail.getClick_operate();
                //再次调用接口的携带参数
                mParamDetail.setFirt_item_id(interfaceDetail.getFirt_item_id());
                mParamDetail.setComment_id(interfaceDetail.getPost_id());
                mParamDetail.setPosition(interfaceDetail.getPostion());
                mParamDetail.setUid(interfaceDetail.getUid());
                mParamDetail.setNickname(interfaceDetail.getNickname());
                mParamDetail.setPid("0");
                mInputEdit.setHint("回复" + interfaceDetail.getNickname());
                break;
            // The ids are stored before the dialog opens, and the position is stored only when OK
            // is pressed; the result arrives in removeComment, which removes that position.
            case DELETE_REPLY:
                mCClickOperateEnum = CClickOperateEnum.NONE;
                mParamDetail.setFirt_item_id(interfaceDetail.getFirt_item_id());
                mParamDetail.setComment_id(interfaceDetail.getPost_id());
                BottomDialog dialog = new BottomDialog(self);
                dialog.setMessage("是否删除这条评论");
                dialog.setOnBottomDialogListener(new BottomDialog.OnBottomDialogListener() {
                    @Override
                    public void onOkClick() {
                        // Login is checked again when OK is pressed, before the delete request is
                        // made.
                        if(!UserUtil.isLogin()){
                            LoginActivity.start(self, 1001);
                        }else {
                            mParamDetail.setPosition(interfaceDetail.getPostion());
                            mPresenter.loadDeleteCommentData(mParamDetail);
                        }
                    }

                    @Override
                    public void onCancelClick() {
                    }
                });
                dialog.showDialog();
                break;
            // Stores the reply id and its sub-position; after OK, the result arrives in
            // removeReply, which removes that sub-position from the nested adapter.
            case DELETE_COMMENT:
                mCClickOperateEnum = CClickOperateEnum.NONE;
                mParamDetail.setFirt_item_id(interfaceDetail.getFirt_item_id());
                mParamDetail.setReply_id(interfaceDetail.getComment_id());
                mParamDetail.setSubPosition(interfaceDetail.getSub_position());
                BottomDialog bottomDialog = new BottomDialog(self);
                bottomDialog.setMessage("是否删除这条回复");
                bottomDialog.setOnBottomDialogListener(new BottomDialog.OnBottomDialogListener() {
                    @Override
                    public void onOkClick() {
                        if(!UserUtil.isLogin()){
                            LoginActivity.start(self, 1001);
                        }else {
                            mParamDetail.setPosition(interfaceDetail.getPostion());
                            mPresenter.loadDeleteRelpyData(mParamDetail);
                        }
                    }

                    @Override
                    public void onCancelClick() {
                    }
                });
                bottomDialog.showDialog();
                break;
                default:
                    break;
        }


    }



    @Override
    public void addComment(HWSCommentDetailInfos detailInfo) { //添加评论到列表
        // Clears the input and hides the keyboard, then makes the text box non-focusable until it
        // is touched again.
        resetInputState();
        mInputEdit.setFocusable(false);
        mCClickOperateEnum = CClickOperateEnum.NONE;
        // Counts the new comment locally, and fills its text from what was sent before putting it
        // at the top of the list.
        mRelyCountView.setData(mRelyCountView.getTotal() + 1);//回复eidttext后，数量加一
        detailInfo.setContent(mParamDetail.getContent());
        mAdapter.addFirstItem(detailInfo);
        // When the presenter reports no more pages, the no-more footer is shown under the list.
        if(mPresenter != null && mPresenter.getMore() == 0) {
            mShowView.setPullLoadEnable(true);//打开上啦滑动
            mShowView.setFootNoMore();//显示加载已经完毕
        }
        updateNoReply(true);
        mDelayOperateHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The first comment row's position equals the header count, and the toolbar height
                // offsets it so the overlaid toolbar does not cover it; this runs 800 ms later.
                mShowView.setSelectionFromTop(mShowView.getHeaderViewsCount(), mToolbarView.getHeight());
            }
        }, 800);
        mDelayOperateHandler.postDelayed(CloseInput, 300);
    }

    /**
     * @param isShow 为 true 时隐藏 empty view；为 false 且列表为空时显示 empty view
     */
    public void updateNoReply(boolean isShow) {
        // With true it hides the empty view and turns on load-more, and it shows the no-more
        // footer when the presenter reports no more pages. With false it shows the empty view only
        // if the adapter is empty, and otherwise changes nothing.
        if(isShow) {
            mEmptyView.isShow(false);
            if(mPresenter != null) {
                LogUtils.d(TAG, "more:" + mPresenter.getMore());
                if(mPresenter.getMore() == 0) {
                    mShowView.setPullLoadEnable(true);
                    mShowView.setFootNoMore();
                }else {
                    mShowView.setPullLoadEnable(true);
                }
            }else {
                mShowView.setPullLoadEnable(true);
            }
        }else {
            if(mAdapter.getItems().size() <= 0) {
                mEmptyView.isShow(true);
                mShowView.setPullLoadEnable(false);
            }
        }
    }
    /**
     * 重置回复评论表情
     */
    private void resetInputState() {
        // Clears the emoji panel and the text, and hides the keyboard; callers then make the text
        // box non-focusable.
        mEmojiView.setVisibility(View.GONE);
        mInputEdit.setFocusable(true);
        mInputEdit.setFocusableInTouchMode(true);
        mInputEdit.requestFocus();
        mInputEdit.setText("");
        KeyboardUtil.hideKeyboard(self);
    }
    @Override
    public void addReply(HWSReplyDetailInfos detailInfo) { //添加回复到列表
        // The reply's text and its target uid and nickname come from mParamDetail as set when its
        // comment was tapped.
        resetInputState();
        mInputEdit.setFocusable(false);
        mCClickOperateEnum = CClickOperateEnum.NONE;
        detailInfo.setContent(mParamDetail.getContent());
        detailInfo.setTo_uid(mParamDetail.getUid());
        detailInfo.setTo_nickname(mParamDetail.getNickname());
        int pos = mParamDetail.getPosition();
        HashMap<String, HWSReplyAdapter> mAdapterList = mAdapter.getAdapterList();
        // The early return on a null map, like the one at the refresh map below, also skips
        // posting CloseInput.
        if(mAdapterList == null){
            LogUtils.d(TAG, "adapterList == null");
            return;
        }
        // The position is compared with the map size as a bound, but the nested adapter is found
        // by first item id, not by position; the count rises only inside this bound.
        if (pos < mAdapterList.size()) {
            mRelyCountView.setData(mRelyCountView.getTotal() + 1);
            HWSReplyAdapter adapter = mAdapterList.get(mParamDetail.getFirt_item_id());
            if (adapter != null) {
                adapter.addItem(detailInfo);
                LogUtils.d(TAG, "addReply " + pos + "," + adapter.getItems().size());
                mAdapter.notifyDataSetChanged(false);
            }
        } else {
            LogUtils.d(TAG, "addReply:" + pos);
        }

        HashMap<String, String> mRefreshList = mAdapter.getRefreshList();
        if(mRefreshList == null) return;
        // Marks this comment's entry in the adapter's refresh map with "0" after a reply is added.
        mRefreshList.put(mParamDetail.getFirt_item_id(), "0");
        mDelayOperateHandler.postDelayed(CloseInput, 300);
    }

    @Override
    public void removeComment() {
        // The count never drops below 0; the row at the stored position is removed, and
        // updateNoReply(false) shows the empty view if none remain.
        mRelyCountView.setData(mRelyCountView.getTotal() > 0 ? mRelyCountView.getTotal() - 1 : 0);
        mAdapter.remove(mParamDetail.getPosition());
        updateNoReply(false);
    }

    @Override
    public void removeReply() {
        int pos = mParamDetail.getPosition();
        int subPos = mParamDetail.getSubPosition();
        HashMap<String, HWSReplyAdapter> adapterList = mAdapter.getAdapterList();
        // The count is lowered and the reply removed only when the map is non-null and larger than
        // the stored position; the outer list is notified in every case.
        if(adapterList != null && adapterList.size() > pos) {
            LogUtils.d(TAG, "pos:" + pos + ",subPos:" + subPos);
            mRelyCountView.setData(mRelyCountView.getTotal() > 0 ? mRelyCountView.getTotal() - 1 : 0);
            HWSReplyAdapter adapter = adapterList.get(mParamDetail.getFirt_item_id());
            if(adapter != null) {
                LogUtils.d(TAG, "" + pos + subPos);
                adapter.removeItem(subPos);
            }
        }
        mAdapter.notifyDataSetChanged(false);
    }

    @Override
    public void onRetry() {
        // Relaunches with the same id and finishes this screen; no item info is passed, so the new
        // screen has none for the reading-task event.
        start(self, mParamDetail.getId());
        finish();
    }

    @Subscribe
    public void onEvent(LoginSuccessEvent event) {
        // After login it reloads the page and scrolls to the top; loadRefresh then reloads the
        // comments and the page again unless a request is already running.
        mHeadView.loadWebView(false, UrlConfig.getInstance().getHwsDetailUrl(mParamDetail.getId()));
        mShowView.setSelection(0);
        loadRefresh(false);
    }

    @Subscribe
    public void onEvent(EmojiCommandEvent event) {
        // "input_cmd" inserts the event's emoji into the text box and "delete_cmd" deletes
        // backward in it.
        if (event.getCmd().equals("input_cmd")) {
            EmojiFragment.input(mInputEdit, event.getEmoji());
        }
        if (event.getCmd().equals("delete_cmd")) {
            EmojiFragment.backspace(mInputEdit);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters what init registered, before the base class tears down.
        EventBusHelper.getInstance().unregister(self);
        super.onDestroy();
    }
    /**
     *处理延时操作
     */
    private Handler mDelayOperateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1001:
                    hideSoftInput();
                    break;
                case 1002:
                    KeyboardUtil.showKeyboard(mInputEdit);
                    break;
                case 2001:
                    startCommentSoftInput();
                    break;
            }
        }
    };

    @Override
    public void onPause() {
        LogUtils.d(TAG, "onPause");
        // Seconds use integer division, so 2999 ms counts as 2 and sends no report, while 3000 ms
        // or more is reported on every pause.
        long duration = System.currentTimeMillis()-startTime;
        LogUtils.d(TAG, "好物说详情浏览时间"+(duration/1000)+"秒");
        if(duration/1000>= 3&& ReadingTaskUtils.isReadingTaskEnabled()){
            ReqHelper.getInstance().reportReadingTask(2, mParamDetail.getId(), "0", new ResponseCallback() {
                @Override
                public void onResponse(int code) {
                    // Only codes 0 and 25 mark the item and post the finish event, and only when
                    // item info was passed to start.
                    if(code == 0 || code == 25){
                        if(mDetailInfo!= null){
                            mDetailInfo.setError_code(code);
                            EventBus.getDefault().post(new ReadingArticlesTaskFinishEvent(mDetailInfo));
                        }
                    }
                }
            });
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // Resetting here makes each resumed period count separately in onPause.
        startTime  = System.currentTimeMillis();
        super.onResume();
    }
}
