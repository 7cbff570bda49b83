/*
 * Runs the daily sign-in screen. `init` sets up the fading nav bar, the ad banner, the
 * feature-switched entry tiles, the task red dot, a once-a-day floating view and the sign-in
 * button. A tap on that button runs a chain: `loadLimitTask`, then a permission request, then
 * `signInAction` (login check, emulator check, pre-check, server timestamp, encryption), then
 * `signin`. The error code returned by `signin` picks the award dialog, a logout, the invite share
 * dialog or a status reload. Anonymous callbacks reach the dialogs, the share helpers and
 * `limitTaskDetail` through static forwarders that take the activity explicitly. Global flags in
 * `AppState` and `StateFlag`, and many `PreferenceStore` keys, carry state between methods and
 * between screens.
 */
package com.lorvitix.user.signin;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.CommonUtil;
import app.util.DateUtil;
import app.util2.DensityUtil;
import app.util.AppInfo;
import app.util.FeatureSwitches;
import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.PreferenceStore;
import app.util.ShareUtil;
import app.util.ToastUtil;
import app.util.TrackingHelper;
import app.util.UserUtil;
import app.util.WebLauncher;

import app.config2.AppConfig;
import app.config2.AppState;
import app.config2.StateFlag;

import app.util2.DensityUtil;
import app.util2.DeviceUtil;
import app.util2.StatusBarHelper;

import com.base.interfaces.IBasePresenter;
import com.klinker.android.link_builder.Link;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.lorvitix.R;
import com.lorvitix.activity.LoginActivity;
import com.lorvitix.activity.WebActivity;
import com.lorvitix.activity.WebTActivity;
import com.lorvitix.adapter.ShareSevenDayAdapter;
import com.lorvitix.callback.ResponseCallback;
import com.lorvitix.common.activity.ExtraBaseActivity;
import com.lorvitix.common.bean.FloatingData;
import com.lorvitix.common.interfaces.OnRespListener;
import com.lorvitix.dialog.AwardDialog;
import com.lorvitix.dialog.BrowserTipDialog;
import com.lorvitix.dialog.LimitTaskDialog;
import com.lorvitix.dialog.ShareDialog;
import com.lorvitix.dialog.SignInEventDialog;
import com.lorvitix.dialog.SignInGuideDialog;
import com.lorvitix.entity.BaseDetail;
import com.lorvitix.entity.InnerADDetails;
import com.lorvitix.entity.InviteDetails;
import com.lorvitix.entity.InviteShareDetails;
import com.lorvitix.entity.ItemControlDetailInfos;
import com.lorvitix.entity.LimitTaskDetail;
import com.lorvitix.entity.SevenDaySigninShareDetailInfo;
import com.lorvitix.entity.SevenDaySigninShareDetails;
import com.lorvitix.entity.ShareOption;
import com.lorvitix.entity.SignInActionDetails;
import com.lorvitix.entity.SignInStatusDetails;
import com.lorvitix.entity.TimeStampDetails;
import com.lorvitix.enumerate.AESEnum;
import com.lorvitix.enumerate.PermissionEntryEnum;
import com.lorvitix.event.LoginSuccessEvent;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.CryptoHelper;
import com.lorvitix.helper.DoTaskHelper;
import com.lorvitix.helper.ImageLoader;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.PermissionHelper;
import com.lorvitix.helper.QQShareHelper;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.helper.UrlConfig;
import com.lorvitix.helper.WeiboShareHelper;
import com.lorvitix.helper.WXShareHelper;
import com.lorvitix.interfaces.ItemCallback;
import com.lorvitix.interfaces.OnGrantedPermissionListener;
import com.lorvitix.ui.activity.ReadingArticlesActivity;
import com.lorvitix.user.task.TaskActivity;
import com.lorvitix.utils.EmulatorDetector;
import com.lorvitix.widget.FloatingView;
import com.lorvitix.widget.MineScrollView;
import com.lorvitix.widget.banner.BannerAdapter;
import com.lorvitix.widget.banner.BannerView;

import com.klinker.android.link_builder.LinkBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;

/**
 * 签到页面
 */
public class SignInNewActivity extends ExtraBaseActivity implements ShareDialog.OnShareListener {

    /**
     * Background strip behind the custom nav bar; its alpha follows the scroll position computed
     * in the scroll listener in `init`.
     */
    @BindView(R.id.sign_in_nav_bar_bc_view)
    public View signInNavBarBcView;
    /**
     * Custom nav bar padded by `StatusBarHelper` for the transparent status bar, so it can sit
     * under it; it gets the same scroll percent as the background strip.
     */
    @BindView(R.id.sign_in_nav_bar_view)
    public SignInNavBarView signInNavBarView;
    /**
     * Ad banner whose height `init` fixes from the screen width, hidden until the ad request
     * succeeds.
     */
    @BindView(R.id.sign_in_banner_view)
    public BannerView signInBannerView;
    /**
     * Header that holds the sign-in action layout and the limit-task display; the code refreshes
     * it with `setData(null)` after status, account or sign-in changes.
     */
    @BindView(R.id.sign_in_head_view)
    public SignInHeadView signInHeadView;
    /**
     * Floating promo view; `initFloating` fills it at most once per calendar day.
     */
    @BindView(R.id.sign_in_floating_view)
    public FloatingView signInFloatingView;
    /**
     * Entry tiles, each routed through `onViewClicked` by its view id; the order, share, making,
     * read and task tiles are shown or hidden by switches in `init`.
     */
    @BindView(R.id.sign_in_entry_order_view)
    public SignInEntryView signInEntryOrderView;
    @BindView(R.id.sign_in_entry_share_view)
    public SignInEntryView signInEntryShareView;
    @BindView(R.id.sign_in_entry_making_view)
    public SignInEntryView signInEntryMakingView;
    @BindView(R.id.sign_in_entry_read_view)
    public SignInEntryView signInEntryReadView;
    @BindView(R.id.sign_in_entry_task_view)
    public SignInEntryView signInEntryTaskView;
    @BindView(R.id.sign_in_entry_invite_view)
    public SignInEntryView signInEntryInviteView;
    /**
     * Scroll container whose offset drives the nav bar fade.
     */
    @BindView(R.id.sign_in_scroll_view)
    public MineScrollView signInScrollView;

