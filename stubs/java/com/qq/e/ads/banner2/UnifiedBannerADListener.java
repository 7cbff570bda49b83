/* Stand-in for the Tencent GDT ads SDK (not served): told about a banner ad. */
package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

public interface UnifiedBannerADListener {
    void onNoAD(AdError error);
}
