/* Stand-in for com.yizhewp.AppConnect (an offer-wall SDK, not served; ads are not rebuilt): nothing is shown. */
package com.yizhewp;

import android.content.Context;

public class AppConnect {
    private static AppConnect instance;

    public static synchronized AppConnect getInstance(String appId, String channel, Context context) {
        if (instance == null) {
            instance = new AppConnect();
        }
        return instance;
    }

    /** The instance made by the three-argument call, or null before it. */
    public static AppConnect getInstance(Context context) {
        return instance;
    }

    public void showOffers(Context context, String userId) {
    }

    public void close() {
        instance = null;
    }
}
