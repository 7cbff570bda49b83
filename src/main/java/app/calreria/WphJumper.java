/*
 * Opens a Vipshop link in the Vipshop app through ShopAppLauncher; a missing app, empty link or
 * failed start sends it to the built-in web page, which ignores an empty link.
 */
package app.calreria;

import android.content.Context;

/**
 * 唯品会链接：装了唯品会 App 就用它打开，否则打开内置网页。
 */
public class WphJumper {
    public static volatile WphJumper instance;

    public static WphJumper getInstance() {
        if (instance == null) {
            synchronized (WphJumper.class) {
                if (instance == null) {
                    instance = new WphJumper();
                }
            }
        }
        return instance;
    }

    public void openWph(Context context, String url) {
        if (!ShopAppLauncher.openInApp(context, ShopAppLauncher.PKG_WPH, url)) {
            ShopAppLauncher.openWeb(context, url);
        }
    }
}
