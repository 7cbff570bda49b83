/*
 * Shows one detail entry: a header view loads web content for the id and type taken from the
 * launch intent, and only when that load finishes does the presenter request the detail and its
 * comment list. Results arrive through the view-interface methods here: updateDetail fills the
 * header, bottom bar, favorite and share buttons, and updateList merges comment pages into the
 * adapter. One ParamDetail object holds the id, type, page, refresh flag, reply content and list
 * positions, and every request and callback reads or writes it. The bottom bar and the comment
 * input bar take turns in the same place through setBottomCommend. A timer between onResume and
 * onPause reports a read once at least three seconds have passed.
 */
package com.lorvitix.ui.activity.jyh;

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
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.ShareCommodityUtil;
import app.util.LogUtils;
import app.util.KeyboardUtil;
import app.util.CommodityUtil;
import app.util.AppInfo;
import app.util.UserUtil;
import app.util.LoginStateUtil;

import com.lorvitix.R;
import com.lorvitix.activity.LoginActivity;
import com.lorvitix.adapter.JYHDetailCommendAdapter;
import com.lorvitix.adapter.JYHDetailReplyAdapter;
import com.lorvitix.callback.ResponseCallback;
import com.lorvitix.dialog.JYHShareDialog;
import com.lorvitix.entity.CommunityPostDetailInterfaceDetail;
import com.lorvitix.entity.JYHDetail;
import com.lorvitix.entity.JYHDetailCommendDetailInfos;
import com.lorvitix.entity.JYHDetailReplyDetailInfos;
import com.lorvitix.entity.JYHShareDetail;
import com.lorvitix.entity.ReadingArticlesDetailInfos;
import com.lorvitix.enumerate.CClickOperateEnum;
import com.lorvitix.enumerate.ShareTypeEnum;
import com.lorvitix.event.LoginSuccessEvent;
import com.lorvitix.event.ReadingArticlesTaskFinishEvent;
import com.lorvitix.event.SoftInputEvent;
import com.lorvitix.fragment.EmojiFragment;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.interfaces.JYHDetailH5Callback;
import com.lorvitix.interfaces.JYHWorthCallback;
import com.lorvitix.model.entity.ParamDetail;
import com.lorvitix.ui.activity.base.MVPActivity;
import com.lorvitix.ui.view.IJYHDetailView;
import com.fenlatec.devtool.widget.view.PullRefreshListView;
import com.lorvitix.widget.ShowView;
import com.lorvitix.widget.emoji.EmojiEditText;
import com.lorvitix.widget.hws.HWSShareView;
import com.lorvitix.widget.jyh.JYHDetailBottomBarView;
import com.lorvitix.widget.jyh.JYHDetailHeadView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.lorvitix.emoji.EmojiCommandEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import presenter.JYHDetailPresenter2;

/**
 * Screen for one entry, with the header view, comment list and comment input. It serves as the MVP
 * view, the comment adapter's reply listener, and the pull-refresh listener.
 */
