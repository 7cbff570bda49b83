/*
 * Shows the community feed in two modes, the index and "my follows", which share one ShowView list
 * and one pull-to-refresh and load-more listener. Each mode has its own CommunityAdapter that
 * tracks the page, a refresh flag and a loading flag. onRefresh and onLoadMore send each request
 * to the current mode, and mIdMap filters out post ids already shown, so it is cleared on every
 * refresh or mode switch. Index responses go through updateAllData. For page 1 that method caches
 * the raw JSON on disk and fills the header, and that cache is replayed when the first load fails.
 * A punch-card (daily sign-in) image appears when the server reports sign "0" and the user is
 * logged in.
 */
package com.lorvitix.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;
import com.lorvitix.R;
import com.lorvitix.activity.LoginActivity;
import com.lorvitix.activity.community.CommunityPostActivity;
import com.lorvitix.activity.community.HomePageActivity;
import com.lorvitix.activity.community.SearchPostUserActivity;
import com.lorvitix.adapter.CommunityAdapter;
import com.lorvitix.common.AppConstants;
import com.lorvitix.common.AppSession;
import com.lorvitix.dialog.AddValueDialog;
import com.lorvitix.dialog.ConfirmDialog;
import com.lorvitix.entity.CommunityIndexDetails;
import com.lorvitix.entity.CommunitySignBean;
import com.lorvitix.entity.CommunityTopicDetail;
import com.lorvitix.entity.CommunityTypeDetail;
import com.lorvitix.enumerate.MainTabEnum;
import com.lorvitix.event.CommunityAttentEvent;
import com.lorvitix.event.CommunityIMMessageEvent;
import com.lorvitix.event.CommunityImBlackEvent;
import com.lorvitix.event.CommunityMessageEvent;
import com.lorvitix.event.CommunityPostEvent;
import com.lorvitix.event.LoginSuccessEvent;
import com.lorvitix.event.LogoutSuccessEvent;
import com.lorvitix.helper.CacheHelper;
import com.lorvitix.helper.CommunityRequestHelper;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.ui.activity.community.LevelRankActivity;
import com.lorvitix.ui.fragment.Base2Fragment;
import com.lorvitix.utils.AccelerationUtils;
import app.util.JsonUtil;
import com.lorvitix.utils.ListUtils;
import app.util.LogUtils;
import com.lorvitix.utils.SexFilterUtils;
import com.lorvitix.utils.ScreenUtils;
import com.lorvitix.widget.MultiStateView;
import app.util.PreferenceStore;
import app.util.ToastUtil;
import app.util.UserUtil;
import com.fenlatec.devtool.widget.view.PullRefreshListView;
import com.lorvitix.widget.ShowView;
import com.lorvitix.widget.community.CommunityHeadView;
import com.lorvitix.widget.community.CommunitySwitchView;
import com.lorvitix.widget.community.MessageTipView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 主页-->社区
 */
public class CommunityFragment extends Base2Fragment implements PullRefreshListView.IXListViewListener {

    /**
     * Added to the list as a header in index mode. The first follows page removes it, and
     * switching back to the index re-adds it.
     */
    private CommunityHeadView mHeadView;//头部

    //==================================社区模块=================================
    @BindView(R.id.community_show_view)
    ShowView mShowView;

    @BindView(R.id.custom_toolbar_change_view)
    CommunitySwitchView mSwitchView;//切换社区首页和我的关注

    @BindView(R.id.community_punch_card_img)
    ImageView mPunchCardImg;//打卡控件

    private CommunityAdapter mAdapter;//社区首页适配器
    /**
     * Owned by mAdapter. It is cleared only when a response arrives while the adapter's refresh
     * flag is set, so load-more pages are appended.
     */
    private List<CommunityTopicDetail> mItems = new ArrayList<>();//社区首页适配器数据源

    //过滤重复帖子
    private HashMap<String, String> mIdMap = new HashMap<>();


    /**
     * The follows list has its own adapter and items, but it shares mIdMap with the index list.
     * That is why every switch and every refresh clears the map.
     */
    private CommunityAdapter mDynamicAdapter;
    private List<CommunityTopicDetail> mDynamicItems = new ArrayList<>();
    //当前是否处于社区首页还是我的关注，false:社区首页，true:我的关注
    private boolean mCurrentDynamicType = false;

