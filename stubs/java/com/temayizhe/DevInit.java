/* Stand-in for com.temayizhe.DevInit (an offer-wall SDK, not served; ads are not rebuilt): nothing is shown. */
package com.temayizhe;

import android.content.Context;

public final class DevInit {
    private DevInit() {
    }

    public static void initGoogleContext(Context context, String appId) {
    }

    public static void setCurrentUserID(Context context, String userId) {
    }

    public static void showOffers(Context context) {
    }
}
