/*
 * Builds the account tab: it binds header, menu and banner views, fills them from values in
 * PreferenceStore and UserUtil, and turns each tap into a statistics event plus an activity,
 * dialog or web page. init applies feature switches, renders cached JSON lists and starts one-time
 * requests guarded by static AppSession flags. onResume redraws user fields from stored values,
 * then after 500 ms runs network refreshes, but only when onPauseBySelf is true. Several flows
 * write stored keys that later redraws read: counters capped at 3, AppCleaner.userInfoUpdated and
 * the cached mission JSON. EventBus subscribers redraw parts of the screen after login, logout,
 * invite-code, app-init and value-change events.
 */
package com.lorvitix.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util2.StatusBarHelper;
import com.lorvitix.R;
import com.lorvitix.TMApplication;
import com.lorvitix.activity.DailyTaskActivity;
import com.lorvitix.activity.GiftBagActivity;
import com.lorvitix.activity.IntegralShopActivity;
import com.lorvitix.activity.LoginActivity;
import com.lorvitix.activity.MessageActivity;
import com.lorvitix.activity.MineFavoriteActivity;
import com.lorvitix.activity.MineInfoActivity;
import com.lorvitix.activity.MineJiFenBaoActivity;
import com.lorvitix.activity.MinePrizeActivity;
import com.lorvitix.activity.NewbieTaskActivity;
import com.lorvitix.activity.SettingActivity;
import com.lorvitix.activity.ShakeActivity;
import com.lorvitix.activity.SignInActivity;
import com.lorvitix.activity.WebActivity;
import com.lorvitix.activity.WebTActivity;
import com.lorvitix.adapter.MyTaoBaoAdapter;
import com.lorvitix.callback.ResponseCallback;
import com.lorvitix.common.AppConstants;
import com.lorvitix.common.AppCleaner;
import com.lorvitix.common.AppSession;
import com.lorvitix.common.bean.OrderTrackRecentData;
import com.lorvitix.common.interfaces.OnRespListener;
import com.lorvitix.dialog.ChoosePicDialog;
import com.lorvitix.dialog.ConfirmDialog;
import com.lorvitix.dialog.GeneralDialog;
import com.lorvitix.dialog.GoodTopicDialog;
import com.lorvitix.dialog.WxContactDialog;
import com.lorvitix.entity.AppInitEvent;
import com.lorvitix.entity.InnerADDetails;
import com.lorvitix.entity.ItemControlDetailInfos;
import com.lorvitix.entity.MissionDetails;
import com.lorvitix.entity.MyTaobaoDetails;
import com.lorvitix.entity.OrdersDetailInfo;
import com.lorvitix.entity.ResponseStatus;
import com.lorvitix.event.CartTipEvent;
import com.lorvitix.event.InviteCodeSuccessEvent;
import com.lorvitix.event.LoginSuccessEvent;
import com.lorvitix.event.LogoutSuccessEvent;
import com.lorvitix.event.MakingValueEvent;
import com.lorvitix.event.MessageEvent;
import com.lorvitix.helper.AvatarHelper;
import com.lorvitix.helper.DoTaskHelper;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.helper.CommunityRequestHelper;
import com.lorvitix.helper.BaiChuanHelper;
import com.lorvitix.helper.OrdersDbHelper;
import com.lorvitix.enumerate.PermissionEntryEnum;
import com.lorvitix.helper.PermissionHelper;
import com.lorvitix.helper.UrlConfig;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.helper.ImageLoader;
import com.lorvitix.interfaces.BCLogoutCallback;
import com.lorvitix.interfaces.ItemCallback;
import com.lorvitix.interfaces.OnGrantedPermissionListener;
import com.lorvitix.ui.activity.ReadingArticlesActivity;
import com.lorvitix.ui.fragment.Base2Fragment;
import com.lorvitix.user.browse.BrowseActivity;
import com.lorvitix.utils.InviteLauncher;
import app.util.JsonUtil;
import com.lorvitix.utils.ListUtils;
import app.util.LogUtils;
import com.lorvitix.utils.AccelerationUtils;
import com.lorvitix.utils.MarketingUtils;
import com.lorvitix.utils.ContactUtils;
import app.util.PreferenceStore;
import com.lorvitix.utils.AppGoodsModeUtils;
import app.util.KeyboardUtil;
import app.util.ToastUtil;
import app.util.UserUtil;
import com.lorvitix.utils.EmulatorDetector;
import com.lorvitix.utils.ContactUtils;
import com.lorvitix.utils.ClickUtils;
import app.util.ClipboardUtil;
import app.util.ColorUtils;
import com.lorvitix.utils.ScreenUtils;
import app.util.FeatureSwitch;
import app.util2.DensityUtil;
import com.lorvitix.widget.InnerAdvertiseView;
import com.lorvitix.widget.JfbCountView;
import com.lorvitix.widget.MakingAgentView;
import com.lorvitix.widget.MakingEntryView;
import com.lorvitix.widget.MenuItemView;
import com.lorvitix.widget.MessageView;
import com.lorvitix.widget.MineScrollView;
import com.lorvitix.widget.TrackOrderView;
import com.lorvitix.widget.UpgradeView;
import com.lorvitix.widget.VipLevelView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 我的界面
 */
public class MineFragment extends Base2Fragment {

    /**
     * Refreshed through setMessage in init, in onResume and on every MessageEvent.
     */
    @BindView(R.id.mine_toolbar_msg_view)
    MessageView mMsgView;

    /**
     * Padded for the status bar in init, then recoloured by the scroll listener in initView from
     * transparent to R.color.primary.
     */
    @BindView(R.id.mine_nav_var_layout)
    RelativeLayout navBarLayout;

    /**
     * Its scroll offset drives the nav bar fade; a toolbar double tap and a LogoutSuccessEvent
     * both scroll it back to the top.
     */
    @BindView(R.id.mine_scrollview)
    MineScrollView mScrollView;

    /**
     * Visible only once the page has scrolled at least 150 dp, when the nav bar is fully opaque.
     */
    @BindView(R.id.mine_title_txt)
    TextView mineTitleTxt;

    @BindView(R.id.mine_login)
    Button mLoginBtn;

    /**
     * Visible only while BaiChuanHelper reports a login; tapping it starts the logout and hides
     * the view when the logout succeeds.
     */
    @BindView(R.id.logout_view)
    View mLogoutView;

    /**
     * Horizontal list filled by initMyTaoBaoView from the cached my_taobao JSON.
     */
    @BindView(R.id.mine_taobao_recycler_view)
    RecyclerView mTaoBaoListView;

    /**
     * Swapped with mLoginBtn by refreshView according to UserUtil.isLogin().
     */
    @BindView(R.id.mine_logedon)
    View logedOnLayout;

    @BindView(R.id.mine_account)
    TextView accountTxt;

    @BindView(R.id.mine_account_type_txt)
    TextView accountTypeTxt;

    @BindView(R.id.mine_mobile_txt)
    TextView mobileTxt;

    @BindView(R.id.mine_alipay_txt)
    TextView alipayTxt;