    //添加消息提示布局
    @BindView(R.id.custom_community_toolbar_msg_view)
    MessageTipView mMsgView;

    /**
     * Only updateAllData sets it, when sign is "0". A successful sign-in or a logout clears it,
     * and switching back to the index reads it to decide whether to show the image.
     */
    private boolean isShowPunchCard = false;//默认false，表示没有打卡信息，根据社区数据的返回结果设定

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community;
    }

    @Override
    public int getToolbarLayoutId() {
        return R.layout.custom_community_toolbar_layout;
    }

    @Override
    public boolean hasToolBar() {
        return true;
    }

    /**
     * 初始化数据
     */
    @Override
    public void init(Bundle savedInstanceState) {

        mMsgView.setMessageTip();//设置消息提示数据

        // Both adapters are created at the start, so a switch only swaps which adapter the list
        // uses, and each adapter keeps its own items and page.
        mDynamicAdapter = new CommunityAdapter(mDynamicItems);
        mAdapter = new CommunityAdapter(mItems);
        mHeadView = new CommunityHeadView(self);
        mShowView.addHeaderView(mHeadView);
        mShowView.setAdapter(mAdapter);//默认是社区首页内容
        // With auto-detection off, the "no more" footer is set by hand when the current page
        // reaches total_page.
        mShowView.setAutoDetectionIsMore(false);//开启手动判断
        mShowView.setGotoTopCount(5);//设置显示回到顶部按钮的条数
        mShowView.setXListViewListener(this);//刷新和加载更多监听
        mShowView.showListView(false);

        //直接设置空记录布局
        View emptyView = setEmptyView(R.layout.view_dynamic_empty);
        // The empty view is only used by the follows mode, when its filtered list ends up empty.
        emptyView.findViewById(R.id.dynamic_empty_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LevelRankActivity.start(self);
            }
        });
        showProgressBar();
        loadData();

        // AppSession.indexRequested is a static flag, so ReqHelper is initialised once even if
        // this fragment is created again.
        if (!AppSession.indexRequested) {
            AppSession.indexRequested = true;
            ReqHelper.getInstance().init();
        }

        mSwitchView.setOnChangeListener(new CommunitySwitchView.OnChangeListener() {
            /**
             * 切换回调
             *
             * @param isFirst true:社区首页，false:我的关注
             */
            @Override
            public void onSwitchResult(boolean isFirst) {
                if (isFirst) {
                    // The header and the index adapter are restored right away, before the refresh
                    // returns, so the old index items show while page 1 reloads. If the index
                    // adapter is still loading, refreshIndex ignores the call.
                    if (mCurrentDynamicType) {//当前处于我的关注时，切换回社区首页并刷新
                        mCurrentDynamicType = false;
                        mIdMap.clear();
                        mShowView.addHeaderView(mHeadView);
                        mShowView.setAdapter(mAdapter);//切换回社区首页列表
                        onRefresh();
                    }

                    if (isShowPunchCard) {
                        if (UserUtil.isLogin()) {
                            mPunchCardImg.setVisibility(View.VISIBLE);
                        } else {
                            mPunchCardImg.setVisibility(View.GONE);
                        }
                    } else {
                        mPunchCardImg.setVisibility(View.GONE);
                    }
                } else {
                    //社区首页切换为我的关注
                    if (!mCurrentDynamicType) {
                        mCurrentDynamicType = true;
                        mIdMap.clear();
                        onRefresh();
                    }

                    mPunchCardImg.setVisibility(View.GONE);
                }
            }
        });

        if (!UserUtil.isLogin()) {
            mPunchCardImg.setVisibility(View.GONE);
        }
    }

    //滚动到顶部，重新加载数据
    @Override
    public void onToolbarDoubleClick() {
        mShowView.gotoTop();
        onRefresh();
    }

    @Override
    public void onRetry() {
        showProgressBar();
        // Always reloads the index from page 1, whichever mode is active.
        mAdapter.setPage(1);
        loadData();
    }

    @Override
    public boolean isHardwareAccelerated() {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN &&
                AccelerationUtils.isSupported(self));
    }

    @OnClick(R.id.toolbar_post_btn)
    void postClick() {
        StatisticsHelper.getInstance().onEvent(self, "sqsy_fa");

        if (!UserUtil.isLogin()) {
            // Clears the stored section type id, then opens login with request code 5001.
            PreferenceStore.putString("community_TYPE_ID", "");
            LoginActivity.start(self, 5001);
            return;
        }

        startActivity(new Intent(self, CommunityPostActivity.class));
    }

    @OnClick(R.id.toolbar_left_mine)
    void mineInfoClick() {
        if (UserUtil.isLogin()) {
            HomePageActivity.start(self, UserUtil.getUid());
        } else {
            LoginActivity.start(self, 8002);
        }
    }

    @OnClick(R.id.toolbar_right_search)
    void searchClick() {
        Intent intent = new Intent(self, SearchPostUserActivity.class);
        startActivity(intent);
    }

    /**
     * 打卡功能点击
     */
    @OnClick(R.id.community_punch_card_img)
    void punchCardClick() {
        // Counts how many times the explanation dialog has been confirmed. It shows while the
        // count is 0, 1 or 2, which is three times. After the third confirmation the stored value
        // is 3, and later clicks sign in directly. Cancelling the dialog neither increments the
        // count nor signs in.
        int signInCount = PreferenceStore.getInt("community_sign_in", 0);
        if (signInCount < 3) {
            CharSequence ssb = LinkBuilder.from(self, "打卡可以赚3经验值，每天打卡都可以赚3经验值，记得天天来哦。由于签到帖影响社区良好环境，签到帖会被小编删除哦，请大家发更多有意义的帖子哦。")
                    .addLink(new Link("3经验值").setTextColor(Color.parseColor("#ff6c00")).setUnderlined(false)).build();
            // Final copy so the anonymous listener can capture the current count.
            final int finalSignCount = signInCount;
            ConfirmDialog dialog = new ConfirmDialog();
            dialog.setTitle("每日打卡赚社区经验值");
            dialog.setTitleColor(R.color.dialog_title_yellow_color);
            dialog.setTitleSize(15.0F);
            dialog.setMessage(ssb);
            dialog.setMessageTextSize(13.0F);
            dialog.setGravity(Gravity.LEFT);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setPositiveButton("我知道了", new ConfirmDialog.OnPositiveListener() {
                @Override
                public void onClicked() {
                    PreferenceStore.putInt("community_sign_in", finalSignCount + 1);
                    communitySignIn();//发起请求
                }
            });
            dialog.show(getFragmentManager(), TAG);
        } else {
            communitySignIn();//发起请求
        }
    }

    private void communitySignIn() {
        // Returns silently when logged out, because the image can be tapped before a logout hides
        // it.
        if (!UserUtil.isLogin()) {
            return;
        }

        if (!ScreenUtils.isNetworkAvailable()) {
            ToastUtil.show(R.string.network_bad);
            return;
        }

        CommunityRequestHelper.sign(new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int type, String data) {
                CommunitySignBean bean = JsonUtil.fromJson(CommunitySignBean.class, data);//如果解析为null,表示数据出现了问题
                if (bean == null) {
                    ToastUtil.show(R.string.server_response_null);
                    return;
                }


                // Code 0 shows the earned points if data is present, then hides the image and
                // clears the flag even when data is null. Codes 2, 3, 5 and 6 show the server
                // message and clear the login. Any other code only shows the message.
                switch (bean.getError_code()) {
                    case 0:
                        if (bean.getData() != null) {
                            int sign_cent = bean.getData().getSign_cent();
                            AddValueDialog addValueDialog = new AddValueDialog(self);
                            addValueDialog.show(sign_cent);
                        }
                        mPunchCardImg.setVisibility(View.GONE);//视图隐藏
                        isShowPunchCard = false;//表示今日打卡结束
                        break;
                    case 2:
                    case 3:
                    case 5:
                    case 6:
                        ToastUtil.showText(bean.getError_message());
                        UserUtil.clearLogin();
                        break;
                    default:
                        ToastUtil.showText(bean.getError_message());
                        break;
                }
            }

            @Override
            public void onLoadFail(Throwable error, String content) {
                ToastUtil.show(R.string.network_bad);
            }
        });
    }

    //==================================社区===================================

    /**
     * 获取我的关注数据
     */
    private void getDynamicData() {
        // Requests the page the follows adapter holds: 1 after a refresh, otherwise the next page
        // to load.
        CommunityRequestHelper.getDynamicList(mDynamicAdapter.getPage(), new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int type, String data) {
                LogUtils.debug(TAG, "onLoadSuccess:" + data);
                // The user switched back to the index while this request was running. Only the
                // loading flag is reset, so the next follows refresh is not blocked.
                if (!mCurrentDynamicType) {//已切换回社区首页，丢弃该结果
                    mDynamicAdapter.setIsLoading(false);
                    return;
                }
                // Page 1 means a fresh follows load, so each refresh swaps the adapter and header
                // in. Later pages keep the adapter already in place.
                if (mDynamicAdapter.getPage() == 1) {//第一页时移除头部视图并切换到我的关注
                    mShowView.removeHeaderView(mHeadView);
                    mShowView.setAdapter(mDynamicAdapter);//切换数据源
                }
                // The loading state ends before parsing, so a bad or empty response still stops
                // the spinner and allows new requests.
                hideProgressBar();
                mShowView.stop();
                mShowView.showListView(true);
                mDynamicAdapter.setIsLoading(false);

                CommunityIndexDetails entity = JsonUtil.fromJson(CommunityIndexDetails.class, data);//如果解析为null,表示数据出现了问题
                if (entity == null) {
                    ToastUtil.show(R.string.server_response_null);
                    return;
                }

                if (entity.getError_code() != 0) {
                    ToastUtil.showText(entity.getError_message());
                } else {

                    CommunityIndexDetails.CommunityIndexDetail detail = entity.getData();
                    if (detail == null) {
                        ToastUtil.show(R.string.server_response_null);
                        return;
                    }

                    List<CommunityTopicDetail> topicList = detail
                            .getTopic_list();
                    if (topicList != null) {
                        // The refresh flag is set only by refreshDynamic. Old items are dropped
                        // only once a usable topic list has arrived, so a failed refresh keeps the
                        // current list.
                        if (mDynamicAdapter.isRefresh()) {
                            mDynamicItems.clear();
                            mDynamicAdapter.setIsRefresh(false);
                        }
                        LogUtils.debug(TAG, "size:" + topicList.size());
                        for (int i = 0; i < topicList.size(); i++) {
                            CommunityTopicDetail model = topicList.get(i);

                            // Example: page 1 added A and B, and page 2 returns B and C, so only C
                            // is appended. Posts rejected by the sex filter are not recorded in
                            // the map.
                            if (!mIdMap.containsKey(model.getId())) {//不包含该ID
                                if (SexFilterUtils.isMatch(UserUtil.getSex(), model.getSection_sex())) {//性别过滤
                                    mIdMap.put(model.getId(), "");
                                    mDynamicItems.add(model);
                                }
                            } else {
                                LogUtils.debug(TAG, "出现重复帖子,ID=" + model.getId());
                            }

                        }

                        // Example: with page 2 of total 3, the page becomes 3. When page 3 of 3
                        // arrives the page stays 3 and the footer shows "no more". A total_page of
                        // 0 also shows "no more".
                        if (mDynamicAdapter.getPage() < detail.getTotal_page()) {
                            mDynamicAdapter.setPage(mDynamicAdapter.getPage() + 1);
                        } else {
                            mShowView.setFootNoMore();
                        }

                        LogUtils.debug(TAG, "mDynamicItems=" + mDynamicItems.size());
                        if (ListUtils.isEmpty(mDynamicItems)) {
                            mStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                            mShowView.setVisibility(View.GONE);
                        } else {
                            mStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                            mShowView.setVisibility(View.VISIBLE);
                        }
                        mDynamicAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.show(R.string.server_response_null);
                    }
                }
            }

            @Override
            public void onLoadFail(Throwable error, String content) {
                hideProgressBar();
                mShowView.stop();
                mShowView.showListView(true);
                mDynamicAdapter.setIsLoading(false);

                ToastUtil.show(R.string.network_bad);
            }
        });
    }

    /**
     * 加载社区首页
     */
    private void loadData() {
        // Requests the index page held by mAdapter. Both a network success and the cache fallback
        // end in updateAllData.
        CommunityRequestHelper.getIndexList(mAdapter.getPage(), new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadFail(Throwable error, String content) {
                hideProgressBar();
                mShowView.stop();
                mAdapter.setIsLoading(false);
                mShowView.showListView(true);
                mStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                mShowView.setVisibility(View.VISIBLE);
                // With items already shown, any failure only shows a toast. With no items on page
                // 1, the disk cache from the last page-1 success is replayed. With no items on a
                // later page, the no-network view is shown.
                if (mItems.size() > 0 && mAdapter.getPage() != 1) {
                    ToastUtil.show(R.string.network_bad);
                } else {
                    if (mItems.size() > 0) {
                        ToastUtil.show(R.string.network_bad);
                    } else {
                        if (mAdapter.getPage() == 1) {
                            //第一次加载数据时如果出错，就需要加载本地缓存数据
                            String json = ScreenUtils.readCache(AppConstants.CACHE_PATH, "cache_communityindex");
                            if (!TextUtils.isEmpty(json)) {
                                ToastUtil.show(R.string.network_bad);
                                updateAllData(json);
                            } else {
                                showNoWifi();
                            }
                        } else {
                            showNoWifi();
                        }
                    }
                }
            }

            @Override
            public void onLoadSuccess(int type, String data) {
                LogUtils.debug(TAG, "onLoadSuccess:" + data);
                hideProgressBar();
                mShowView.stop();
                mShowView.showListView(true);
                mAdapter.setIsLoading(false);
                updateAllData(data);
            }
        });
    }

    /**
     * 更新社区首页数据
     *
     * @param data
     */
    private void updateAllData(String data) {
        // Handles both live responses and cached JSON. Page and refresh state are taken from
        // mAdapter, so it always fills the index list.
        CommunityIndexDetails entity = JsonUtil.fromJson(CommunityIndexDetails.class, data);
        if (entity == null) {
            ToastUtil.show(R.string.server_response_null);
            return;
        }

        if (entity.getError_code() != 0) {
            ToastUtil.showText(entity.getError_message());
        } else {

            CommunityIndexDetails.CommunityIndexDetail detail = entity.getData();
            if (detail == null) {
                ToastUtil.show(R.string.server_response_null);
                return;
            }

            //处理打卡功能，根据服务器返回结果
            if ("0".equals(detail.getSign())) {
                isShowPunchCard = true;
                if (UserUtil.isLogin()) {
                    mPunchCardImg.setVisibility(View.VISIBLE);
                } else {
                    mPunchCardImg.setVisibility(View.GONE);
                }
            } else {
                mPunchCardImg.setVisibility(View.GONE);
            }

            // Only page 1 is cached and fills the header. Replaying the cache writes the same JSON
            // back.
            if (mAdapter.getPage() == 1) {
                ScreenUtils.writeCache(AppConstants.CACHE_PATH, "cache_communityindex", data);
                List<CommunityTypeDetail> gridItems = detail
                        .getSection_list();
                if (gridItems != null) {
                    mHeadView.setGridInfo(gridItems);
                    //首页数据缓存
                    PreferenceStore.putString("cache_communityindex_type", JsonUtil.toJson(gridItems));
                } else {
                    ToastUtil.show(R.string.server_response_null);
                }
                mHeadView.setBannerInfo(detail.getBanner_list());
                mHeadView.setSeminarInfo(detail.getSubject_list());
            }

            List<CommunityTopicDetail> topicList = detail
                    .getTopic_list();
            if (topicList != null) {
                // The refresh flag is set by refreshIndex. Clearing waits for a non-null topic
                // list, so a broken refresh response keeps the old items.
                if (mAdapter.isRefresh()) {
                    mItems.clear();
                    mAdapter.setIsRefresh(false);
                }
                LogUtils.debug(TAG, "size:" + topicList.size());
                for (int i = 0; i < topicList.size(); i++) {
                    CommunityTopicDetail model = topicList.get(i);

                    if (!mIdMap.containsKey(model.getId())) {//不包含该ID
                        if (SexFilterUtils.isMatch(UserUtil.getSex(), model.getSection_sex())) {//性别过滤
                            mIdMap.put(model.getId(), "");
                            mItems.add(model);
                        }
                    } else {
                        LogUtils.debug(TAG, "出现重复帖子,ID=" + model.getId());
                    }

                }

                // The next page advances in the same way as in getDynamicData. For example, page 1
                // of total 4 becomes page 2.
                if (mAdapter.getPage() < detail.getTotal_page()) {
                    mAdapter.setPage(mAdapter.getPage() + 1);
                } else {
                    mShowView.setFootNoMore();
                }

                mAdapter.notifyDataSetChanged();
            } else {
                ToastUtil.show(R.string.server_response_null);
            }
        }

        // The content state is shown even after an error toast, because the index mode never uses
        // the empty view.
        mStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        mShowView.setVisibility(View.VISIBLE);
    }


    @Override
    public void onRefresh() {
        if (mCurrentDynamicType) {//我的关注
            refreshDynamic();
        } else {
            refreshIndex();
        }
    }

    /**
     * The loading flag blocks a second page request while one is running. Setting the refresh flag
     * to false makes the results append instead of replace.
     */
    @Override
    public void onLoadMore() {
        if (mCurrentDynamicType) {//我的关注
            if (!mDynamicAdapter.isLoading()) {
                mDynamicAdapter.setIsRefresh(false);
                mDynamicAdapter.setIsLoading(true);
                getDynamicData();
            }

        } else {
            if (!mAdapter.isLoading()) {
                mAdapter.setIsRefresh(false);
                mAdapter.setIsLoading(true);
                loadData();
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        mMsgView.setMessageTip();//设置消息提示数据
    }

    @Override
    public void onDestroy() {
        CacheHelper.getInstance().clear();//释放缓存

        super.onDestroy();
    }

    /**
     * 刷新社区首页
     */
    private void refreshIndex() {
        // A refresh while a request is running is ignored. The id map is cleared before the
        // request so that page 1 is not filtered out as duplicates of the old items.
        if (!mAdapter.isLoading()) {
            mShowView.refreshDefaultValue();
            mAdapter.setIsRefresh(true);
            mAdapter.setIsLoading(true);
            mAdapter.setPage(1);
            mIdMap.clear();
            loadData();

            ReqHelper.getInstance().refresh();
        }
    }

    /**
     * 刷新我的关注
     */
    private void refreshDynamic() {
        // Follows-mode version of refreshIndex, with the same in-flight guard, page reset and id
        // map reset.
        if (!mDynamicAdapter.isLoading()) {
            mShowView.refreshDefaultValue();
            mDynamicAdapter.setIsRefresh(true);
            mDynamicAdapter.setIsLoading(true);
            mDynamicAdapter.setPage(1);
            mIdMap.clear();
            getDynamicData();

            ReqHelper.getInstance().refresh();
        }
    }

    //==============================================社区帖子==================================================

    /**
     * 处于我的关注时重新刷新
     */
    @Subscribe
    public void onEvent(CommunityAttentEvent event) {
        // Follow changes affect only the follows list, so the index is left alone.
        if (mCurrentDynamicType) {
            refreshDynamic();
        } else {
            LogUtils.debug(TAG, "当前处于社区首页，不处理");
        }
    }

    @Subscribe
    public void onEvent(CommunityImBlackEvent event) {
        if (mCurrentDynamicType) {
            refreshDynamic();
        } else {
            LogUtils.debug(TAG, "当前处于社区首页，不处理");
        }
    }

    @Subscribe
    public void onEvent(LoginSuccessEvent event) {
    }

    @Subscribe
    public void onEvent(LogoutSuccessEvent event) {
        // Clearing the flag on logout keeps the image hidden when switching back, until
        // updateAllData sees sign "0" again.
        if (mSwitchView != null) {
            mSwitchView.setSelectedIndex();//切换默认位置
        }

        if (mPunchCardImg != null) {
            isShowPunchCard = false;//清除打卡状态
            mPunchCardImg.setVisibility(View.GONE);
        }
    }

    /**
     * 发帖成功，更新帖子列表
     * 不需要判断当前处于哪个状态
     */
    @Subscribe
    public void onEvent(CommunityPostEvent event) {
        // Scrolls to the top before refreshing, so the new post is in view whichever mode is
        // active.
        mShowView.gotoTop();
        onRefresh();
    }

    @Subscribe
    public void onEvent(MainTabEnum mte) {
    }

    /**
     * 收到社区消息后更新消息提示
     */
    @Subscribe
    public void onEvent(CommunityMessageEvent event) {
        LogUtils.debug(TAG, "onEvent CommunityMessageEvent");
        mMsgView.setMessageTip();//设置消息提示数据
    }

    @Subscribe
    public void onEvent(CommunityIMMessageEvent event) {
        LogUtils.debug(TAG, "onEvent CommunityIMMessageEvent");
        mMsgView.setMessageTip();//设置消息提示数据
    }
}