    /**
     * Share helpers made once in `init` and reached from the share grid callback through the
     * static getters.
     */
    private QQShareHelper mQQShareHelper;
    private WXShareHelper mWXShareHelper;
    private WeiboShareHelper mSinaShareHelper;
    /**
     * Single share dialog reused across calls; `showShareDialog` re-inflates its content each time
     * it opens.
     */
    private Dialog shareDialog;
    /**
     * Award dialog shown after a successful sign-in; its close listener decides whether a
     * follow-up dialog appears.
     */
    private AwardDialog awardDialog;
    /**
     * Latest limit-task detail from the server. Callbacks overwrite it only with non-null values.
     * The award close listener reads it to choose the limit-task popup.
     */
    private LimitTaskDetail limitTaskDetail;

    /**
     * Opens this screen with a plain intent and no extras.
     */
    public static void start(
            Context context) {
        Intent intent = new Intent(context, SignInNewActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_in_new;
    }

    @Override
    public IBasePresenter initPresenter() {
        // No presenter: all requests and view logic live in this activity.
        return null;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Dialogs and share helpers are built before any listener that may use them is wired.
        shareDialog = new Dialog(self, R.style.cash_dialog);
        awardDialog = new AwardDialog(this, SignInNewActivity.this);
        mQQShareHelper = new QQShareHelper(this);
        mWXShareHelper = new WXShareHelper(this);
        mSinaShareHelper = new WeiboShareHelper(this);
        StatusBarHelper.fitStatusBar(signInNavBarView);
        // Banner height is screen width × 104 / 640 in integer math, e.g. a 1080 px wide screen
        // gives 112320 / 640 = 175 px.
        signInBannerView.getLayoutParams().height = (DeviceUtil.getScreenWidth() * 104) / 640;
        signInScrollView.setListener(new MineScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // Fade progress is the scroll offset divided by 150 dp in pixels. At 3× density
                // that is 450 px, so scrollY 225 gives 0.5 and anything from 450 up is clamped to
                // 1. Negative offsets fall to the last branch and reset to 0.
                float percent = scrollY * 1.0f / DensityUtil.dp2px(150.0f);
                if (percent >= 1.0f) {
                    signInNavBarBcView.setAlpha(1.0f);
                    signInNavBarView.setPercent(1.0f);
                } else if (percent >= 0.0f && percent < 1.0f) {
                    signInNavBarBcView.setAlpha(percent);
                    signInNavBarView.setPercent(percent);
                } else {
                    signInNavBarView.setPercent(0f);
                    signInNavBarBcView.setAlpha(0f);
                }
            }
        });

