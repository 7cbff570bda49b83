/*
 * Static helpers for an Android app covering date comparison, network and install checks, file
 * reads and writes, and, mostly, routing taps on messages, shortcuts, banners, ads and rebate
 * items to screens. Each entry handler takes its fields from a bean. If the type is "3" and the
 * APP_BROWSE_MODE preference is set, it shows BrowserTipDialog and stops; otherwise it calls
 * dispatchJump. dispatchJump branches on the type string to a screen, to skipLocal for in-app
 * keys, or to jumpByMallType for mall links. Many methods use the static BaseApp.context, so it
 * must be set before they run. Some routes write the shared statics AppConfig.REQUEST_CODE_A and
 * StateFlag.enabled before opening a screen.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.base.BaseApp;
import com.lorvitix.R;
import com.lorvitix.activity.AdvertDetailActivity;
import com.lorvitix.activity.BaoYouActivity;
import com.lorvitix.activity.CategoryDetailActivity;
import com.lorvitix.activity.DailyTaskActivity;
import com.lorvitix.activity.IntegralShopActivity;
import com.lorvitix.activity.LoginActivity;
import com.lorvitix.activity.ShakeActivity;
import com.lorvitix.activity.WebNoTitleActivity;
import com.lorvitix.activity.WebTActivity;
import com.lorvitix.common.bean.FirstIndexBannerInfo;
import com.lorvitix.common.bean.FirstIndexShortCutInfo;
import com.lorvitix.common.bean.MineShortCutInfo;
import com.lorvitix.common.bean.RebateSkipInfo;
import com.lorvitix.dialog.BrowserTipDialog;
import com.lorvitix.entity.IndexBannerDetails;
import com.lorvitix.entity.InnerADDetails;
import com.lorvitix.entity.ItemControlDetailInfos;
import com.lorvitix.entity.MessageSystemListDetailInfos;
import com.lorvitix.entity.OpenAppDetail;
import com.lorvitix.entity.ShortCutDetail;
import com.lorvitix.enumerate.MainTabEnum;
import com.lorvitix.enumerate.PermissionEntryEnum;
import com.lorvitix.goods.jd.index.JdIndexActivity;
import com.lorvitix.goods.jx.index.JxIndexActivity;
import com.lorvitix.goods.pdd.index.PddIndexActivity;
import com.lorvitix.goods.suning.index.SuningIndexActivity;
import com.lorvitix.goods.tipOff.index.TipOffIndexActivity;
import com.lorvitix.goods.tt.index.TtIndexActivity;
import com.lorvitix.goods.wph.index.WphIndexActivity;
import com.lorvitix.helper.ChannelHelper;
import com.lorvitix.helper.PermissionHelper;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.helper.UrlConfig;
import com.lorvitix.interfaces.ItemCallback;
import com.lorvitix.interfaces.OnGrantedPermissionListener;
import com.lorvitix.main.MainNewActivity;
import com.lorvitix.ui.activity.BCWebActivity;
import com.lorvitix.ui.activity.ReadingArticlesActivity;
import com.lorvitix.ui.activity.coupon.CouponActivity;
import com.lorvitix.ui.activity.coupon.CouponChannelActivity;
import com.lorvitix.ui.activity.goods.BurstActivity;
import com.lorvitix.ui.activity.goods.guess.GuessActivity;
import com.lorvitix.ui.activity.jyh.JYHActivity;
import com.lorvitix.ui.activity.jyh.JYHDetailActivity;
import com.lorvitix.ui.activity.recommend.ShareRecommendActivity;
import com.lorvitix.user.shareList.ShareListActivity;
import com.lorvitix.user.signin.SignInNewActivity;
import com.lorvitix.user.task.TaskActivity;
import app.channel.ChannelReader;
import app.config2.AppConfig;
import app.config2.StateFlag;
import app.calreria.ChannelProvider;
import app.calreria.JdJumper;
import app.calreria.PddJumper;
import app.calreria.SuningJumper;
import app.calreria.WphJumper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * 工具类
 *
 */
public class CommonUtil {
    /**
     * Tag passed to each LogUtils call in this class, so its log lines can be filtered together.
     */
    public static final String LOG_TAG = "CommonUtil";


