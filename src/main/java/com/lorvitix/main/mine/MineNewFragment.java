/*
 * Builds the account tab screen: it binds the header, shortcut, service, banner and navigation
 * views, sizes them to the screen width, and fades the navigation bar background in as the page
 * scrolls. init fires requests guarded by static AppState flags so they are sent only once.
 * initLazyLoad sizes the views, wires the scroll listener, loads the banner ads and the mission
 * list, and schedules the scroll-more hint. onResume and the EventBus handlers for login, logout,
 * invite-code and message events refresh parts of the same bound views after account state
 * changes. Most delayed callbacks check self.isFinishing() and catch all exceptions, so a callback
 * that lands after the screen closes returns quietly.
 */
package com.lorvitix.main.mine;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.BindView;

import app.util.CommonUtil;
import app.util2.DensityUtil;
import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.PreferenceStore;
import app.util.UserUtil;

import com.base.interfaces.IBasePresenter;
import com.lorvitix.R;
import com.lorvitix.common.interfaces.OnRespListener;
import com.lorvitix.entity.InnerADDetails;
import com.lorvitix.entity.MissionDetails;
import com.lorvitix.entity.WeChatOpen;
import com.lorvitix.event.InviteCodeSuccessEvent;
import com.lorvitix.event.LoginSuccessEvent;
import com.lorvitix.event.LogoutSuccessEvent;
import com.lorvitix.event.MessageEvent;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.BaiChuanHelper;
import com.lorvitix.helper.ImageLoaderHelper2;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.helper.RequestCallback2;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.main.BaseMainFragment;
import com.lorvitix.user.browse.BrowseActivity;
import com.lorvitix.widget.MineScrollView;
import com.lorvitix.widget.banner.BannerAdapter;
import com.lorvitix.widget.banner.BannerView;

import app.config2.AppState;
import app.config2.StateFlag;

import java.util.List;

import app.util2.DensityUtil;
import app.util2.DeviceUtil;
import app.util2.StatusBarHelper;

import org.greenrobot.eventbus.Subscribe;

public class MineNewFragment extends BaseMainFragment {

    /**
     * Filled by MineNewFragment_ViewBinding using these ids and set back to null by its unbind,
     * which is why some later callbacks null-check views before use.
     */
    @BindView(R.id.mine_nav_bar_view)
    public MineNavBarView mineNavBarView;
    @BindView(R.id.mine_nav_bar_bc_view)
    public View mineNavBarBcView;
    @BindView(R.id.mine_bc_img)
    public ImageView mineBcImg;
    @BindView(R.id.mine_scroll_view)
    public MineScrollView mineScrollView;
    @BindView(R.id.mine_banner_view)
    public BannerView mineBannerView;
    @BindView(R.id.mine_short_cut_view)
    public MineShortCuView mineShortCuView;
    @BindView(R.id.mine_spread_view)
    public MineSpreadView mineSpreadView;
    @BindView(R.id.mine_service_view)
    public MineServiceView mineServiceView;
    @BindView(R.id.mine_head_view)
    public MineHeadView mineHeadView;
    @BindView(R.id.mine_taobao_view)
    public MineTaobaoView mineTaobaoView;
    @BindView(R.id.mine_track_layout)
    public RelativeLayout mineTrackLayout;
    @BindView(R.id.mine_more_tip_img)
    public ImageView mineMoreTipImg;

