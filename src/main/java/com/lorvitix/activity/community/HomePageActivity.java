/*
 * Shows a community user's profile page: a header with the user's base info, then a list with tabs
 * for posts and replies, plus favorites on one's own page. init reads the uid from the intent and
 * builds the views; then changeTab(0) and getBaseInfo start the first requests. Each tab owns an
 * adapter and a backing list. refreshTabList and onLoadMore share one paging scheme: the adapter's
 * page, loading and refresh flags gate each request, and the response callbacks append data,
 * advance the page and toggle the empty state. A scroll listener measures header rows to fade the
 * toolbar in and to pin a copy of the tab bar, and EventBus events trigger reloads.
 */
package com.lorvitix.activity.community;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvitix.R;
import com.lorvitix.activity.ExtraBase2Activity;
import com.lorvitix.adapter.CommunityAdapter;
import com.lorvitix.adapter.TopicFavoriteAdapter;
import com.lorvitix.adapter.TopicReplyAdapter;
import com.lorvitix.entity.CommunityPostRecordDetails;
import com.lorvitix.entity.CommunityTopicDetail;
import com.lorvitix.entity.HomePageBean;
import com.lorvitix.entity.LabelInfo;
import com.lorvitix.entity.MyFavoriteBean;
import com.lorvitix.entity.TopicReplyBean;
import com.lorvitix.event.CommunityPostRecordEvent;
import com.lorvitix.event.LoginSuccessEvent;
import com.lorvitix.event.SetCityEvent;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.CommunityRequestHelper;
import com.lorvitix.helper.EventBusHelper;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.utils.OnDoubleClickListener;
import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.PreferenceStore;
import app.util.ToastUtil;
import app.util.UserUtil;
import app.util.ColorUtils;
import com.lorvitix.utils.ScreenUtils;
import app.util2.DensityUtil;
import app.util.AppInfo;
import com.fenlatec.devtool.widget.view.PullRefreshListView;
import com.lorvitix.widget.community.HomePageBottomMenuView;
import com.lorvitix.widget.community.HomePageHeadView;
import com.lorvitix.widget.community.HomePagePopWindow;
import com.lorvitix.widget.community.TabView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人主页
 */
public class HomePageActivity extends ExtraBase2Activity implements PullRefreshListView.IXListViewListener, TabView.OnTabItemClickListener {
    /**
     * Intent extra key under which start() passes the profile owner's uid and init() reads it
     * back.
     */
    private static final String KEY_USER_ID = "user_uid";

    @BindView(R.id.home_page_toolbar_view)
    RelativeLayout mToolbarView;
    @BindView(R.id.home_page_toolbar_title_text)
    TextView mTitleText;
    @BindView(R.id.home_page_listView)
    PullRefreshListView mListView;
    /**
     * Tab bar outside the list, shown pinned under the toolbar once the in-list copy,
     * mHeadTabView, reaches it; both are always set to the same tab and empty state.
     */
    @BindView(R.id.home_page_tab_view)
    TabView mTabView;
    /**
     * Bottom menu, given the uid in initView and shown only on another user's page.
     */
    @BindView(R.id.home_page_bottom_menu_view)
    HomePageBottomMenuView mBottomMenuView;
    @BindView(R.id.home_page_goto_top_img)
    ImageView mGotoTopImg;
    @BindView(R.id.home_page_toolbar_menu_btn)
    ImageButton mMenuBtn;

    private HomePageHeadView mHeadView;
    /**
     * Tab bar added as the last list header; its list position is kept in filterViewPosition.
     */
    private TabView mHeadTabView;
    private String mUid;

    /**
     * List child holding the in-list tab bar, looked up once in onScroll and then measured on
     * every later scroll.
     */
    private View itemHeaderFilterView;
    /**
     * List child at adapter position 1, whose top and height in dp drive the toolbar fade.
     */
    private View itemHeaderView;

    /**
     * Top of itemHeaderView in dp: positive while the row is below the list top, negative once
     * scrolled past it. changeTab resets it to 0.
     */
    private int adViewTopSpace;
    /**
     * Height of itemHeaderView in dp; stays 180 until the first measurement replaces it.
     */
    private int adViewHeight;
    /**
     * True while the pinned tab bar is shown; it also forces the toolbar to the solid primary
     * color.
     */
    private boolean isStickyTop = false;
    /**
     * Toolbar height in dp, used as the pin threshold and subtracted from adViewHeight in the
     * fade.
     */
    private int titleViewHeight = 50;
    private boolean isSmooth = false;
    /**
     * List position of the in-list tab bar; initView replaces the default with the header count
     * minus one.
     */
    private int filterViewPosition;
    private int mCurrentTabIndex = 0;
    /**
     * The go-to-top button shows once the first visible position exceeds this, e.g. at position 11
     * but not at 10.
     */
    private int mShowGotoTopCount = 10;
    /**
     * Toolbar dropdown menu, created with the owner uid; its button is visible only on one's own
     * page.
     */
    private HomePagePopWindow mMenuPopWindow;
    private CommunityAdapter mPostAdapter;
    private TopicReplyAdapter mReplyAdapter;
    private TopicFavoriteAdapter mFavoriteAdapter;
    /**
     * Backing lists handed to the adapters. The request callbacks clear and append to them, then
     * notify the adapter.
     */
    private List<CommunityTopicDetail> mPostInfos = new ArrayList<>();
    private List<TopicReplyBean.TopicReplyInfo> mReplyInfos = new ArrayList<>();
    private List<CommunityTopicDetail> mFavoriteInfos = new ArrayList<>();

