/*
 * Wraps the banner delegate created through POFactory and buffers calls made before it exists. The
 * setters for download confirm policy, refresh interval and load params store their value and
 * forward it only while the inherited a is non-null, and load requests made while b() is false are
 * counted in d. Once a result arrives, d() re-applies each cached setting and replays the counted
 * loads. Other calls forward to the UBVI held in a or, when it is still null, pass the method name
 * to a(String).
 */
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.pi.UBVI;
import com.qq.e.comm.util.AdErrorConvertor;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

class UnifiedBannerAD extends LiteAbstractAD {
  private UnifiedBannerView g;
  private UnifiedBannerADListener b;
  // 广告实例创建前缓存的设置，创建后在 d() 中统一应用
  private DownAPPConfirmPolicy c;
  /**
   * Number of load requests e() deferred because b() was false.
   */
  private AtomicInteger d = new AtomicInteger(0);
  /**
   * Refresh interval that d() applies; it stays 30 unless c(int) changes it.
   */
  private int e = 30;
  private LoadAdParams f = null;

  UnifiedBannerAD(Activity activity, UnifiedBannerView bannerView, String posId,
      UnifiedBannerADListener bannerADListener) {
    this.b = bannerADListener;
    this.g = bannerView;
    a(activity, posId);
  }

  UnifiedBannerAD(Activity activity, UnifiedBannerView bannerView, String appid, String posId,
      UnifiedBannerADListener listener) {
    this.b = listener;
    this.g = bannerView;
    a(activity, appid, posId);
  }

  void a(DownAPPConfirmPolicy downAPPConfirmPolicy) {
    this.c = downAPPConfirmPolicy;
    if (downAPPConfirmPolicy != null && a != null) {
      ((UBVI) a).setDownAPPConfirmPolicy(downAPPConfirmPolicy);
    }
  }

  void a(LoadAdParams loadAdParams) {
    this.f = loadAdParams;
    if (a != null) {
      ((UBVI) a).setLoadAdParams(loadAdParams);
    }
  }

  @Override
  protected Object a(Context context, POFactory factory, String appId, String posId,
      String extra) {
    return factory.getUnifiedBannerViewDelegate(g, (Activity) context, appId, posId, extra,
        b);
  }

  @Override
  protected void a(Object result) {
    UBVI bannerADI = (UBVI) result;
    d();
  }

  protected void d() {
    if (c != null) {
      a(c);
    }
    // The refresh interval is re-applied in every case, using 30 when c(int) was never called.
    c(e);
    a(f);
    // applyPendingLoadAd
    while (d.getAndDecrement() > 0) {
      // Each deferred request runs once: with d at 2, getAndDecrement returns 2 and then 1, so e()
      // runs twice before 0 ends the loop.
      e();
    }
  }

  void a(boolean hasFocus) {
    if (a != null) {
      ((UBVI) a).onWindowFocusChanged(hasFocus);
    }
  }

  @Override
  protected void b(int errorCode) {
    if (b != null) {
      // Nothing is reported when no listener was given.
      b.onNoAD(AdErrorConvertor.formatErrorCode(errorCode));
    }
  }

  void c(int refreshInterval) {
    this.e = refreshInterval;
    if (a != null) {
      ((UBVI) a).setRefresh(refreshInterval);
    }
  }

  void e() {
    if (!a()) { // fail fast
      return;

    }
    if (!b()) {
      d.incrementAndGet();
      return;
    }
    if (a != null) {
      ((UBVI) a).fetchAd();
      return;
    }
    a("loadAD");
  }

  Map f() {
    if (a != null) {
      return ((UBVI) a).ext;
    }
    a("getExt");
    return null;
  }

  void g() {
    if (a != null) {
      ((UBVI) a).destroy();
      return;
    }
    a("destroy");
  }

  public String getAdNetWorkName() {
    if (a != null) {
      return ((UBVI) a).getAdNetWorkName();
    }
    a("getAdNetWorkName");
    return null;
  }
}
