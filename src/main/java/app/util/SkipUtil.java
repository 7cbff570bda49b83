/*
 * Routes a navigation request to a web page, a JD or PDD jump, or a generic link opener, based on
 * two string codes. Callers go through showSkipDialog (via skipWithDialog, skipBanner or skipNav).
 * That method first checks the stored browse-mode flag, then may show a one-time tip dialog, and
 * only then calls dispatchSkip. skipTo skips the dialog step and dispatches directly.
 */
package app.util;

import app.util.ShowUtil;

import app.util.CommonUtil;

import app.util.PreferenceStore;

import app.util.LogUtils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.base.dialog.TipDialog;
import com.lorvitix.activity.WebTActivity;
import com.lorvitix.dialog.BrowserTipDialog;

import app.config2.AppConfig;
import app.calreria.JdJumper;
import app.calreria.LinkRouter;
import app.calreria.PddJumper;
import app.calreria.UrlRouter;

/**
 * 跳转工具类
 * 根据唤起类型和链接类型确定如何跳转
 * 有弹出信息时先弹出提示框，处理知道了按钮和不再提醒按钮
 */
public class SkipUtil
{

    public static final String TAG = "SkipUtil";

    /**
     * 直接跳转到
     *
     * @param evoke    唤起类型
     * @param urlType  打开链接的方式
     * @param url      打开的链接或者是名字
     * @param title    标题
     * @param popInfo  弹出信息
     * @param position 位置
     */
    public static void dispatchSkip(Context context, String evoke, String urlType, String url,
                                    String title, String popInfo, int position)
    {

        // Switching on a String throws NullPointerException when urlType is null.
        switch (urlType)
        {
            // For urlType "1", the evoke code picks the target, and the title is used only by the
            // in-app web page case.
            case "1":
                switch (evoke)
                {
                    case "0":
                    case "2":
                        WebTActivity.startActivity(context, title, url);
                        break;
                    case "1":
                        JdJumper.getInstance().openJdWithToast(context, url);
                        break;
                    case "3":
                        UrlRouter.getInstance().open(context, url);
                        break;
                    case "4":
                        LinkRouter.getInstance().open(context, url);
                        break;
                    case "5":
                    case "7":
                        // Requires an Activity context, or the cast throws.
                        ShowUtil.openWebPage((Activity) context, "", url);
                        break;
                    case "6":
                        JdJumper.getInstance().openJxWithToast(context, url);
                        break;
                    // An unknown evoke code under urlType "1" opens nothing.
                    default:
                        break;
                }
                break;
            case "2":
                // urlType "2" ignores evoke and hands the URL straight to WebLauncher, again
                // needing an Activity.
                WebLauncher.open((Activity) context, url);
                break;
            case "3":
                PddJumper.getInstance().requestAndOpen(context, url);
                break;
            case "4":
                // An urlType outside "1" to "4" matches no case, so nothing is opened.
                CommonUtil.openLink(context, url, 0, title, "");
                break;
        }
    }

    /**
     * 跳转出现弹出框
     *
     * @param evoke    唤起类型
     * @param urlType  打开链接的方式
     * @param url      打开的链接或者是名字
     * @param title    标题
     * @param popInfo  弹出信息
     * @param position 位置
     */
    public static void showSkipDialog(final Context context, final String evoke, final String urlType,
                                      final String url, final String title, final String popInfo, final int position)
    {
        LogUtils.log(TAG, "evoke：" + evoke + ",url_type：" + urlType + ",url:" + url + ",title:" + title + ",pop_info:" + popInfo);

        // When browse mode is on, only BrowserTipDialog's first tip is shown and no navigation
        // happens at all.
        boolean isBrowser = PreferenceStore.getBoolean(AppConfig.APP_BROWSE_MODE, false);
        if (isBrowser)
        {
            BrowserTipDialog.showFirstTip(context);
        } else
        {
            if (!TextUtils.isEmpty(popInfo))
            {
                // The suppression key joins evoke, urlType and position; for example evoke "1",
                // urlType "2", position 3 gives "dialog_123". A stored 0 (or no value) means the
                // user has not chosen to stop seeing the tip.
                if (PreferenceStore.getInt("dialog_" + evoke + urlType + position, 0) == 0)
                {
                    final TipDialog tipDialog = new TipDialog(context);
                    tipDialog.setTitle("一折特卖温馨提示").setBoldTitle(true).setTitleSize(17.0F)
                            .setContent(popInfo).setConfirmText("知道了")
                            .setCancelText("不再提醒")
                            .setConfirmListener(new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View v)
                                {
                                    // "知道了" navigates without storing anything, so the same tip
                                    // appears again on the next call.
                                    tipDialog.dismiss();
                                    skipTo(context, evoke, urlType, url, title, popInfo, position);
                                }
                            }).setCancelListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            tipDialog.dismiss();

                            // "不再提醒" stores 1 under the key before navigating, so later calls with
                            // the same key go straight to dispatchSkip.
                            PreferenceStore.putInt("dialog_" + evoke + urlType + position, 1);
                            skipTo(context, evoke, urlType, url, title, popInfo, position);
                        }
                    }).show();
                } else
                {
                    dispatchSkip(context, evoke, urlType, url, title, popInfo, position);
                }
            } else
            {
                // With no pop-up text there is nothing to confirm, so navigation happens
                // immediately.
                dispatchSkip(context, evoke, urlType, url, title, popInfo, position);
            }
        }
    }

    /**
     * 直接跳转到
     *
     * @param evoke    唤起类型
     * @param urlType  打开链接的方式
     * @param url      打开的链接或者是名字
     * @param title    标题
     * @param popInfo  弹出信息
     * @param position 位置
     */
    public static void skipTo(Context context, String evoke, String urlType,
                              final String url, String title, String popInfo, int position)
    {
        // Goes straight to dispatchSkip, bypassing both the browse-mode check and the tip dialog.
        dispatchSkip(context, evoke, urlType, url, title, popInfo, position);
    }

    public static void skipWithDialog(Context context, String evoke, String urlType,
                                      final String url, final String title, String popInfo, int position)
    {
        // Takes the full path: browse-mode check, optional tip dialog, then dispatch.
        showSkipDialog(context, evoke, urlType, url, title, popInfo, position);
    }

    public static void skipBanner(Context context, String evoke, String urlType, String url, String title, String popInfo, int position) {
        skipWithDialog(context, evoke, urlType, url, title, popInfo, position);
    }

    public static void skipNav(Context context, String evoke, String urlType, String url, String title, String popInfo, int position) {
        skipWithDialog(context, evoke, urlType, url, title, popInfo, position);
    }
}