    /**
     * Shows the stored all_available_cent string, "0" when unset; written in both onResume and
     * refreshView.
     */
    @BindView(R.id.mine_totaljifenbao)
    JfbCountView jfbCountView;

    @BindView(R.id.mine_jifen_detail)
    View jiFenDetailLayout;

    @BindView(R.id.mine_favorite)
    MenuItemView mFavoriteView;

    @BindView(R.id.upgradeView)
    UpgradeView mUpgradeView;

    @BindView(R.id.viplevel)
    VipLevelView vipLevelView;

    /**
     * Entry for filling in a friend's invite code; shown when checkInviteCode calls back, hidden
     * after a successful fill, an InviteCodeSuccessEvent or a logout.
     */
    @BindView(R.id.mine_toolbar_invite_code_txt)
    TextView mineInviteCodeTxt;

    /**
     * Holds the user's own invite code; refreshView hides it when self_invite_code is empty.
     */
    @BindView(R.id.mine_code_layout)
    LinearLayout mineCodeLayout;

    @BindView(R.id.mine_code_txt)
    TextView mineCodeTxt;

    /**
     * Shown or hidden by the littletask item-control response in init; its red point follows
     * DoTaskHelper.updateRedPoint in the delayed onResume block.
     */
    @BindView(R.id.mine_do_smalltask_view)
    MenuItemView mDoSmallTaskView;

    /**
     * Settings red dot; updateSettingTip decides it from two stored flags.
     */
    @BindView(R.id.mine_toolbar_settings_new_txt)
    TextView mineToolbarSettingsNewTxt;


    /**
     * Filled with an image and click target, or dismissed, by getInnerAD.
     */
    @BindView(R.id.innerAdvertiseView)
    InnerAdvertiseView innerAdvertiseView;

    @BindView(R.id.mine_placedraw_divider)
    View mPlacedrawDivider;

    /**
     * Shown together with its divider only when FeatureSwitch.isPlaceDrawEnabled() is true; its
     * image animates between onResume and onPause.
     */
    @BindView(R.id.mine_placedraw)
    View mPlacedrawLayout;

    @BindView(R.id.mine_headicon)
    ImageView mAvatarImg;

    /**
     * Cart tip banner, shown by initCartTip and hidden by updateCartTip.
     */
    @BindView(R.id.mine_shopping_cart_tip_layout)
    LinearLayout mineShoppingCartTipLayout;

    @BindView(R.id.mine_placedraw_img)
    ImageView placedrawImg;

    /**
     * 发单得赚
     */
    @BindView(R.id.mine_making)
    MenuItemView mineMaking;

    /**
     * 分享赚钱
     */
    @BindView(R.id.mine_share_making)
    MenuItemView mineShareMaking;

    /**
     * 代理
     */
    @BindView(R.id.mine_making_agent_view)
    MakingAgentView mineMakingAgentView;

    @BindView(R.id.mine_making_entry_view)
    MakingEntryView mineMakingEntryView;

    /**
     * Hidden together with mArticleDivider when FeatureSwitch.isArticleEnabled() is false.
     */
    @BindView(R.id.mine_sharearticle)
    MenuItemView mArticleView;

    @BindView(R.id.mine_sharearticle_divider)
    View mArticleDivider;

    /**
     * Set visible with no condition in init; a tap opens the daily task page only after
     * checkDailyTask succeeds.
     */
    @BindView(R.id.mine_do_task_view)
    MenuItemView mineDoTaskView;

    /**
     * Container that initInflateLayout clears and rebuilds, one MenuItemView per cached mission
     * entry.
     */
    @BindView(R.id.dynamicdetail_inflate)
    LinearLayout mDynamicView;

    /**
     * Carries a "new" badge until its stored tap counter reaches 3.
     */
    @BindView(R.id.mine_community_essence_view)
    MenuItemView mEssenceTopicView;

    /**
     * Carries a red point until its stored tap counter reaches 3.
     */
    @BindView(R.id.mine_newbie_task_view)
    MenuItemView mNewbieTaskView;
    /**
     * 购物车提示
     */
    private boolean openCartTip = false;

    /**
     * 我的足迹控件
     */
    @BindView(R.id.mine_track_layout)
    RelativeLayout mineTrackLayout;

    /**
     * 轨迹数据
     */
    @BindView(R.id.mine_track_order_view)
    TrackOrderView mineTrackOrderView;

