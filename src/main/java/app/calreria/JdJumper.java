package app.calreria;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import app.util.CommonUtil;
import app.util.LogUtils;
import app.util.PreferenceStore;

import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.helper.MiniProgramLauncher;

/**
 * 京东 / 京喜跳转：京喜小程序（服务端要求且装了微信）> 京喜 App > 京东 App > 内置网页。
 */
public class JdJumper {
    public final String tag = getClass().getSimpleName();
    public static volatile JdJumper instance;

    public static JdJumper getInstance() {
        if (instance == null) {
            synchronized (JdJumper.class) {
                if (instance == null) {
                    instance = new JdJumper();
                }
            }
        }
        return instance;
    }

    /** The JD link SDK is not part of this build: links open through the apps or the web page. */
    public void initSdk(Application application) {
        LogUtils.log(tag, "initSdk: links open through the JD apps or the web page");
    }

    /** 京喜特价: used for Jingxi links when "goto_jxlite_app" is 1. */
    public boolean isJdLiteInstalled() {
        return ShopAppLauncher.isInstalled(ShopAppLauncher.PKG_JD_LITE);
    }

    public void openJd(Context context, String url) {
        if (!ShopAppLauncher.openInApp(context, ShopAppLauncher.PKG_JD, url)) {
            ShopAppLauncher.openWeb(context, url);
        }
    }

    public void openJx(Context context, String url) {
        if (openJxApp(context, url) || ShopAppLauncher.openInApp(context, ShopAppLauncher.PKG_JD, url)) {
            return;
        }
        ShopAppLauncher.openWeb(context, url);
    }

    public void openJdWithToast(Context context, String url) {
        showJdUninstallToast();
        openJd(context, url);
    }

    public void openJxWithToast(Context context, String url) {
        showJxUninstallToast();
        openJx(context, url);
    }

    public void openJdGoods(Context context, String url) {
        openJd(context, url);
    }

    public void openCommodity(Context context, CommodityInfo info, String jxSchemeUrl, String wxJxUsername, String wxJxPath) {
        openUrl(context, info.getPro_url(), jxSchemeUrl, wxJxUsername, wxJxPath, 0);
    }

    /**
     * isJumpWx 1 opens the Jingxi mini program in WeChat when the server named one and WeChat is
     * there. Otherwise a Jingxi scheme link goes to the Jingxi app, then the JD app takes the
     * link, and the web page is the last resort.
     */
    public void openUrl(Context context, String proUrl, String jxSchemeUrl, String wxJxUsername, String wxJxPath, int isJumpWx) {
        if (isJumpWx == 1 && !TextUtils.isEmpty(wxJxUsername) && CommonUtil.isWeChatInstalled()) {
            MiniProgramLauncher.getInstance().launch(wxJxUsername, wxJxPath);
            return;
        }
        if (!TextUtils.isEmpty(jxSchemeUrl) && openJxApp(context, jxSchemeUrl)) {
            return;
        }
        openJd(context, proUrl);
    }

    public final boolean openJxApp(Context context, String url) {
        if (url != null && !url.startsWith("http")) {
            return ShopAppLauncher.openScheme(context, url);
        }
        if (PreferenceStore.getInt("goto_jxlite_app", 0) == 1 && ShopAppLauncher.openInApp(context, ShopAppLauncher.PKG_JD_LITE, url)) {
            return true;
        }
        return ShopAppLauncher.openInApp(context, ShopAppLauncher.PKG_JX, url);
    }

    public void showJdUninstallToast() {
        ShopAppLauncher.showUninstallToast(ShopAppLauncher.PKG_JD, "京东");
    }

    public void showJxUninstallToast() {
        // The JD app takes Jingxi links too, so the tip shows only when neither app is there.
        if (!ShopAppLauncher.isInstalled(ShopAppLauncher.PKG_JD)) {
            ShopAppLauncher.showUninstallToast(ShopAppLauncher.PKG_JX, "京喜");
        }
    }
}
