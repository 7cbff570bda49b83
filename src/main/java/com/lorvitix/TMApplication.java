/*
 * Sets up the application process: onCreate prepares the environment, cache directory, log
 * cleanup, crash handler and default refresh header, but puts off most third-party SDK setup until
 * initThird runs. initThird runs when a SplashPrivacyFinishEvent arrives or when an activity other
 * than SplashActivity or WebTActivity starts. The application registers itself on the default
 * EventBus so its @Subscribe methods get privacy-finish and push-init events. Lifecycle callbacks
 * keep a started-activity counter and the last resumed activity, which drive
 * AppState.foregroundSwitchFlag. The push handler built in initUmengPush reads both to choose
 * between an in-app dialog and a system notification.
 */
package com.lorvitix;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.os.StrictMode;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import app.config2.AppConfig;
import app.config2.AppState;
import app.calreria.JdJumper;
import app.calreria.PddJumper;
import app.util.AppInfo;
import app.util.LogUtils;
import app.util.MessageSwitchUtil;
import app.util.NotificationHelper;
import app.util.PreferenceStore;
import app.util.UserUtil;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tencent.tauth.Tencent;
import com.umeng.commonsdk.utils.UMUtils;
import com.lorvitix.activity.SplashActivity;
import com.lorvitix.activity.WebTActivity;
import com.lorvitix.common.helper.OAIDUtils;
import com.lorvitix.entity.CustomMessageDetail;
import com.lorvitix.event.BindRidEvent;
import com.lorvitix.event.CopyTipEvent;
import com.lorvitix.event.PushInitEvent;
import com.lorvitix.event.ResetFreeOrderEvent;
import com.lorvitix.event.SplashPrivacyFinishEvent;
import com.lorvitix.helper.BaiChuanHelper;
import com.lorvitix.helper.OneClickLoginHelper;
import com.lorvitix.helper.PushHelper;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.helper.UrlConfig;
import com.lorvitix.main.MainNewActivity;
import com.lorvitix.utils.EmulatorCheckUtil;
import com.lorvitix.widget.RefreshHeadView;
import com.base.BaseApp;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TMApplication extends BaseApp {
    /**
     * Holds the runtime class's simple name and is used as the tag for every log line here.
     */
    public final String TAG = getClass().getSimpleName();

    /**
     * Guard checked and set in initThird so its SDK setup is skipped on later calls; browse mode
     * returns before the guard is read.
     */
    private boolean initThird = false;
    /**
     * Set in onActivityResumed and not cleared anywhere in this class, so it can refer to an
     * activity that has since paused or been destroyed.
     */
    private Activity curActivity;
    /**
     * Activities started but not yet stopped; a change from 0 to 1 marks the move to foreground
     * and a change from 1 to 0 marks the move to background.
     */
    private int mActiveCount;

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.info(TAG, "onCreate");
        // Registration must come before any SplashPrivacyFinishEvent or PushInitEvent is posted,
        // or those events never reach the onEvent methods.
        EventBus.getDefault().register(this);
        // Runs before the lifecycle callbacks are registered, so the base URL from initEnv and the
        // crash handler are in place before any activity starts.
        initData();
        // 统一设置刷新控件头
        SmartRefreshLayout.setDefaultRefreshHeaderCreater(new DefaultRefreshHeaderCreater() {
            @NonNull
            @Override
            @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new RefreshHeadView(context);
            }
        });
        // Counting starts here, so activities that start before this line are not counted.
        registerLifecycle();
        // A stored value of 1 under first_init_push sets up push handling at launch; with any
        // other value, setup waits for a PushInitEvent.
        if (PreferenceStore.getInt("first_init_push", 0) == 1) {
            AppConfig.IS_UPDATING = true;
            // In the main process the handler is registered on a new thread so it does not hold up
            // onCreate; in other processes it runs inline on the calling thread.
            if (UMUtils.isMainProgress(com.base.BaseApp.context)) {
                new Thread(() -> {//在子线程初始化
                    initUmengPush();
                }).start();
            } else {
                initUmengPush();
            }
        }
    }

    private void initData() {
        // initEnv runs first so UrlConfig has its base URL before anything else in startup needs
        // it.
        initEnv();
        initDir();
        initExpiredLogClear();
        initCatchException();
        // Installing a policy built from a fresh builder replaces any VM policy set earlier with
        // one that enables no detections.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            builder.detectFileUriExposure();
        }
        // Both reflection blocks in closeAndroid9Dialog catch their own exceptions, so startup
        // continues if the platform lacks these members.
        closeAndroid9Dialog();

    }

    private void initDir() {
        // getCacheDir comes from the shared base context; mkdir creates only the last path segment
        // and does not create missing parents.
        String fileDir = com.base.BaseApp.context.getCacheDir().getAbsolutePath();
        LogUtils.info(TAG, "permission  initDir:" + fileDir);
        File file = new File(fileDir);
        if (!file.exists()) {
            file.mkdir();
        }
    }

    private void initEnv() {
        LogUtils.info(TAG, "initEnv");
        // Reads the saved environment and falls back to AppConfig.CURRENT_APPS_URL when "ENVMODEL"
        // has never been stored, for example on a first launch. IS_APPS_URL_MATCH keeps its
        // current value unless "ENVFORMATHTTPS" is stored.
        String model = PreferenceStore.getString("ENVMODEL", AppConfig.CURRENT_APPS_URL);
        UrlConfig.getInstance().setBaseUrl(model);
        AppConfig.IS_APPS_URL_MATCH = PreferenceStore.getBoolean("ENVFORMATHTTPS", AppConfig.IS_APPS_URL_MATCH);
    }

    /**
     * 清除过期的log文件
     */
    private void initExpiredLogClear() {
        // Deletion runs on its own thread so file work does not block onCreate; any Exception it
        // throws is swallowed.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Passes 3 to LogUtils.deleteExpiredLogs, which decides the unit and which
                    // files count as expired.
                    int expireTimes = 3;
                    LogUtils.deleteExpiredLogs(expireTimes);
                } catch (Exception e) {
                }
            }
        }).start();
    }

    private void initMobileAlliance() {
        try {
            // The native library loads only above API 23, on a non-emulator, when no OAID is
            // cached yet. OAIDUtils.initialize runs whether or not that load happened, unless
            // loadLibrary throws, which skips it.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M && !EmulatorCheckUtil.isEmulator(this, null) && TextUtils.isEmpty(OAIDUtils.getOaid()))
                System.loadLibrary("msaoaidsec");
            OAIDUtils.initialize(this);
        } catch (Throwable e) {
            // UnsatisfiedLinkError when the native library is absent is an Error, not an Exception.
        }

    }

    private void initTaeSDK() {
        LogUtils.info(TAG, "initTaeSDK");
        BaiChuanHelper.getInstance().init(this);
    }

    private void initThird() {
        // Returning here before the guard is set means that, once browse mode is turned off, a
        // later call still does the full setup.
        if (PreferenceStore.getBoolean(AppConfig.APP_BROWSE_MODE, false)) {
            //浏览模式下不需要初始化第三方sdk
            return;
        }

        if (!initThird) {
            LogUtils.info(TAG, "initThird init");
            // The guard is set before the SDK calls, so if one of them throws, the calls after it
            // are skipped and no later call retries them.
            initThird = true;
            StatisticsHelper.getInstance().init();
            PushHelper.getInstance().init();
            initMobileAlliance();
            initTaeSDK();
            initJd();
            initPdd();
            initUmengAnalytics();
            OneClickLoginHelper.getInstance().initSdk(this);
            // Tells the Tencent SDK that the permission it asks about has been granted.
            Tencent.setIsPermissionGranted(true);
        }
    }

    /**
     * 关闭Android 9隐藏API警告弹窗
     */
    public void closeAndroid9Dialog() {
        try {
            // Makes a hidden constructor accessible; a failure is only logged, and the second
            // block runs regardless.
            Class<?> clazz = Class.forName("android.content.pm.PackageParser$Package");
            Constructor<?> constructor = clazz.getDeclaredConstructor(String.class);
            constructor.setAccessible(true);
        } catch (Exception e) {
            LogUtils.info(TAG, "setAccessible:" + e);
        }

        try {
            // Gets the current ActivityThread through its static method (invoke with null
            // receiver), then sets that instance's mHiddenApiWarningShown field to true; any
            // reflection failure is logged and ignored.
            Class<?> cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            LogUtils.info(TAG, "setAccessible:" + e);
        }
    }

    @Subscribe
    public void onEvent(SplashPrivacyFinishEvent finishEvent) {
        LogUtils.info(TAG, "SplashPrivacyFinishEvent");
        initThird();
    }

    @Subscribe
    public void onEvent(PushInitEvent pushInitEvent) {
        initUmengPush();
    }

    private void initCatchException() {
        // Sets the handler for the whole process: it logs the message and stack trace, then kills
        // its own process, so any earlier default handler is not called.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                LogUtils.error(TAG, ex.getLocalizedMessage());
                LogUtils.error(TAG, "程序崩溃退出", ex);
                Process.killProcess(Process.myPid());
            }
        });
    }

    private void initJd() {
        JdJumper.getInstance().initSdk(this);
    }

    private void initPdd() {
        PddJumper.getInstance().initJinbao(this);
    }

    /**
     * @Description 友盟统计初始化
     */
    private void initUmengAnalytics() {
        StatisticsHelper.getInstance().startCollect();
    }

    /**
     * @Description 友盟消息通知初始化
     */
    private void initUmengPush() {
        // The handler acts only on type 1002 messages, and only when order messages are enabled.
        // In the foreground it shows a dialog only if the last resumed activity is MainNewActivity
        // and shows nothing otherwise; in the background it posts an order-track notification. For
        // example, a 1002 message while the app sits on another screen in the foreground is
        // dropped.
        PushHelper.getInstance().setMessageHandler(this, new PushHelper.OnMessageHandler() {
            @Override
            public void handler(CustomMessageDetail messageDetail, String messageStr) {
                if (messageDetail.getType() == 1002) {//订单跟踪类型,才将此类消息展示在通知栏上
                    if (MessageSwitchUtil.isOrderMessageEnabled()) {
                        LogUtils.info(TAG, "订单跟踪 foregroundSwitchFlag：" + AppState.foregroundSwitchFlag);
                        if (AppState.foregroundSwitchFlag) {//在前端
                            if (curActivity != null) {
                                LogUtils.info(TAG, "activity name:" + curActivity.getClass().getSimpleName());
                                if (curActivity instanceof MainNewActivity) {//如果在主界面展示dialog
                                    ((MainNewActivity) curActivity).nofityDialog(messageDetail);
                                }
                            }

                        } else {//在后台统一通知栏展示
                            NotificationHelper.showOrderTrackNotification(com.base.BaseApp.context, messageDetail, messageStr);
                        }
                    }
                }

            }
        });
    }

    /**
     * Any exception from registration is swallowed, which leaves the counter and curActivity never
     * updated.
     */
    private void registerLifecycle() {
        try {
            this.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

                }

                @Override
                public void onActivityStarted(Activity activity) {
                    // The count rises on every start, including starts of the splash and web
                    // activities.
                    mActiveCount++;
                    //第一个actity开始时通知弹层提示剪贴板内容
                    if (mActiveCount == 1) {
                        // CopyTipEvent is posted only outside browse mode, while
                        // ResetFreeOrderEvent is posted on every move to foreground.
                        AppState.foregroundSwitchFlag = true;
                        if (!PreferenceStore.getBoolean(AppConfig.APP_BROWSE_MODE, false)) {
                            EventBus.getDefault().post(new CopyTipEvent(AppInfo.getTopActivityName()));
                        }
                        EventBus.getDefault().post(new ResetFreeOrderEvent());
                    }
                    // Compares simple names, so a class with the same simple name in another
                    // package also skips initThird; every other activity calls it, and it does
                    // nothing once the guard is set.
                    if (!SplashActivity.class.getSimpleName().equals(activity.getClass().getSimpleName()) && !WebTActivity.class.getSimpleName().equals(activity.getClass().getSimpleName())) {
                        initThird();
                    }
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    // Tracks the most recently resumed activity for the push handler's foreground
                    // check.
                    curActivity = activity;
                }

                @Override
                public void onActivityPaused(Activity activity) {

                }

                @Override
                public void onActivityStopped(Activity activity) {
                    // When moving from A to B, B starts (count 2) before A stops (count 1), so the
                    // foreground flag stays true; it turns false only when the last started
                    // activity stops.
                    mActiveCount--;
                    //当mActiveCount==0代表app切换到了后台
                    if (mActiveCount == 0) {
                        AppState.foregroundSwitchFlag = false;
                    }
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    // The activity is matched by its full class name string; when it is destroyed,
                    // account info is reloaded and a BindRidEvent with an empty string is posted
                    // if a rid is bound.
                    if ("com.alibaba.alibcwebview.container.AlibcWebViewActivity".equals(activity.getClass().getName())) {
                        //淘宝授权页面finish的时候，重新获取我的账号信息
                        ReqHelper.getInstance().loadAccountInfo(new ReqHelper.UpdateUI() {
                            @Override
                            public void update() {
                                if (UserUtil.isRidBound()) {
                                    EventBus.getDefault().post(new BindRidEvent(""));
                                }
                            }
                        });
                    }
                }
            });
        } catch (Exception e) {

        }
    }
}
