/* Stand-in for com.yql.dr.sdk.DRSdk (an offer-wall SDK, not served; ads are not rebuilt): nothing is shown. */
package com.yql.dr.sdk;

import android.content.Context;

public final class DRSdk {
    private DRSdk() {
    }

    public static void initialize(Context context, boolean debug, String userId) {
    }

    public static void showOfferWall(Context context, int type) {
    }
}
