/*
 * Routes Vipshop links the same way as the Suning router: a scheme link to the app that claims it
 * when the Vipshop app is installed, else WphJumper opens the plain link in the Vipshop app or the
 * built-in web page.
 */
package app.calreria;

import android.content.Context;

import com.lorvitix.entity.CommodityInfo;

/**
 * 唯品会跳转：schema 链接或链接交给唯品会 App，没装时打开内置网页。
 */
public class UrlRouter {
    public static volatile UrlRouter instance;

    public static UrlRouter getInstance() {
        if (instance == null) {
            synchronized (UrlRouter.class) {
                if (instance == null) {
                    instance = new UrlRouter();
                }
            }
        }
        return instance;
    }

    public void open(Context context, String url) {
        openUrl(context, url, "");
    }

    public void open(Context context, String url, String schemaUrl) {
        openUrl(context, url, schemaUrl);
    }

    public void openUrl(Context context, String proUrl, String schemaUrl) {
        // An empty scheme makes openScheme return false, so the single-link open goes straight to
        // WphJumper.
        if (ShopAppLauncher.isInstalled(ShopAppLauncher.PKG_WPH) && ShopAppLauncher.openScheme(context, schemaUrl)) {
            return;
        }
        WphJumper.getInstance().openWph(context, proUrl);
    }

    public void openCommodity(Context context, CommodityInfo info) {
        openUrl(context, info.getPro_url(), info.getSchema_url());
    }

    /** Before a Vipshop link is fetched: the user learns now if the app is missing. */
    public void prepareJump() {
        // Only a toast; nothing is opened and nothing is stored.
        showWphUninstallToast();
    }

    public void showWphUninstallToast() {
        ShopAppLauncher.showUninstallToast(ShopAppLauncher.PKG_WPH, "唯品会");
    }
}