        // 动态设置广告区域是否显示
        ReqHelper.getInstance().getInnerAdsTypeTwo(new OnRespListener<List<InnerADDetails.InnerADDetailInfos>>() {
            // The banner is hidden as soon as the ad request starts, so it only reappears when
            // `onSuccess` delivers data; a failed request leaves it gone.
            @Override
            public void onStart() {
                super.onStart();
                if (self.isFinishing()) {
                    return;
                }
                signInBannerView.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(final List<InnerADDetails.InnerADDetailInfos> data) {
                // Callbacks can arrive after the screen closes, so the banner is touched only
                // while the activity is alive.
                if (self.isFinishing() || signInBannerView == null) return;
                signInBannerView.setVisibility(View.VISIBLE);
                signInBannerView.setAdapter(new BannerAdapter<InnerADDetails.InnerADDetailInfos>(data) {
                    @Override
                    public void bindImage(ImageView imageView, InnerADDetails.InnerADDetailInfos data) {
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        // Each banner image is center-cropped with 10 dp rounded corners, falling
                        // back to the default banner drawable.
                        int imgRadius = DensityUtil.dpToPx(10f);
                        ImageLoader.getInstance().loadRoundImage(data.getLogo(), imageView,
                                imgRadius, R.drawable.default_banner_index);
                    }

                    @Override
                    public void onItemClicked(int position, InnerADDetails.InnerADDetailInfos item) {
                        // In browse mode ad clicks only show the browse tip and record nothing;
                        // otherwise both statistics events fire before the ad opens.
                        if (PreferenceStore.getBoolean(AppConfig.APP_BROWSE_MODE, false)) {
                            BrowserTipDialog.showTip(self);
                            return;
                        }
                        StatisticsHelper.getInstance().trackEvent(self, "tab5_guang");
                        StatisticsHelper.getInstance().onEvent(item.getYou_meng());
                        CommonUtil.openInnerAd(self, item, 1);
                    }
                });
            }
        });

        // 下单抽奖
        if (FeatureSwitches.isOrderEntryEnabled()) {
            // Each of the next four entry tiles is visible only when its feature switch is on; the
            // task and invite tiles are handled separately below.
            signInEntryOrderView.setVisibility(View.VISIBLE);
        } else {
            signInEntryOrderView.setVisibility(View.GONE);
        }
        // 分享赚收益
        if (FeatureSwitches.isShareEntryEnabled()) {
            signInEntryShareView.setVisibility(View.VISIBLE);
        } else {
            signInEntryShareView.setVisibility(View.GONE);
        }
        // 推广赚收益
        if (FeatureSwitches.isMakingEntryEnabled()) {
            signInEntryMakingView.setVisibility(View.VISIBLE);
        } else {
            signInEntryMakingView.setVisibility(View.GONE);
        }
        // 看爆料
        if (FeatureSwitches.isReadEntryEnabled()) {
            signInEntryReadView.setVisibility(View.VISIBLE);
        } else {
            signInEntryReadView.setVisibility(View.GONE);
        }

        // 获取签到状态数据
        loadSignStatusData();

        // 签到按钮
        signInHeadView.getSignInHeadActionLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In browse mode signing in is blocked with a tip before any request is made.
                if (PreferenceStore.getBoolean(AppConfig.APP_BROWSE_MODE, false)) {
                    BrowserTipDialog.showTip(SignInNewActivity.this);
                    return;
                }
                // A tap first refreshes the limit task. Only on success does it ask for the task
                // permission, and only after the permission is granted does it call `doSignIn`. A
                // failed refresh never reaches the sign-in request.
                ReqHelper.getInstance().loadLimitTask(self, new ResponseCallback() {
                    @Override
                    public void onSuccess() {
                        super.onSuccess();
                        // 检查权限
                        PermissionHelper.getInstance().requestWithTip(self, PermissionEntryEnum.TASK, new OnGrantedPermissionListener() {
                            @Override
                            public void onGrantedPermissionListener() {
                                // The listener is cleared from the shared permission helper once
                                // used, so it holds no reference to this activity.
                                PermissionHelper.getInstance().setListener(null);
                                doSignIn(SignInNewActivity.this);
                            }
                        });
                    }

                    @Override
                    public void onLimitTask(LimitTaskDetail limitTaskDetail) {
                        if (limitTaskDetail != null) {
                            // A null detail is ignored, keeping any value cached earlier.
                            SignInNewActivity.this.limitTaskDetail = limitTaskDetail;
                        }
                    }
                });
            }
        });

        // Red dot state is computed at creation and again in `onResume`.
        taskRedPoint();

        // These static flags are shared by every instance, so each of the three requests is sent
        // only while its flag is still false; each flag is set before its request goes out.
        if (!AppState.autoEvaluateLoaded) {
            AppState.autoEvaluateLoaded = true;
            ReqHelper.getInstance().loadAutoEvaluate();
        }
        if (!AppState.linkedAccountsLoaded) {
            AppState.linkedAccountsLoaded = true;
            ReqHelper.getInstance().loadLinkedAccounts(null);
        }
        if (!AppState.couponRemindLoaded) {
            AppState.couponRemindLoaded = true;
            ReqHelper.getInstance().loadCouponRemind();
        }

        // The task tile is hidden only in limited mode with the little-task switch off; in every
        // other case it shows.
        if (CommonUtil.isLimitedMode()) {
            if (!FeatureSwitches.isLittleTaskEnabled()) {
                signInEntryTaskView.setVisibility(View.GONE);
            } else {
                signInEntryTaskView.setVisibility(View.VISIBLE);
            }
        } else {
            signInEntryTaskView.setVisibility(View.VISIBLE);
        }

        // 悬浮框
        initFloating();
        // 获取限时任务信息
        ReqHelper.getInstance().loadLimitTask(self, new ResponseCallback() {
            // Separate from the button's request: this one fills the header with the limit-task
            // data as soon as the screen opens, and caches the detail for the award close
            // listener.
            @Override
            public void onLimitTask(LimitTaskDetail limitTaskDetail) {
                if (limitTaskDetail != null) {
                    setLimitTaskDetail(SignInNewActivity.this, limitTaskDetail);
                    signInHeadView.showLimitData(limitTaskDetail);
                }
            }
        });
    }

    @Override
    public boolean hasTopShadow() {
        // The four overrides below ask the base activity for a transparent, dark-content-free
        // status bar with no built-in nav bar or shadow, so the custom nav bar views draw under
        // the status bar.
        return false;
    }

    @Override
    public boolean hasNavBar() {
        return false;
    }

    @Override
    public boolean isStatusBarLight() {
        return false;
    }

    @Override
    public boolean isStatusBarTransparent() {
        return true;
    }

    /**
     * After a login event the limit task is reloaded, so the header and cached detail match the
     * new account.
     */
    @Subscribe
    public void onEvent(LoginSuccessEvent event) {
        LogUtils.debug(TAG, "LoginSuccessEvent");
        ReqHelper.getInstance().reloadLimitTask(self, new ResponseCallback() {
            @Override
            public void onLimitTask(LimitTaskDetail limitTaskDetail) {
                if (limitTaskDetail != null) {
                    setLimitTaskDetail(SignInNewActivity.this, limitTaskDetail);
                    signInHeadView.showLimitData(limitTaskDetail);
                }
            }
        });
    }

    /**
     * Sign-in status is only fetched for a logged-in user; a logged-out user keeps whatever the
     * header already shows.
     */
    private void loadSignStatusData() {
        if (!UserUtil.isLogin()) {
            return;
        }
        ReqHelper.getInstance().loadSignStatus(new ReqHelper.UpdateUI() {
            @Override
            public void update() {
                if (self.isFinishing()) {
                    return;
                }
                // The refreshed status is shown by calling the header's `setData` with null, the
                // same refresh call used after account and sign-in updates.
                signInHeadView.setData(null);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The header is refreshed on every resume before deciding whether account info must be
        // reloaded.
        signInHeadView.setData(null);
        LogUtils.debug(TAG, "onResume update info callAccountInfoFlag:" + StateFlag.enabled);
        // The entry tiles set `StateFlag.enabled` to false before leaving this screen (order, read
        // and task tiles). The next resume therefore reloads account info once. The flag is set
        // back to true before the request, so resumes after that skip it.
        if (!StateFlag.enabled) {
            LogUtils.debug(TAG, "onResume update info");
            StateFlag.enabled = true;
            ReqHelper.getInstance().loadAccountInfo(new ReqHelper.UpdateUI() {
                @Override
                public void update() {
                    if (self.isFinishing()) {
                        return;
                    }
                    try {
                        signInHeadView.setData(null);
                    } catch (Exception e) {
                    }
                }
            });
        }
        // The red dot is recomputed on resume, since task state may have changed on another
        // screen.
        taskRedPoint();
    }

    // 弹出邀请分享的弹窗
    private void showShareDialog() {
        // Opening is skipped while the dialog is already showing; otherwise its content is rebuilt
        // from the layout every time.
        if (!shareDialog.isShowing()) {
            // 点击分享的入口标识
            PreferenceStore.putString("share_entry", "1");
            // The share-entry marker is stored before inflation, so it is recorded even if the
            // share data below turns out to be missing.
            View view = View.inflate(SignInNewActivity.this, R.layout.dialog_share,
                    null);
            shareDialog.setContentView(view);
            shareDialog.show();
            // Outside touches don't cancel the dialog; only the close icon and the back key
            // dismiss it, and both report a close click.
            shareDialog.setCanceledOnTouchOutside(false);
            ImageView exit = (ImageView) view.findViewById(R.id.exist);
            exit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getShareDialog(SignInNewActivity.this).dismiss();
                    ReqHelper.getInstance().reportShareClick(null, "close");
                }
            });
            shareDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (getShareDialog(SignInNewActivity.this).isShowing()) {
                            getShareDialog(SignInNewActivity.this).dismiss();
                            ReqHelper.getInstance().reportShareClick(null, "close");
                        }
                    }
                    // Returning false lets the back key keep its default handling after the dialog
                    // is dismissed.
                    return false;
                }
            });
            TextView tip = (TextView) shareDialog.findViewById(R.id.tip);
            // Only the coin amount inside the tip text is colored, with no underline and no click
            // action.
            Link link = new Link("1Z币").setTextColor(Color.parseColor("#FF6C00")).setUnderlined(false);
            tip.setText(LinkBuilder.from(SignInNewActivity.this, "分享成功后，签到即可获得1Z币哦").addLink(link).build());
            tip.setMovementMethod(LinkMovementMethod.getInstance());

            TextView textView = (TextView) shareDialog.findViewById(R.id.link);
            // Tapping the details link closes the dialog and opens the invite guide page in
            // `WebActivity`.
            Link link_detail = new Link("详情").setTextColor(Color.parseColor("#2d8def")).setUnderlined(false).setOnClickListener(new Link.OnClickListener() {
                @Override
                public void onClick(String clickedText) {
                    getShareDialog(SignInNewActivity.this).dismiss();
                    String url = UrlConfig.getInstance().getInviteGuideUrl();
                    WebActivity.startActivity(self, "邀请好友详情攻略", url);
                }
            });
            textView.setText(LinkBuilder.from(SignInNewActivity.this, "分享后如果有用户通过你的分享下载一折特卖，将有机会获得大量Z币，详情")
                    .addLink(link_detail).build());
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            GridView gridView = (GridView) view.findViewById(R.id.dialog_share_gridview);

            // 获取分享的信息
            String response = PreferenceStore.getString("sevendaysignin_share_info", "");
            // The share channel config comes from the cached JSON string, not a fresh request.
            // Each of the three nested levels returns early when missing. By then the dialog is
            // already shown, so the grid gets no adapter.
            SevenDaySigninShareDetails shareDetails = JsonUtil.fromJson(SevenDaySigninShareDetails.class, response);
            if (shareDetails == null) {
                return;
            }
            SevenDaySigninShareDetails.SevenDaySigninShareDetail shareDetail = shareDetails.getData();
            if (shareDetail == null) {
                return;
            }
            SevenDaySigninShareDetails.SevenDaySigninShareDetailInfos shareDetailInfos = shareDetail.getData();
            if (shareDetailInfos == null) {
                return;
            }
            SevenDaySigninShareDetailInfo qq = shareDetailInfos.getQq();
            SevenDaySigninShareDetailInfo qqFriend = shareDetailInfos.getQqfriend();
            SevenDaySigninShareDetailInfo weibo = shareDetailInfos.getWeibo();
            SevenDaySigninShareDetailInfo weixinFriend = shareDetailInfos.getWeixinfriend();
            SevenDaySigninShareDetailInfo weixin = shareDetailInfos.getWeixin();
            final List<ShareOption> shareOptions = new ArrayList<>();

            // Channels are added in a fixed order and only when their `show` value is exactly 1.
            // For example, only `qq` and `weixin` set to 1 gives a QZONE option and a
            // WECHAT_CIRCLE option, in that order.
            if (qq != null && qq.getShow() == 1) {
                shareOptions.add(new ShareOption("QQ空间",
                        R.drawable.icon_qqspace_share,
                        ShareOption.ShareType.QZONE));
            }
            if (qqFriend != null && qqFriend.getShow() == 1) {
                shareOptions.add(new ShareOption("QQ好友",
                        R.drawable.icon_qqfriend_share,
                        ShareOption.ShareType.QQ));
            }
            if (weibo != null && weibo.getShow() == 1) {
                shareOptions.add(new ShareOption("新浪微博",
                        R.drawable.icon_sina_share,
                        ShareOption.ShareType.SINA));
            }
            if (weixinFriend != null && weixinFriend.getShow() == 1) {
                shareOptions.add(new ShareOption("微信好友",
                        R.drawable.icon_weixinfriend_share,
                        ShareOption.ShareType.WECHAT));
            }
            if (weixin != null && weixin.getShow() == 1) {
                shareOptions.add(new ShareOption("朋友圈",
                        R.drawable.icon_weixinspace_share,
                        ShareOption.ShareType.WECHAT_CIRCLE));
            }

            gridView.setAdapter(new ShareSevenDayAdapter(shareOptions));
            // One row with a column per channel, so three visible channels give three columns.
            gridView.setNumColumns(shareOptions.size());
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    getShareDialog(SignInNewActivity.this).dismiss();
                    // The clicked position indexes the same list given to the adapter, so the
                    // option matches the tile.
                    ShareOption shareOption = shareOptions.get(position);
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                            R.drawable.icon_share);
                    InviteShareDetails.InviteShareDetailInfos shareInfo = ShareUtil.getShareInviteInfo(self);
                    // The share title comes from the invite info title, the description from its
                    // content, and the weibo text reuses the content.
                    String res_target = shareInfo.getTitle();
                    String target_url = shareInfo.getContent();
                    String weiboText = target_url;
                    String url_icon = ShareUtil.getShareIconUrl();

                    TrackingHelper.trackShare(self,
                            shareOption.getShareType());
                    // Each link is built from that channel's own domain plus the stored invite
                    // code, which `onloadInviteStatus` saves before opening this dialog.
                    String inviteCode = PreferenceStore.getString("invite_code", "");
                    // The reported click label differs from the enum name: QQ reports qqfriend,
                    // WECHAT reports weixinfriend, QZONE reports qq, WECHAT_CIRCLE reports weixin
                    // and SINA reports weibo.
                    switch (shareOption.getShareType()) {
                        case QQ:
                            ReqHelper.getInstance().reportShareClick(null, "qqfriend");
                            getQQShareHelper(SignInNewActivity.this).shareToFriend(res_target,
                                    target_url, url_icon, UrlConfig.getInstance().buildInviteUrl(qqFriend.getDomain(),
                                            inviteCode));
                            break;
                        case WECHAT:
                            ReqHelper.getInstance().reportShareClick(null, "weixinfriend");
                            getWXShareHelper(SignInNewActivity.this).shareToFriend(res_target,
                                    target_url, bitmap, UrlConfig.getInstance().buildInviteUrl(weixinFriend.getDomain(),
                                            inviteCode));
                            break;
                        case QZONE:
                            ReqHelper.getInstance().reportShareClick(null, "qq");
                            // Only the QZONE share takes a result listener: an error or a cancel
                            // shows a toast, and completion is only logged.
                            getQQShareHelper(SignInNewActivity.this).shareToQzone(res_target,
                                    target_url, url_icon, UrlConfig.getInstance().buildInviteUrl(qq.getDomain(),
                                            inviteCode), new IUiListener() {
                                        @Override
                                        public void onError(UiError arg0) {
                                            ToastUtil.showText("分享错误");
                                        }

                                        @Override
                                        public void onComplete(Object arg0) {
                                            LogUtils.debug(TAG, "shareQzone onComplete");
                                        }

                                        @Override
                                        public void onCancel() {
                                            ToastUtil.showText("取消分享");
                                        }

                                        @Override
                                        public void onWarning(int arg0) {

                                        }
                                    });
                            break;
                        case WECHAT_CIRCLE:
                            ReqHelper.getInstance().reportShareClick(null, "weixin");
                            // The moments share uses its own title from `ShareUtil` instead of the
                            // invite title used by the other channels.
                            getWXShareHelper(SignInNewActivity.this).shareToMoments(ShareUtil.getMomentsTitle(self),
                                    target_url, bitmap, UrlConfig.getInstance().buildInviteUrl(weixin.getDomain(), inviteCode));
                            break;
                        case SINA:
                            ReqHelper.getInstance().reportShareClick(null, "weibo");
                            getSinaShareHelper(SignInNewActivity.this).share(res_target,
                                    target_url, weiboText, bitmap, UrlConfig.getInstance().buildInviteUrl(weibo.getDomain(),
                                            inviteCode));
                            break;
                    }
                    // Any channel pick clears the first-share-invite flag, whatever the share
                    // outcome.
                    PreferenceStore.putBoolean("first_share_invite", false);
                }
            });
        }
    }

    // 根据下单、下载状态显示签到引导
    private void showSignGuide(int order, int download) {
        // Each guide is shown at most once, tracked by two preference flags, and at most one guide
        // appears per call with the order guide first. For example, order 1, download 1 and both
        // flags false shows guide 1 now and guide 2 on the next call; order 0 with download 1
        // shows guide 2 once.
        boolean isOrder = PreferenceStore.getBoolean("signin_second_order", false);
        boolean isDown = PreferenceStore.getBoolean("signin_second_download", false);
        LogUtils.debug(TAG, "order:" + order + ",isOrder:" + isOrder + ",down:" + download + ",isDown:" + isDown);
        if (order == 1) {
            if (!isOrder) {
                PreferenceStore.putBoolean("signin_second_order", true);
                new SignInGuideDialog(self).showGuide(1);
            } else if (download == 1 && !isDown) {
                PreferenceStore.putBoolean("signin_second_download", true);
                new SignInGuideDialog(self).showGuide(2);
            }
        } else if (download == 1 && !isDown) {
            PreferenceStore.putBoolean("signin_second_download", true);
            new SignInGuideDialog(self).showGuide(2);
        }
    }

    // 获取时间戳后进行签到
    private void signInAction() {
        //判断是否登陆,未登录跳到登陆页面
        if (!UserUtil.isLogin()) {
            // A logged-out user is sent to login with request code 1002, the same code the task
            // tile uses.
            LoginActivity.start(self, 1002);
            return;
        }

        // 判断是否是模拟器
        if (EmulatorDetector.isEmulator()) {
            // On an emulator only a toast is shown and no request is sent.
            ToastUtil.showRes(R.string.simulator);
        } else {
            // The loading view stays up through the pre-check and is hidden by whichever timestamp
            // or pre-check callback ends the flow.
            showLoading();
            ReqHelper.getInstance().checkBeforeSignIn(self, new ResponseCallback() {
                @Override
                public void onSuccess() {
                    // The server time is fetched only after the pre-check passes. This request is
                    // asynchronous, so `notifySignIn` below runs without waiting for it.
                    ApiHelper.loadTimeStamp(new LoadServiceHelper.OnloadDataListener() {

                        @Override
                        public void onLoadSuccess(int status, final String content) {
                            if (isFinishing()) {
                                return;
                            }
                            LogUtils.debug(TAG, "stamp onLoadSuccess:" + content);
                            hideLoading();
                            // The timestamp JSON is parsed here. A null parse shows the
                            // empty-response toast; missing data or an empty time shows the
                            // server's error message.
                            BaseDetail result = JsonUtil.fromJson(TimeStampDetails.class, content);
                            if (result == null) {
                                ToastUtil.showRes(R.string.server_response_null);
                                return;
                            } else {
                                TimeStampDetails.TimeStampDetail data = (TimeStampDetails.TimeStampDetail) result.getData();
                                if (data != null) {
                                    String timeStr = data.getTime();
                                    if (!TextUtils.isEmpty(timeStr)) {
                                        // The signed payload is the server time and the server id
                                        // joined by a pipe, e.g. time "123" and id "7" give
                                        // "123|7". It is encrypted with the AGING key before being
                                        // sent.
                                        String timeStamp = timeStr + "|" + AppInfo.getServerId();
                                        LogUtils.debug(TAG,"timeStamp:" + timeStamp);
                                        //AES加密数据
                                        String ciphertext = null;
                                        try {
                                            ciphertext = CryptoHelper.getInstance().encrypt(timeStamp, AESEnum.AGING);
                                            LogUtils.debug(TAG, "timeStamp aes:" + ciphertext);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            // If encryption throws, the server message from the
                                            // timestamp response is shown and no sign-in request
                                            // is made.
                                            ToastUtil.showText(result.getError_message());
                                            return;
                                        }
                                        hideLoading();
                                        // The ciphertext is handed to `signin` through the static
                                        // forwarder, since this runs inside the anonymous
                                        // listener.
                                        sendSignIn(SignInNewActivity.this,ciphertext);
                                    } else {
                                        ToastUtil.showText(result.getError_message());
                                        return;
                                    }
                                } else {
                                    ToastUtil.showText(result.getError_message());
                                    return;
                                }
                            }
                        }

                        @Override
                        public void onLoadFail(Throwable throwable, String content) {
                            if (isFinishing()) {
                                return;
                            }
                            hideLoading();
                            LogUtils.debug(TAG,"stamp onLoadFail:" + content);
                            ToastUtil.showRes(R.string.network_bad);
                        }
                    });
                    ReqHelper.getInstance().notifySignIn(1, null);
                }

                @Override
                public void onFail() {
                    if (isFinishing()) {
                        return;
                    }
                    hideLoading();
                }
            });
        }
    }


    // 进行签到
    private void signin(String stamp){
        // Sends the encrypted stamp. Error code 0 means success; 2, 3, 5 and 6 log the user out;
        // 101 routes to the invite share dialog; 100 reloads status; any other code just shows the
        // server message.
        showLoading();
        ApiHelper.signIn(stamp, new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int status, String content) {
                if (SignInNewActivity.this.isFinishing()) return;
                hideLoading();
                LogUtils.debug(TAG, "onloadSignActionDataListener onLoadSuccess:" + content);
                SignInActionDetails result = JsonUtil.fromJson(SignInActionDetails.class, content);
                if (result != null) {
                    switch (result.getError_code()) {
                        case 0:
                            final SignInActionDetails.SignInActionDetail data = result.getData();
                            if (data == null) {
                                ToastUtil.showRes(R.string.server_response_null);
                                return;
                            }

                            // 自增Z币
                            try {
                                // Today's sign-in reward, stored as a string defaulting to "0", is
                                // added to both coin counters so the balances update before a
                                // server refresh.
                                String todayCent = PreferenceStore.getString("today_signin_cent", "0");
                                CommonUtil.increaseValue(SignInNewActivity.this.self,"all_available_cent", todayCent, true);
                                CommonUtil.increaseValue(SignInNewActivity.this.self,"cent_available", todayCent, true);

                                // 替换签到状态
                                String content_save = PreferenceStore.getString("signin_status", null);
                                // The cached status JSON is patched to show today as signed. The
                                // sign count is taken from `real_sign_num`, along with today's and
                                // tomorrow's integral. The patch is skipped when there is no
                                // cached status or it has no data.
                                SignInStatusDetails result_save = null != content_save ? JsonUtil.fromJson(SignInStatusDetails.class, content_save) : null;
                                if (result_save != null && result_save.getData() != null) {
                                    result_save.getData().setHas_sign("1");
                                    result_save.getData().setSign_integral(result.getData().getSign_integral());
                                    result_save.getData().setSign_num(result.getData().getReal_sign_num());
                                    result_save.getData().setTomorrow_integral(result.getData().getTomorrow_integral());
                                    content_save = JsonUtil.toJson(result_save);
                                    LogUtils.debug(TAG, "contentSave:" + content_save);
                                    PreferenceStore.putString("signin_status", content_save);
                                }
                                // 清空机器签到次数
                                PreferenceStore.putInt("device_signin_times", 0);
                                // Both per-device sign-in counters are reset to zero on success.
                                PreferenceStore.putInt("no_signin_times", 0);
                                // 本地存储机器每日签到时间
                                SimpleDateFormat dateFormat = new SimpleDateFormat("yy:MM:dd", Locale.getDefault());
                                // The device sign-in date is stored as two-digit year, month and
                                // day separated by colons, in the default locale.
                                PreferenceStore.putString("device_signin", dateFormat.format(System.currentTimeMillis()));
                                // 更新签到UI
                                signInHeadView.setData(null);

                                LogUtils.debug(TAG, "sign success");
                                // The close listener is attached before the award dialog is shown.
                                // On close, a pending sign-in event takes priority. Otherwise a
                                // cached limit task with pop type 2 opens the limit-task dialog;
                                // with neither, closing does nothing more.
                                getAwardDialog(SignInNewActivity.this).setOnClickCloseListener(new AwardDialog.OnClickCloseListener() {
                                    @Override
                                    public void onClickClose() {
                                        LogUtils.debug(TAG, "sign success onClickClose");
                                        String signInEvent = PreferenceStore.getString("signin_event_new", "");
                                        if (!TextUtils.isEmpty(signInEvent)) {
                                            SignInEventDialog signInEventDialog = new SignInEventDialog(self);
                                            signInEventDialog.showEvent(1);
                                        } else if (getLimitTaskDetail(SignInNewActivity.this) != null
                                                && getLimitTaskDetail(SignInNewActivity.this).getPop_type() == 2) {

                                            LimitTaskDialog limitTaskDialog = new LimitTaskDialog(self);
                                            limitTaskDialog.setData(getLimitTaskDetail(SignInNewActivity.this));
                                            limitTaskDialog.setOnGoClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    limitTaskDialog.dismiss();
                                                    // The go button opens the limit task's detail page
                                                    // with an empty title.
                                                    WebTActivity.startActivity(self, "", getLimitTaskDetail(SignInNewActivity.this).getDetail_url());
                                                }
                                            });
                                            limitTaskDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                                @Override
                                                public void onCancel(DialogInterface dialog) {

                                                }
                                            });
                                            limitTaskDialog.setOnCloseClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    limitTaskDialog.dismiss();
                                                }
                                            });
                                        }
                                    }
                                });
                                // The award dialog is shown only when the response carries window
                                // info; without it the close listener never runs.
                                if (data.getWindow() != null) {
                                    getAwardDialog(SignInNewActivity.this).showPopTip(SignInNewActivity.this,
                                            data.getWindow().getWindow_info());
                                }
                            } catch (Exception e) {
                                // Any exception in the success steps stops the remaining ones, but
                                // updates already written to preferences stay.
                                e.printStackTrace();
                            }
                            break;
                        case 2:
                        case 3:
                        case 5:
                        case 6:
                            ToastUtil.showText(result.getError_message());
                            // These codes end the session after showing the server message.
                            UserUtil.logout();
                            break;
                        case 101:
                            String inviteCode = PreferenceStore.getString("invite_code", "");
                            // Code 101 needs an invite code for the share links. Without a stored
                            // one it is fetched first, and `onloadInviteStatus` opens the dialog
                            // once the code is saved.
                            if (TextUtils.isEmpty(inviteCode)) {
                                onloadInviteStatus();
                            } else {
                                showShareDialog();
                            }
                            break;
                        case 100:
                            // Code 100 reloads the sign-in status from the server and then shows
                            // the message.
                            reloadSignStatus(SignInNewActivity.this);
                            ToastUtil.showText(result.getError_message());
                            break;
                        default:
                            ToastUtil.showText(result.getError_message());
                            break;
                    }
                } else {
                    ToastUtil.showRes(R.string.server_response_null);
                }
            }

            @Override
            public void onLoadFail(Throwable throwable, String content) {
                if (SignInNewActivity.this.isFinishing()) return;
                hideLoading();
                // A transport failure shows the generic network toast and leaves all stored state
                // untouched.
                LogUtils.debug(TAG, "fail content:" + throwable.getMessage());
                ToastUtil.showRes(R.string.network_bad);
            }
        });
    }


    /**
     * The preference value is 0 by default. While it is below 1 the dot is shown right away. From
     * 1 upward a logged-in user gets it only through the little-task item check; a logged-out user
     * never sees it.
     */
    private void taskRedPoint() {
        // 第一次安装显示小红点
        int megCount = PreferenceStore.getInt(
                "first_installation_update_mine_newbietask", 0);
        // The dot is hidden first, so any path that doesn't show it again leaves it hidden.
        signInEntryTaskView.getSignInEntryMsgView().setVisibility(View.GONE);
        if (megCount >= 1) {
            if (!UserUtil.isLogin()) {
                signInEntryTaskView.getSignInEntryMsgView().setVisibility(View.GONE);
            } else {
                // 查询小任务配置
                ReqHelper.getInstance().loadItemControl("http://protocol//littletask", new ItemCallback() {
                    @Override
                    public void show(ItemControlDetailInfos data) {
                        if (self.isFinishing()) {
                            return;
                        }
                        // In limited mode the dot is offered only when the little-task switch is
                        // on; otherwise it is always offered, and the unread check decides.
                        if (CommonUtil.isLimitedMode()) {
                            if (FeatureSwitches.isLittleTaskEnabled()) {
                                showSmallRedPoint(SignInNewActivity.this);
                            }
                        } else {
                            showSmallRedPoint(SignInNewActivity.this);
                        }
                    }

                    @Override
                    public void hide() {

                    }
                });
            }
        } else {
            signInEntryTaskView.getSignInEntryMsgView().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Static forwarder so callbacks can reach the private method through an explicit instance.
     */
    public static void showSmallRedPoint(SignInNewActivity self){
        self.smallRedPoint();
    }

    /**
     * Asks the task helper for unread tasks and shows the dot only on `showRedPoint`.
     * `hideRedPoint` changes nothing, which relies on `taskRedPoint` having hidden the dot
     * already.
     */
    private void smallRedPoint(){
        // 判断是否有未读任务
        DoTaskHelper.getInstance().updateRedPoint(new DoTaskHelper.OnShowUnreadListener() {
            @Override
            public void showRedPoint() {
                if (self.isFinishing()) {
                    return;
                }
                signInEntryTaskView.getSignInEntryMsgView().setVisibility(View.VISIBLE);
            }

            @Override
            public void hideRedPoint() {
                if (self.isFinishing()) {
                    return;
                }
            }
        });
    }

    @Override
    public void OnShare(String share) {
        // Maps the share source to a task code: qq gives yq_qq, wx gives yq_wx and xl gives yq_xl.
        // Any other source submits nothing.
        LogUtils.debug(TAG, "ShareFrom:" + share);
        String type = null;
        if (share.equals("qq")) {
            type = "yq_qq";
        } else if (share.equals("wx")) {
            type = "yq_wx";
        } else if (share.equals("xl")) {
            type = "yq_xl";
        }
        if (type != null) {
            // The share task is submitted only while the first-share counter is still 0.
            int newbTaskFirst = PreferenceStore.getInt("newbietask_first_share", 0);
            if (newbTaskFirst == 0) {
                ApiHelper.submitShareTask(type, null);
            }
        }
    }

    @OnClick({R.id.sign_in_entry_order_view, R.id.sign_in_entry_share_view, R.id.sign_in_entry_making_view,
            R.id.sign_in_entry_invite_view, R.id.sign_in_entry_task_view, R.id.sign_in_entry_read_view})
    public void onViewClicked(View view) {
        // Browse mode blocks every entry tile with a tip before any tracking is recorded.
        if (PreferenceStore.getBoolean(AppConfig.APP_BROWSE_MODE, false)) {
            BrowserTipDialog.showTip(this);
            return;
        }
        switch (view.getId()) {
            case R.id.sign_in_entry_order_view:
                // Clearing the flag makes the next `onResume` reload account info after the user
                // comes back from the order page.
                StateFlag.enabled = false;
                StatisticsHelper.getInstance().onEvent("qd_xiadcjfb");
                if (UserUtil.isLogin()) {
                    WebTActivity.startActivity(self, getString(R.string.placedraw_title), UrlConfig.getInstance().getPlaceDrawUrl());
                } else {
                    // Each login-gated tile uses its own request code: 4003 for order, 4004 for
                    // share and 4005 for making.
                    LoginActivity.start(self, 4003);
                }
                break;
            case R.id.sign_in_entry_share_view:
                StatisticsHelper.getInstance().onEvent("qiandao_fxzsy");
                if (UserUtil.isLogin()) {
                    WebTActivity.startActivity(self, getResources().getString(R.string.title_activity_making_share), UrlConfig.getInstance().getMakingShareUrl());
                } else {
                    LoginActivity.start(self, 4004);
                }
                break;
            case R.id.sign_in_entry_making_view:
                StatisticsHelper.getInstance().onEvent("qiandao_tgzsy");
                if (UserUtil.isLogin()) {
                    WebTActivity.startActivity(self, getResources().getString(R.string.title_activity_making), UrlConfig.getInstance().getMakingUrl());
                } else {
                    LoginActivity.start(self, 4005);
                }
                break;
            case R.id.sign_in_entry_read_view:
                StatisticsHelper.getInstance().trackEvent(self, "qiandao_ckbaoliao");
                StateFlag.enabled = false;
                ReadingArticlesActivity.start(self);
                break;
            case R.id.sign_in_entry_invite_view:
                StatisticsHelper.getInstance().trackEvent(self, "qiandao_yaoqfriend");
                // The invite tile opens the default web page with no login check here.
                WebLauncher.openDefaultWebPage(self);
                break;
            case R.id.sign_in_entry_task_view:
                StatisticsHelper.getInstance().trackEvent(self, "qiandao_renwu");
                // 检查权限
                PermissionHelper.getInstance().requestWithTip(self, PermissionEntryEnum.TASK, new OnGrantedPermissionListener() {
                    @Override
                    public void onGrantedPermissionListener() {
                        PermissionHelper.getInstance().setListener(null);
                        if (!CommonUtil.isNetworkAvailable()) {
                            ToastUtil.showRes(R.string.network_bad);
                            return;
                        }
                        StateFlag.enabled = false;
                        if (!UserUtil.isLogin()) {
                            LoginActivity.start(self, 1002);
                            return;
                        }

                        // 查询小任务配置
                        ReqHelper.getInstance().loadItemControl("http://protocol//littletask", new ItemCallback() {
                            @Override
                            public void show(ItemControlDetailInfos data) {
                                if (CommonUtil.isLimitedMode()) {
                                    if (FeatureSwitches.isLittleTaskEnabled()) {
                                        TaskActivity.startTaskActivity(self);
                                    } else {
                                        TaskActivity.startTaskNoSmallActivity(self);
                                    }
                                } else {
                                    TaskActivity.startTaskActivity(self);
                                }
                            }

                            @Override
                            public void hide() {
                                TaskActivity.startTaskNoSmallActivity(self);
                            }
                        });
                    }
                });
                break;
        }
    }

    /**
     * Static getters and setters that give anonymous callbacks access to private fields through an
     * explicit activity instance.
     */
    public static AwardDialog getAwardDialog(SignInNewActivity self){
        return self.awardDialog;
    }

    public static LimitTaskDetail getLimitTaskDetail(SignInNewActivity self){
        return self.limitTaskDetail;
    }

    public static QQShareHelper getQQShareHelper(SignInNewActivity self){
        return self.mQQShareHelper;
    }

    public static WeiboShareHelper getSinaShareHelper(SignInNewActivity self){
        return self.mSinaShareHelper;
    }

    public static WXShareHelper getWXShareHelper(SignInNewActivity self){
        return self.mWXShareHelper;
    }

    public static Dialog getShareDialog(SignInNewActivity self){
        return self.shareDialog;
    }

    /**
     * Overwrites the cached detail with whatever is passed, including null; the callbacks in this
     * class call it only with non-null values.
     */
    public static void setLimitTaskDetail(SignInNewActivity self, LimitTaskDetail limitTaskDetail){
        self.limitTaskDetail = limitTaskDetail;
    }

    public static void reloadSignStatus(SignInNewActivity self){
        self.loadSignStatusData();
    }

    public static void loadInviteStatus(SignInNewActivity self){
        self.onloadInviteStatus();
    }

    public static void openShareDialog(SignInNewActivity self){
        self.showShareDialog();
    }

    public static void doSignIn(SignInNewActivity self){
        self.signInAction();
    }

    public static void sendSignIn(SignInNewActivity self, String stamp){
        self.signin(stamp);
    }

    /**
     * Fetches the invite code. On error code 0 with data, it stores the code under the key the
     * share links read and then opens the share dialog. Codes 2, 3, 5 and 6 only show the message
     * here, with no logout.
     */
    private void onloadInviteStatus(){
        ApiHelper.loadInviteStatus(new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int status, String content) {
                LogUtils.debug(TAG, "content:" + content);
                InviteDetails invite = JsonUtil.fromJson(InviteDetails.class, content);
                if (invite != null) {
                    switch (invite.getError_code()) {
                        case 0:
                            InviteDetails.InviteDetail inviteInfo = invite.getData();
                            if (inviteInfo != null) {
                                LogUtils.debug(TAG, "total" + inviteInfo.getInvite_total_user());
                                PreferenceStore.putString("invite_code", inviteInfo.getInvite_code());
                                showShareDialog();
                            }
                            break;
                        case 2:
                        case 3:
                        case 5:
                        case 6:
                            ToastUtil.showText(invite.getError_message());
                            break;
                        default:
                            ToastUtil.showText(invite.getError_message());
                            break;
                    }
                } else {
                    ToastUtil.showRes(R.string.server_response_null);
                }
            }

            @Override
            public void onLoadFail(Throwable throwable, String content) {
                // A failed invite request shows the network toast and the share dialog is not
                // opened.
                ToastUtil.showRes(R.string.network_bad);
            }
        });
    }

    private void initFloating() {
        // 判断今日是否弹出过悬浮框
        String isFloatingTime = PreferenceStore.getString("time_floating_signin", "");
        // The floating view is filled only if the stored close date is empty or differs from
        // today, so closing it hides it for the rest of that day.
        if (TextUtils.isEmpty(isFloatingTime) || !isFloatingTime.equals(DateUtil.getToday())) {
            // 获取悬浮框数据
            String floatingData = PreferenceStore.getString("floating_data", "");
            if (!TextUtils.isEmpty(floatingData)) {
                // Unparseable or empty floating data leaves the view untouched; only the sign-in
                // part of the floating config is used here.
                FloatingData floatingInfo = JsonUtil.fromJson(FloatingData.class, floatingData);
                if (floatingInfo != null) {
                    //签到
                    signInFloatingView.setData(floatingInfo.getSign());
                    signInFloatingView.getCloseImg().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Closing hides the view and records today's date, which the check
                            // above compares on the next creation.
                            signInFloatingView.setVisibility(View.GONE);
                            PreferenceStore.putString("time_floating_signin", DateUtil.getToday());
                        }
                    });
                }
            }
        }
    }
}
