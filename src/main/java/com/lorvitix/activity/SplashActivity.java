/*
 * Drives the app's launch screen: it gates first use behind an agreement dialog and an optional
 * permission request, then shows either the intro or upgrade guide pages or a timed full-screen
 * splash ad before opening MainNewActivity. Ad settings arrive as JSON (cached under "ScreenAds"
 * or delivered to onLoadSuccess), are copied field by field into PreferenceStore, and are read
 * back by downloadADImg, isShowADImage and showADImg. A per-ad play counter ("open_ad_times") is
 * checked against the server quota ("times") and reset whenever the ad's id or server time
 * changes. Navigation runs through gotoNext, which either leaves at once after a tap or arms a
 * cancellable Rx timer kept in subscription.
 */
package com.lorvitix.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.NetworkUtil;
import app.util2.DensityUtil;
import app.util.AppInfo;
import app.util.UserUtil;
import app.util.PreferenceStore;
import util.WebViewCompatUtil;
import app.util.CommonUtil;
import app.config2.AppConfig;
import app.util2.SignatureUtil;
import app.rx.SchedulerProvider;

import com.base.BaseApp;
import com.base.dialog.TipDialog;
import com.lorvitix.R;
import com.lorvitix.adapter.GuideAdapter;
import com.lorvitix.dialog.LowVersionDialog;
import com.lorvitix.dialog.AgreementDialog;
import com.lorvitix.entity.ADDetails;
import com.lorvitix.event.PushInitEvent;
import com.lorvitix.event.SplashPrivacyFinishEvent;
import com.lorvitix.helper.ImageLoaderHelper2;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.helper.PermissionHelper;
import com.lorvitix.interfaces.OnGrantedPermissionListener;
import com.lorvitix.main.MainNewActivity;
import com.lorvitix.utils.EmulatorDetector;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class SplashActivity extends ExtraBase2Activity implements View.OnClickListener, LoadServiceHelper.OnloadDataListener {
    @BindView(R.id.splash_goto_text)
    public TextView mGotoText;

    @BindView(R.id.splash_viewpager)
    public ViewPager mViewPager;

    @BindView(R.id.splash_ad_img)
    public ImageView mADImageView;

    @BindView(R.id.splash_tmp_img)
    public ImageView tmpImg;

    /**
     * Backing list handed to GuideAdapter; it is filled after the adapter is built, so
     * notifyDataSetChanged must follow each fill.
     */
    private List<Integer> mDrawableLists;
    private GuideAdapter mAdapter;
    private ImageLoaderHelper2 mImageHelper;
    /**
     * Seconds the ad stays up before the timer in gotoNext fires; starts at 1 and is replaced by
     * the server "duration" when it parses as an integer.
     */
    private int duration = 1;
    private final int[] guideImgIds = new int[]{R.mipmap.guide_1, R.mipmap.guide_2, R.mipmap.guide_3};
    private final int[] upgradeImgIds = new int[]{R.mipmap.upgrade_1};

    /**
     * Copied from the "PlayGuide" preference in isShowGuide; true means the intro guide has never
     * been shown.
     */
    private boolean isFirstTime = false;
    /**
     * Set when the ad image is tapped; gotoNext then opens the main screen with the "start_ad"
     * action, and the pending timer callback checks it so it does not start a second activity.
     */
    private boolean isClickAD = false;
    private boolean isClickGoto = false;
    /**
     * The pending splash timer; onClick and onDestroy unsubscribe it so it cannot fire after the
     * user has left.
     */
    private Subscription subscription = null;


    /**
     * Static so the background thread holds no reference to the activity; it passes the
     * application context instead.
     */
    private static final Runnable inviteMeCodeRunnable = new Runnable() {
        @Override
        public void run() {
            CommonUtil.cacheInviteCode(BaseApp.context);
        }
    };

    /**
     * Runs on its own thread from initDevice. Emulator detection and the file write happen only
     * while no device type is recorded, so after the first pass each launch is a no-op.
     */
    private static final Runnable deviceRunnable = new Runnable() {
        @Override
        public void run() {
            // device type
            if (TextUtils.isEmpty(AppInfo.getDeviceType())) {
                // The detected name is stored twice: in preferences and as a file under the config
                // directory.
                String device_type = EmulatorDetector.getEmulatorName();
                PreferenceStore.putString("device_type", device_type);
                CommonUtil.writeFileContent(AppConfig.CONFIG_DIR, "cache_device_type", device_type);
            }
        }
    };

    /**
     * Decides whether the ad may play, picks the picture for the screen width, and passes the
     * final choice to isShowADImage. Counter check: with "times" 3 and "open_ad_times" 1, 3 > 1 so
     * the ad path runs; with both at 3 the default image is shown instead.
     */
    private void downloadADImg() {
        // A new server time, or the same time with a new ad id, means a different campaign, so the
        // play count starts again from 0.
        if(!PreferenceStore.getString("open_ad_server_time","").equals(PreferenceStore.getString("load_server_time",""))){
            //更新了广告时间则当前播放次数重置
            PreferenceStore.putInt("open_ad_times",0);
        }else{
            if(!PreferenceStore.getString("open_ad_id","").equals( PreferenceStore.getString("load_id",""))){
                //更新了广告ID则当前播放次数重置
                PreferenceStore.putInt("open_ad_times",0);
            }
        }

        int totalTimes = PreferenceStore.getInt("times", 0);
        int currentTimes = PreferenceStore.getInt("open_ad_times", 0);
        LogUtils.log(TAG,"currentTimes："+currentTimes+",totalTimes:"+totalTimes);
        if (totalTimes > currentTimes) {
            //下载广告图
            int screenWith = CommonUtil.getScreenWidth();
            String android_pic = "";
            LogUtils.log(TAG,"");
            // Width buckets: up to 320 uses the small picture, 321 to 480 the middle one, and
            // anything wider the large one. A 720-wide screen therefore reads "android_large_pic".
            if(screenWith <= 320){
                android_pic = PreferenceStore.getString("android_small_pic","");
            }else if(screenWith <= 480 && screenWith >320){
                android_pic = PreferenceStore.getString("android_middle_pic","");
            }else{
                android_pic = PreferenceStore.getString("android_large_pic","");
            }

            // Checks the image loader's disk cache for the URL. When it is there, the ad view is
            // wired for taps and shown before the counter logic runs.
            if(mImageHelper.getImageLoader().getDiskCache().get(android_pic).exists()) {
                //使用已经下载好的图片
                mADImageView.setOnClickListener(this);
                mImageHelper.displayWithPlaceholder(android_pic, R.drawable.transparent, mADImageView, null);
                isShowADImage();

            }else{
                //先使用默认图片，随后下载广告图，显示不成功也不影响
                isShowADImage();

                // Not cached yet: the same URL is also loaded into the spare tmpImg view, after
                // isShowADImage has already chosen what to display.
                mImageHelper.displayWithPlaceholder(android_pic,R.drawable.transparent,tmpImg,null);
            }

        } else {
            showDefaultImg();
        }
    }

    /**
     * Starts the invite-code caching thread only when the value read here comes back empty.
     */
    private void getInviteMeCode() {
        String inviteCode = PreferenceStore.getString("", "");
        LogUtils.log(TAG, "invite me code:" + inviteCode);
        if (TextUtils.isEmpty(inviteCode)) {
            new Thread(inviteMeCodeRunnable).start();
        }
    }

    /**
     * Picks the exit route. A tap on the ad or on the skip text leaves immediately. Otherwise a
     * one-shot timer of the given seconds is armed; it emits once and completes, so all the work
     * is in onCompleted.
     */
    private void gotoNext(int duration) {
        if (isClickAD) {
            Intent intent = new Intent(this, MainNewActivity.class);
            intent.putExtra("action", "start_ad");
            intent.putExtra("param", "");
            startActivity(intent);
            finish();
        } else if (isClickGoto) {
            startActivity(new Intent(this, MainNewActivity.class));
            finish();
        } else {
            LogUtils.log(TAG,"screen ad 9" + duration);
            // Stored so a later tap on the skip text, or onDestroy, can cancel the countdown
            // before it opens the main screen.
            subscription = Observable.timer(duration, TimeUnit.SECONDS)
                    .observeOn(SchedulerProvider.io())
                    .subscribe(new Subscriber<Long>() {
                        @Override
                        public void onCompleted() {
                            // The activity may already be finishing from a tap; returning here
                            // keeps a second MainNewActivity from starting.
                            if (self.isFinishing()) {
                                return;
                            }
                            if (!isClickAD) {
                                startActivity(new Intent(self, MainNewActivity.class));
                                finish();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(Long aLong) {
                        }
                    });
        }
    }


    /**
     * Counts launches into "first_install_video_count" and stops at 3. From 0 the value goes to 1,
     * then 2, then 3, and it stays at 3 after that.
     */
    private void initControlData() {
        // first install video
        int count = PreferenceStore.getInt("first_install_video_count", 0);
        if (count < 3) {
            count += 1;
            PreferenceStore.putInt("first_install_video_count", count);
        }
    }

    private void initDevice() {
        LogUtils.log(TAG, "initDevice");
        new Thread(deviceRunnable).start();
    }

    /**
     * Builds the first-install guide pager with the three guide drawables; the adapter's last flag
     * is false here and true for the upgrade guide. isShowGuide calls this only while isFirstTime
     * is true.
     */
    private void initPageGuide() {
        if (isFirstTime) {
            mGotoText.setVisibility(View.VISIBLE);
            mDrawableLists = new ArrayList<>();
            mAdapter = new GuideAdapter(this, mDrawableLists, null, false);
            mViewPager.setVisibility(View.VISIBLE);
            mViewPager.setAdapter(mAdapter);
        } else {
            mViewPager.setVisibility(View.GONE);
        }

        // Items are added after setAdapter, which is why the notify call below is needed for the
        // pages to appear.
        for (int i = 0; i < guideImgIds.length; i++) {
            mDrawableLists.add(guideImgIds[i]);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Same pager setup as initPageGuide but with the single upgrade image, and it always shows the
     * pager and the skip text.
     */
    private void initUpgradePageGuide() {
        mGotoText.setVisibility(View.VISIBLE);
        mDrawableLists = new ArrayList<>();
        mAdapter = new GuideAdapter(this, mDrawableLists, null, true);
        mViewPager.setVisibility(View.VISIBLE);
        mViewPager.setAdapter(mAdapter);
        for (int i = 0; i < upgradeImgIds.length; i++) {
            mDrawableLists.add(upgradeImgIds[i]);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Fallback when there is no ad, no network or no remaining plays: it clears the ad view,
     * forgets any ad tap, and leaves after 1 second.
     */
    private void showDefaultImg() {
        mADImageView.setImageResource(R.drawable.transparent);
        isClickAD = false;
        gotoNext(1);
    }

    /**
     * Shows the skip text and the width-matched ad picture, makes it tappable, then waits the
     * server-supplied duration. It uses the same width buckets as downloadADImg.
     */
    private void showADImg() {
        mGotoText.setVisibility(View.VISIBLE);
        int screenWith = CommonUtil.getScreenWidth();
        String android_pic = "";
        if(screenWith <= 320){
            android_pic = PreferenceStore.getString("android_small_pic","");
        }else if(screenWith <= 480 && screenWith >320){
            android_pic = PreferenceStore.getString("android_middle_pic","");
        }else{
            android_pic = PreferenceStore.getString("android_large_pic","");
        }
        mADImageView.setOnClickListener(this);
        mImageHelper.displayWithPlaceholder(android_pic, R.drawable.transparent, mADImageView, null);
        gotoNext(duration);
    }

    /**
     * Final gate before an ad is shown. It needs a network connection and a remaining quota. When
     * an ad plays, the counter goes up and the current load_id and load_server_time are recorded,
     * so the reset check in downloadADImg sees the same campaign next time.
     */
    private void isShowADImage() {
        if (CommonUtil.isNetworkConnected()) {
            //说明有网络

            if(!PreferenceStore.getString("open_ad_server_time","").equals(PreferenceStore.getString("load_server_time",""))){
                //更新了广告时间则当前播放次数重置
                PreferenceStore.putInt("open_ad_times",0);
            }else{
                if(!PreferenceStore.getString("open_ad_id","").equals( PreferenceStore.getString("load_id",""))){
                    //更新了广告ID则当前播放次数重置
                    PreferenceStore.putInt("open_ad_times",0);
                }
            }

            int totalTimes = PreferenceStore.getInt("times", 0);
            int currentTimes = PreferenceStore.getInt("open_ad_times", 0);
            LogUtils.log(TAG,"currentTimes："+currentTimes+",totalTimes:"+totalTimes);
            // Example: "times" 2 and "open_ad_times" 1 gives 2 > 1, so the counter becomes 2 and
            // the ad shows. On the next launch 2 > 2 fails and showDefaultImg runs.
            if (totalTimes > currentTimes) {
                currentTimes=currentTimes+1;
                PreferenceStore.putInt("open_ad_times",currentTimes);
                PreferenceStore.putString("open_ad_id", PreferenceStore.getString("load_id",""));
                PreferenceStore.putString("open_ad_server_time", PreferenceStore.getString("load_server_time",""));

                //说明有播放广告的次数
                showADImg();
            } else {
                showDefaultImg();
            }
        } else {
            //没有网络
            showDefaultImg();
        }
    }

    /**
     * rejectMode starts true, and only the channel named here switches it off. With it off,
     * install permissions are requested and startUse waits for the grant callback. With it on,
     * startUse runs at once.
     */
    private void initPermission() {
        if ("yaoq_local".equals(CommonUtil.getChannelName())) {
            rejectMode = false;
        }
        if (!rejectMode) {
            PermissionHelper.getInstance().requestInstallPermissions(this, onGrantedPermissionListener);
        } else {
            startUse();
        }
    }

    /**
     * Post-consent start-up: it raises the global updating flag, announces that the privacy step
     * is finished, and posts PushInitEvent only on the first run ("first_init_push" goes from 0 to
     * 1). It then starts device detection and the splash itself.
     */
    private void startUse() {
        AppConfig.IS_UPDATING = true;
        EventBus.getDefault().post(new SplashPrivacyFinishEvent());
        // first init push
        if (PreferenceStore.getInt("first_init_push", 0) == 0) {
            EventBus.getDefault().post(new PushInitEvent());
            PreferenceStore.putInt("first_init_push", 1);
        }
        initDevice();
        initSplash();
    }

    private boolean rejectMode = true;
    /**
     * Invoked by PermissionHelper when the permissions are granted; it continues the same path as
     * the rejectMode shortcut.
     */
    private final OnGrantedPermissionListener onGrantedPermissionListener = new OnGrantedPermissionListener() {
        @Override
        public void onGrantedPermissionListener() {
            startUse();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public boolean hasStatusBar() {
        return true;
    }

    /**
     * Entry point for the screen. The first check drops this instance when the launch intent
     * carries the brought-to-front flag, so returning from the background does not replay the
     * splash.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        try {
            LogUtils.log(TAG,"init flags:"+getIntent().getFlags());
            if((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0){
                //从后台到前台
                LogUtils.log(TAG,"init FLAG_ACTIVITY_BROUGHT_TO_FRONT");
                finish();
                return;
            }
        } catch (Exception e) {
        }
        //布局延伸到状态栏下
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        // Skips the agreement when the guide has already played or the tip was already answered.
        // Browse mode (set by the exit button below) goes straight to initSplash without startUse,
        // so no permission request and no push init take place.
        if (!PreferenceStore.getBoolean("PlayGuide", true) || !PreferenceStore.getBoolean("first_install_tip", true)) {
            if (PreferenceStore.getBoolean(AppConfig.APP_BROWSE_MODE, false)) {
                initSplash();
            } else {
                initPermission();
            }
            return;
        }

        // When SignatureUtil.isSignatureEmpty() returns false, a non-cancellable warning dialog
        // blocks the app, and its only button closes the activity.
        if (!SignatureUtil.isSignatureEmpty()) {
            TipDialog tipsDialog = new TipDialog(self);
            tipsDialog.setCanceledOnTouchOutside(false);
            tipsDialog.setCancelable(false);
            tipsDialog.setTitle("温馨提示").setContent("当前安装好物精选应用非官网正版授权，请到各大市场搜索“好物精选”下载正版使用。").setConfirmText("退出").show();
            tipsDialog.setConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tipsDialog.dismiss();
                    finish();
                }
            });
            return;
        }

        // First-run agreement. Agreeing records the answer and continues to the permission step.
        // Exiting wipes user data and preferences and falls back to browse mode.
        final AgreementDialog agreementDialog = new AgreementDialog(self);
        agreementDialog.show();
        agreementDialog.getAgreeText().setOnClickListener(view -> {
            agreementDialog.dismiss();

            PreferenceStore.putBoolean("first_install_tip", false);
            initPermission();
        });
        agreementDialog.getExitText().setOnClickListener(view -> {
            UserUtil.clearUserData();
            PreferenceStore.clearAll();
            agreementDialog.dismiss();

            PreferenceStore.putBoolean("first_install_tip", false);
            PreferenceStore.putBoolean(AppConfig.APP_BROWSE_MODE, true);
            initSplash();
        });
    }

    @Override
    public boolean isOpenCopyDialog() {
        return false;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    /**
     * Lays out the skip button, records the network type, refreshes the user agent and counts the
     * launch. A production build then continues to the guide or ad logic and the combined data
     * request; any other build only shows LowVersionDialog.
     */
    private void initSplash() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The content extends under the status bar, so the 34dp square skip button is pinned
            // top-right with an 8dp margin plus the status bar height at the top.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DensityUtil.dpToPx(34.0F), DensityUtil.dpToPx(34.0F));
            int value = DensityUtil.dpToPx(8.0F);
            params.setMargins(value, AppInfo.getStatusBarHeight(self) + value, value, value);
            params.gravity = Gravity.TOP | Gravity.RIGHT;
            mGotoText.setLayoutParams(params);
        }
        mGotoText.setOnClickListener(this);
        mImageHelper = ImageLoaderHelper2.getInstance();

        // network status
        if (CommonUtil.isNetworkConnected()) {
            if (CommonUtil.isMobileConnected()) {
                NetworkUtil.networkType = "GPRS";
            } else {
                NetworkUtil.networkType = "WIFI";
            }
        } else {
            NetworkUtil.networkType = "NONET";
        }
        LoadServiceHelper.getInstance().refreshUserAgent();

        initControlData();
        if (AppInfo.isProduction()) {
            isShowGuide();
            ReqHelper.getInstance().loadCombinedData();
        } else {
            new LowVersionDialog.LowVersionDialogBuilder(this).create().show();
        }
    }

    /**
     * Three outcomes. A first install shows the intro guide. A version code higher than the stored
     * "PlayUpgrade" shows the upgrade guide; for example, version 120 against a stored 110 counts
     * as an upgrade. Any other launch goes to the splash ad.
     */
    private void isShowGuide() {
        isFirstTime = PreferenceStore.getBoolean("PlayGuide", true);
        int versionCode = AppInfo.getVersionCode();
        boolean showUpdate = versionCode > PreferenceStore.getInt("PlayUpgrade", 0);
        LogUtils.log(TAG, "isFirstTime:" + isFirstTime + ",PlayUpgrade:" + PreferenceStore.getInt("PlayUpgrade", 0) + "," + versionCode);
        if (!isFirstTime && !showUpdate) {
            //非第一次安装和已经安装过更新的，进入闪屏广告页
            LogUtils.log(TAG,"screen ad");
            ReqHelper.getInstance().refreshTokenIfExpired();

            if (CommonUtil.isNetworkConnected()) {
                //说明此时有网络
                LogUtils.log(TAG,"screen ad 1");
                // Uses the cached "ScreenAds" JSON rather than waiting for a network reply. Only
                // the first entry of its list is used, and a missing object, an empty list or a
                // null entry each fall back to the default image.
                String ScreenAds = PreferenceStore.getString("ScreenAds","");
                LogUtils.log(TAG,"ScreenAds:" + ScreenAds);
                ADDetails.ADDetail adDetail = JsonUtil.parseObject(ADDetails.ADDetail.class,ScreenAds);
                if(adDetail == null){
                    LogUtils.log(TAG,"screen ad 2");
                    showDefaultImg();
                    return;
                }else{
                    LogUtils.log(TAG,"screen ad 3");
                }
                List<ADDetails.ADDetailInfos> list = adDetail.getList();
                if(list != null && list.size() > 0){
                    LogUtils.log(TAG,"screen ad 4  " + list.size());
                    ADDetails.ADDetailInfos adDetailInfos = list.get(0);
                    if(adDetailInfos != null){
                        LogUtils.log(TAG,"screen ad 5");
                        PreferenceStore.putString("android_small_pic",adDetailInfos.getAndroid_small_pic());
                        PreferenceStore.putString("android_middle_pic",adDetailInfos.getAndroid_middle_pic());
                        PreferenceStore.putString("android_large_pic",adDetailInfos.getAndroid_large_pic());
                        PreferenceStore.putString("type",adDetailInfos.getType());
                        PreferenceStore.putString("url_title",adDetailInfos.getUrl_title());
                        PreferenceStore.putString("url_id",adDetailInfos.getUrl_id());
                        PreferenceStore.putString("other_url",adDetailInfos.getOther_url());
                        PreferenceStore.putString("title",adDetailInfos.getTitle());
                        PreferenceStore.putString("load_server_time",adDetailInfos.getServer_time());
                        PreferenceStore.putString("load_id",adDetailInfos.getId());
                        PreferenceStore.putInt("times",adDetailInfos.getTimes());
                        // A duration that is not a decimal integer falls back to one second.
                        try {
                            duration = Integer.parseInt(adDetailInfos.getDuration());
                        } catch (NumberFormatException e) {
                            duration = 1;
                        }

                        LogUtils.log(TAG,"服务端返回type:" + adDetailInfos.getType());
                        LogUtils.log(TAG,"服务端返回url_title:" + adDetailInfos.getUrl_title());
                        LogUtils.log(TAG,"服务端返回url_id:" + adDetailInfos.getUrl_id());
                        LogUtils.log(TAG,"服务端返回other_url:" + adDetailInfos.getOther_url());
                        LogUtils.log(TAG,"服务端返回title:" + adDetailInfos.getTitle());
                        LogUtils.log(TAG,"服务端返回times:" + adDetailInfos.getTimes());
                        LogUtils.log(TAG,"服务端返回duration:" + adDetailInfos.getDuration());
                    }else{
                        LogUtils.log(TAG,"screen ad 6");
                        showDefaultImg();
                        return;
                    }
                }else{
                    LogUtils.log(TAG,"screen ad 7");
                    showDefaultImg();
                    return;
                }
                // Reached only after the first entry's fields have been copied into preferences,
                // because downloadADImg reads them back from there.
                downloadADImg();
            } else {
                //说明此时没有网络
                LogUtils.log(TAG,"screen ad 8");
                showDefaultImg();
            }
        } else {
            LogUtils.log(TAG, "是否显示升级或者第一次安装界面");
            // Both tab flags are reset to 0 on first install and on upgrade alike.
            PreferenceStore.putInt("first_installation_update_tab_jyh", 0);
            PreferenceStore.putInt("first_installation_update_tab_community", 0);
            if (isFirstTime) {
                //意味着是第一次安装
                LogUtils.log(TAG, "第一次安装界面");
                PreferenceStore.putBoolean("first_video", true);
                // Pattern "yy:MM:dd" gives a two-digit year, month and day joined by colons,
                // formatted in the device's default locale.
                String date = new SimpleDateFormat("yy:MM:dd", Locale.getDefault()).format(System.currentTimeMillis());
                PreferenceStore.putString("first_installation_time", date);
                LogUtils.log(TAG, "date:" + date);
                getInviteMeCode();
                initPageGuide();
                // Clearing "PlayGuide" and saving the current version code together send the next
                // launch down the ad branch instead of a guide.
                PreferenceStore.putBoolean("PlayGuide", false);
                PreferenceStore.putInt("PlayUpgrade", versionCode);
            } else {
                if (showUpdate) {
                    if (UserUtil.hasToken()) {
                        ReqHelper.getInstance().requestUserInfo(null);
                    }
                    LogUtils.log(TAG, "显示升级");
                    PreferenceStore.putBoolean("first_video", false);
                    PreferenceStore.putInt("first_one_click_login", 0);
                    PreferenceStore.putBoolean("first_installation_indexbanner", false);
                    //意味着已经安装过了，而且版本已经更新到了第一次安装更新的版本
                    initUpgradePageGuide();
                    // Saving the version code means the upgrade guide shows once per new version.
                    PreferenceStore.putInt("PlayUpgrade", versionCode);
                    int dealAbi64WebviewCompat = PreferenceStore.getInt("deal_abi64_webview_compat",0);
                    LogUtils.log(TAG,"dealAbi64WebviewCompat:" + dealAbi64WebviewCompat);
                    // WebViewCompatUtil.obliterate runs only while "deal_abi64_webview_compat"
                    // still reads 0; nothing in this class changes that value.
                    if(dealAbi64WebviewCompat == 0){
                        LogUtils.log(TAG,"dealAbi64WebviewCompat obliterate");
                        WebViewCompatUtil.obliterate();
                        LogUtils.log(TAG,"dealAbi64WebviewCompat obliterate 222");
                    }
                }
            }
        }
    }

    /**
     * Analytics are enabled only after a non-empty "install_permission_option" has been stored.
     */
    @Override
    public boolean openUmengAnalytics() {
        return !TextUtils.isEmpty(PreferenceStore.getString("install_permission_option", ""));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed, so the splash cannot be left with back; only the timer or a
        // tap moves on.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Routes the two clickable views. The skip text cancels the countdown before leaving. An ad
     * tap is counted as the "kpgg" event and leaves with the start_ad extras; its timer is left
     * running but finds isClickAD set.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.splash_goto_text:
                isClickGoto = true;
                if (subscription != null && !subscription.isUnsubscribed()) {
                    subscription.unsubscribe();
                    subscription = null;
                }
                gotoNext(0);
                break;

            case R.id.splash_ad_img:
                countEvent("kpgg");
                isClickAD = true;
                gotoNext(0);
                break;

            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Zeroes the stored quota on every destroy. isShowGuide and onLoadSuccess write it again
        // from fresh ad data before it is read.
        PreferenceStore.putInt("times",0);
        // Drops the permission listener so PermissionHelper no longer holds this activity's
        // callback.
        PermissionHelper.getInstance().setListener(null);
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            subscription = null;
        }
        super.onDestroy();
    }

    /**
     * Handles the ad data reply. A null parse, a missing data object or a non-zero error code each
     * go straight to isShowADImage, which decides from whatever values were saved earlier. A
     * non-empty list stores the first entry, including start and end times that the cached path
     * does not save, then runs downloadADImg.
     */
    @Override
    public void onLoadSuccess(int requestCode, String json) {
        LogUtils.log(TAG,"服务端返回的json数据:" + json);
        LogUtils.log(TAG, "取消倒计时");
        if (self.isFinishing()) {
            return;
        }
        ADDetails adDetails =  JsonUtil.parseObject(ADDetails.class, json);
        if (adDetails == null) {
            isShowADImage();
            return;
        }
        ADDetails.ADDetail adDetail = adDetails.getData();
        if(adDetail == null){
            isShowADImage();
            return;
        }
        if (adDetails.getError_code() != 0) {
            isShowADImage();
        } else {
            List<ADDetails.ADDetailInfos> list  = adDetail.getList();
            if(list != null && list.size() > 0){
                ADDetails.ADDetailInfos adDetailInfos = list.get(0);
                // A null first entry skips the stores but still reaches downloadADImg, which then
                // works from the previously saved values.
                if(adDetailInfos != null){
                    PreferenceStore.putString("android_small_pic",adDetailInfos.getAndroid_small_pic());
                    PreferenceStore.putString("android_middle_pic",adDetailInfos.getAndroid_middle_pic());
                    PreferenceStore.putString("android_large_pic",adDetailInfos.getAndroid_large_pic());
                    PreferenceStore.putString("type",adDetailInfos.getType());
                    PreferenceStore.putString("url_title",adDetailInfos.getUrl_title());
                    PreferenceStore.putString("url_id",adDetailInfos.getUrl_id());
                    PreferenceStore.putString("other_url",adDetailInfos.getOther_url());
                    PreferenceStore.putString("title",adDetailInfos.getTitle());
                    PreferenceStore.putString("load_server_time",adDetailInfos.getServer_time());
                    PreferenceStore.putString("load_id",adDetailInfos.getId());
                    PreferenceStore.putInt("times",adDetailInfos.getTimes());
                    // A duration that is not a decimal integer falls back to one second.
                    try {
                        duration = Integer.parseInt(adDetailInfos.getDuration());
                    } catch (NumberFormatException e) {
                        duration = 1;
                    }
                    PreferenceStore.putString("start_time",adDetailInfos.getStart_time());
                    PreferenceStore.putString("end_time",adDetailInfos.getEnd_time());
                    LogUtils.log(TAG,"服务端返回type:" + adDetailInfos.getType());
                    LogUtils.log(TAG,"服务端返回url_title:" + adDetailInfos.getUrl_title());
                    LogUtils.log(TAG,"服务端返回url_id:" + adDetailInfos.getUrl_id());
                    LogUtils.log(TAG,"服务端返回other_url:" + adDetailInfos.getOther_url());
                    LogUtils.log(TAG,"服务端返回title:" + adDetailInfos.getTitle());
                    LogUtils.log(TAG,"服务端返回times:" + adDetailInfos.getTimes());
                    LogUtils.log(TAG,"服务端返回duration:" + adDetailInfos.getDuration());
                    LogUtils.log(TAG,"服务端返回start_time:" + adDetailInfos.getStart_time());
                    LogUtils.log(TAG,"服务端返回end_time:" + adDetailInfos.getEnd_time());

                }
                downloadADImg();
            }else{
                LogUtils.log(TAG,"跳转C");
                isShowADImage();
            }
        }
    }

    /**
     * On a failed request the ad tap listener is removed, and isShowADImage decides from the
     * cached preferences.
     */
    @Override
    public void onLoadFail(Throwable e, String t) {
        LogUtils.log(TAG, "服务端获取数据失败:" + t);
        if (self.isFinishing()) {
            return;
        }
        mADImageView.setOnClickListener(null);
        isShowADImage();
    }

    /**
     * Mirrors initPermission. In rejectMode the result is ignored and start-up continues.
     * Otherwise PermissionHelper interprets the result and fires the grant listener.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        LogUtils.log(TAG, "onRequestPermissionsResult requestCode:" + requestCode +
                ",permissions:" + permissions.length + ",grantResults:" +
                grantResults.length);
        if (rejectMode) {
            startUse();
        } else {
            PermissionHelper.getInstance().onRequestPermissionsResult(self, requestCode, permissions, grantResults);
        }
    }
}
