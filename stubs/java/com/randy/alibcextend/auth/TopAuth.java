/* Stand-in for com.randy.alibcextend (not served; Taobao authorisation is not rebuilt): the dialog cannot be shown, so it reports an error. It never grants an authorisation. */
package com.randy.alibcextend.auth;

import android.app.Activity;

public final class TopAuth {
    private TopAuth() {
    }

    public static void showAuthDialog(Activity activity, int iconRes, String appName, String appKey, AuthCallback callback) {
        callback.onError("-1", "Taobao authorisation is not available");
    }
}
