/* Stand-in for the Tencent GDT ads SDK (not served): the ad plugin's factory (there is no plugin here). */
package com.qq.e.comm.pi;

import android.app.Activity;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.hybrid.HybridADListener;
import com.qq.e.ads.hybrid.HybridADSetting;

public interface POFactory {
    HADI getHybridAD(HybridADSetting setting, HybridADListener listener);

    UBVI getUnifiedBannerViewDelegate(UnifiedBannerView view, Activity activity, String appId, String posId, String extra, UnifiedBannerADListener listener);
}
