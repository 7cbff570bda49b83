/* Stand-in for the Tencent GDT ads SDK (not served): the banner the plugin makes. */
package com.qq.e.comm.pi;

import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.comm.constants.LoadAdParams;

import java.util.Map;

public abstract class UBVI {
    public Map ext;

    public abstract void setDownAPPConfirmPolicy(DownAPPConfirmPolicy policy);

    public abstract void setLoadAdParams(LoadAdParams params);

    public abstract void setRefresh(int seconds);

    public abstract void onWindowFocusChanged(boolean hasFocus);

    public abstract void fetchAd();

    public abstract void destroy();

    public abstract String getAdNetWorkName();
}
