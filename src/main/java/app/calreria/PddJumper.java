/*
 * Opens Pinduoduo links through ShopAppLauncher in a fixed fallback order: the server's scheme
 * link (only when the Pinduoduo app is installed), then the plain link inside the Pinduoduo app,
 * then the built-in web page. requestAndOpen first fetches both links by code through ReqHelper
 * and then takes the same path. The class also gates the price tip dialog on a stored preference
 * and shows a toast when the app is missing.
 */
package app.calreria;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import app.util.LogUtils;
import app.util.PreferenceStore;

import com.lorvitix.common.bean.GoodsLinkData;
import com.lorvitix.common.dialog.PddPriceDialog;
import com.lorvitix.common.interfaces.OnRespListener;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.helper.ReqHelper;

/**
 * 拼多多跳转：服务端给的 schema 链接交给拼多多 App，否则链接交给拼多多 App，都不行时打开内置网页。
 */
public class PddJumper {
    public final String tag = getClass().getSimpleName();
    /**
     * volatile so the double-checked locking in getInstance never hands another thread a
     * half-built instance.
     */
    public static volatile PddJumper instance;

    public static PddJumper getInstance() {
        if (instance == null) {
            synchronized (PddJumper.class) {
                if (instance == null) {
                    instance = new PddJumper();
                }
            }
        }
        return instance;
    }

    /** The Jinbao (Pinduoduo affiliate) SDK is not part of this build. */
    public void initJinbao(Application application) {
        LogUtils.log(tag, "initJinbao: links open through the Pinduoduo app or the web page");
    }

    public void openPdd(Context context, String url) {
        // openInApp returns false for an empty link, a missing app or a failed start; openWeb then
        // does nothing for an empty link.
        if (!ShopAppLauncher.openInApp(context, ShopAppLauncher.PKG_PDD, url)) {
            ShopAppLauncher.openWeb(context, url);
        }
    }

    public void openPddLink(Context context, String proUrl, String schemaUrl) {
        if (ShopAppLauncher.isInstalled(ShopAppLauncher.PKG_PDD) && ShopAppLauncher.openScheme(context, schemaUrl)) {
            return;
        }
        openPdd(context, proUrl);
    }

    public void openPddCommodity(Context context, CommodityInfo info) {
        openPddLink(context, info.getPro_url(), info.getSchema_url());
    }

    /** Asks the server for the link behind a jump code, then opens it. */
    public void requestAndOpen(final Context context, String code) {
        ReqHelper.getInstance().getPddLinkByCode(context, code, new OnRespListener<GoodsLinkData>() {
            @Override
            public void onSuccess(GoodsLinkData data) {
                // The response can arrive after the screen closed, so a finishing Activity gets no
                // jump; a non-Activity context is not checked this way.
                if (data == null || context instanceof Activity && ((Activity) context).isFinishing()) {
                    return;
                }
                openPddLink(context, data.getPro_url(), data.getSchema_url());
            }
        });
    }

    /** The price tip, unless the user chose "不再提醒" (stored as pdd_tip_dialog_remind false). */
    public void showPriceDialog(Activity activity) {
        // Defaults to true, so the dialog shows until the preference is stored as false.
        if (PreferenceStore.getBoolean("pdd_tip_dialog_remind", true)) {
            new PddPriceDialog(activity).showPriceTip();
        }
    }

    public void showPddUninstallToast() {
        ShopAppLauncher.showUninstallToast(ShopAppLauncher.PKG_PDD, "拼多多");
    }
}
