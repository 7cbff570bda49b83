/* Stand-in for com.qq.e.ads.LiteAbstractAD (Tencent GDT ads SDK, not served; ads are not rebuilt): AbstractAD started from an Activity. */
package com.qq.e.ads;

import android.app.Activity;

public abstract class LiteAbstractAD extends AbstractAD {
    protected final void a(Activity activity, String posId) {
        a(activity, "", posId, null);
    }

    protected final void a(Activity activity, String appId, String posId) {
        a(activity, appId, posId, null);
    }
}
