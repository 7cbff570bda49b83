/*
 * Creates a hybrid ad object through POFactory and lets loadUrl wait for it. a(POFactory) hands
 * the setting d and listener b to the factory, so they need no second passing. The latch c is
 * released either by d() after a result arrives or by b(int) after reporting an error. loadUrl
 * calls the ad directly when b() is true and otherwise starts a thread that waits on the latch
 * first.
 */
package com.qq.e.ads.hybrid;

import android.content.Context;

import com.qq.e.ads.AbstractAD;
import com.qq.e.comm.pi.HADI;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.AdErrorConvertor;
import com.qq.e.comm.util.GDTLogger;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class HybridAD extends AbstractAD implements HADI {

  private HybridADListener b;
  private HybridADSetting d;
  /**
   * A single count, so the first countDown releases every waiting loadUrl thread and later calls
   * change nothing.
   */
  private CountDownLatch c = new CountDownLatch(1);

  public HybridAD(Context context, HybridADSetting adSetting, HybridADListener listener) {
    super();
    this.d = adSetting;
    this.b = listener;
    a(context, "NO_POS_ID");
  }

  @Deprecated
  public HybridAD(Context context, String appID, HybridADSetting adSetting,
      HybridADListener listener) {
    this(context, adSetting, listener);
    c();
  }

  @Override
  protected Object a(Context context, POFactory pf, String appId, String posId,
      String extraInfo) {
    return a(pf);
  }

  @Override
  protected void a(Object result) {
    HADI hadi = (HADI) result;
    /**
     * 此处无需再调用 hadi.setSetting & setListener 方法了，因为 setting & listener 已经在 a(POFactory)
     * 方法中传递了给了 POFactory
     */
    d();
  }

  @Override
  protected void b(int errorCode) {
    if (b != null) {
      b.onError(AdErrorConvertor.formatErrorCode(errorCode));
    }
    c.countDown();
  }

  protected void d() {
    c.countDown();
  }

  protected HADI a(POFactory pf) {
    return pf.getHybridAD(d, b);
  }

  @Override
  public void loadUrl(final String url) {
    if (!a()) {
      return;
    }
    if (b()) {
      if (a != null) {
        ((HADI) a).loadUrl(url);
      } else {
        a("loadUrl");
      }
    } else { // un-initialized
      new Thread(new Runnable() {

        @Override
        public void run() {
          try {
            // The await result is not checked: after 30 seconds without a countdown, the check
            // below still runs and reports 2001 if no ad exists yet.
            c.await(30, TimeUnit.SECONDS);
            if (!b() || a == null) {
              GDTLogger.e("初始化错误：广告实例未被初始化");
              a(2001);
              return;
            }
            ((HADI) a).loadUrl(url);
          } catch (InterruptedException e) {
            GDTLogger.e("初始化错误：广告实例未被初始化");
            a(2001);
          }
        }
      }).start();
    }
  }
}