    /**
     * Gate for the delayed network refresh in onResume; it starts false and changes only through
     * setOnPauseBySelf, so those requests are skipped until a caller sets it true.
     */
    private boolean onPauseBySelf = false;
    public void setOnPauseBySelf(boolean onPauseBySelf) {
        this.onPauseBySelf = onPauseBySelf;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public boolean hasToolBar() {
        return false;
    }

    /**
     * Order matters: cached and stored data are rendered first so the page fills at once, then
     * requests are started whose callbacks redraw the same views.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        mMsgView.setMessage();


        initView();

        // Adds status-bar space to the custom nav bar, since this fragment has no shared toolbar.
        StatusBarHelper.fitStatusBar(navBarLayout);
        initPlaceDraw();
        initArticle();

        // The first render of the dynamic list uses the cached JSON; loadMissionDetails may then
        // replace the cache and call initInflateLayout again.
        updateNewbieTaskMark();
        updateEssenceView();
        updateFavoriteView();
        initMyTaoBaoView();
        initInflateLayout();
        getInnerAD();
        loadMissionDetails();

        // A locally stored order record, if present, is handed to syncOrders; a null result only
        // logs.
        OrdersDetailInfo ordersDetailInfo = OrdersDbHelper.getInstance(TMApplication.context)
                                                    .query();
        if (ordersDetailInfo != null) {
            LogUtils.info(TAG, "uid:" + ordersDetailInfo.getUid() + ",detail_order_ids:" + ordersDetailInfo.getDetail_order_ids());
            CommunityRequestHelper.syncOrders(ordersDetailInfo);
        } else {
            LogUtils.info(TAG, "load detail_order_ids ");
        }


        // Each flag is set before its request is sent, so the call is made once per process even
        // if it fails; clearing a flag elsewhere allows one more call.
        if (!AppSession.userStatusLoaded) {
            AppSession.userStatusLoaded = true;
            ReqHelper.getInstance().loadUserStatus();
        }

        if (!AppSession.userStatusUpdated) {
            AppSession.userStatusUpdated = true;
            ReqHelper.getInstance().updateUserStatus(null);
        }

        if (!AppSession.settingsLoaded) {
            AppSession.settingsLoaded = true;
            ReqHelper.getInstance().loadSettings();
        }

        /** 加载小任务 */
        ReqHelper.getInstance().loadItemControl("http://protocol//littletask", new ItemCallback() {
            @Override
            public void show(ItemControlDetailInfos itemControlDetailInfos) {
                // String concatenation turns a null title, description or logo into the text
                // "null" instead of failing.
                mDoSmallTaskView.setVisibility(View.VISIBLE);
                mDoSmallTaskView.setName("" + itemControlDetailInfos.getTitle());
                mDoSmallTaskView.setHint("" + itemControlDetailInfos.getDescription());
                mDoSmallTaskView.setIconUrl("" + itemControlDetailInfos.getLogo3());
            }

            @Override
            public void hide() {
                mDoSmallTaskView.setVisibility(View.GONE);
            }
        });

        // The invite-code entry can only appear for a logged-in user; for later logins
        // LoginSuccessEvent repeats this check.
        if (UserUtil.isLogin()) {
            ReqHelper.getInstance().checkInviteCode(new ReqHelper.UpdateUI() {
                @Override
                public void update() {
                    mineInviteCodeTxt.setVisibility(View.VISIBLE);
                }
            });
        }

        mineDoTaskView.setVisibility(View.VISIBLE);
        // The track row logs its statistics event before opening the browse history screen.
        mineTrackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsHelper.getInstance()
                          .onEvent("tab4_zuji");
                BrowseActivity.start(self);
            }
        });

        updateSettingTip();
    }

    /**
     * The red dot needs both control_commodity_native and mine_toolbar_setting_tip to be true,
     * each defaulting to true; setClick clears the second flag, which hides the dot for good.
     */
    private void updateSettingTip() {
        // 打开原生下单才会显示提示小红点
        if (PreferenceStore.getBoolean("control_commodity_native", true)) {

            if (PreferenceStore.getBoolean("mine_toolbar_setting_tip", true)) {
                mineToolbarSettingsNewTxt.setVisibility(View.VISIBLE);
            } else {
                mineToolbarSettingsNewTxt.setVisibility(View.GONE);
            }

        } else {
            mineToolbarSettingsNewTxt.setVisibility(View.GONE);
        }
    }

    /**
     * Double-tapping the toolbar jumps the scroll view to its top.
     */
    @Override
    public void onToolbarDoubleClick() {
        mScrollView.fullScroll(View.FOCUS_UP);
    }

    /**
     * Hardware acceleration is requested only from API 16 (JELLY_BEAN) on, and only when
     * AccelerationUtils reports support for this context.
     */
    @Override
    public boolean isHardwareAccelerated() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && AccelerationUtils.isSupported(self);
    }


    /**
     * Loads the inner ad for slot "1"; every empty or error outcome dismisses innerAdvertiseView
     * so no blank banner stays on screen, and a failed load only logs.
     */
    private void getInnerAD() {
        CommunityRequestHelper.loadInnerAD("1", new LoadServiceHelper.OnloadDataListener() {

            @Override
            public void onLoadFail(Throwable error, String content) {
                LogUtils.info(TAG, "内页广告 onLoadFail:" + content);
            }

            @Override
            public void onLoadSuccess(int tag, String content) {
                InnerADDetails innerADDetails = JsonUtil.fromJson(InnerADDetails.class, content);

                // Null checks run outer to inner: parsed body, then data, then error code, then
                // list, then first entry; any missing level dismisses the banner.
                if (innerADDetails == null) {
                    innerAdvertiseView.dismiss();
                    return;
                }

                InnerADDetails.InnerADDetail innerADDetail = innerADDetails.getData();

                if (innerADDetail == null) {
                    innerAdvertiseView.dismiss();
                    return;
                }

                // A non-zero error_code also shows the server's error_message as a toast.
                if (innerADDetails.getError_code() != 0) {
                    innerAdvertiseView.dismiss();
                    ToastUtil.showText(innerADDetails.getError_message());
                } else {
                    List<InnerADDetails.InnerADDetailInfos> list = innerADDetail.getList();

                    if (!ListUtils.isEmpty(list)) {
                        // Only the first list entry is shown; later entries are ignored.
                        final InnerADDetails.InnerADDetailInfos innerADDetailInfos = list.get(0);
                        if (innerADDetailInfos == null) {
                            innerAdvertiseView.dismiss();
                            return;
                        }
                        // The click logs tab5_guang, then passes the same entry and the value 1 to
                        // ScreenUtils.openAd.
                        innerAdvertiseView.setInnerAdvertise(innerADDetailInfos.getLogo(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                StatisticsHelper.getInstance()
                                          .logEvent(self,
                                                  "tab5_guang"
                                          );
                                ScreenUtils.openAd(self, innerADDetailInfos, 1);
                            }
                        });
                    } else {
                        innerAdvertiseView.dismiss();
                    }
                }
            }
        });
    }

    /**
     * Runs once per process thanks to AppSession.missionDetailLoaded, which is set before the
     * request, so a failed load is not retried by later init calls.
     */
    private void loadMissionDetails() {
        if (!AppSession.missionDetailLoaded) {
            AppSession.missionDetailLoaded = true;

            CommunityRequestHelper.loadMissionDetails(new LoadServiceHelper.OnloadDataListener() {

                @Override
                public void onLoadFail(Throwable error, String content) {
                    LogUtils.info(TAG, "loadProjectItem onLoadFail:" + content);
                }

                @Override
                public void onLoadSuccess(int tag, String content) {
                    LogUtils.info(TAG, "loadProjectItem onLoadSuccess:" + content);
                    MissionDetails missionDetails = JsonUtil.fromJson(MissionDetails.class, content);

                    if (missionDetails == null) {
                        return;
                    }

                    MissionDetails.MissionDetail missionDetail = missionDetails.getData();

                    // The raw JSON is cached under dynamic_basicitem_detail only when it holds
                    // data, so a response without data keeps the previous cache; initInflateLayout
                    // then rebuilds from that cache.
                    if (missionDetail != null) {
                        PreferenceStore.putString("dynamic_basicitem_detail", content);
                        initInflateLayout();
                    }
                }
            });
        }
    }

    /**
     * Applies three feature switches to their menu rows; AppInitEvent calls it again so the rows
     * follow switches that arrive later.
     */
    private void initPlaceDraw() {
        if (FeatureSwitch.isPlaceDrawEnabled()) {
            mPlacedrawDivider.setVisibility(View.VISIBLE);
            mPlacedrawLayout.setVisibility(View.VISIBLE);

        } else {
            mPlacedrawDivider.setVisibility(View.GONE);
            mPlacedrawLayout.setVisibility(View.GONE);
        }

        // 分享计划
        if (FeatureSwitch.isShareMakingEnabled()) {
            mineShareMaking.setVisibility(View.VISIBLE);
        } else {
            mineShareMaking.setVisibility(View.GONE);
        }

        // 发单
        if (FeatureSwitch.isMakingEnabled()) {
            mineMaking.setVisibility(View.VISIBLE);
        } else {
            mineMaking.setVisibility(View.GONE);
        }
    }

    private void initArticle() {
        if (FeatureSwitch.isArticleEnabled()) {
            mArticleDivider.setVisibility(View.VISIBLE);
            mArticleView.setVisibility(View.VISIBLE);

        } else {
            mArticleDivider.setVisibility(View.GONE);
            mArticleView.setVisibility(View.GONE);
        }
    }

    /**
     * A stored vip_level of "0", the default, hides the badge; any other string is handed to
     * vipLevelView.show.
     */
    private void initView() {
        String vipLevel = PreferenceStore.getString("vip_level", "0");

        if ("0".equals(vipLevel)) {
            vipLevelView.setVisibility(View.GONE);
        } else {
            vipLevelView.setVisibility(View.VISIBLE);
            vipLevelView.show(vipLevel);
        }

        // The upgrade click only logs tab5_vip here; the view handles the rest itself.
        mUpgradeView.setOnClickUpgrade(new UpgradeView.OnClickUpgradeListener() {
            @Override
            public void onClickUpgradeListener() {
                StatisticsHelper.getInstance()
                          .logEvent(self,
                                  "tab5_vip"
                          );
            }
        });

        // Maps the scroll offset to nav bar opacity over the first 150 dp; for example, if 150 dp
        // converts to 450 px, scrollY 225 gives alpha 0.5 and a half blend, while 450 or more
        // gives solid primary and shows the title.
        mScrollView.setListener(new MineScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // 设置透明度,滑动了 150dp 设置为完全不透明
                float alpha = scrollY * 1.0f / DensityUtil.dp2px(150f);

                // A negative scrollY gives alpha below 0 and falls to the last branch, which keeps
                // the bar transparent and the title hidden.
                if (alpha >= 1) {
                    //完全不透明
                    navBarLayout.setBackgroundResource(R.color.primary);
                    mineTitleTxt.setVisibility(View.VISIBLE);

                } else if (alpha >= 0 && alpha < 1) {
                    //设置渐变

                    navBarLayout.setBackgroundColor(ColorUtils.getGradientColor(self, alpha, android.R.color.transparent, R.color.primary));
                    mineTitleTxt.setVisibility(View.GONE);

                } else {
                    //不变
                    mineTitleTxt.setVisibility(View.GONE);
                    navBarLayout.setBackgroundResource(android.R.color.transparent);
                }
            }
        });
    }

    /**
     * Stops the place-draw image animation when the page is paused, unless self is null or
     * finishing.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (self == null) {
            return;
        }

        if (self.isFinishing()) {
            return;
        }

        if (placedrawImg != null) {
            placedrawImg.clearAnimation();
        }
    }

    /**
     * Stored values are shown at once; the 500 ms delayed block then starts network requests whose
     * callbacks redraw the same views.
     */
    @Override
    public void onResume() {
        super.onResume();
        placedrawImg.startAnimation(AnimationUtils.loadAnimation(self, R.anim
                .placedraw));
        refreshView();

        jfbCountView.showJfbCash(PreferenceStore.getString(
                "all_available_cent", "0"
        ));

        mMsgView.setMessage();

        // Re-checks the external login state on each resume, because it can change while another
        // screen is open.
        updateBCLogoutStatus();

        // Posted with a delay, so the block can run after the page starts finishing; the
        // isFinishing checks inside guard against that.
        postReqHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (self.isFinishing()) {
                    return;
                }

                LogUtils.info(TAG, "onResume onPauseBySelf："+onPauseBySelf);

                // 如果不是本页面暂停后返回的 onResume，不做网络请求
                if(!onPauseBySelf){
                    return;
                }

                if (UserUtil.isLogin()) {

                    // AppCleaner.userInfoUpdated makes this refresh run once; placedrawClick,
                    // sharearticleClick and doSmallTaskClick reset it to false, so returning from
                    // those flows reloads user info and calls refreshView.
                    if (!AppCleaner.userInfoUpdated) {
                        AppCleaner.userInfoUpdated = true;
                        ReqHelper.getInstance().updateUserInfos(new ReqHelper.UpdateUI() {
                            @Override
                            public void update() {
                                if (self.isFinishing()) {
                                    return;
                                }
                                refreshView();
                            }
                        });
                    }
                }

                // The small-task red point is set from DoTaskHelper's answer; each callback first
                // checks that self is not finishing.
                DoTaskHelper.getInstance().updateRedPoint(new DoTaskHelper.OnShowUnreadListener() {
                    @Override
                    public void showRedPoint() {
                        if (self.isFinishing()) {
                            return;
                        }
                        mDoSmallTaskView.setIsShowRedPoint(true);
                    }

                    @Override
                    public void hideRedPoint() {
                        if (self.isFinishing()) {
                            return;
                        }
                        mDoSmallTaskView.setIsShowRedPoint(false);
                    }
                });
                ReqHelper.getInstance().loadLimitBuy();
                // 订单追踪
                updateOrderTrack();
                // 订单追踪
                ReqHelper.getInstance().loadOrderTrack(new OnRespListener<OrderTrackRecentData>() {
                    @Override
                    public void onSuccess(OrderTrackRecentData d) {
                        if (self.isFinishing()) {
                            return;
                        }
                        mineTrackOrderView.setData(d);
                    }
                });
            }
        }, 500);

    }

    /**
     * Runs the delayed refresh posted in onResume, 500 ms after each resume.
     */
    private Handler postReqHandler = new Handler();

    /**
     * 刷新动态布局
     */
    private void initInflateLayout() {

        // Builds the menu from the cached dynamic_basicitem_detail JSON; a missing body, data or
        // list returns early and leaves the current rows untouched.
        MissionDetails missionDetails = JsonUtil.fromJson(MissionDetails.class, PreferenceStore.getString("dynamic_basicitem_detail", ""));
        if (missionDetails == null) {
            return;
        }
        MissionDetails.MissionDetail missionDetail = missionDetails.getData();
        if (missionDetail == null) {
            return;
        }
        List<MissionDetails.MissionDetailInfos> list = missionDetail.getList();

        if (list == null) {
            return;
        }
        int size = list.size();
        // Clearing first keeps the rebuild from stacking duplicate rows when init and
        // loadMissionDetails both call this.
        mDynamicView.removeAllViews();

        LogUtils.info(TAG, "size:"+size);
        for (int i = 0; i < size; i++) {
            final MissionDetails.MissionDetailInfos item = list.get(i);
            MenuItemView menuItemView = new MenuItemView(self);
            menuItemView.setIsShowIcon(false);
            menuItemView.setHintTextSize(11);
            menuItemView.setName("" + item.getTitle());

            // An empty description hides the hint line; otherwise it is shown in a small grey
            // hint.
            if (TextUtils.isEmpty(item.getDescription())) {
                menuItemView.setIsShowHint(false);
            } else {
                menuItemView.setIsShowHint(true);
                menuItemView.setHint("" + item.getDescription(), R.color.mine_hint_color);
            }

            menuItemView.setMinimumHeight(DensityUtil.dp2px(50));

            // 有URL走URL
            if (!TextUtils.isEmpty(item.getUrl())) {
                menuItemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 如果是意见反馈，需要拼URL
                        if ("意见反馈".equals(item.getTitle())) {
                            String url = UrlConfig.getInstance()
                                                        .buildUrl("html5", "feedback",
                                                                "index", UserUtil.getUserId(),
                                                                UserUtil.getToken()
                                                        );
                            WebTActivity.startActivity(self, "意见反馈", url);
                        } else {
                            WebTActivity.startActivity(self, item.getTitle(), item.getUrl());
                        }

                    }
                });
            } else if ("1".equals(item.getIspop())) {
                // For pop-up entries the title picks the dialog: one containing 电话 confirms and
                // then dials, one containing 微信客服 opens WxContactDialog, anything else shows a
                // plain ConfirmDialog.
                if (item.getTitle().contains("电话")) {
                    menuItemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final GeneralDialog generalDialog = new GeneralDialog(self);
                            generalDialog.showContent("" + item.getPop_content());
                            generalDialog.setPositiveListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    generalDialog.dismissDialog();
                                    // The number dialled is the entry's description, the same text
                                    // shown as the row's hint.
                                    String phone = item.getDescription();
                                    ContactUtils.callPhone(self, phone);
                                }
                            });
                            generalDialog.setNegativeListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    generalDialog.dismissDialog();
                                }
                            });
                        }
                    });

                } else if (item.getTitle().contains("微信客服")) {
                    menuItemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            WxContactDialog wxContactDialog = new WxContactDialog
                                    (self);
                            wxContactDialog.showContent(item.getPop_content());
                        }
                    });

                } else {
                    menuItemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The plain pop-up cannot be dismissed by back or outside touch; its
                            // button listener does nothing beyond the button press itself.
                            ConfirmDialog dialog = new ConfirmDialog();
                            dialog.setMessage("" + item.getPop_content());
                            dialog.setCancelable(false);
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.setPositiveButton("确定", new ConfirmDialog.OnPositiveListener
                                    () {
                                @Override
                                public void onClicked() {
                                }
                            });
                            dialog.show(getFragmentManager(), TAG);
                        }
                    });
                }

            }
            // QQ客服，点击打开QQ及聊天页面
            else if (item.getTitle().contains("QQ")) {
                // QQ rows drop the arrow, and the entry's description is passed to
                // ContactUtils.openQQ as the contact target.
                menuItemView.setIsShowArrow(false);

                menuItemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 打开QQ及会话窗口
                        StatisticsHelper.getInstance()
                                  .logEvent(self,
                                          "qq_cservice"
                                  );
                        ContactUtils.openQQ(self, item.getDescription());
                    }
                });
            }


            mDynamicView.addView(menuItemView);

            // Dividers go only between rows: three entries get two dividers and no trailing line.
            if (i < (size - 1)) {
                addDivider(mDynamicView);
            }
        }
    }

    /**
     * Appends a full-width divider of 1 px (layout params are in pixels) filled with #EDEDED.
     */
    private void addDivider(LinearLayout layout) {
        View view = new View(self);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        view.setBackgroundColor(Color.parseColor("#EDEDED"));
        layout.addView(view);
    }

    private void initMyTaoBaoView() {

        // The logout listener is set before the cache check, so it works even when no list data is
        // cached; a failed logout leaves the view visible.
        mLogoutView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaiChuanHelper.getInstance()
                                                  .logout(self, new BCLogoutCallback() {
                                                      @Override
                                                      public void onSuccess() {
                                                          // 成功后隐藏
                                                          mLogoutView.setVisibility(View.GONE);
                                                      }

                                                      @Override
                                                      public void onFailure(int code, String msg) {

                                                      }
                                                  });
            }
        });


        // Reads the cached my_taobao JSON; if it does not parse, the method returns and the list
        // keeps whatever it showed before.
        MyTaobaoDetails.MyTaobaoDetail myTaobaoDetail = JsonUtil.fromJson(MyTaobaoDetails.MyTaobaoDetail.class, PreferenceStore.getString("my_taobao", ""));

        if (myTaobaoDetail == null) {
            return;
        }

        List<MyTaobaoDetails.MyTaobaoDetailInfos> myTaobaoList = new ArrayList<>();

        // Goods mode 2 uses the getBaichuan list; every other mode uses getTb_h5.
        if (AppGoodsModeUtils.getGoodsMode(PreferenceStore.getInt("app_goods_mode", 0)) == 2) {
            myTaobaoList.addAll(myTaobaoDetail.getBaichuan());
        } else {
            myTaobaoList.addAll(myTaobaoDetail.getTb_h5());
        }

        // A new horizontal layout manager and adapter are made on each call, so an AppInitEvent
        // fully replaces the list.
        LinearLayoutManager myProjectLinearLayoutManager = new LinearLayoutManager(getContext());
        myProjectLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mTaoBaoListView.setLayoutManager(myProjectLinearLayoutManager);

        MyTaoBaoAdapter myTaoBaoAdapter = new MyTaoBaoAdapter(myTaobaoList);

        mTaoBaoListView.setAdapter(myTaoBaoAdapter);

    }

    /**
     * 更新百川退出流程
     */
    private void updateBCLogoutStatus() {
        // Guarded against an unbound view, then toggled by BaiChuanHelper's current login state.
        if (mLogoutView != null) {
            if (BaiChuanHelper.getInstance()
                                              .isLogin()) {
                mLogoutView.setVisibility(View.VISIBLE);
            } else {
                mLogoutView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 刷新View
     */
    private void refreshView() {
        // Redraws every user-dependent view from stored values only; no request is made here.
        showHeadIcon();

        // Logged-in users see account details and the logged-in layout; logged-out users see only
        // the login button.
        if (UserUtil.isLogin()) {
            jiFenDetailLayout.setVisibility(View.VISIBLE);
            logedOnLayout.setVisibility(View.VISIBLE);
            mLoginBtn.setVisibility(View.GONE);
            accountTxt.setText(UserUtil.getAccount());
            String accountType = UserUtil.getAccountType();
            if (!TextUtils.isEmpty(accountType)) {
                accountTypeTxt.setText(accountType);
                accountTypeTxt.setVisibility(View.VISIBLE);
            } else {
                accountTypeTxt.setVisibility(View.GONE);
            }

            // The mobile line needs both isMobileHidden() false and a non-empty number; for
            // example, a stored "13800000000" shows as "手机号：13800000000".
            if (!UserUtil.isMobileHidden()) {
                String mobile = UserUtil.getMobile();
                if (!TextUtils.isEmpty(mobile)) {
                    mobileTxt.setVisibility(View.VISIBLE);
                    mobileTxt.setText("手机号：" + mobile);
                } else {
                    mobileTxt.setVisibility(View.GONE);
                }
            } else {
                mobileTxt.setVisibility(View.GONE);
            }

            String alipay = UserUtil.getAlipay();
            if (!TextUtils.isEmpty(alipay)) {
                alipayTxt.setVisibility(View.VISIBLE);
                alipayTxt.setText("支付宝：" + alipay);
            } else {
                alipayTxt.setVisibility(View.GONE);
            }

            jfbCountView.showJfbCash(PreferenceStore.getString("all_available_cent", "0"));

            // An empty self_invite_code hides the code row; any value is shown and can be copied
            // by onCodeCopyClick.
            String selfInviteCode = PreferenceStore.getString("self_invite_code", "");

            if (TextUtils.isEmpty(selfInviteCode)) {
                mineCodeLayout.setVisibility(View.GONE);

            } else {
                mineCodeLayout.setVisibility(View.VISIBLE);
                mineCodeTxt.setText(selfInviteCode + "");
            }

        } else {
            jiFenDetailLayout.setVisibility(View.GONE);
            logedOnLayout.setVisibility(View.GONE);
            mLoginBtn.setVisibility(View.VISIBLE);
        }

        // Same vip_level rule as initView, applied again because the level can change after login
        // or a user-info update.
        String vipLevel = PreferenceStore.getString("vip_level", "0");

        if ("0".equals(vipLevel)) {
            vipLevelView.setVisibility(View.GONE);
        } else {
            vipLevelView.setVisibility(View.VISIBLE);
            vipLevelView.show(vipLevel);
        }

        mineMakingAgentView.setData(null);
    }

    /** 显示头像 */
    private void showHeadIcon() {
        // Falls back to the bundled icon_head drawable when head_sculpture is empty; otherwise
        // ImageLoader loads the stored avatar.
        String headSculpture = PreferenceStore.getString("head_sculpture", "");
        if (TextUtils.isEmpty(headSculpture)) {
            mAvatarImg.setImageResource(R.drawable.icon_head);
        } else {
            ImageLoader.getInstance()
                                                 .loadAvatar(headSculpture, mAvatarImg);
        }

    }

    @OnClick(R.id.mine_how_change_taobao_account)
    void howChangeTaobaoAccountClick() {

        // Like most handlers here, this one returns early when ClickUtils.isFastClick() reports a
        // rapid repeat tap.
        if (ClickUtils.isFastClick()) {
            return;
        }

        String url = UrlConfig.getInstance().getChangeTaobaoAccountUrl();
        WebActivity.startActivity(self, "如何更换淘宝账号", url);
    }

    @OnClick(R.id.mine_login)
    void loginClick() {
        if (ClickUtils.isFastClick()) {
            return;
        }

        // Passes request code 1001, the same code doSmallTaskClick uses; other login entries use
        // 3003, 3004 and 3005.
        LoginActivity.start(self, 1001);
    }

    @OnClick(R.id.mine_browse)
    void browseRecordClick() {
        if (ClickUtils.isFastClick()) {
            return;
        }
        StatisticsHelper.getInstance().logEvent(self,
                "wodeshagnpin"

        );
        BrowseActivity.start(self);
    }

    @OnClick(R.id.mine_favorite)
    void favoriteClick() {

        if (ClickUtils.isFastClick()) return;

        // The stored tap counter goes up by one per tap until it reaches 3, then stays there: 0
        // becomes 1, 3 stays 3.
        int count = PreferenceStore.getInt("key_mine_favorite", 0);
        if (count < 3) {
            PreferenceStore.putInt("key_mine_favorite", ++count);
        }
        updateFavoriteView();

        StatisticsHelper.getInstance().logEvent(self,
                "tab5_shouc"

        );
        MineFavoriteActivity.start(self);
    }


    /**
     * Account name, account type and the points-detail row all open the same profile screen.
     */
    @OnClick({
            R.id.mine_account, R.id.mine_account_type_txt, R.id.mine_jifen_detail
    })
    void mineInfoClick() {
        if (ClickUtils.isFastClick()) {
            return;
        }
        StatisticsHelper.getInstance().logEvent(self,
                "tab5_zil"

        );
        MineInfoActivity.start(self);
    }

    @OnClick(R.id.mine_positive)
    void mineJiFenBaoClick() {
        if (ClickUtils.isFastClick()) {
            return;
        }
        MineJiFenBaoActivity.start(self);
    }

    @OnClick(R.id.mine_integralshop)
    void integralshopClick() {
        if (ClickUtils.isFastClick()) {
            return;
        }

        StatisticsHelper.getInstance().logEvent(self,
                "tab5_shc"

        );
        // The source value 1001 is stored in AppConstants before the shop opens.
        AppConstants.integralShopSource = 1001;
        IntegralShopActivity.start(self);

    }

    @OnClick(R.id.mine_yaoqinghaoyou)
    void inviteClick() {
        if (ClickUtils.isFastClick()) {
            return;
        }

        StatisticsHelper.getInstance().logEvent(self,
                "wo_yq"

        );
        InviteLauncher.start(self);
    }

    @OnClick(R.id.mine_prize)
    void prizeClick() {
        if (ClickUtils.isFastClick()) {
            return;
        }

        StatisticsHelper.getInstance().logEvent(self,
                "tab5_jiang"

        );
        MinePrizeActivity.start(self);
    }

    @OnClick(R.id.mine_giftbagreceive)
    void giftbagreceiveClick() {
        if (ClickUtils.isFastClick()) {
            return;
        }

        GiftBagActivity.start(self);
    }

    @OnClick(R.id.mine_shake)
    void shakeClick() {
        if (ClickUtils.isFastClick()) {
            return;
        }

        StatisticsHelper.getInstance().logEvent(self,
                "tab5_yao"
        );
        ShakeActivity.start(self);
    }

    /**
     * 我要下单
     */
    @OnClick(R.id.mine_placedraw)
    void placedrawClick() {
        if (ClickUtils.isFastClick()) {
            return;
        }

        StatisticsHelper.getInstance().logEvent(self,
                "tab5_xiadcjfb"
        );
        // Resetting the flag lets the next delayed onResume refresh reload user info after the
        // user comes back from ordering.
        AppCleaner.userInfoUpdated = false;
        // Logged-in users get MarketingUtils.init and the place-draw web page; others go to login
        // with request code 3003.
        if (UserUtil.isLogin()) {
            MarketingUtils.init(self, self);
            WebTActivity.startActivity(
                    self, getString(R.string.placedraw_title),
                    UrlConfig.getInstance()
                                   .getPlaceDrawUrl()
            );
        } else {
            LoginActivity.start(self, 3003);
        }
    }

    /**
     * 分享赚钱
     */
    @OnClick(R.id.mine_share_making)
    void shareIncome() {

        // Login is required; without it the login screen opens with request code 3004.
        if (UserUtil.isLogin()) {
            WebTActivity.startActivity(
                    getContext(), getResources().getString(R.string.title_activity_making_share),
                    UrlConfig.getInstance()
                                   .getMakingShareUrl()
            );
        } else {
            LoginActivity.start(self, 3004);
        }
    }

    /**
     * 发单得赚
     */
    @OnClick(R.id.mine_making)
    void makingIncome() {

        // Login is required; without it the login screen opens with request code 3005.
        if (UserUtil.isLogin()) {
            WebTActivity.startActivity(
                    getContext(), getResources().getString(R.string.title_activity_making),
                    UrlConfig.getInstance()
                                   .getMakingUrl()
            );
        } else {
            LoginActivity.start(self, 3005);
        }

    }

    @OnClick({
            R.id.mine_signin, R.id.mine_toolbar_sign_in_view

    })
    void signinClick(View view) {

        if (ClickUtils.isFastClick()) {
            return;
        }


        // Both entry points open the same sign-in screen; the view id only picks which statistics
        // event is logged.
        switch (view.getId()) {
            case R.id.mine_signin:
                StatisticsHelper.getInstance().logEvent(self,
                        "tab5_qianyao1"

                );
                break;
            case R.id.mine_toolbar_sign_in_view:
                StatisticsHelper.getInstance().logEvent(self,
                        "tab5_qianyao"
                );
                break;
            default:
                break;
        }

        SignInActivity.start(self);
    }

    /**
     * 新手任务
     */
    @OnClick(R.id.mine_newbie_task_view)
    void newbieTaskClick() {
        if (ClickUtils.isFastClick()) {
            return;
        }

        // The red point is redrawn only when the counter actually went up, so from the third tap
        // on the mark stays hidden.
        if (clickNewbieTask()) {
            // 更新红点
            updateNewbieTaskMark();
        }
        NewbieTaskActivity.start(self);
    }

    /**
     * 分享文章赚钱
     */
    @OnClick(R.id.mine_sharearticle)
    void sharearticleClick() {
        if (ClickUtils.isFastClick()) {
            return;
        }
        // The progress bar is hidden in onFinish; the article screen opens, and userInfoUpdated is
        // reset, only in onSuccess.
        showProgressBar();
        ReqHelper.getInstance().checkShareArticle(self, new ResponseCallback() {
            @Override
            public void onSuccess() {
                AppCleaner.userInfoUpdated = false;

                StatisticsHelper.getInstance().logEvent(self,
                        "wo_wenzhang"
                );
                ReadingArticlesActivity.start(self);
            }

            @Override
            public void onFinish() {
                hideProgressBar();
            }
        });
    }

    @OnClick(R.id.mine_do_task_view)
    void doTaskClick() {
        if (ClickUtils.isFastClick()) {
            return;
        }
        // The daily task screen opens only when checkDailyTask succeeds; onFinish hides the
        // progress bar.
        showProgressBar();
        ReqHelper.getInstance().checkDailyTask(self, new ResponseCallback() {
            @Override
            public void onSuccess() {
                DailyTaskActivity.start(self);
            }

            @Override
            public void onFinish() {
                hideProgressBar();
            }
        });
    }

    @OnClick(R.id.mine_do_smalltask_view)
    void doSmallTaskClick() {
        // The reset comes before the fast-click check, so even a throttled tap marks user info for
        // reload on the next resume.
        AppCleaner.userInfoUpdated = false;

        if (ClickUtils.isFastClick()) {
            return;
        }
        if (!UserUtil.isLogin()) {
            LoginActivity.start(self, 1001);
        } else {
            String url = UrlConfig.getInstance().getSmallTaskUrl();
            DoTaskHelper.getInstance().openTask(self, url, "做小任务赚Z币");
        }
    }

    /**
     * 社区精华
     */
    @OnClick(R.id.mine_community_essence_view)
    void communityEssenceClick() {
        if (ClickUtils.isFastClick()) {
            return;
        }
        // Same capped counter as favoriteClick; updateEssenceView drops the "new" badge once it
        // reaches 3.
        int count = PreferenceStore.getInt("first_installation_update_mine_good_topic", 0);
        if (count < 3) {
            PreferenceStore.putInt("first_installation_update_mine_good_topic", ++count);
        }
        updateEssenceView();

        GoodTopicDialog dialog = new GoodTopicDialog();
        dialog.setOnDialogListener(new GoodTopicDialog.OnDialogListener() {
            @Override
            public void onOkBtnClicked() {
            }
        });
        dialog.show(getFragmentManager(), TAG);
    }

    private void updateFavoriteView() {
    }

    @OnClick(R.id.mine_headicon)
    void avatarClick() {
        if (ClickUtils.isFastClick()) {
            return;
        }

        // The camera path asks for the camera permission first and uploads only once it is
        // granted; the gallery path uploads directly.
        ChoosePicDialog dialog = new ChoosePicDialog(self);
        dialog.setOnChoosePicListener(new ChoosePicDialog.OnChoosePicListener() {
            @Override
            public void onCameraClick() {
                PermissionHelper.getInstance()
                                       .requestWithTip(self, PermissionEntryEnum.CAMERA, new OnGrantedPermissionListener() {
                                           @Override
                                           public void onGrantedPermissionListener() {
                                               AvatarHelper.getInstance()
                                                                   .startAvatarUpload(self, AvatarHelper.AvatarType.CAMERA_UPLOAD);
                                           }
                                       });

            }

            @Override
            public void onGalleryClick() {
                AvatarHelper.getInstance()
                                   .startAvatarUpload(self, AvatarHelper.AvatarType.GALLERY_UPLOAD);
            }
        });
        dialog.showDialog();
    }

    /**
     * 显示标签后，点击之后消失
     */
    @OnClick(R.id.mine_set)
    void setClick() {
        if (ClickUtils.isFastClick()) {
            return;
        }
        // The tip flag is cleared only while control_commodity_native is true, the one case where
        // the dot can show.
        if (PreferenceStore.getBoolean("control_commodity_native", true)) {
            PreferenceStore.putBoolean("mine_toolbar_setting_tip", false);
        }
        updateSettingTip();
        StatisticsHelper.getInstance().logEvent(self,
                "tab5_set"
        );
        SettingActivity.start(self);
    }

    @OnClick(R.id.mine_msg)
    void msgClick() {
        if (ClickUtils.isFastClick()) {
            return;
        }
        StatisticsHelper.getInstance().logEvent(self,
                "znxx"

        );
        MessageActivity.start(self);
    }


    @OnClick(R.id.mine_toolbar_invite_code_txt)
    void inviteCodeClick() {

        if (ClickUtils.isFastClick()) {
            return;
        }

        // Builds a custom invite-code dialog with the cash_dialog style and focuses the text field
        // after it appears.
        final Dialog dialog = new Dialog(self, R.style.cash_dialog);
        View dialogView = View.inflate(self, R.layout.invite_fillinvitecode_dialog, null);

        final EditText inviteEdit = (EditText) dialogView.findViewById(R.id.invite_fillinvitecode_edit);
        TextView inviteDetailTxt = (TextView) dialogView.findViewById(R.id.invite_fillinvitecode_detailtxt);
        inviteDetailTxt.setText("填写好友邀请码，即可被邀请成功，你的好友可获得30Z币，同时你自己也可以获得10Z币哦");

        // This button only closes the dialog; nothing is submitted.
        dialogView.findViewById(R.id.invite_btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // This button submits: the trimmed code must be non-empty and the device must not be
        // detected as an emulator, and each check stops with a toast.
        dialogView.findViewById(R.id.invite_btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String inviteCode = inviteEdit.getText().toString().trim();

                if (TextUtils.isEmpty(inviteCode)) {
                    ToastUtil.showText("请输入邀请码");
                    return;
                }

                // 模拟器时提示
                if (EmulatorDetector.isEmulator()) {
                    ToastUtil.showRes(R.string.simulator);
                    return;
                }


                // The dialog closes before the request, so the progress bar shows while the code
                // is sent.
                dialog.dismiss();
                // 上传填写邀请码
                showProgressBar();
                CommunityRequestHelper.fillInviteCode(inviteCode, new LoadServiceHelper.OnloadDataListener() {
                    @Override
                    public void onLoadSuccess(int tag, String content) {
                        LogUtils.info(TAG, "loadFillInviteCodeData:" + content);
                        ResponseStatus responseStatus = JsonUtil.fromJson(ResponseStatus.class, content);
                        if (responseStatus != null) {

                            // Only error_code 0 changes the screen: it hides the invite entry and
                            // reloads user info, then refreshView; codes 2, 3, 5, 6, 100 and any
                            // other show only the server message.
                            switch (responseStatus.getError_code()) {
                                case 0:
                                    ToastUtil.showText("" + responseStatus.getError_message());
                                    mineInviteCodeTxt.setVisibility(View.GONE);
                                    // 更新各项
                                    ReqHelper.getInstance().updateUserInfos(new ReqHelper.UpdateUI() {
                                        @Override
                                        public void update() {
                                            refreshView();
                                        }
                                    });
                                    break;

                                case 2:
                                case 3:
                                    ToastUtil.showText(responseStatus.getError_message());

                                    break;

                                case 5:
                                case 6:
                                    ToastUtil.showText(responseStatus.getError_message());
                                    break;

                                case 100:

                                    ToastUtil.showText(responseStatus.getError_message());
                                    break;

                                default:
                                    ToastUtil.showText(responseStatus.getError_message());
                                    break;

                            }

                        } else {

                            // A response that does not parse shows the server_response_null text;
                            // both branches then hide the progress bar.
                            ToastUtil.showRes(R.string.server_response_null);

                        }
                        hideProgressBar();

                    }

                    @Override
                    public void onLoadFail(Throwable error, String content) {

                        // A network failure shows network_bad and hides the progress bar, leaving
                        // the invite entry as it was.
                        ToastUtil.showRes(R.string.network_bad);
                        hideProgressBar();


                    }
                });

            }
        });

        dialog.getWindow().setContentView(dialogView);

        dialog.show();

        // The keyboard is opened 200 ms after dialog.show() on the field the dialog just laid out.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                KeyboardUtil.showKeyboard(inviteEdit);
            }

        }, 200L);

    }

    /**
     * The red point stays until the stored counter reaches 3 taps; a missing key reads as 0, so a
     * new install shows it.
     */
    private void updateNewbieTaskMark() {
        int count = PreferenceStore.getInt("first_installation_update_mine_newbietask", 0);

        if (count >= 3) {
            mNewbieTaskView.setIsShowRedPoint(false);
        } else {
            mNewbieTaskView.setIsShowRedPoint(true);
        }
    }

    /**
     * Adds one to the counter while it is below 3 and reports whether it changed; for example, 2
     * becomes 3 and returns true, and a stored 3 returns false.
     */
    private boolean clickNewbieTask() {
        boolean isNeedUpdate = false;
        int count = PreferenceStore.getInt("first_installation_update_mine_newbietask", 0);

        if (count < 3) {
            PreferenceStore.putInt("first_installation_update_mine_newbietask", ++count);
            isNeedUpdate = true;
        }

        return isNeedUpdate;
    }

    /**
     * Shows the "new" badge while the essence-topic counter is below 3.
     */
    private void updateEssenceView() {
        int count = PreferenceStore.getInt("first_installation_update_mine_good_topic", 0);

        if (count >= 3) {
            mEssenceTopicView.setIsShowNew(false);
        } else {
            mEssenceTopicView.setIsShowNew(true);
        }
    }


    @Subscribe
    public void onEvent(MessageEvent event) {
        LogUtils.info(TAG, "onEvent MessageEvent");

        // The null check covers events that arrive while no view is bound.
        if (mMsgView != null) {
            mMsgView.setMessage();
        }
    }

    /**
     * 登出之后需要滚动到顶部
     *
     * @param event
     */
    @Subscribe
    public void onEvent(LogoutSuccessEvent event) {
        // On logout the page returns to the top, hides the invite entry and clears the order track
        // view.
        if (mScrollView != null) {
            mScrollView.fullScroll(View.FOCUS_UP);
        }
        mineInviteCodeTxt.setVisibility(View.GONE);

        mineTrackOrderView.setData(null);
    }

    @Subscribe
    public void onEvent(LoginSuccessEvent event) {
        // After login the invite-code check runs again; the callback guards against a missing or
        // finishing self and swallows any exception while it shows the entry.
        ReqHelper.getInstance()
                              .checkInviteCode(new ReqHelper.UpdateUI() {
                                  @Override
                                  public void update() {

                                      try {
                                          if (self == null || self.isFinishing()) {
                                              return;
                                          }

                                          mineInviteCodeTxt.setVisibility(View.VISIBLE);
                                      } catch (Exception e) {
                                          // do nothing
                                      }
                                  }
                              });
    }

    @Subscribe
    public void onEvent(InviteCodeSuccessEvent event) {
        mineInviteCodeTxt.setVisibility(View.GONE);
    }

    /**
     * Re-applies the feature switches and rebuilds the list, because switch values and the
     * my_taobao cache can be stored after init has already run.
     */
    @Subscribe
    public void onEvent(AppInitEvent event) {
        initPlaceDraw();
        initArticle();
        initMyTaoBaoView();
    }

    @Subscribe
    public void onEvent(MakingValueEvent event) {
        LogUtils.info(TAG,"MakingValueEvent=========");
        // A making-value change only needs a redraw from stored values, so refreshView is enough.
        refreshView();
    }

    /**
     * The tip shows only when the stored showview_cart_tip counter is 0 or less and openCartTip is
     * true; the entry animation starts only when the layout was not already visible.
     */
    public void initCartTip() {
        int showCartTip = PreferenceStore.getInt("showview_cart_tip", 0);

        if (showCartTip <= 0) {
            if (openCartTip) {
                if (mineShoppingCartTipLayout.getVisibility() != View.VISIBLE) {
                    mineShoppingCartTipLayout.setVisibility(View.VISIBLE);
                    mineShoppingCartTipLayout.startAnimation(AnimationUtils.loadAnimation(getContext()
                            , R.anim
                            .cart_tip_guide));
                }
            } else {
                mineShoppingCartTipLayout.setVisibility(View.GONE);
            }
        } else {
            mineShoppingCartTipLayout.setVisibility(View.GONE);
        }
    }

    /**
     * With openCartTip true it moves the counter from 0 or less up by one, for example 0 to 1, so
     * later initCartTip calls keep the tip hidden, then hides it and stops its animation.
     */
    public void updateCartTip() {
        if (openCartTip) {
            int showCartTip = PreferenceStore.getInt("showview_cart_tip", 0);

            if (showCartTip <= 0) {
                int cartTip = showCartTip + 1;
                PreferenceStore.putInt("showview_cart_tip", cartTip);
            }
            mineShoppingCartTipLayout.setVisibility(View.GONE);
            mineShoppingCartTipLayout.clearAnimation();
        }
    }

    public void updateOrderTrack() {
    }

    /**
     * Tapping the tip itself dismisses it through updateCartTip; a CartTipEvent does the same.
     */
    @OnClick(R.id.mine_shopping_cart_tip_view)
    public void onViewClicked() {
        updateCartTip();
    }

    @Subscribe
    public void onEvent(CartTipEvent event) {
        LogUtils.info(TAG, "CartTipEvent=========");
        updateCartTip();
    }


    @OnClick(R.id.mine_code_copy_img)
    public void onCodeCopyClick() {

        // Copies the code shown in mineCodeTxt, which refreshView sets from self_invite_code.
        String code = mineCodeTxt.getText()
                                 .toString();
        ClipboardUtil.copy(self, code);
        ToastUtil.showText("邀请码复制成功");
    }

}
