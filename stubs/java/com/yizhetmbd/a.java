/* Stand-in for com.yizhetmbd.a (an offer-wall SDK, not served; ads are not rebuilt): it shows no offers. */
package com.yizhetmbd;

import android.content.Context;

public final class a {
    private a() {
    }

    /** Sets up the SDK with its app id and secret. */
    public static void a(Context context, String appId, String appSecret) {
    }

    /** Sets the user id the offers are credited to. */
    public static void a(String userId) {
    }

    /** Shows the offer wall: nothing is shown. */
    public static void a(Context context) {
    }
}
