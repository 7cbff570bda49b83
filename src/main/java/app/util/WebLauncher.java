/*
 * Starts WebTActivity with an empty title, either for a given URL or for the invite-activity URL
 * from UrlConfig; launch and open behave the same.
 */
package app.util;

import android.content.Context;

import com.lorvitix.activity.WebTActivity;
import com.lorvitix.helper.UrlConfig;

/**
 * 跳转web
 */
public class WebLauncher {
    /**
     * 跳转默认网页
     * @param context
     */
    public static void openDefaultWebPage(Context context){
        // The URL is read from the UrlConfig singleton each time this is called.
        String url = UrlConfig.getInstance().getInviteActivityUrl();
        WebTActivity.startActivity(context, "", url);
    }

    public static void launch(Context context, String url) {
        WebTActivity.startActivity(context, "", url);
    }

    public static void open(Context context, String url) {
        WebTActivity.startActivity(context, "", url);
    }
}