public class JYHDetailActivity extends MVPActivity<JYHDetailPresenter2> implements IJYHDetailView,
        JYHDetailCommendAdapter.OnReplyPostCommentListener,
        PullRefreshListView.IXListViewListener {
    /**
     * Comment list created in initListView and passed to the adapter. All later reads and changes
     * in this class go through mAdapter.getItems().
     */
    private List<JYHDetailCommendDetailInfos> mCommentListData;
    private JYHDetailCommendAdapter mAdapter;
    public JYHDetailHeadView mHeadView;
    /**
     * Stays null until updateDetail receives a non-null item, so favorite clicks do nothing before
     * the detail has loaded.
     */
    private JYHDetail jyhDetail;
    /**
     * Shared request state, created in init. initListView calls setType on it, so init must build
     * it before initListView runs.
     */
    private ParamDetail mParamDetail;
    /**
     * Read from the "jyh_type" extra and 0 when that extra is absent. The start helpers pass 1, 2
     * or 3.
     */
    private int type = 0;
    private boolean isFavorite = false;//是否收藏
    /**
     * Picks the send path in the send button handler: NONE posts a new comment, while REPLY and
     * COMMENT post a reply. A touch scroll of the list sets it back to NONE.
     */
    private CClickOperateEnum mCClickOperateEnum = CClickOperateEnum.NONE;
    /**
     * Non-null only when the activity was started with a ReadingArticlesDetailInfos extra. onPause
     * uses it to post the reading-task event.
     */
    private ReadingArticlesDetailInfos mDetailInfo;

    @BindView(R.id.statusbar_view)
    public View mStatusBarView;

    @BindView(R.id.jyh_detail_toolbar_favorite_btn)
    public ImageView mFavoriteBtn;
    @BindView(R.id.jyh_detail_toolbar_share_btn)
    public ImageView jyhDetailToolbarShareBtn;
    @BindView(R.id.jyhdetailbottombarview)
    public JYHDetailBottomBarView mJyhDetailBottomBarView;
    @BindView(R.id.jyh_detail_show_view)
    public ShowView mShowView;
    @BindView(R.id.jyh_detail_emojicons)
    public View mEmojiView;
    @BindView(R.id.commend_bar_layout)
    public View mCommendBarLayout;
    @BindView(R.id.jyh_detail_replaycontent_edt)
    public EmojiEditText mInputEdit;
    @BindView(R.id.jyh_detail_send_btn)
    public Button mSendBtn;
    @BindView(R.id.jyh_detail_emoji_btn)
    public ImageView mDetailEmojiImg;
    @BindView(R.id.jyh_detail_web_share_btn)
    public RelativeLayout mShareBtn;
    @BindView(R.id.hws_share_view)
    public HWSShareView hwsShareView;

    /**
     * Wires the bottom bar, emoji toggle, input field and send button. The bottom bar starts
     * hidden, and updateDetail shows it once data arrives.
     */
    private void initBottomView() {
        mJyhDetailBottomBarView.setBuyTxtStatus(type);
        mJyhDetailBottomBarView.getCommendLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startCommentSoftInput();
            }
        });
        // Worth votes from the bottom bar go to the header. The header has the opposite callback,
        // which keeps the two displays in step.
        mJyhDetailBottomBarView.setCallback(new JYHWorthCallback() {
            @Override
            public void updateWorthStatus(int worthStatus, long upCount, long downCount) {
                mHeadView.updateWorthStatus(worthStatus, upCount, downCount);
            }
        });
        mJyhDetailBottomBarView.setVisibility(View.GONE);

        mDetailEmojiImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden first, and the panel toggle waits 500 ms so the keyboard
                // can close before the emoji panel appears in its place.
                KeyboardUtil.hideKeyboardFromActivity(self);
                mDelayOperateHandler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // If the panel is open, a second tap closes it and the whole comment bar,
                        // and the bottom bar comes back.
                        if (mEmojiView.getVisibility() == View.VISIBLE) {
                            mEmojiView.setVisibility(View.GONE);
                            setBottomCommend(false);
                        } else {
                            showEmojiconFragment();
                        }
                    }

                }, 500);
            }
        });

        // A touch on the field hides the emoji panel and focuses the field. Returning false lets
        // normal handling still place the cursor and open the keyboard.
        mInputEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mEmojiView.setVisibility(View.GONE);
                mInputEdit.setFocusable(true);
                mInputEdit.setFocusableInTouchMode(true);
                mInputEdit.requestFocus();
                return false;
            }
        });

        mInputEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This only changes how the button looks. Whitespace-only text such as "  " shows
                // the enabled background, but the click handler trims it to "" and sends nothing.
                if (s.length() == 0) {
                    mSendBtn.setBackgroundResource(R.drawable.bg_communitypostdetailsend);

                } else {
                    mSendBtn.setBackgroundResource(R.drawable.bg_communitypostdetailsendable);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mSendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = mInputEdit.getText().toString().trim();
                if (TextUtils.isEmpty(content)) return;
                //点击评论列表输入框回复
                if (!UserUtil.hasToken()) {
                    LoginActivity.start(self, 1001);
                    return;
                }
                // The trimmed text is stored on mParamDetail before the presenter call, so the
                // request carries it along with the id and any reply positions set earlier.
                switch (mCClickOperateEnum) {
                    case REPLY:
                        showFullScreenProgressBar();
                        mParamDetail.setContent(content);
                        mPresenter.addReply2(mParamDetail);
                        break;
                    case COMMENT:
                        showFullScreenProgressBar();
                        mParamDetail.setContent(content);
                        mPresenter.addReply2(mParamDetail);
                        break;
                    case NONE:
                        showFullScreenProgressBar();
                        LogUtils.log(TAG, "loadReplyPostData");
                        mParamDetail.setContent(content);
                        mPresenter.addComment2(mParamDetail);
                        break;
                    // Any other operate value only logs and sends nothing.
                    default:
                        LogUtils.log(TAG, "loadReplyPostData");
                        break;
                }
            }
        });
    }

    /**
     * Sets up the list and creates the header view. It must run before loadData, which uses
     * mHeadView.
     */
    private void initListView() {
        // Pull-to-load stays off until the first updateList turns it on.
        mShowView.setPullLoadEnable(false);
        mShowView.setPullRefreshEnable(true);
        mShowView.setDividerHeight(0);
        mShowView.setXListViewListener(this);
        mShowView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Only a finger drag reacts here, not a fling. It resets to new-comment mode with
                // the default hint, hides the keyboard, and 300 ms later closes the comment bar
                // through CloseInput.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    mCClickOperateEnum = CClickOperateEnum.NONE;
                    mInputEdit.setHint(R.string.jyh_detail_input_default);
                    hideSoftInput();
                    mDelayOperateHandler.postDelayed(CloseInput, 300);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        // The header is added to the list as its header view, so the web content scrolls together
        // with the comments.
        mHeadView = new JYHDetailHeadView(self);
        // Worth changes made in the header are copied into the bottom bar, the reverse of the
        // callback in initBottomView.
        mHeadView.setCallback((worthStatus, upCount, downCount) -> mJyhDetailBottomBarView.updateWorthStatus(worthStatus, upCount, downCount));
        mHeadView.setH5Callback(new JYHDetailH5Callback() {
            @Override
            public void finishedLoad() {
                hideFullScreenProgressBar();
                if (mPresenter != null) {
                    mPresenter.loadDetail(mParamDetail);
                }
            }

            @Override
            public void startComment() {
                // Goes through the handler, so startCommentSoftInput runs later as a message on
                // the handler's looper instead of inside the callback.
                mDelayOperateHandler.sendEmptyMessage(MSG_PHOTOGRAPH_COMMENT);
            }

            @Override
            public void loadFailure() {
                hideFullScreenProgressBar();
                showNoWifi();
            }
        });
        // Touches on the web area or the recommend area dismiss the keyboard and the comment bar
        // through the shared listener.
        mHeadView.setWebViewOnTouchListener(OnHeadViewListener);
        mHeadView.setRecommendOnTouchListener(OnHeadViewListener);
        mShowView.addHeaderView(mHeadView);
        mCommentListData = new ArrayList<JYHDetailCommendDetailInfos>();
        mAdapter = new JYHDetailCommendAdapter(mCommentListData);
        mShowView.setAdapter(mAdapter);
        mAdapter.setOnReplyPostCommentListener(this);
        mParamDetail.setType(type + "");
    }

    @Override
    public JYHDetailPresenter2 getPresenter() {
        return new JYHDetailPresenter2(self, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_jyhdetail;
    }

    /**
     * Order matters here: read the extras, build mParamDetail, wire the favorite button, then
     * initListView (which creates mHeadView), then initBottomView, and last start the web load.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        // hasStatusBar returns false in this class, so the spacer view always takes the else
        // branch and is hidden.
        if (hasStatusBar() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ViewGroup.LayoutParams lp = mStatusBarView.getLayoutParams();
            lp.height = AppInfo.getStatusBarHeight(self);
            mStatusBarView.setVisibility(View.VISIBLE);
        } else {
            mStatusBarView.setVisibility(View.GONE);
        }
        type = getIntent().getIntExtra("jyh_type", 0);
        // Null when the launcher gave no item info. start adds this extra only for non-null data.
        mDetailInfo = (ReadingArticlesDetailInfos) getIntent().getSerializableExtra("readingarticles_iteminfo");
        mParamDetail = new ParamDetail();
        mParamDetail.setId(getIntent().getStringExtra("jyh_id"));
        mParamDetail.setType(type + "");
        // The first load is page 1, the only page that carries the detail.
        mParamDetail.setPage(1);
        //收藏按钮事件
        mFavoriteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (jyhDetail == null) return;
                //是否已登录
                if (UserUtil.hasToken()) {
                    // The current favorite state comes from updateDetail and changeFavoriteLogo,
                    // and it decides whether this tap removes or adds the favorite.
                    if (isFavorite) {
                        mPresenter.cancelFavorite(mParamDetail, type);//取消收藏
                    } else {
                        mPresenter.addFavorite(mParamDetail, type);//加入收藏
                    }
                } else {
                    LoginActivity.start(self, 1001);
                }
            }
        });
        initListView();
        initBottomView();
        // The progress stays up until finishedLoad, loadFailure or hideProgressBar clears it.
        showFullScreenProgressBar();
        loadData();
    }

    @Override
    public boolean hasStatusBar() {
        return false;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    /**
     * Takes the comment position, reply sub-position and first-item id stored in mParamDetail when
     * the reply was targeted. It finds the nested reply adapter by that id and removes the entry
     * at subPos. The outer adapter is notified even if nothing was removed.
     */
    @Override
    public void removeReply() {
        int pos = mParamDetail.getPosition();
        int subPos = mParamDetail.getSubPosition();
        HashMap<String, JYHDetailReplyAdapter> adapterList = mAdapter.getAdapterList();
        if (adapterList != null && adapterList.size() > pos) {
            LogUtils.log(TAG, "pos:" + pos + ",subPos:" + subPos);
            JYHDetailReplyAdapter temp = adapterList.get(mParamDetail.getFirt_item_id());
            if (temp != null) {
                LogUtils.log(TAG, pos + "" + subPos);
                temp.removeItem(subPos);
            }
        }
        mAdapter.notifyDataSetChanged(false);
    }

    /**
     * Removes the comment at the stored position. With false, updateNoReply turns pull-to-load off
     * only if the list is now empty.
     */
    @Override
    public void removeComment() {
        LogUtils.log(TAG, "removeComment");
        mAdapter.remove(mParamDetail.getPosition());
        updateNoReply(false);
    }

    /**
     * A null item is ignored. Each step runs inside one try, so an exception part way through
     * quietly skips the remaining view updates.
     */
    @Override
    public void updateDetail(JYHDetail item) {
        if (item == null) {
            return;
        }
        try {
            jyhDetail = item;
            mJyhDetailBottomBarView.setVisibility(View.VISIBLE);
            // The close flag from the intent is copied onto the item before the header receives
            // it.
            item.setClose(getIntent().getBooleanExtra("jyh_detail_close", false));
            mHeadView.setData(item);
            mJyhDetailBottomBarView.setJYHDetailBottomBar(item, type);
            isFavorite = item.is_favorite();
            if (item.is_favorite()) {
                mFavoriteBtn.setImageResource(R.drawable.community_collect_pressed);
            } else {
                mFavoriteBtn.setImageResource(R.drawable.community_collect_normal);
            }
            // The toolbar share button shows only when the detail carries share data. The title
            // and the link are each passed twice, followed by two empty strings.
            final JYHShareDetail shareDetail = item.getShare();
            if (shareDetail != null) {
                jyhDetailToolbarShareBtn.setVisibility(View.VISIBLE);
                //分享按钮事件
                jyhDetailToolbarShareBtn.setOnClickListener(view -> new JYHShareDialog(self).showShare(
                        shareDetail.getTitle(),
                        shareDetail.getTitle(),
                        shareDetail.getDesc(),
                        shareDetail.getImage(),
                        shareDetail.getLink(),
                        shareDetail.getLink(), "", "")
                );
            } else {
                jyhDetailToolbarShareBtn.setVisibility(View.GONE);
            }

            //更新WebView高度
            if (!self.isFinishing()) {
                mHeadView.updateWebViewHeight();
            }
            LogUtils.log(TAG, "updateDetail type:" + item.getType() + ",is_taobao:" + item.getIs_taobao());
            // The rebate share button appears only for type 1 with a share_rebate that
            // CommodityUtil.isNonZero accepts. Tapping it still requires login.
            if (item.getType() == 1 && CommodityUtil.isNonZero(item.getShare_rebate())) {
                mShareBtn.setVisibility(View.VISIBLE);

                hwsShareView.setData(item.getShare_rebate() + "");
                mShareBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (UserUtil.hasToken()) {
                            ShareCommodityUtil.startShareFromJyhList(self, ShareTypeEnum.JYH.getCode(), item);
                        } else {
                            LoginActivity.start(self, 1001);
                        }
                    }
                });
            } else {
                mShareBtn.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Merges one page of comments. It turns pull-to-load on, clears the adapter on a refresh or on
     * page 1, drops trailing appended entries, then appends the new non-null items.
     */
    @Override
    public void updateList(List<JYHDetailCommendDetailInfos> list) {
        LogUtils.log(TAG, "updateList");
        mShowView.setPullLoadEnable(true);
        mShowView.reset();
        //刷新不清空无法刷新
        if (mParamDetail.isRefresh() || mParamDetail.getPage() == 1) {
            mAdapter.clear();
        }
        //判断list最后十条是否有追评数据,如果有则去掉;遇到空数据则结束
        int len = mAdapter.getItems().size();
        // Only the last ten items are checked. For example, with 25 items mRealSize is 15 and
        // indices 24 down to 15 are checked, while with 6 items all of indices 5 to 0 are checked.
        int mRealSize = len > 10 ? len - 10 : 0;

        for (int i = len - 1; i >= mRealSize; i--) {
            JYHDetailCommendDetailInfos data = mAdapter.getItems().get(i);
            // A null entry returns from the whole method at once, before the new page is appended
            // or the adapter is notified.
            if (data == null) return;

            // Entries with is_append "1" are removed. Walking downward means a removal never
            // shifts an index that has not been checked yet.
            if ("1".equals(data.getIs_append())) {
                mAdapter.remove(i);

            }
        }

        for (int i = 0; i < list.size(); i++) {
            JYHDetailCommendDetailInfos info = list.get(i);
            if (info == null) continue;
            mAdapter.getItems().add(info);
        }

        // Passes true whenever the list holds anything, which keeps pull-to-load on and may show
        // the no-more footer.
        updateNoReply(mAdapter.getItems().size() > 0);
        mAdapter.notifyDataSetChanged(mParamDetail.isRefresh());
        // The refresh flag is used for one merge only, then cleared so later pages append.
        mParamDetail.setRefresh(false);
    }

    @Override
    public void updateCommentTatal(int total) {

    }

    @Override
    public void changeFavoriteLogo(boolean isFavorite) {
        this.isFavorite = isFavorite;
        if (isFavorite) {
            mFavoriteBtn.setImageResource(R.drawable.community_collect_pressed);
        } else {
            mFavoriteBtn.setImageResource(R.drawable.community_collect_normal);
        }
    }

    @Override
    public void addComment(JYHDetailCommendDetailInfos info) {
    }

    @Override
    public void addReply(JYHDetailReplyDetailInfos info) {
    }

    @Override
    public void noMore() {
        mShowView.setFootNoMore();
    }

    /**
     * With true, pull-to-load is kept on, and the footer also shows no-more when the presenter's
     * page is 0. With false, pull-to-load is turned off only when the list is empty.
     */
    public void updateNoReply(boolean isNext) {
        if (isNext) {
            if (mPresenter != null) {
                LogUtils.log(TAG, "more:" + mPresenter.getPage());
                if (mPresenter.getPage() == 0) {
                    mShowView.setPullLoadEnable(true);
                    mShowView.setFootNoMore();
                } else {
                    mShowView.setPullLoadEnable(true);
                }
            } else {
                mShowView.setPullLoadEnable(true);
            }
        } else {
            if (mAdapter.getItems().size() <= 0) {
                mShowView.setPullLoadEnable(false);
            }
        }
    }

    private static final int MSG_HIDE_SOFTINPUT = 1001;
    private static final int MSG_SHOW_SOFTINPUT = 1002;
    private static final int MSG_PHOTOGRAPH_COMMENT = 2001;

    /**
     * 关闭回复视图
     */
    private final Runnable CloseInput = new Runnable() {
        public void run() {
            setBottomCommend(false);
        }
    };

    /**
     * A Handler built without arguments is bound to the looper of the thread that creates it. Here
     * that is the thread constructing the activity, so messages and delayed runnables run on that
     * thread.
     */
    private final Handler mDelayOperateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_HIDE_SOFTINPUT://隐藏软件盘
                    hideSoftInput();
                    break;
                case MSG_SHOW_SOFTINPUT://显示软件盘
                    KeyboardUtil.showSoftInput2(mInputEdit);
                    break;
                // This is the last case, so the missing break does not fall into anything.
                case MSG_PHOTOGRAPH_COMMENT://点击浮层图标启动评论
                    startCommentSoftInput();
            }
        }
    };

    /**
     * 控制添加评论view
     *
     * @param isShow 是否显示
     */
    private void setBottomCommend(boolean isShow) {
        if (isFinishing()) {
            return;
        }
        try {
            if (isShow) {
                mInputEdit.setFocusable(true);
                mInputEdit.setFocusableInTouchMode(true);
                mInputEdit.requestFocus();
                // The keyboard is opened through a message, so it shows after the focus request
                // above has been handled.
                mDelayOperateHandler.sendEmptyMessage(MSG_SHOW_SOFTINPUT);
                if (mCommendBarLayout.getVisibility() != View.VISIBLE) {
                    mCommendBarLayout.setVisibility(View.VISIBLE);
                }
                if (mJyhDetailBottomBarView.getVisibility() == View.VISIBLE) {
                    mJyhDetailBottomBarView.setVisibility(View.GONE);
                }
            } else {
                mEmojiView.setVisibility(View.GONE);
                if (mCommendBarLayout.getVisibility() == View.VISIBLE) {
                    mCommendBarLayout.setVisibility(View.GONE);
                }
                if (mJyhDetailBottomBarView.getVisibility() != View.VISIBLE) {
                    mJyhDetailBottomBarView.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Clears the input and hides both the emoji panel and the keyboard, while leaving the field
     * focused.
     */
    private void resetInputState() {
        mEmojiView.setVisibility(View.GONE);
        mInputEdit.setFocusable(true);
        mInputEdit.setFocusableInTouchMode(true);
        mInputEdit.requestFocus();
        mInputEdit.setText("");
        KeyboardUtil.hideKeyboardFromActivity(self);
    }

    /**
     * Each call replaces the container's content with a new EmojiFragment before showing it.
     */
    private void showEmojiconFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.jyh_detail_emojicons, EmojiFragment.newInstance()).commit();
        mEmojiView.setVisibility(View.VISIBLE);
    }

    private final View.OnTouchListener OnHeadViewListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Reacts only to ACTION_DOWN. Returning false lets the web or recommend view still
            // handle the touch.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                KeyboardUtil.hideKeyboardFromActivity(self);
                setBottomCommend(false);
            }
            return false;
        }
    };

    @OnClick(R.id.jyh_detail_toolbar_back_btn)
    public void onToolbarBackClick() {
        KeyboardUtil.hideSoftInput(self, mInputEdit);
        finish();
    }

    @Subscribe
    public void onEvent(EmojiCommandEvent event) {
        // The two commands are checked separately. One inserts the event's content into the field,
        // and the other deletes one character from it.
        if (event.getCommand().equals("input_cmd")) {
            EmojiFragment.input(mInputEdit, event.getContent());
        }
        if (event.getCommand().equals("delete_cmd")) {
            EmojiFragment.backspace(mInputEdit);
        }
    }

    @Override
    public void onLoadMore() {
        // mParamDetail is reused as is, apart from clearing the refresh flag. The page value it
        // carries is whatever the last request left there.
        mParamDetail.setRefresh(false);
        mPresenter.loadDetail(mParamDetail);
    }

    /**
     * Resets to page 1 in refresh mode, reloads the detail and the header web content, then
     * re-measures the web view height after one second.
     */
    @Override
    public void onRefresh() {
        mShowView.refreshDefaultValue();
        mParamDetail.setPage(1);
        mParamDetail.setRefresh(true);
        mPresenter.loadDetail(mParamDetail);
        mHeadView.loadWebView(false, type, mParamDetail.getId());
        mDelayOperateHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!self.isFinishing()) {
                        mHeadView.updateWebViewHeight();
                    }
                } catch (Exception e) {
                }
            }
        }, 1000);
    }

    /**
     * Relaunches with the same type and id and an empty title, then finishes. The close flag and
     * item info extras are not passed on.
     */
    @Override
    public void onRetry() {
        JYHDetailActivity.start(self, type, mParamDetail.getId(), "");
        finish();
    }

    @Override
    public void hideProgressBar() {
        hideFullScreenProgressBar();
    }

    @Override
    public void onReplyPostCommentListener(CommunityPostDetailInterfaceDetail item) {
    }

    /**
     * Only the web load starts here. Its finishedLoad callback then sends the detail request.
     */
    private void loadData() {
        // 绘制webview
        mHeadView.loadWebView(type, mParamDetail.getId());
    }

    private static final String EXTRA_JYH_TYPE = "jyh_type";
    private static final String EXTRA_JYH_ID = "jyh_id";
    private static final String EXTRA_JYH_TITLE = "jyh_detail_title";
    private static final String EXTRA_JYH_CLOSE = "jyh_detail_close";
    private static final String EXTRA_JYH_ITEM_INFO = "readingarticles_iteminfo";

    // 商品 type= 1；
    // 店铺 type= 2;
    // 爆料 type= 3;
    public static void start(Context context, String jyhId, String title) {
        // Every overload ends in the six-argument start. The plain and close-flag variants use
        // type 1.
        start(context, 1, jyhId, title);
    }

    public static void startShop(Context context, String jyhId) {
        start(context, 2, jyhId, "");
    }

    public static void startCommodity(Context context, String jyhId) {
        start(context, 1, jyhId, "");
    }

    public static void startPromotion(Context context, String jyhId) {
        start(context, 3, jyhId, "");
    }

    public static void start(Context context, String jyhId, String title, boolean isClose) {
        start(context, 1, jyhId, title, isClose);
    }

    public static void start(Context context, int type, String jyhId, String title) {
        start(context, type, jyhId, title, false);
    }

    public static void start(Context context, int type, String jyhId, String title, ReadingArticlesDetailInfos data) {
        start(context, type, jyhId, title, false, data);
    }

    public static void start(Context context, int type, String jyhId, String title, boolean isClose) {
        start(context, type, jyhId, title, isClose, null);
    }

    /**
     * Nothing is launched when jyhId is null or empty. The item info extra is added only when data
     * is non-null.
     */
    public static void start(Context context, int type, String jyhId, String title, boolean isClose, ReadingArticlesDetailInfos data) {
        if (TextUtils.isEmpty(jyhId)) {
            return;
        }
        Intent intent = new Intent(context, JYHDetailActivity.class);
        intent.putExtra(EXTRA_JYH_TYPE, type);
        intent.putExtra(EXTRA_JYH_ID, jyhId);
        intent.putExtra(EXTRA_JYH_TITLE, title);
        intent.putExtra(EXTRA_JYH_CLOSE, isClose);
        if (data != null) {
            intent.putExtra(EXTRA_JYH_ITEM_INFO, data);
        }
        context.startActivity(intent);
    }

    @Subscribe
    public void onEvent(LoginSuccessEvent event) {
        // After login, the web content is reloaded, the list scrolls back to the top, and
        // onRefresh fetches page 1 again.
        mHeadView.loadWebView(false, type, mParamDetail.getId());
        mShowView.setSelection(0);
        onRefresh();
    }

    /**
     * 评论按钮.仅仅弹出评论输入框
     * 未登录时先跳转登录
     */
    private void startCommentSoftInput() {
        if (!UserUtil.hasToken()) {
            LoginActivity.start(self, 1001);
        } else {
            setBottomCommend(true);
        }
    }

    /**
     * Any SoftInputEvent simply hides the keyboard.
     */
    @Subscribe
    public void onEvent(SoftInputEvent event) {
        KeyboardUtil.hideKeyboardFromActivity(self);
    }

    @Override
    public void onPause() {
        LogUtils.log(TAG, "onPause");
        // startTime is set in onResume, so each pause measures only the most recent visible
        // stretch. Every stretch of three seconds or more sends its own read request.
        long stopTime = System.currentTimeMillis();
        long readTime = stopTime - startTime;
        // Integer division truncates: 2999 ms gives 2 seconds and sends nothing, while 3000 ms
        // gives 3 and sends.
        long seconds = readTime / 1000;
        LogUtils.log(TAG, "爆料详情浏览时间" + seconds + "秒");
        if (seconds >= 3) {
            if (LoginStateUtil.isLogin()) {
                ReqHelper.getInstance().setReadingArticleRead(1, mParamDetail.getId(), mParamDetail.getType(), new ResponseCallback() {

                    @Override
                    public void onResult(int error_code) {
                        // Only error codes 0 and 25 lead to the event, and only when launch item
                        // info exists. The code is stored on that item before it is posted.
                        if (error_code == 0 || error_code == 25) {
                            if (mDetailInfo != null) {
                                mDetailInfo.setError_code(error_code);
                                EventBus.getDefault().post(new ReadingArticlesTaskFinishEvent(mDetailInfo));
                            }
                        }
                    }
                });
            }
        }

        super.onPause();
    }

    /**
     * Time in milliseconds since the last onResume. It stays 0 until the first resume.
     */
    private long startTime;

    @Override
    public void onResume() {
        LogUtils.log(TAG, "onResume");
        startTime = System.currentTimeMillis();
        super.onResume();
    }
}
