/*
 * Opens a Suning link in the Suning app when ShopAppLauncher can start it there; if the app is
 * missing, the link is empty or the start fails, the built-in web page gets the link instead.
 */
package app.calreria;

import android.content.Context;

/**
 * 苏宁链接：装了苏宁易购 App 就用它打开，否则打开内置网页。
 */
public class SuningJumper {
    public static volatile SuningJumper instance;

    public static SuningJumper getInstance() {
        if (instance == null) {
            synchronized (SuningJumper.class) {
                if (instance == null) {
                    instance = new SuningJumper();
                }
            }
        }
        return instance;
    }

    public void openSuning(Context context, String url) {
        if (!ShopAppLauncher.openInApp(context, ShopAppLauncher.PKG_SUNING, url)) {
            ShopAppLauncher.openWeb(context, url);
        }
    }
}