    /**
     * 判断两个日期是否是同一天
     */
    public static boolean isSameDay(Date date1, Date date2) {
        // Rejects null up front with IllegalArgumentException, keeping the same contract as
        // isSameCalendarDay instead of failing inside Calendar.setTime.
        if (date1 == null || date2 == null) {
            throw new IllegalArgumentException("The date must not be null");
        }
        // Both calendars come from getInstance and so share the default time zone, which puts the
        // day boundary at local midnight; instants at 23:59 and 00:01 local time count as
        // different days though only two minutes apart.
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);
        return isSameCalendarDay(cal1, cal2);
    }

    /**
     * Returns whether the two calendars are on the same day.
     *
     * @param cal1 the first calendar, not altered, not null
     * @param cal2 the second calendar, not altered, not null
     * @return whether both calendars are on the same day
     * @throws IllegalArgumentException if either calendar is <code>null</code>
     */
    public static boolean isSameCalendarDay(Calendar cal1, Calendar cal2) {
        if (cal1 == null || cal2 == null) {
            throw new IllegalArgumentException("The date must not be null");
        }
        // Day-of-year alone repeats every year, so year and era are compared too; day 45 of two
        // different years differs in YEAR, and the same year number in two eras differs in ERA.
        return cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA) &&
                cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * 判断wifi是否连接
     */
    public static boolean isWifiConnected() {
        // Uses the application context, so it needs no activity; only the active network is
        // inspected, and no active network yields false.
        ConnectivityManager connectivityManager = (ConnectivityManager) BaseApp.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        return false;
    }

    /**
     * 分享到 淘宝、支付宝、微信、QQ、天猫、京东、苏宁
     *
     * @param appType           //1:天猫,2:淘宝,3:支付宝,4:微博,5:微信,6:QQ,7:京东, 8:苏宁
     * @param shareContentToast 分享提示语
     */
    public static void shareToApp(String appType, String shareContentToast) {
        // Maps the code to a fixed package name; codes outside "1" to "8" fall to default and do
        // nothing, and appType must not be null because a switch on a null String throws
        // NullPointerException.
        switch (appType) {
            case "1":
                // The caller's toast is shown before launchApp, so the hint text is on screen
                // while the target app starts; when the package is missing only a not-installed
                // toast appears.
                if (isAppInstalled(BaseApp.context, "com.tmall.wireless")) {
                    ToastUtil.showToast(shareContentToast);
                    launchApp("com.tmall.wireless");
                } else {
                    ToastUtil.showToast(" 未安装天猫应用");
                }
                break;
            case "2":
                // Code "2" checks through isTaobaoInstalled, which wraps the same isAppInstalled
                // lookup with a fixed package name.
                if (isTaobaoInstalled(BaseApp.context)) {
                    ToastUtil.showToast(shareContentToast);
                    launchApp("com.taobao.taobao");
                } else {
                    ToastUtil.showToast(" 未安装淘宝应用");
                }
                break;
            case "3":
                if (isAppInstalled(BaseApp.context, "com.eg.android.AlipayGphone")) {
                    ToastUtil.showToast(shareContentToast);
                    launchApp("com.eg.android.AlipayGphone");
                } else {
                    ToastUtil.showToast(" 未安装支付宝应用");
                }
                break;
            case "4":
                if (isAppInstalled(BaseApp.context, "com.sina.weibo")) {
                    ToastUtil.showToast(shareContentToast);
                    launchApp("com.sina.weibo");
                } else {
                    ToastUtil.showToast(" 未安装微博应用");
                }
                break;
            case "5":
                if (isAppInstalled(BaseApp.context, "com.tencent.mm")) {
                    ToastUtil.showToast(shareContentToast);
                    launchApp("com.tencent.mm");
                } else {
                    ToastUtil.showToast(" 未安装微信应用");
                }
                break;
            case "6":
                if (isAppInstalled(BaseApp.context, "com.tencent.mobileqq")) {
                    ToastUtil.showToast(shareContentToast);
                    launchApp("com.tencent.mobileqq");
                } else {
                    ToastUtil.showToast(" 未安装QQ应用");
                }
                break;
            case "7":
                if (isAppInstalled(BaseApp.context, "com.jingdong.app.mall")) {
                    ToastUtil.showToast(shareContentToast);
                    launchApp("com.jingdong.app.mall");
                } else {
                    ToastUtil.showToast(" 未安装京东应用");
                }
                break;
            case "8":
                if (isAppInstalled(BaseApp.context, "com.suning.mobile.ebuy")) {
                    ToastUtil.showToast(shareContentToast);
                    launchApp("com.suning.mobile.ebuy");
                } else {
                    ToastUtil.showToast(" 未安装苏宁易购应用");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 处理消息点击事件
     */
    public static void handleMessageClick(Context context, MessageSystemListDetailInfos detailInfos) {
        // Only url type "3" is gated by the browse-mode preference; when it is set the dialog
        // replaces navigation, and other types go straight to dispatchJump. detailInfos must not
        // be null since its getters are called directly.
        if ("3".equals(detailInfos.getUrl_type())) {
            if (PreferenceStore.getBoolean(AppConfig.APP_BROWSE_MODE, false)) {
                BrowserTipDialog.showFirstTip(context);
                return;
            }
        }
        // from is passed as 0, so source-dependent branches in skipLocal take their default path;
        // video_url is forwarded so type "6" can play it.
        dispatchJump(context, detailInfos.getUrl_type(), detailInfos.getTitle(), detailInfos.getUrl_title(), detailInfos.getUrl_id(), detailInfos.getOther_url(), detailInfos.getVideo_url(), 0, detailInfos.getMall_type());
    }

    /**
     * 打开App详情
     */
    public static void openAppDetail(Context context, OpenAppDetail entity) {
        // Any exception, such as no activity handling the scheme or a failed launch, is swallowed,
        // so after the toast the method ends silently.
        try {
            ToastUtil.showToast(entity.getTip());
            if (!TextUtils.isEmpty(entity.getScheme_url())) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // NEW_TASK lets the view intent start even when the caller passes a non-activity
                // context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse(entity.getScheme_url()));
                context.startActivity(intent);
            } else {
                // Without a scheme URL, falls back to the package's launch intent through
                // launchApp.
                launchApp(entity.getPkg_name());
            }
        } catch (Exception ignore) {

        }
    }

    /**
     * 启动应用程序
     */
    public static void launchApp(String packageName) {
        // getLaunchIntentForPackage supplies the package's entry intent, which is started from the
        // application context rather than a caller's activity.
        PackageManager pm = BaseApp.context.getPackageManager();
        Intent intent = new Intent();
        intent = pm.getLaunchIntentForPackage(packageName);
        BaseApp.context.startActivity(intent);
    }

    /**
     * 读取/data/data下存储的内容，如果有问题返回空字符串
     *
     * @param prefFileName 未使用
     * @param fileName     文件名
     */
    public static String readFileOrEmpty(String prefFileName, String fileName) {
        // prefFileName is ignored; only IOException is caught and turned into "" after logging, so
        // callers can't tell an empty file from a failed read, and other exceptions still
        // propagate.
        try {
            return FileUtil2.readInternalFileAsString(fileName);
        } catch (IOException e) {
            LogUtils.e(LOG_TAG, "读取" + fileName + "内容操作出错" + "IOException:" + e.getMessage());
            return ""; // 读取异常，返回空字符串
        }
    }

    /**
     * 读取外存中的缓存文件
     */
    public static String readFileToString(String path, String fileName) {
        // Returns "" when the storage permission isn't granted or the file doesn't exist; path and
        // fileName are joined by plain concatenation, so path must end with a separator, e.g.
        // "/cache/" + "a.txt".
        if (!PermissionHelper.getInstance().isStorageGranted()) {
            return "";
        }
        File file = new File(path + fileName);

        if (!fileExists(path + fileName)) {
            return "";
        }

        BufferedReader reader = null;
        StringBuilder sb = new StringBuilder();
        try {
            reader = new BufferedReader(new FileReader(file));
            String tempString = null;
            // Lines are appended without their line breaks, so a file holding "a", newline, "b"
            // reads back as "ab".
            while ((tempString = reader.readLine()) != null) {
                sb.append(tempString);
            }
            reader.close();
        } catch (Exception e) {
            // A read error is printed and whatever was appended so far is still returned.
            e.printStackTrace();
        } finally {
            // The finally block closes the reader whether or not the read succeeded; if that close
            // throws, the method returns null, so callers can receive "", text, or null.
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e1) {
                    return null;
                }
            }
        }
        return sb.toString();
    }

    /**
     * 写入/data/data下的文件
     *
     * @param prefFileName 未使用
     * @param fileName     文件名
     * @param content      文件内容
     */
    public static synchronized boolean writeFileContent(String prefFileName, String fileName, String content) {
        // synchronized on the class, so concurrent writes through this method run one at a time;
        // an IOException is logged and reported as false rather than thrown.
        try {
            FileUtil2.writeInternalFile(fileName, content);
            return true;
        } catch (IOException e) {
            LogUtils.e(LOG_TAG, "写入" + fileName + "内容操作出错" + "IOException:" + e.getMessage());
            return false;
        }
    }

    /**
     * 处理快捷入口
     */
    public static void handleShortCut(Context context, ShortCutDetail detail) {
        // A null detail is ignored; otherwise the browse-mode gate applies to type "3" before
        // dispatching.
        if (detail == null) {
            return;
        }
        if ("3".equals(detail.getType())) {
            if (PreferenceStore.getBoolean(AppConfig.APP_BROWSE_MODE, false)) {
                BrowserTipDialog.showFirstTip(context);
                return;
            }
        }
        // detail.getUrl() fills the otherUrl slot, so for type "2" it is the skipLocal key and for
        // type "3" it is the link handed to jumpByMallType.
        dispatchJump(context, detail.getType(), detail.getTitle(), detail.getUrl_title(), detail.getUrl_id(), detail.getUrl(), "", 0, detail.getMall_type());
    }

    /**
     * 处理首页快捷按钮
     */
    public static void handleFirstIndexShortCut(Context context, FirstIndexShortCutInfo detail) {
        if (detail == null) {
            return;
        }
        if ("3".equals(detail.getType())) {
            if (PreferenceStore.getBoolean(AppConfig.APP_BROWSE_MODE, false)) {
                BrowserTipDialog.showFirstTip(context);
                return;
            }
        }
        // 优先显示提示未安装窗口
        if (NotInstallTipUtil.shouldShowInstallTipForShortcut(context, detail)) {
            return;
        }
        dispatchJump(context, detail.getType(), detail.getTitle(), detail.getUrl_title(), detail.getUrl_id(), detail.getUrl(), "", 0, detail.getMall_type());
    }

    /**
     * 处理返利页的跳转
     */
    public static void handleRebateSkip(Context context, RebateSkipInfo rebateSkipInfo) {
        if (rebateSkipInfo == null) {
            return;
        }
        // Same browse-mode gate as the other handlers, applied before the rebate-specific install
        // tip check.
        if ("3".equals(rebateSkipInfo.getType())) {
            if (PreferenceStore.getBoolean(AppConfig.APP_BROWSE_MODE, false)) {
                BrowserTipDialog.showFirstTip(context);
                return;
            }
        }
        // 优先显示提示未安装窗口
        if (NotInstallTipUtil.shouldShowInstallTipForRebate(context, rebateSkipInfo)) {
            return;
        }
        dispatchJump(context, rebateSkipInfo.getType(), rebateSkipInfo.getTitle(), rebateSkipInfo.getUrl_title(), rebateSkipInfo.getUrl_id(), rebateSkipInfo.getUrl(), "", 0, rebateSkipInfo.getMall_type());
    }

    /**
     * 延迟打开输入法
     */
    public static void showSoftInputDelayed(final Context context, final EditText et_search) {
        // The input method is asked to show after a 200 ms delay on the Timer's background thread;
        // the timer is cancelled in finally so its thread ends even if showSoftInput throws.
        final InputMethodManager inputManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    inputManager.showSoftInput(et_search, 0);
                } finally {
                    timer.cancel();
                }
            }
        }, 200);
    }

    /**
     * <p>按type跳转
     *
     * @param context     上下文context
     * @param type        1分类详情，2本地跳转，3按商城类型打开链接，4广告详情，5网页，6视频，7BCWebActivity网页
     * @param title       标题
     * @param url_title   url_title
     * @param url_id      url_id
     * @param otherUrl    other_url
     * @param videoUrl    video_url
     * @param from        来源页面
     * @param mallCode    商城类型
     */
    public static void dispatchJump(Context context, String type, String title, String url_title, String url_id, String otherUrl, String videoUrl, int from, int mallCode) {
        // An empty or null type is logged and dropped, which also keeps the String switch below
        // from throwing on null; unknown types reach default and do nothing.
        if (TextUtils.isEmpty(type)) {
            LogUtils.e(LOG_TAG, "跳转的type为null");
            return;
        }
        switch (type) {
            case "1":
                // Type "1" uses only url_id and url_title; the other arguments are ignored for
                // this type.
                CategoryDetailActivity.startActivity(context, url_id, url_title, "", "");
                break;
            case "2":
                LogUtils.info(LOG_TAG, "other_url:" + otherUrl);
                // Type "2" treats otherUrl as a local key and passes from along, since some keys
                // behave differently by source.
                skipLocal(context, otherUrl, from, title, url_id);
                break;
            case "3":
                // Type "3" sends otherUrl as the link and mallCode selects which opener handles
                // it; title is only used by the mall codes 0 and 1.
                jumpByMallType(context, mallCode, title, otherUrl);
                break;
            case "4":
                AdvertDetailActivity.startActivity(context, url_title, url_id);
                break;
            case "5":
                WebTActivity.startActivity(context, title, otherUrl);
                break;
            case "6":
                // Type "6" casts context to Activity, so it must be dispatched from an activity;
                // an application context would throw ClassCastException here.
                VideoLauncher.launchVideo((Activity) context, videoUrl);
                break;
            case "7":
                BCWebActivity.startActivity(context, title, otherUrl);
                break;
            default:
                break;
        }
    }

    /**
     * otherUrl为空时按商城类型跳转，否则本地跳转
     */
    public static void jumpWithFallback(Context context, String otherUrl,
                                        int mallCode, String title, String url_id) {
        // With an empty otherUrl, url_id is used as the link: otherUrl "" with mallCode 2 and
        // url_id "x" ends in JdJumper.openJd(context, "x"); otherwise otherUrl is a skipLocal key
        // with from 0.
        if (TextUtils.isEmpty(otherUrl)) {
            jumpByMallType(context, mallCode, title, url_id);
        } else {
            skipLocal(context, otherUrl, 0, title, url_id);
        }
    }

    /**
     * 本地跳转
     */
    public static void skipLocal(final Context context, final String otherUrl, final int from, String title, String url_id) {
        // Keys are matched exactly and case-sensitively; an unrecognised key does nothing, and an
        // empty key is logged and dropped.
        LogUtils.info(LOG_TAG, "skipLocal other_url:" + otherUrl + ",title:" + title + ",url_id:" + url_id);
        if (TextUtils.isEmpty(otherUrl)) {
            LogUtils.e(LOG_TAG, "跳转的other_url为null");
            return;
        }

        // One Intent is shared by the branches that start plain activities, and each sets its
        // class before starting; it is final so the "shop" permission callback can capture it.
        final Intent intent = new Intent();
        switch (otherUrl) {
            case "jdindex":
                context.startActivity(new Intent(context, JdIndexActivity.class));
                break;
            case "guessfav":
                GuessActivity.start(context, title);
                break;
            case "dailytask":
                StatisticsHelper.getInstance().trackEvent(context, "rcrw");
                DailyTaskActivity.start(context);
                break;
            case "invite":
                WebLauncher.openDefaultWebPage(context);
                break;
            case "todaybk":
                BurstActivity.start(context);
                break;
            case "jyhgood":
                JYHDetailActivity.startCommodity(context, url_id);
                break;
            case "jyhshop":
                JYHDetailActivity.startShop(context, url_id);
                break;
            case "pddindex":
                context.startActivity(new Intent(context, PddIndexActivity.class));
                break;
            case "jyhactivity":
                JYHDetailActivity.startPromotion(context, url_id);
                break;
            // Numeric strings "33" to "37" are matched as text alongside the word keys; "36" opens
            // a channel chosen by url_id.
            case "33":
                context.startActivity(new Intent(context, TtIndexActivity.class));
                break;
            case "34":
                context.startActivity(new Intent(context, JxIndexActivity.class));
                break;
            case "35":
                context.startActivity(new Intent(context, TipOffIndexActivity.class));
                break;
            case "36":
                ChannelHelper.getInstance().openChannel(context, url_id);
                break;
            case "37":
                // "37" needs a login token; without one LoginActivity opens with code 3008 instead
                // of the share list.
                if (UserUtil.hasToken()) {
                    intent.setClass(context, ShareListActivity.class);
                    context.startActivity(intent);
                } else {
                    LoginActivity.start(context, 3008);
                }
                break;
            case "9k9":
                BaoYouActivity.start(context, "4");
                break;
            case "jyh":
                intent.setClass(context, JYHActivity.class);
                context.startActivity(intent);
                break;
            case "19k9":
                BaoYouActivity.start(context, "5");
                break;
            case "jrbk":
                CouponChannelActivity.start(context, "实时爆款", "5");
                break;
            case "jrbt":
                CouponChannelActivity.start(context, "今日必推", "4");
                break;
            case "lqrq":
                CouponChannelActivity.start(context, "领券人气", "1");
                break;
            case "shop":
                // "shop" opens only after PermissionHelper grants the TASK entry; the callback
                // clears the helper's listener first, and from 5 skips starting
                // IntegralShopActivity. context must be an Activity for the cast.
                PermissionHelper.getInstance().requestWithTip((Activity) context, PermissionEntryEnum.TASK, new OnGrantedPermissionListener() {
                    @Override
                    public void onGrantedPermissionListener() {
                        PermissionHelper.getInstance().setListener(null);
                        if (from != 5) {
                            intent.setClass(context, IntegralShopActivity.class);
                            context.startActivity(intent);
                        }
                    }
                });
                break;
            case "sign":
                // The sign-in screen is not started when from is 2.
                if (from != 2) {
                    intent.setClass(context, SignInNewActivity.class);
                    context.startActivity(intent);
                }
                break;
            case "wall":
                LogUtils.info(LOG_TAG, "积分墙功能不可用");
                break;
            case "xlbk":
                CouponChannelActivity.start(context, "销量爆款", "2");
                break;
            case "gzhtg":
                CouponChannelActivity.start(context, "高转化推广", "3");
                break;
            case "order":
                // AppConfig.REQUEST_CODE_A is set from the source even when the user is logged in:
                // from 1 gives 3003, from 2 gives 4003, anything else 1001. Without a token a
                // plain LoginActivity intent is started with no code argument.
                if (from == 1) {
                    AppConfig.REQUEST_CODE_A = 3003;
                } else if (from == 2) {
                    AppConfig.REQUEST_CODE_A = 4003;
                } else {
                    AppConfig.REQUEST_CODE_A = 1001;
                }
                if (UserUtil.hasToken()) {
                    WebTActivity.startActivity(context, context.getResources().getString(R.string.placedraw_title), UrlConfig.getInstance().getOrderHomeUrl());
                } else {
                    intent.setClass(context, LoginActivity.class);
                    context.startActivity(intent);
                }
                break;
            case "shake":
                // Same pattern with other codes, and here the chosen code is passed to
                // LoginActivity.start; from 2 without a token calls LoginActivity.start(context,
                // 2005).
                if (from == 1) {
                    AppConfig.REQUEST_CODE_A = 2001;
                } else if (from == 2) {
                    AppConfig.REQUEST_CODE_A = 2005;
                } else {
                    AppConfig.REQUEST_CODE_A = 1001;
                }
                if (UserUtil.hasToken()) {
                    intent.setClass(context, ShakeActivity.class);
                    context.startActivity(intent);
                } else {
                    LoginActivity.start(context, AppConfig.REQUEST_CODE_A);
                }
                break;
            case "sharerecommend":
                ShareRecommendActivity.start(context);
                break;
            case "appindex":
                // 来源为1、2、3、4时不跳转首页
                if (from != 1
                        && from != 2
                        && from != 3
                        && from != 4) {
                    // Posts MainTabEnum.HOME on the default EventBus and then starts
                    // MainNewActivity; sources 0 and 5 reach here, while 1 to 4 do nothing.
                    EventBus.getDefault().post(MainTabEnum.HOME);
                    Intent indexIntent = new Intent(context, MainNewActivity.class);
                    context.startActivity(indexIntent);
                }
                break;
            case "suningindex":
                context.startActivity(new Intent(context, SuningIndexActivity.class));
                break;
            case "vipindex":
                context.startActivity(new Intent(context, WphIndexActivity.class));
                break;
            case "couponindex":
                intent.setClass(context, CouponActivity.class);
                context.startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 个人中心快捷入口
     */
    public static void handleMineShortCut(final Context context, MineShortCutInfo detail) {
        // detail must not be null, unlike jumpMineShortCut, because getOther_url is read at once.
        // Named keys record a statistics event and open a page, and most of them require login;
        // any other key goes to jumpMineShortCut.
        if ("ordershare".equals(detail.getOther_url())) {
            StatisticsHelper.getInstance().onEvent("wd_fxzsy");
            if (UserUtil.hasToken()) {
                WebTActivity.startActivity(context, context.getResources().getString(R.string.title_activity_making_share), UrlConfig.getInstance().getShareHomeUrl());
            } else {
                LoginActivity.start(context, 3004);
            }
        } else if ("ordermaking".equals(detail.getOther_url())) {
            StatisticsHelper.getInstance().onEvent("wd_tgzsy");
            if (UserUtil.hasToken()) {
                WebTActivity.startActivity(context, context.getResources().getString(R.string.title_activity_making), UrlConfig.getInstance().getMakingInexHomeUrl());
            } else {
                LoginActivity.start(context, 3005);
            }
        } else if ("order".equals(detail.getOther_url())) {
            StatisticsHelper.getInstance().trackEvent(context, "wd_xiadcjfb");
            // The shared StateFlag.enabled is cleared before the order page or login opens.
            StateFlag.enabled = false;
            if (UserUtil.hasToken()) {
                WebTActivity.startActivity(context, context.getResources().getString(R.string.placedraw_title), UrlConfig.getInstance().getOrderHomeUrl());
            } else {
                LoginActivity.start(context, 3003);
            }
        } else if ("task".equals(detail.getOther_url())) {
            StatisticsHelper.getInstance().trackEvent(context, "wd_renwu");
            // After the permission grant, the steps run in order: network check, clearing
            // StateFlag.enabled, token check, then loadItemControl decides which task screen to
            // open.
            PermissionHelper.getInstance().requestWithTip((Activity) context, PermissionEntryEnum.TASK, new OnGrantedPermissionListener() {
                @Override
                public void onGrantedPermissionListener() {
                    PermissionHelper.getInstance().setListener(null);
                    if (!isNetworkConnected()) {
                        ToastUtil.showToastRes(R.string.network_bad);
                        return;
                    }
                    StateFlag.enabled = false;
                    if (!UserUtil.hasToken()) {
                        LoginActivity.start(context, 1001);
                        return;
                    }
                    ReqHelper.getInstance().loadItemControl("http://protocol//littletask", new ItemCallback() {
                        @Override
                        public void hide() {
                            LogUtils.info(LOG_TAG, "loadItemControl hide ");
                            TaskActivity.startTaskNoSmallActivity(context);
                        }

                        @Override
                        public void show(ItemControlDetailInfos items) {
                            LogUtils.info(LOG_TAG, "loadItemControl show ");
                            // Traced: channel "vivo_local" with FeatureSwitches.isVivoChannelShown
                            // false opens startTaskNoSmallActivity; any other channel opens
                            // startTaskActivity; the hide callback always opens the no-small
                            // variant.
                            if (CommonUtil.isVivoLocal()) {
                                if (FeatureSwitches.isVivoChannelShown()) {
                                    TaskActivity.startTaskActivity(context);
                                } else {
                                    TaskActivity.startTaskNoSmallActivity(context);
                                }
                            } else {
                                TaskActivity.startTaskActivity(context);
                            }
                        }
                    });
                }
            });
        } else if ("readindex".equals(detail.getOther_url())) {
            StateFlag.enabled = false;
            StatisticsHelper.getInstance().trackEvent(context, "wd_ckbaoliao");
            ReadingArticlesActivity.start(context);
        } else if ("myfriend".equals(detail.getOther_url())) {
            StatisticsHelper.getInstance().onEvent("wd_friend");
            if (UserUtil.hasToken()) {
                WebNoTitleActivity.startActivity(context, "", detail.getUrl());
            } else {
                // Without a token, the friend URL is stored under "cache_wd_friend" before the
                // login screen opens.
                PreferenceStore.putString("cache_wd_friend", detail.getUrl());
                LoginActivity.start(context, 3007);
            }
        } else if ("rank".equals(detail.getOther_url())) {
            StatisticsHelper.getInstance().onEvent("wd_paihangbang");
            // An empty rank URL records the event but opens nothing.
            if (TextUtils.isEmpty(detail.getUrl())) {
                return;
            }
            WebNoTitleActivity.startActivity(context, "", detail.getUrl());
        } else {
            // Navigation starts before the event switch runs; for type "2" getOther_url must not
            // be null, because this String switch would throw on null.
            jumpMineShortCut(context, detail);
            if ("2".equals(detail.getType())) {
                switch (detail.getOther_url()) {
                    case "invite": {
                        StatisticsHelper.getInstance().onEvent("wd_yaoqfriend");
                        break;
                    }
                    case "37": {
                        StatisticsHelper.getInstance().onEvent("wd_ShareList");
                        break;
                    }
                    case "sign": {
                        StatisticsHelper.getInstance().onEvent("wd_qd");
                        break;
                    }
                    case "shake": {
                        StatisticsHelper.getInstance().onEvent("wd_yaojiang");
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
        }
    }

    /**
     * 按商城类型打开链接
     */
    public static void jumpByMallType(Context context, int mallCode, String title, String url) {
        // Codes 0 and 1 both go to ShowUtil with an Activity cast. Codes 2 to 6 go to the jumper
        // singletons, with JdJumper serving both 2 (openJd) and 6 (openJx). Any other code is
        // ignored.
        switch (mallCode) {
            case 0:
            case 1:
                ShowUtil.openUrlWithFlag((Activity) context, title, url, false);
                break;
            case 2:
                JdJumper.getInstance().openJd(context, url);
                break;
            case 3:
                PddJumper.getInstance().openPdd(context, url);
                break;
            case 4:
                SuningJumper.getInstance().openSuning(context, url);
                break;
            case 5:
                WphJumper.getInstance().openWph(context, url);
                break;
            case 6:
                JdJumper.getInstance().openJx(context, url);
                break;
            default:
                break;
        }
    }

    /**
     * 只处理type为2和3的跳转
     */
    public static void dispatchLocalOrUrlJump(Context context, String type, String title, String url_title, String url_id, String otherUrl, String videoUrl, int from, int mallCode) {
        // Logs every argument, then dispatches only types "2" and "3"; all other types are dropped
        // after the log, and only type "3" is gated by browse mode.
        LogUtils.info(LOG_TAG, "type:" + type + ",title:" + title + ",url_title：" + url_title + "，url_id：" + url_id
                + "，other_url：" + otherUrl + "，video_url：" + videoUrl + "，mall_type：" + mallCode);
        if ("3".equals(type) || "2".equals(type)) {
            if ("3".equals(type) && PreferenceStore.getBoolean(AppConfig.APP_BROWSE_MODE, false)) {
                BrowserTipDialog.showFirstTip(context);
                return;
            }
            dispatchJump(context, type, title, url_title, url_id, otherUrl, videoUrl, from, mallCode);
        }
    }

    /**
     * 个人中心快捷入口（第二层）
     */
    public static void jumpMineShortCut(Context context, MineShortCutInfo detail) {
        // Null-safe variant that forwards other_url as the key with from 0, so source-dependent
        // branches use their default path.
        if (detail == null) {
            return;
        }
        if ("3".equals(detail.getType())) {
            if (PreferenceStore.getBoolean(AppConfig.APP_BROWSE_MODE, false)) {
                BrowserTipDialog.showFirstTip(context);
                return;
            }
        }
        dispatchJump(context, detail.getType(), detail.getTitle(), detail.getUrl_title(), detail.getUrl_id(), detail.getOther_url(), "", 0, detail.getMall_type());
    }

    /**
     * The only bean handler that forwards the caller's from; for example, from 5 with other_url
     * "shop" still requests the permission but doesn't open the shop.
     */
    public static void handleInnerAd(Context context, InnerADDetails.InnerADDetailInfos detail, int from) {
        if (detail == null) {
            return;
        }
        if ("3".equals(detail.getType())) {
            if (PreferenceStore.getBoolean(AppConfig.APP_BROWSE_MODE, false)) {
                BrowserTipDialog.showFirstTip(context);
                return;
            }
        }
        dispatchJump(context, detail.getType(), detail.getTitle(), detail.getUrl_title(), detail.getUrl_id(), detail.getOther_url(), detail.getVideo_url(), from, detail.getMall_type());
    }

    /**
     * 分享到微信
     */
    public static void shareToWeChat(String shareContentToast) {
        // Delegates to shareToApp with code "5".
        shareToApp("5", shareContentToast);
    }

    /**
     * 判断是否安装了指定的app
     *
     * @param context     上下文
     * @param packageName 包名
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        // An empty name returns false without querying PackageManager; any exception from
        // getPackageInfo, including NameNotFoundException, leaves pInfo null and yields false.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        PackageInfo pInfo = null;
        try {
            pInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
        }
        if (pInfo != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 首页的banner跳转:使用的是other_url
     */
    public static void handleFirstIndexBanner(Context context, FirstIndexBannerInfo banner) {
        // The type is always "2", so local_url is a skipLocal key and local_id its url_id; the
        // browse-mode gate is not needed because type "3" can't occur here.
        if (banner == null) {
            return;
        }
        dispatchJump(context, "2", "", "", banner.getLocal_id(), banner.getLocal_url(), "", 0, banner.getMall_type());
    }

    /**
     * 确保文件夹已经存在
     */
    public static void ensureDir(String dirPath) {
        // mkdirs also creates missing parent directories; its result is not checked.
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }

    }

    /**
     * 删除此文件夹和文件夹里面的所有文件
     */
    public static void deleteRecursively(File file) {
        //如果是文件则删除返回
        if (file.isFile()) {
            // Plain files are deleted directly; a path that doesn't exist is neither file nor
            // directory, so nothing happens.
            file.delete();
            return;
        }
        //如果是文件夹
        if (file.isDirectory()) {
            // listFiles returns null on an I/O error, which is handled like an empty folder;
            // otherwise children are removed depth-first, so the folder is empty when it is
            // deleted.
            File[] files = file.listFiles();
            if (files == null || files.length == 0) {
                //如果文件夹是空的,删除这个文件夹
                file.delete();
            } else {
                //否则把文件夹里面的文件全部删除之后才删除当前文件夹
                for (int i = 0; i < files.length; i++) {
                    deleteRecursively(files[i]);
                }
                //删除这个空文件夹
                file.delete();
            }
        }

    }

    /**
     * 判断外存是否挂载且可用空间不少于20KB，不满足时给出提示
     *
     * @return boolean(true or false)
     */
    public static boolean hasEnoughSdCardSpace() {
        // Traced: block size 4096 with 3 free blocks gives 12288 / 1024 = 12 KB, below 20, so a
        // capacity toast shows and false is returned; 5 blocks give 20 KB and true. The multiply
        // is done in long, and any Throwable returns false.
        boolean hasEnough = false;
        try {
            final String sdcardStat = Environment.getExternalStorageState();
            boolean rightPermission = sdcardStat.equals(Environment.MEDIA_MOUNTED);
            if (rightPermission) {
                File sdcardPathDir = Environment.getExternalStorageDirectory();
                StatFs sf = new StatFs(sdcardPathDir.getPath());
                long blockSize = (long) sf.getBlockSize();
                long availableBlocks = (long) sf.getAvailableBlocks();
                long freeBlockSize = availableBlocks * blockSize / 1024; // 单位为KB
                LogUtils.info(LOG_TAG, "freeBlockSize:" + freeBlockSize);
                if (freeBlockSize >= 20) {
                    hasEnough = true;
                } else {
                    ToastUtil.showToastRes(R.string.sd_capacity_full);
                }
            } else {
                ToastUtil.showToastRes(R.string.sd_not_exit);
            }
        } catch (final Throwable t) {
        }

        return hasEnough;
    }

    /**
     * 获取当前日期，格式为yyyy-MM-dd
     */
    public static String getCurrentDate() {
        // A new SimpleDateFormat per call avoids sharing an instance, since SimpleDateFormat isn't
        // thread-safe; the result is a four-digit year, month and day joined by hyphens.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String stringDate = dateFormat.format(new Date(System.currentTimeMillis()));
        return stringDate;
    }

    /**
     * 缓存邀请渠道
     */
    public static void cacheInviteCode(Context context) {

        // The context parameter is unused; the value is read from the channel data via
        // BaseApp.context, logged and written to preferences.
        String invite_code = ChannelReader.getValue(BaseApp.context, "invitecode");
        LogUtils.info(LOG_TAG, "邀请码:" + invite_code);
        PreferenceStore.putString("", invite_code);

    }


    /**
     * 获取manifest中配置的meta-data值
     */
    public static String getMetaData(String key) {
        // Returns "" when the app info lookup fails or the manifest has no meta-data bundle, and
        // null when the bundle lacks the key, because Bundle.getString returns null for a missing
        // key.
        Context context = BaseApp.context;
        ApplicationInfo ai = null;
        try {
            ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (ai != null) {
            if (ai.metaData != null) {
                String channelName = ai.metaData.getString(key);
                LogUtils.info(LOG_TAG, " key == " + channelName);
                return channelName;
            }
        }
        return "";
    }


    /**
     * 返回值为file的大小（字节）
     */
    public static long getDirSize(File file) {
        // Recursively sums file lengths; directories add nothing themselves, and a missing path is
        // not a file and lists null, so it counts as 0.
        if (file.isFile()) {
            return file.length();
        }
        File[] fl = file.listFiles();
        long size = 0L;
        if (fl != null) {
            for (File f : fl) {
                size += getDirSize(f);
            }
        }
        return size;
    }


    /**
     * 用于更新个人中心条目
     *
     * @param context        上下文
     * @param prefKey        须处理的数据的key
     * @param number         要加或减的数字
     * @param isAddOrSubtrac true表示加，false表示减
     * @return 更新后的数字
     */
    public static String adjustStoredNumber(Context context, String prefKey, String number, boolean isAddOrSubtrac) {
        // Traced: stored "5" and number "2" give "7" when adding and "3" when subtracting, and the
        // result is saved and returned. A non-numeric stored value or number throws
        // NumberFormatException, and the unchanged stored value is returned. context is unused.
        String resultStr; // 加或减的结果数
        try {
            if (isAddOrSubtrac) {
                resultStr = String.valueOf(Integer.parseInt(PreferenceStore.getString(prefKey, "0")) + Integer.parseInt(number));
            } else {
                resultStr = String.valueOf(Integer.parseInt(PreferenceStore.getString(prefKey, "0")) - Integer.parseInt(number));
            }
            PreferenceStore.putString(prefKey, resultStr);
            return resultStr;
        } catch (Exception e) {// 异常不做处理只返回存储的值
            return PreferenceStore.getString(prefKey, "0");
        }
    }

    /**
     * 判断是否有网络连接
     */
    public static boolean isNetworkConnected() {
        // Both the manager and the active network are null-checked; a missing active network
        // counts as offline.
        ConnectivityManager mConnectivityManager = (ConnectivityManager) BaseApp.context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (mConnectivityManager != null) {
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isConnected();
            }
        }
        return false;
    }

    /**
     * 判断移动数据是否连接
     */

    public static boolean isMobileConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) BaseApp.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // "Mobile" here means any connected active network that is not WiFi, so a connected
        // non-WiFi network of another type also returns true.
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.getState() == NetworkInfo.State.CONNECTED) {
            return activeNetworkInfo.getType() != ConnectivityManager.TYPE_WIFI;
        }
        return false;
    }

    /**
     * 判断是否是vivo_local渠道
     */
    public static boolean isVivoLocal() {
        // Compares the constant against the channel, so a null channel name just gives false.
        if ("vivo_local".equals(CommonUtil.getChannelName())) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否是yaoq_local渠道
     */
    public static boolean isYaoqLocal() {
        if ("yaoq_local".equals(CommonUtil.getChannelName())) {
            return true;
        }
        return false;
    }

    /**
     * 获取产品渠道
     * */
    public static String getChannelName() {
        // The channel comes from the ChannelProvider singleton, not from getMetaData.
        return ChannelProvider.getInstance().getChannel();
    }

    /**
     * Height in pixels from the application's display metrics.
     */
    public static int getScreenHeight() {
        return BaseApp.context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 获取屏幕宽度（像素）
     *
     * @return 屏幕宽度
     */
    public static int getScreenWidth() {
        return BaseApp.context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Levels 2 to 18 map to their own drawable; every other value, including 1, 0, negatives and
     * 19, falls to lv1.
     */
    public static int getLevelDrawable(int level) {
        switch (level) {
            case 2: {
                return R.drawable.lv2;
            }

            case 3: {
                return R.drawable.lv3;
            }
            case 4: {
                return R.drawable.lv4;
            }
            case 5: {
                return R.drawable.lv5;
            }
            case 6: {
                return R.drawable.lv6;
            }
            case 7: {
                return R.drawable.lv7;
            }
            case 8: {
                return R.drawable.lv8;
            }
            case 9: {
                return R.drawable.lv9;
            }
            case 10: {
                return R.drawable.lv10;
            }
            case 11: {
                return R.drawable.lv11;
            }
            case 12: {
                return R.drawable.lv12;
            }
            case 13: {
                return R.drawable.lv13;
            }
            case 14: {
                return R.drawable.lv14;
            }
            case 15: {
                return R.drawable.lv15;
            }
            case 16: {
                return R.drawable.lv16;
            }
            case 17: {
                return R.drawable.lv17;
            }
            case 18: {
                return R.drawable.lv18;
            }
            default: {
                return R.drawable.lv1;
            }
        }
    }

    /**
     * 处理首页banner的跳转
     */
    public static void handleIndexBanner(Context context, IndexBannerDetails.IndexBannerDetailInfos indexBannerDetailInfos) {
        // Same routing as handleFirstIndexBanner for a different bean: type "2" with local_url as
        // the skipLocal key.
        if (indexBannerDetailInfos == null) {
            return;
        }
        dispatchJump(context, "2", "", "", indexBannerDetailInfos.getLocal_id(), indexBannerDetailInfos.getLocal_url(), "", 0, indexBannerDetailInfos.getMall_type());
    }

    /**
     * 判断指定的文件路径是否存在
     *
     * @param path 文件路径
     * @return boolean true是存在，false是不存在
     */
    public static boolean fileExists(String path) {
        // Also true for an existing directory, since only File.exists is checked.
        File file = new File(path);
        return file.exists();
    }

    /**
     * Uses the application context, while the two isTaobao checks below use the caller's context.
     */
    public static boolean isJdInstalled() {
        return CommonUtil.isAppInstalled(BaseApp.context, "com.jingdong.app.mall");
    }

    public static boolean isTaobaoInstalled(Context context) {
        return CommonUtil.isAppInstalled(context, "com.taobao.taobao");
    }

    public static boolean isTaobaoLiteInstalled(Context context) {
        return CommonUtil.isAppInstalled(context, "com.taobao.litetao");
    }

    /**
     * Like isJdInstalled, this reads through BaseApp.context rather than a passed context.
     */
    public static boolean isWeChatInstalled() {
        return CommonUtil.isAppInstalled(BaseApp.context, "com.tencent.mm");
    }

    /**
     * Same result as isNetworkConnected.
     */
    public static boolean isNetworkAvailable() {
        return isNetworkConnected();
    }

    /**
     * Delegates through isTaobaoInstalled to the same package lookup.
     */
    public static boolean isTbInstalled(Context context) {
        return isTaobaoInstalled(context);
    }

    /**
     * 受限模式：vivo_local渠道包只开放部分功能
     */
    public static boolean isLimitedMode() {
        // Limited mode is exactly the vivo_local channel test.
        return isVivoLocal();
    }

    /**
     * Returns the same date-only string as getCurrentDate, with no time of day.
     */
    public static String getNowTime() {
        return getCurrentDate();
    }

    /**
     * Forwards unchanged to adjustStoredNumber; isAdd true adds and false subtracts.
     */
    public static String saveValue(Context context, String prefKey, String number, boolean isAdd) {
        return adjustStoredNumber(context, prefKey, number, isAdd);
    }

    /**
     * Identical to saveValue; both forward the same arguments to adjustStoredNumber.
     */
    public static String increaseValue(Context context, String prefKey, String number, boolean isAdd) {
        return adjustStoredNumber(context, prefKey, number, isAdd);
    }

    /**
     * Forwards to handleInnerAd, so the null check and browse-mode gate still apply.
     */
    public static void openInnerAd(Context context, InnerADDetails.InnerADDetailInfos detail, int from) {
        handleInnerAd(context, detail, from);
    }

    /**
     * Logs type and other_url and then calls dispatchJump directly, so no browse-mode gate is
     * applied for type "3".
     */
    public static void logAndDispatch(Context context, String type, String title, String url_title, String url_id, String otherUrl, String videoUrl, int from, int mallCode) {
        LogUtils.info(LOG_TAG, "dispatch type:" + type + ",other_url:" + otherUrl);
        dispatchJump(context, type, title, url_title, url_id, otherUrl, videoUrl, from, mallCode);
    }

    /**
     * 打开链接：otherUrl为空时按商城类型打开url_id，否则本地跳转
     */
    public static void openLink(Context context, String otherUrl, int mallCode, String title, String url_id) {
        // Same routing as jumpWithFallback: with an empty otherUrl, url_id becomes the mall link.
        jumpWithFallback(context, otherUrl, mallCode, title, url_id);
    }

    /**
     * Identical to openLink; both forward to jumpWithFallback.
     */
    public static void openUrl(Context context, String otherUrl, int mallCode, String title, String url_id) {
        jumpWithFallback(context, otherUrl, mallCode, title, url_id);
    }
}
