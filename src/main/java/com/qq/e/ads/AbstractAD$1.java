/*
 * Builds an AbstractAD's ad object in two stages: it fetches the POFactory from GDTADManager on
 * whatever thread runs this Runnable, then posts a task through the owner's b that calls the
 * owner's factory method, as HybridAD overrides, and hands a non-null result to a(Object). Every
 * outcome sets the owner's c to true before reporting. Failures pass a code to a(int): 200102 when
 * the factory is missing or fetching it throws, 200103 when the built object is null, 2001 when
 * building throws.
 */
package com.qq.e.ads;

import android.content.Context;

import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.GDTLogger;

class AbstractAD$1 implements Runnable {

  final AbstractAD e;
  final Context a;
  final String b;
  final String c;
  final String d;

  AbstractAD$1(AbstractAD owner, Context context, String appId, String posId, String extra) {
    this.e = owner;
    this.a = context;
    this.b = appId;
    this.c = posId;
    this.d = extra;
  }

  @Override
  public void run() {
    final POFactory factory;
    try {
      factory = GDTADManager.getInstance().getPM().getPOFactory();
      // The factory is captured in a final local so the posted task reuses it instead of fetching
      // it again.
      e.b.post(new Runnable() {

        @Override
        public void run() {
          try {
            if (factory == null) {
              e.c = true; // initialization is failed
              e.a(200102);
              return;
            }

            e.a = e.a(a, factory, b, c, d);
            e.c = true;
            if (e.a == null) {
              e.a(200103);
              return;
            }
            e.a(e.a);
          } catch (Throwable t) {
            GDTLogger.e("初始化错误：初始化广告实例时发生异常", t);
            e.c = true; // initialization is failed
            e.a(2001);
          }
        }
      });
    } catch (Throwable t) {
      GDTLogger.e("初始化错误：初始化插件时发生异常", t);
      e.c = true; // initialization is failed
      e.a(200102);
    }
  }
}
