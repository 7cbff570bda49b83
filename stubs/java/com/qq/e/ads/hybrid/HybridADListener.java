/* Stand-in for the Tencent GDT ads SDK (not served): told about a hybrid ad. */
package com.qq.e.ads.hybrid;

import com.qq.e.comm.util.AdError;

public interface HybridADListener {
    void onError(AdError error);
}
