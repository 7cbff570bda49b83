/*
 * Routes Suning links: a scheme link goes to whatever app claims it, but only when the Suning app
 * is installed; otherwise the plain link goes through SuningJumper, which tries the Suning app and
 * then the built-in web page.
 */
package app.calreria;

import android.content.Context;

import com.lorvitix.entity.CommodityInfo;

/**
 * 苏宁跳转：schema 链接或链接交给苏宁易购 App，没装时打开内置网页。
 */
public class LinkRouter {
    public static volatile LinkRouter instance;

    public static LinkRouter getInstance() {
        if (instance == null) {
            synchronized (LinkRouter.class) {
                if (instance == null) {
                    instance = new LinkRouter();
                }
            }
        }
        return instance;
    }

    public void open(Context context, String url) {
        openLink(context, url, "");
    }

    public void open(Context context, String url, String schemaUrl) {
        openLink(context, url, schemaUrl);
    }

    public void openLink(Context context, String proUrl, String schemaUrl) {
        // With no Suning app, or an empty or unclaimed scheme, control falls through;
        // open(context, url) passes an empty scheme, so that path always falls through.
        if (ShopAppLauncher.isInstalled(ShopAppLauncher.PKG_SUNING) && ShopAppLauncher.openScheme(context, schemaUrl)) {
            return;
        }
        SuningJumper.getInstance().openSuning(context, proUrl);
    }

    public void openCommodity(Context context, CommodityInfo info) {
        openLink(context, info.getPro_url(), info.getSchema_url());
    }
}
