/* Stand-in for Alibaba Baichuan (not served): keeps the app's handler for links inside Taobao pages (none are shown here). */
package com.alibaba.alibctriver;

import android.content.Context;

public final class AlibcNavigateCenter {
    private static IUrlNavigate navigate;

    private AlibcNavigateCenter() {
    }

    public interface IUrlNavigate {
        boolean openUrl(Context context, String url);
    }

    public static void registerNavigateUrl(IUrlNavigate urlNavigate) {
        navigate = urlNavigate;
    }
}