    /**
     * Defaults used before the first scroll measurement. filterViewPosition is replaced once the
     * headers exist in initView.
     */
    public HomePageActivity() {
        adViewHeight = 180;
        filterViewPosition = 4;
    }

    /**
     * Opens the page for a uid. An empty or null uid is logged and nothing is started.
     */
    public static void start(Context context, String uid) {
        if (TextUtils.isEmpty(uid)) {
            LogUtils.error(HomePageActivity.class.getSimpleName(), "uid不能为空");
            return;
        }
        Intent intent = new Intent(context, HomePageActivity.class);
        intent.putExtra(KEY_USER_ID, uid);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_page;
    }

    @Override
    public boolean hasStatusBar() {
        return true;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    /**
     * Registers for EventBus before the uid check, then finishes on a missing uid. initView must
     * run before initData, because initData uses mHeadTabView, which initView creates.
     * changeTab(0) then loads the first page of posts, and getBaseInfo fills the header.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        StatisticsHelper.getInstance().onEvent(self, "grzy");
        EventBusHelper.getInstance().register(self);

        mUid = getIntent().getStringExtra(KEY_USER_ID);
        if (TextUtils.isEmpty(mUid)) {
            finish();
            return;
        }
        initView();
        initData();
        changeTab(0);
        getBaseInfo();
    }

    /**
     * Applies the owner-dependent parts: the title, and the bottom menu, which is shown only for
     * another user with its attention status reset to 0 until base info arrives. It is rerun after
     * a login because isMySelf may change.
     */
    private void initData() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 沉浸式状态栏
            mToolbarView.setPadding(0, AppInfo.getStatusBarHeight(self), 0, 0);
        }
        if (isMySelf()) {
            mTitleText.setText("我的主页");
            mBottomMenuView.setVisibility(View.GONE);
        } else {
            mTitleText.setText("TA的主页");
            mBottomMenuView.setVisibility(View.VISIBLE);
            mBottomMenuView.setAttentionStatus(0);
        }
        // The in-list tab bar gets the owner flag, which decides the tabs it offers; mTabView gets
        // the same flag in initView and on login.
        mHeadTabView.setOnTabItemClickListener(isMySelf(), this);
        setCurrentAdapter();
    }

    /**
     * Builds the list. The profile header goes into the pull image header, mHeadTabView becomes
     * the last list header, and each tab's adapter is created over its backing list. The scroll
     * listener and the list callbacks are wired here, so scrolling and load-more work before any
     * data arrives.
     */
    private void initView() {
        mBottomMenuView.setUid(mUid);
        // A double tap on the toolbar jumps to the top, hides the go-to-top button and reloads the
        // header and the current tab.
        mToolbarView.setOnTouchListener(new OnDoubleClickListener(new OnDoubleClickListener.DoubleClickCallback() {
            @Override
            public void onDoubleClick() {
                mListView.setSelection(0);
                mGotoTopImg.setVisibility(View.GONE);
                onRefresh();
            }
        }));
        mGotoTopImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListView.setSelection(0);
                mGotoTopImg.setVisibility(View.GONE);
            }
        });
        mMenuPopWindow = new HomePagePopWindow(self, mUid);
        mTabView.setOnTabItemClickListener(isMySelf(), this);
        // Header image height of 230dp, reused below to size the empty placeholder.
        int imgHeight = DensityUtil.dp2px(230);
        mHeadTabView = new TabView(self);
        mHeadView = new HomePageHeadView(this);
        mHeadView.init(mUid);
        mListView.setPullRefreshEnable(false);
        // The second value is the screen width when it exceeds imgHeight in pixels, otherwise
        // imgHeight plus 100dp. For example, a 1080px-wide screen at density 3 has imgHeight
        // 690px, so 1080 is passed.
        mListView.setImgHeaderHeight(imgHeight, ScreenUtils.getScreenWidth()
                > imgHeight ? ScreenUtils.getScreenWidth() : imgHeight + DensityUtil.dp2px(100));
        mListView.setPullImgRefreshEnable(true);
        mListView.getImgHeaderLayout().addView(mHeadView);
        mListView.addHeaderView(mHeadTabView);
        mPostAdapter = new CommunityAdapter(mPostInfos);
        mPostAdapter.setShowModel(2);
        mReplyAdapter = new TopicReplyAdapter(mReplyInfos);
        mFavoriteAdapter = new TopicFavoriteAdapter(mFavoriteInfos);
        // 子布局的高度 = 屏幕高度 - (图片高度+title高度) - (tab切换高度)
        int childHeight = ScreenUtils.getScreenHeight() - imgHeight - DensityUtil.dp2px(44);
        // Both tab bars get the same placeholder height, so the empty state fills the screen below
        // the header whichever copy is shown.
        mHeadTabView.setEmptyHeight(childHeight);
        mTabView.setEmptyHeight(childHeight);
        addListViewScrollListener();
        // Read after mHeadTabView was added, so this indexes the last header in the list.
        filterViewPosition = mListView.getHeaderViewsCount() - 1;
        mListView.setPullLoadEnable(true);
        mListView.setXListViewListener(this);
        checkToolBarMenuStatus();
    }

    /**
     * The toolbar menu is offered only on one's own page; this is rerun after a login.
     */
    private void checkToolBarMenuStatus() {
        if (isMySelf()) {
            mMenuBtn.setVisibility(View.VISIBLE);
        } else {
            mMenuBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the header's base info, using the own-profile or the other-profile request depending
     * on isMySelf. Both failure callbacks are empty, so a failed request leaves the header as it
     * was and shows no message.
     */
    private void getBaseInfo() {
        if (isMySelf()) {
            CommunityRequestHelper.getMyHomePageInfo(new LoadServiceHelper.OnloadDataListener() {

                @Override
                public void onLoadSuccess(int statusCode, String content) {
                    LogUtils.debug(TAG, "getMyHomePageInfo onLoadSuccess:" + content);
                    HomePageBean result = JsonUtil.fromJson(HomePageBean.class, content);
                    if (result == null) {
                        ToastUtil.show(R.string.server_response_null);
                    } else {
                        // Code 0 fills the header. Codes 2, 3, 5 and 6 show the server message and
                        // clear the stored login. Any other code only shows the message.
                        switch (result.getCode()) {
                            case 0:
                                // The header also receives the list and both tab bars, passed
                                // through to setData.
                                mHeadView.setData(result.getData(), mListView, mHeadTabView, mTabView);
                                break;
                            case 2:
                            case 3:
                            case 5:
                            case 6:
                                ToastUtil.showMessage(result.getMsg());
                                UserUtil.clearLoginInfo();
                                break;
                            default:
                                ToastUtil.showMessage(result.getMsg());
                                break;
                        }
                    }
                }

                @Override
                public void onLoadFail(Throwable throwable, String content) {
                }
            });
        } else {
            CommunityRequestHelper.getHisHomePageInfo(mUid, new LoadServiceHelper.OnloadDataListener() {

                @Override
                public void onLoadSuccess(int statusCode, String content) {
                    LogUtils.debug(TAG, "getHisHomePageInfo onLoadSuccess:" + content);
                    HomePageBean bean = JsonUtil.fromJson(HomePageBean.class, content);
                    if (bean == null) {
                        ToastUtil.show(R.string.server_response_null);
                    } else {
                        // Another user's profile has no login-clearing codes: any nonzero code
                        // only shows the message.
                        if (bean.getCode() != 0) {
                            ToastUtil.showMessage(bean.getMsg());
                        } else {
                            mHeadView.setData(bean.getData(), mListView, mHeadTabView, mTabView);
                            // The bottom menu's attention state comes from the status field of the
                            // base info.
                            HomePageBean.BaseInfoBean baseInfoBean = bean.getData();
                            if (baseInfoBean != null) {
                                mBottomMenuView.setAttentionStatus(baseInfoBean.getStatus());
                            }
                        }
                    }
                }

                @Override
                public void onLoadFail(Throwable throwable, String content) {
                }
            });
        }
    }

    /**
     * Selects a tab and reloads it from page 1. The pinned bar is hidden and adViewTopSpace zeroed
     * before recoloring, so the fade takes fraction 0: the title is hidden and the background is
     * at the transparent end until the next scroll reports real positions.
     */
    private void changeTab(int position) {
        // Turns scrolling back on in case setEmptyView(true) turned it off.
        mListView.setScrollEnable(true);
        mCurrentTabIndex = position;
        mTabView.setCurrentItem(position);

        // filter stick top part
        isStickyTop = false;
        mTabView.setVisibility(View.GONE);
        adViewTopSpace = 0;
        handleTitleBarColorEvaluate();
        // Both tab bars are set to the same position so the pinned and in-list copies match.
        mHeadTabView.setCurrentItem(position);
        // The new tab's adapter is attached before refreshTabList starts its request, so the
        // response lands in the visible list.
        setCurrentAdapter();
        refreshTabList();
    }

    /**
     * Runs on every scroll: it toggles the go-to-top button, measures the cached header rows,
     * decides whether the tab bar is pinned, then recolors the toolbar.
     */
    private void addListViewScrollListener() {
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (firstVisibleItem > mShowGotoTopCount) {
                    mGotoTopImg.setVisibility(View.VISIBLE);
                } else {
                    mGotoTopImg.setVisibility(View.GONE);
                }
                // getChildAt takes an index among the visible children, so adapter position 1 is
                // child 1 minus firstVisibleItem; with firstVisibleItem 0 it is child 1. Once
                // found the view is kept, and its top goes negative as it scrolls up.
                if (itemHeaderView == null) {
                    itemHeaderView = mListView.getChildAt(1 - firstVisibleItem);
                }
                if (itemHeaderView != null) {
                    // Converted to dp so the values compare with the dp constants used in
                    // handleTitleBarColorEvaluate.
                    adViewTopSpace = DensityUtil.px2dp(itemHeaderView.getTop());
                    adViewHeight = DensityUtil.px2dp(itemHeaderView.getHeight());
                }
                // Same lookup for the in-list tab bar at filterViewPosition; position 2 with
                // firstVisibleItem 0 gives child 2. While it is not found, filterViewTopSpace
                // stays 0, which the check below treats as pinned.
                if (itemHeaderFilterView == null) {
                    itemHeaderFilterView = mListView.getChildAt(filterViewPosition
                            - firstVisibleItem);
                }
                int filterViewTopSpace = 0;
                if (itemHeaderFilterView != null) {
                    // From Lollipop on, the toolbar is padded by the status bar height, so that
                    // height is subtracted to measure the tab bar against the toolbar itself.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        filterViewTopSpace = DensityUtil.px2dp(itemHeaderFilterView.getTop() - AppInfo.getStatusBarHeight(self));
                    } else {
                        filterViewTopSpace = DensityUtil.px2dp(itemHeaderFilterView.getTop());
                    }
                }
                // The bar is pinned once the tab bar's top is within titleViewHeight. A top of
                // 40dp is not above 50, so the pinned copy shows; at 80dp it is hidden.
                if (filterViewTopSpace > titleViewHeight) {
                    isStickyTop = false;
                    mTabView.setVisibility(View.GONE);
                } else {
                    isStickyTop = true;
                    mTabView.setVisibility(View.VISIBLE);
                }
                // Once the first visible position is past the tab bar's position, the in-list bar
                // is off screen, so the pinned copy shows whatever top was measured.
                if (firstVisibleItem > filterViewPosition) {
                    isStickyTop = true;
                    mTabView.setVisibility(View.VISIBLE);
                }
                if (isSmooth && isStickyTop) {
                    isSmooth = false;
                }
                handleTitleBarColorEvaluate();
            }
        });
    }

    /**
     * Attaches the adapter for mCurrentTabIndex: 0 is posts, 1 is replies, and 2 is favorites only
     * on one's own page. For tab 2 on another user's page, the attached adapter is left as it was.
     * The list then scrolls toward the top.
     */
    private void setCurrentAdapter() {
        LogUtils.debug(TAG, "当前mCurrentTabIndex：" + mCurrentTabIndex);
        if (mCurrentTabIndex == 0) {
            mListView.setAdapter(mPostAdapter);
        } else if (mCurrentTabIndex == 1) {
            mListView.setAdapter(mReplyAdapter);
        } else if (mCurrentTabIndex == 2){
            if (isMySelf()) {
                mListView.setAdapter(mFavoriteAdapter);
            }
        }
        mListView.smoothScrollToPosition(0);
    }

    /**
     * Called after every parsed response with whether that tab's backing list is empty. The empty
     * case also hides the pinned bar and jumps to position 0.
     */
    private void setEmptyView(boolean isEmpty) {
        if (isEmpty) {
            // An empty list is pinned to the top with scrolling off, so the empty placeholder in
            // the in-list tab bar stays in view. Non-empty turns scrolling back on.
            mListView.setScrollEnable(false);
            mListView.setSelection(0);
            isStickyTop = false;
            mTabView.setVisibility(View.GONE);
        } else {
            mListView.setScrollEnable(true);
        }
        // Both tab bars get the empty state, so whichever copy is visible shows the placeholder.
        mHeadTabView.setEmptyView(isEmpty);
        mTabView.setEmptyView(isEmpty);
    }



    /**
     * 请求我的话题
     */
    private void getMyPostRecord() {
        // Requests the current adapter page of one's own posts. Both callbacks first clear the
        // loading flag and stop the list's refresh and load-more states, so a later request can
        // start. On failure, only a network toast follows.
        LogUtils.debug(TAG, "请求我的话题");
        CommunityRequestHelper.getMyPostRecord(mPostAdapter.getPage(), new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int statusCode, String content) {
                hideFullScreenProgressBar();
                mPostAdapter.setIsLoading(false);
                mListView.stopLoadMore();
                mListView.stopRefresh();
                mListView.setPullLoadEnable(true);
                LogUtils.debug(TAG, "content:" + content);
                CommunityPostRecordDetails result = JsonUtil.fromJson(CommunityPostRecordDetails.class, content);
                if (result == null) {
                    ToastUtil.show(R.string.server_response_null);
                } else {
                    // 0 merges the page. Codes 2, 3, 5 and 6 also clear the stored login. Other
                    // codes only show the message.
                    switch (result.getError_code()) {
                        case 0:
                            CommunityPostRecordDetails.CommunityPostRecordDetail detail = result.getData();
                            // A missing data block returns before setEmptyView, so the empty state
                            // keeps its previous value.
                            if (detail == null) {
                                ToastUtil.show(R.string.server_response_null);
                                return;
                            }
                            List<CommunityTopicDetail> infos = detail.getTopic_list();
                            if (infos != null) {
                                // 刷新需要重置
                                if (mPostAdapter.isRefresh()) {
                                    mPostAdapter.clear();
                                    mPostAdapter.setIsRefresh(false);
                                }
                                LogUtils.debug(TAG, "size:" + infos.size());
                                // Page 1 means a fresh load, so the backing list is emptied before
                                // appending; later pages only append. The isRefresh branch above
                                // clears the adapter itself for a refresh.
                                if (mPostAdapter.getPage() == 1) {
                                    mPostInfos.clear();
                                }
                                mPostInfos.addAll(infos);
                                // next page
                                int page = mPostAdapter.getPage();
                                // For example, on page 1 of total_page 3 the page moves to 2 for
                                // the next load-more. On page 3, 3 >= 3 shows the no-more footer
                                // and the page stays 3.
                                if (page >= detail.getTotal_page()) {
                                    mListView.setFootNoMore();
                                } else {
                                    mPostAdapter.setPage(page + 1);
                                }
                                mPostAdapter.notifyDataSetChanged();
                            }
                            break;
                        case 2:
                        case 3:
                        case 5:
                        case 6:
                            ToastUtil.showMessage(result.getError_message());
                            UserUtil.clearLoginInfo();
                            break;
                        default:
                            ToastUtil.showMessage(result.getError_message());
                            break;
                    }
                    // Runs for every parsed response, so an error code with nothing loaded also
                    // shows the empty placeholder.
                    setEmptyView(mPostInfos.size() < 1);
                }
            }

            @Override
            public void onLoadFail(Throwable throwable, String content) {
                hideFullScreenProgressBar();
                mPostAdapter.setIsLoading(false);
                mListView.stopLoadMore();
                mListView.stopRefresh();
                mListView.setPullLoadEnable(true);
                ToastUtil.show(R.string.network_bad);
            }
        });
    }

    /**
     * 我的回帖
     */
    private void getMyReply() {
        // Same flow as getMyPostRecord for one's own replies. It uses the reply adapter's page and
        // flags, mReplyInfos, and the code and msg fields in place of error_code and
        // error_message.
        LogUtils.debug(TAG, "请求我的回帖");
        CommunityRequestHelper.getMyReply(mReplyAdapter.getPage(), new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int statusCode, String content) {
                hideFullScreenProgressBar();
                mReplyAdapter.setIsLoading(false);
                mListView.stopLoadMore();
                mListView.stopRefresh();
                mListView.setPullLoadEnable(true);
                LogUtils.debug(TAG, "content:" + content);
                TopicReplyBean bean = JsonUtil.fromJson(TopicReplyBean.class, content);
                if (bean == null) {
                    ToastUtil.show(R.string.server_response_null);
                } else {
                    switch (bean.getCode()) {
                        case 0:
                            TopicReplyBean.TopicReplyListBean infos = bean.getData();
                            if (infos == null) {
                                ToastUtil.show(R.string.server_response_null);
                                return;
                            }
                            List<TopicReplyBean.TopicReplyInfo> data = infos.getReply_list();
                            if (data != null) {
                                // 刷新需要重置
                                if (mReplyAdapter.isRefresh()) {
                                    mReplyAdapter.clear();
                                    mReplyAdapter.setIsRefresh(false);
                                }
                                LogUtils.debug(TAG, "size:" + data.size());
                                if (mReplyAdapter.getPage() == 1) {
                                    mReplyInfos.clear();
                                }
                                mReplyInfos.addAll(data);
                                // next page
                                int page = mReplyAdapter.getPage();
                                // total_page comes from the reply list block; the page advances
                                // only while below it.
                                if (page >= infos.getTotal_page()) {
                                    mListView.setFootNoMore();
                                } else {
                                    mReplyAdapter.setPage(page + 1);
                                }
                                mReplyAdapter.notifyDataSetChanged();
                            }
                            break;
                        case 2:
                        case 3:
                        case 5:
                        case 6:
                            ToastUtil.showMessage(bean.getMsg());
                            UserUtil.clearLoginInfo();
                            break;
                        default:
                            ToastUtil.showMessage(bean.getMsg());
                            break;
                    }
                    setEmptyView(mReplyInfos.size() < 1);
                }
            }

            @Override
            public void onLoadFail(Throwable throwable, String content) {
                hideFullScreenProgressBar();
                mReplyAdapter.setIsLoading(false);
                mListView.stopLoadMore();
                mListView.stopRefresh();
                mListView.setPullLoadEnable(true);
                ToastUtil.show(R.string.network_bad);
            }
        });
    }

    private void getHisPostRecord() {
        // Another user's posts by uid. The merge and paging match getMyPostRecord, but any nonzero
        // error_code only shows the message and never clears the login.
        LogUtils.debug(TAG, "请求他的话题");
        CommunityRequestHelper.getHisPostRecord(mUid, mPostAdapter.getPage(), new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int statusCode, String content) {
                hideFullScreenProgressBar();
                mPostAdapter.setIsLoading(false);
                mListView.stopLoadMore();
                mListView.stopRefresh();
                mListView.setPullLoadEnable(true);
                LogUtils.debug(TAG, "content:" + content);
                CommunityPostRecordDetails result = JsonUtil.fromJson(CommunityPostRecordDetails.class, content);
                if (result == null) {
                    ToastUtil.show(R.string.server_response_null);
                } else {
                    if (result.getError_code() != 0) {
                        ToastUtil.showMessage(result.getError_message());
                    } else {
                        CommunityPostRecordDetails.CommunityPostRecordDetail detail = result.getData();
                        if (detail == null) {
                            ToastUtil.show(R.string.server_response_null);
                            return;
                        }
                        List<CommunityTopicDetail> infos = detail.getTopic_list();
                        if (infos != null) {
                            // 刷新需要重置
                            if (mPostAdapter.isRefresh()) {
                                mPostAdapter.clear();
                                mPostAdapter.setIsRefresh(false);
                            }
                            LogUtils.debug(TAG, "size:" + infos.size());
                            if (mPostAdapter.getPage() == 1) {
                                mPostInfos.clear();
                            }
                            mPostInfos.addAll(infos);
                            // next page
                            int page = mPostAdapter.getPage();
                            if (page >= detail.getTotal_page()) {
                                mListView.setFootNoMore();
                            } else {
                                mPostAdapter.setPage(page + 1);
                            }
                            mPostAdapter.notifyDataSetChanged();
                        }
                    }
                    // Also reached on a nonzero code, so an empty list then shows the placeholder.
                    setEmptyView(mPostInfos.size() < 1);
                }
            }

            @Override
            public void onLoadFail(Throwable throwable, String content) {
                hideFullScreenProgressBar();
                mPostAdapter.setIsLoading(false);
                mListView.stopLoadMore();
                mListView.stopRefresh();
                mListView.setPullLoadEnable(true);
                ToastUtil.show(R.string.network_bad);
            }
        });
    }

    private void getHisReply() {
        // Another user's replies by uid, the same shape as getHisPostRecord over the reply adapter
        // and mReplyInfos.
        LogUtils.debug(TAG, "请求他的回帖");
        CommunityRequestHelper.getHisReply(mUid, mReplyAdapter.getPage(), new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int statusCode, String content) {
                hideFullScreenProgressBar();
                mReplyAdapter.setIsLoading(false);
                mListView.stopLoadMore();
                mListView.stopRefresh();
                mListView.setPullLoadEnable(true);
                LogUtils.debug(TAG, "content:" + content);
                TopicReplyBean bean = JsonUtil.fromJson(TopicReplyBean.class, content);
                if (bean == null) {
                    ToastUtil.show(R.string.server_response_null);
                } else {
                    if (bean.getCode() != 0) {
                        ToastUtil.showMessage(bean.getMsg());
                    } else {
                        TopicReplyBean.TopicReplyListBean infos = bean.getData();
                        if (infos == null) {
                            ToastUtil.show(R.string.server_response_null);
                            return;
                        }
                        List<TopicReplyBean.TopicReplyInfo> data = infos.getReply_list();
                        if (data != null) {
                            // 刷新需要重置
                            if (mReplyAdapter.isRefresh()) {
                                mReplyAdapter.clear();
                                mReplyAdapter.setIsRefresh(false);
                            }
                            LogUtils.debug(TAG, "size:" + data.size());
                            if (mReplyAdapter.getPage() == 1) {
                                mReplyInfos.clear();
                            }
                            mReplyInfos.addAll(data);
                            // next page
                            int page = mReplyAdapter.getPage();
                            if (page >= infos.getTotal_page()) {
                                mListView.setFootNoMore();
                            } else {
                                mReplyAdapter.setPage(page + 1);
                            }
                            mReplyAdapter.notifyDataSetChanged();
                        }
                    }
                    setEmptyView(mReplyInfos.size() < 1);
                }
            }

            @Override
            public void onLoadFail(Throwable throwable, String content) {
                hideFullScreenProgressBar();
                mReplyAdapter.setIsLoading(false);
                mListView.stopLoadMore();
                mListView.stopRefresh();
                mListView.setPullLoadEnable(true);
                ToastUtil.show(R.string.network_bad);
            }
        });
    }

    private void getMyFavorite() {
        // One's own favorites, paged like the other tabs over mFavoriteAdapter and mFavoriteInfos.
        // It is only reached from tab 2 on one's own page.
        LogUtils.debug(TAG, "请求我的收藏列表");
        CommunityRequestHelper.getMyFavorite(mFavoriteAdapter.getPage(), new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int statusCode, String content) {
                hideFullScreenProgressBar();
                mFavoriteAdapter.setIsLoading(false);
                mListView.stopLoadMore();
                mListView.stopRefresh();
                mListView.setPullLoadEnable(true);
                LogUtils.debug(TAG, "content:" + content);
                MyFavoriteBean bean = JsonUtil.fromJson(MyFavoriteBean.class, content);
                if (bean == null) {
                    ToastUtil.show(R.string.server_response_null);
                } else {
                    MyFavoriteBean.MyFavoriteInfo infos = bean.getData();
                    // Missing data only matters on success; error codes fall through to the switch.
                    if (infos == null && bean.getCode() == 0) {
                        ToastUtil.show(R.string.server_response_null);
                        return;
                    }
                    switch (bean.getCode()) {
                        case 0:
                            // infos is non-null here, because a null data block with code 0
                            // already returned above.
                            List<CommunityTopicDetail> data = infos.getTopic_list();
                            if (data != null) {
                                // 刷新需要重置
                                if (mFavoriteAdapter.isRefresh()) {
                                    mFavoriteAdapter.clear();
                                    mFavoriteAdapter.setIsRefresh(false);
                                }
                                LogUtils.debug(TAG, "size:" + data.size());
                                if (mFavoriteAdapter.getPage() == 1) {
                                    mFavoriteInfos.clear();
                                }
                                mFavoriteInfos.addAll(data);
                                // next page
                                int page = mFavoriteAdapter.getPage();
                                if (page >= infos.getTotal_page()) {
                                    mListView.setFootNoMore();
                                } else {
                                    mFavoriteAdapter.setPage(page + 1);
                                }
                                mFavoriteAdapter.notifyDataSetChanged();
                            }
                            break;
                        case 2:
                        case 3:
                        case 5:
                        case 6:
                            ToastUtil.showMessage(bean.getMsg());
                            UserUtil.clearLoginInfo();
                            break;
                        default:
                            ToastUtil.showMessage(bean.getMsg());
                            break;
                    }
                    // Like the other tabs, an error code with no favorites loaded shows the empty
                    // placeholder.
                    setEmptyView(mFavoriteInfos.size() < 1);
                }
            }

            @Override
            public void onLoadFail(Throwable throwable, String content) {
                hideFullScreenProgressBar();
                mFavoriteAdapter.setIsLoading(false);
                mListView.stopLoadMore();
                mListView.stopRefresh();
                mListView.setPullLoadEnable(true);
                ToastUtil.show(R.string.network_bad);
            }
        });
    }

    /**
     * 是否是我的个人中心
     */
    private boolean isMySelf() {
        // Compares the intent uid with the uid stored in preferences, which defaults to an empty
        // string. mUid is non-empty once init passes, so a missing stored uid means another user's
        // page. The preference is read on every call, so the result follows logins.
        String uid = PreferenceStore.getString("uid", "");
        return mUid.equals(uid);
    }

    /**
     * Fades the toolbar by the header row's position in dp. While the row is below the top, the
     * whole toolbar fades out: space 30 gives alpha 1 - 30/60 = 0.5, and 60 or more gives 0. Once
     * the row is scrolled past, the toolbar is opaque and the title and background fade in over
     * adViewHeight minus titleViewHeight. With 180 and 50, space -65 gives 65/130 = 0.5.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void handleTitleBarColorEvaluate() {
        float fraction;
        if (adViewTopSpace > 0) {
            fraction = 1f - adViewTopSpace * 1f / 60;
            if (fraction < 0f) {
                fraction = 0f;
            }
            mToolbarView.setAlpha(fraction);
        } else {
            fraction = Math.abs(adViewTopSpace) * 1f / (adViewHeight - titleViewHeight);
            if (fraction < 0f) {
                fraction = 0f;
            }
            if (fraction > 1f) {
                fraction = 1f;
            }

            mToolbarView.setAlpha(1f);
            // A full fraction or a pinned tab bar sets the solid primary color. isStickyTop is set
            // here too, so it stays true until a scroll or changeTab clears it.
            if (fraction >= 1 || isStickyTop) {
                isStickyTop = true;
                mTitleText.setAlpha(1f);
                mToolbarView.setBackgroundColor(getResources().getColor(R.color.primary));
            } else {
                mTitleText.setAlpha(fraction);
                // Blends from transparent toward the primary color by fraction; at 0.5 it is
                // halfway.
                int bgColor = ColorUtils.evaluateColor(this, fraction, android.R.color.transparent, R.color.primary);
                mToolbarView.setBackgroundColor(bgColor);
            }
        }
    }

    @OnClick(R.id.home_page_toolbar_back_btn)
    void backBtnClick() {
        onCustomBackPressed();
    }

    /**
     * Reloads the header and page 1 of the current tab. The toolbar double tap, the city event and
     * the post-record event call this too.
     */
    @Override
    public void onRefresh() {
        getBaseInfo();
        refreshTabList();
    }

    /**
     * Reloads the current tab from page 1 unless its adapter is already loading, which keeps
     * requests for one tab from overlapping. isRefresh makes the success handler clear the adapter
     * first. Either callback hides the progress bar. Tab 2 does nothing on another user's page.
     */
    private void refreshTabList() {
        mListView.setNoMoreData();
        if (mCurrentTabIndex == 0) {
            if (!mPostAdapter.isLoading()) {
                mListView.refreshDefaultValue();
                mPostAdapter.setIsLoading(true);
                mPostAdapter.setIsRefresh(true);
                mPostAdapter.setPage(1);
                if (isMySelf()) {
                    // Only the post adapter is told whether the posts are one's own; the reply and
                    // favorite adapters get no such flag here.
                    mPostAdapter.setMyself(true);
                    showFullScreenProgressBar();
                    getMyPostRecord();
                } else {
                    mPostAdapter.setMyself(false);
                    showFullScreenProgressBar();
                    getHisPostRecord();
                }
            }
        } else if (mCurrentTabIndex == 1) {
            if (!mReplyAdapter.isLoading()) {
                mListView.refreshDefaultValue();
                mReplyAdapter.setIsLoading(true);
                mReplyAdapter.setIsRefresh(true);
                mReplyAdapter.setPage(1);
                if (isMySelf()) {
                    showFullScreenProgressBar();
                    getMyReply();
                } else {
                    showFullScreenProgressBar();
                    getHisReply();
                }
            }
        } else if (mCurrentTabIndex == 2) {
            if (isMySelf()) {
                if (!mFavoriteAdapter.isLoading()) {
                    mListView.refreshDefaultValue();
                    mFavoriteAdapter.setIsLoading(true);
                    mFavoriteAdapter.setIsRefresh(true);
                    mFavoriteAdapter.setPage(1);
                    showFullScreenProgressBar();
                    getMyFavorite();
                }
            }
        }
    }

    /**
     * Requests the page the last success advanced to, with no progress bar and no page reset. It
     * is skipped while that tab's adapter is loading, and tab 2 is skipped on another user's page.
     */
    @Override
    public void onLoadMore() {
        if (mCurrentTabIndex == 0) {
            if (!mPostAdapter.isLoading()) {
                mPostAdapter.setIsLoading(true);
                mPostAdapter.setIsRefresh(false);
                if (isMySelf()) {
                    getMyPostRecord();
                } else {
                    getHisPostRecord();
                }
            }
        } else if (mCurrentTabIndex == 1) {
            if (!mReplyAdapter.isLoading()) {
                mReplyAdapter.setIsLoading(true);
                mReplyAdapter.setIsRefresh(false);
                if (isMySelf()) {
                    getMyReply();
                } else {
                    getHisReply();
                }
            }
        } else if (mCurrentTabIndex == 2) {
            if (isMySelf()) {
                if (!mFavoriteAdapter.isLoading()) {
                    mFavoriteAdapter.setIsLoading(true);
                    mFavoriteAdapter.setIsRefresh(false);
                    getMyFavorite();
                }
            }
        }
    }

    /**
     * Unregisters from EventBus, balancing the register in init.
     */
    @Override
    public void onDestroy() {
        EventBusHelper.getInstance().unregister(self);
        super.onDestroy();
    }

    /**
     * After a login the page may have become one's own. The owner-dependent views, header, tab set
     * and menu button are rebuilt, and tab 0 reloads from page 1.
     */
    @Subscribe
    public void onEvent(LoginSuccessEvent event) {
        LogUtils.debug(TAG, "LoginSuccessEvent");
        initData();
        mHeadView.init(mUid);
        mTabView.setOnTabItemClickListener(isMySelf(), this);
        changeTab(0);
        getBaseInfo();
        checkToolBarMenuStatus();
    }

    /**
     * A posted list of labels reloads only the header base info.
     */
    @Subscribe
    public void onEvent(List<LabelInfo> event) {
        getBaseInfo();
    }

    /**
     * Delivered on the main thread; it reloads the header and the current tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SetCityEvent event) {
        onRefresh();
    }

    /** One's own post deleted from this page's list (or from the post's page): the lists are read again. */
    @Subscribe
    public void onEvent(CommunityPostRecordEvent event) {
        onRefresh();
    }

    /**
     * Both tab bars report clicks here, so either copy switches the tab the same way.
     */
    @Override
    public void onTabItemClick(int position) {
        changeTab(position);
    }

    /**
     * Shows the menu below the button, shifted up by 15dp.
     */
    @OnClick(R.id.home_page_toolbar_menu_btn)
    public void onMenuClick(View view) {
        mMenuPopWindow.showAsDropDown(view, 0, -DensityUtil.dp2px(15));
    }
}