    /**
     * The no-argument Handler posts to the looper of the thread that builds the fragment; it
     * carries the delayed banner setup and the delayed onResume refresh.
     */
    private final Handler postReqHandler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_new;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        //状态栏占位
        StatusBarHelper.setStatusBarPadding(mineNavBarView);
        //邀请关系查询
        if (UserUtil.hasToken()) {
            // Runs only with a stored token; the callback shows the invite entry, and the
            // try/catch covers a callback that arrives after the views were unbound.
            ReqHelper.getInstance().loadInviteStatusQuiet(() -> {
                try {
                    mineNavBarView.getMineNavBarInviteOutLayout().setVisibility(View.VISIBLE);
                } catch (Exception ignored) {}
            });
        }
        //邀请分享信息查询
        if (!AppState.inviteShareLoaded) {
            // The flag is set before the request is sent, so share info is asked for at most once
            // while the static flag stays true, across fragment instances and even if that request
            // fails.
            AppState.inviteShareLoaded = true;
            ReqHelper.getInstance().loadInviteShare();
        }
        //获取我的子域名
        if (!AppState.shareDomainLoaded) {
            AppState.shareDomainLoaded = true;
            // Same once-only pattern; null is passed as the callback argument, so no callback is
            // handed over from here.
            ReqHelper.getInstance().loadShareDomain(null);
        }
        mineTrackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsHelper.getInstance().onEvent("tab4_zuji");
                BrowseActivity.start(self);
            }
        });
    }

    @Override
    public void initLazyLoad() {
        super.initLazyLoad();
        //按屏幕宽度比例设置高度
        mineBcImg.getLayoutParams().height = DeviceUtil.getScreenWidth() * 516 / 750;
        // Banner height is 104/640 of the width minus 20 dp; at density 3 (20 dp = 60 px) on a
        // 1080 px screen that is 1020 * 104 / 640 = 165.
        mineBannerView.getLayoutParams().height = (DeviceUtil.getScreenWidth() - DensityUtil.dpToPx(20f)) * 104 / 640;
        mineScrollView.setListener(scrollY -> {
            // The fade spans 150 dp, which is 450 px at density 3: scrollY 225 gives 0.5, 450 or
            // more clamps to 1, and a negative overscroll clamps to 0, while values in [0, 1) pass
            // through unchanged.
            int mineNavBarHeight = DensityUtil.dpToPx(150f);
            float percent = scrollY * 1f / mineNavBarHeight;
            if (percent >= 1) {
                percent = 1;
            } else if (percent >= 0 && percent < 1) {
            } else {
                percent = 0;
            }
            // The same clamped value drives both the background alpha and the nav bar's own
            // styling, so they stay in step.
            mineNavBarBcView.setAlpha(percent);
            mineNavBarView.setPercent(percent);
            //更多提示
            if (moreTip == 1 && mineScrollView.getMeasuredHeight() - scrollY - mineScrollView.getHeight() < DensityUtil.dpToPx(150f)) {
                closeMoreTip();
            }
        });
        //广告部分
        ReqHelper.getInstance().getInnerAdsTypeOne(new OnRespListener<List<InnerADDetails.InnerADDetailInfos>>() {
            @Override
            public void onStart() {
                super.onStart();
                // Skips view changes once the hosting screen is finishing.
                if (!self.isFinishing()) {
                    mineBannerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSuccess(List<InnerADDetails.InnerADDetailInfos> list) {
                try {
                    if (self.isFinishing()) {
                        return;
                    }
                    mineBannerView.setVisibility(View.VISIBLE);
                    // The adapter is attached 300 ms after the banner is made visible; exceptions
                    // in that step are caught inside setupBannerAdapter.
                    postReqHandler.postDelayed(() -> setupBannerAdapter(list), 300);
                } catch (Exception ignored) {
                }
            }

            private void setupBannerAdapter(List list) {
                try {
                    mineBannerView.setAdapter(new BannerAdapter<InnerADDetails.InnerADDetailInfos>(list) {
                        @Override
                        public void bindImage(ImageView imageView, InnerADDetails.InnerADDetailInfos data) {
                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            ImageLoaderHelper2.getInstance().displaySized(data.getLogo(), imageView, DensityUtil.dpToPx(10f), R.drawable.default_banner_index);
                        }

                        @Override
                        public void onItemClicked(int position, InnerADDetails.InnerADDetailInfos info) {
                            // A tap logs a fixed event plus the ad's own event key, then hands the
                            // ad to CommonUtil.handleInnerAd with the constant 1.
                            StatisticsHelper.getInstance().onEvent(self, "tab5_guang");
                            StatisticsHelper.getInstance().onEvent(info.getYou_meng());
                            CommonUtil.handleInnerAd(self, info, 1);
                        }
                    });
                } catch (Exception ignored) {
                }
            }
        });
        updateNavBar();
        loadMissionDetails();
        mineShortCuView.setData(null);
        mineSpreadView.setData(null);
        mineServiceView.setData(null);
        mineHeadView.updateInfo();
        try {
            // After 500 ms the hint is shown if the content is more than 200 dp taller than the
            // visible height and the stored flag is not 0; 1 is the default and means it has not
            // yet been dismissed. measure(0, 0) passes unspecified specs, so the height is
            // measured without a constraint, and the null check covers views that have since been
            // unbound.
            mineScrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mineScrollView == null) {
                        return;
                    }
                    mineScrollView.measure(0, 0);
                    if (mineScrollView.getMeasuredHeight() - mineScrollView.getHeight() > DensityUtil.dpToPx(200f)) {
                        moreTip = PreferenceStore.getInt("control_mine_more_tip", 1);
                        if (moreTip == 1) {
                            mineMoreTipImg.setVisibility(View.VISIBLE);
                            mineMoreTipImg.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.mine_more_tip));
                        }
                    }
                }
            }, 500);
        } catch (Exception ignored) {
        }
    }

    //更多提示
    public int moreTip = 0;

    /**
     * Stores 0 first so the hint stays off on future visits even if the image is already hidden,
     * and clears the animation before hiding the image. moreTip is not reset here, so each later
     * scroll event near the bottom repeats the write.
     */
    private void closeMoreTip() {
        try {
            PreferenceStore.putInt("control_mine_more_tip", 0);
            if (mineMoreTipImg.getVisibility() == View.VISIBLE) {
                mineMoreTipImg.clearAnimation();
                mineMoreTipImg.setVisibility(View.GONE);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Requests the mission list at most once while the static flag stays true. Non-null parsed
     * data caches the raw JSON under dynamic_basicitem_detail and refreshes the service view. A
     * null parse result, null data or an exception leaves the cache unchanged, and a failure is
     * only logged.
     */
    private void loadMissionDetails() {
        if (!AppState.missionDetailLoaded) {
            AppState.missionDetailLoaded = true;
            ApiHelper.getAllList(new LoadServiceHelper.OnloadDataListener() {
                @Override
                public void onLoadSuccess(int code, String json) {
                    LogUtils.logInfo(TAG, "loadProjectItem onLoadSuccess:" + json);
                    try {
                        MissionDetails missionDetails = JsonUtil.parseObject(MissionDetails.class, json);
                        if (missionDetails == null) {
                            return;
                        }
                        MissionDetails.MissionDetail data = missionDetails.getData();
                        if (data != null) {
                            PreferenceStore.putString("dynamic_basicitem_detail", json);
                            mineServiceView.setData(null);
                        }
                    } catch (Exception ignored) {
                    }
                }

                @Override
                public void onLoadFail(Throwable throwable, String json) {
                    LogUtils.logInfo(TAG, "loadProjectItem onLoadFail:" + json);
                }
            });
        }
    }

    /**
     * Any level other than the string "0" selects the VIP background and image, including null,
     * because "0".equals(null) is false.
     */
    private void updateNavBar() {
        //根据vip等级切换导航栏样式
        if ("0".equals(UserUtil.getVipLevel())) {
            mineNavBarBcView.setBackgroundResource(R.drawable.shape_mine_nav_bar);
            mineBcImg.setImageResource(R.mipmap.img_mine_vip_0);
        } else {
            mineNavBarBcView.setBackgroundResource(R.drawable.shape_mine_nav_bar_vip);
            mineBcImg.setImageResource(R.mipmap.img_mine_vip_1);
        }
    }

    /* ============================ EventBus & Listener ============================= */

    public void checkOrderTrackRecentList() {
        // Callable from outside; it does nothing while the screen is finishing or the fragment is
        // detached, so the money view is touched only while attached.
        try {
            if (self.isFinishing()) {
                return;
            }
            if (!isAdded()) {
                return;
            }
            mineHeadView.getMineMoneyView().updateOrderTrackRecentList();
        } catch (Exception ignored) {
        }
    }

    @Subscribe
    public void onEvent(LogoutSuccessEvent event) {
        LogUtils.logInfo(TAG, "LogoutSuccessEvent");
        if (mineScrollView != null) {
            mineScrollView.fullScroll(ScrollView.FOCUS_UP);
        }
        mineNavBarView.getMineNavBarInviteOutLayout().setVisibility(View.GONE);
        mineHeadView.getMineMoneyView().updateTrackOrderFromLogout();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.logInfo(TAG, "onResume");
        // After 100 ms, when the inherited onPauseBySelf is set, the sections are refreshed.
        // Account info is requested only while the shared StateFlag.enabled is false, and it is
        // then set true so later resumes skip the request.
        postReqHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (self.isFinishing()) {
                        return;
                    }
                    LogUtils.logInfo(TAG, "onResume onPauseBySelf：" + onPauseBySelf + ",callAccountInfoFlag:" + StateFlag.enabled);
                    if (onPauseBySelf) {
                        updateInfo();
                        if (!StateFlag.enabled) {
                            StateFlag.enabled = true;
                            ReqHelper.getInstance().loadAccountInfo(new ReqHelper.UpdateUI() {
                                @Override
                                public void update() {
                                    try {
                                        mineHeadView.updateInfo();
                                    } catch (Exception ignored) {
                                    }
                                }
                            });
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        }, 100);
        // Runs at once on every resume, outside the delayed block, so the sign-out entry reflects
        // the current login state.
        updateBCLogoutStatus();
    }

    /**
     * Re-renders the sections that depend on login and VIP state; a single try/catch covers every
     * step, so an exception skips the remaining ones.
     */
    private void updateInfo() {
        try {
            mineShortCuView.setData(null);
            mineServiceView.setData(null);
            updateNavBar();
            mineHeadView.updateHead();
            mineHeadView.getMineMoneyView().updateOrderTrackRecentList();
        } catch (Exception ignored) {
        }
    }

    private void updateBCLogoutStatus() {
        if (mineTaobaoView != null) {
            // Shows the exit layout only while BaiChuanHelper reports a login, and hides it
            // otherwise.
            if (BaiChuanHelper.getInstance().isLoggedIn()) {
                mineTaobaoView.getMineTaobaoExitLayout().setVisibility(View.VISIBLE);
            } else {
                mineTaobaoView.getMineTaobaoExitLayout().setVisibility(View.GONE);
            }
        }
    }

    @Subscribe
    public void onEvent(LoginSuccessEvent event) {
        //登录后刷新邀请状态
        ReqHelper.getInstance().loadInviteStatusQuiet(() -> {
            try {
                // There is no token check on this path, unlike init; the callback also checks self
                // for null before showing the invite entry.
                if (self == null || self.isFinishing()) {
                    return;
                }
                mineNavBarView.getMineNavBarInviteOutLayout().setVisibility(View.VISIBLE);
            } catch (Exception ignored) {}
        });

        //登录成功后获取签到提醒开关
        ApiHelper.getWeChatOpenInfo(new RequestCallback2<WeChatOpen>() {
            @Override
            public void onSuccess(WeChatOpen bean) {
                // A null response stores false, so signin_remind is true only for a non-null bean
                // whose isOpen returns true.
                PreferenceStore.putBoolean("signin_remind", bean != null && bean.isOpen());
            }
        });
    }

    @Subscribe
    public void onEvent(InviteCodeSuccessEvent event) {
        // Hides the invite entry at once, then reloads account info and redraws the header if the
        // screen is still open.
        mineNavBarView.getMineNavBarInviteOutLayout().setVisibility(View.GONE);
        ReqHelper.getInstance().loadAccountInfo(new ReqHelper.UpdateUI() {
            @Override
            public void update() {
                try {
                    if (self.isFinishing()) {
                        return;
                    }
                    mineHeadView.updateHead();
                } catch (Exception ignored) {
                }
            }
        });
    }

    @Subscribe
    public void onEvent(MessageEvent event) {
        LogUtils.logInfo(TAG, "onEvent MessageEvent");
        try {
            // Returns quietly when the views are unbound; the message view inside the nav bar may
            // also be null.
            if (mineNavBarView == null) {
                return;
            }
            if (mineNavBarView.getMineNavBarMessageView() != null) {
                mineNavBarView.getMineNavBarMessageView().setMessage();
            }
        } catch (Exception ignored) {
        }
    }

    /* ======================== Presenter ================================================ */

    @Override
    public IBasePresenter initPresenter() {
        // Supplies no presenter.
        return null;
    }
}
