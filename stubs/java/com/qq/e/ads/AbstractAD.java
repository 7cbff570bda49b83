/*
 * Stand-in for com.qq.e.ads.AbstractAD (Tencent GDT ads SDK, not served; ads are not rebuilt). The
 * project's own com/qq/e files extend it. Start-up runs the project's AbstractAD$1, which asks
 * GDTADManager for the ad plugin; here there is none, so every ad reports an error to its listener
 * and none is ever shown. (No anonymous classes here: AbstractAD$1 is a project file.)
 */
package com.qq.e.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.GDTLogger;

public abstract class AbstractAD {
    /** the ad instance the plugin made (never made here) */
    protected Object a;
    /** main-thread handler */
    protected final Handler b = new Handler(Looper.getMainLooper());
    /** start-up has finished, with or without an instance */
    protected volatile boolean c;
    private boolean failed;

    protected abstract Object a(Context context, POFactory factory, String appId, String posId, String extra);

    protected abstract void a(Object adInstance);

    protected abstract void b(int errorCode);

    /** Starts the ad: looks for the plugin on another thread, then makes the instance. */
    protected final void a(Context context, String posId) {
        a(context, "", posId, null);
    }

    protected final void a(Context context, String appId, String posId, String extra) {
        if (context == null || posId == null) {
            GDTLogger.e("初始化错误：参数错误");
            failed = true;
            a(4001);
            return;
        }
        new Thread(new AbstractAD$1(this, context, appId, posId, extra)).start();
    }

    /** false when start-up was refused for bad arguments. */
    protected final boolean a() {
        return !failed;
    }

    protected final boolean b() {
        return c;
    }

    /** Warns about a deprecated constructor. */
    protected final void c() {
        GDTLogger.e("此构造方法即将废弃，请使用新的构造方法");
    }

    /** Reports a failure to the subclass on the main thread. */
    protected final void a(int errorCode) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            b(errorCode);
        } else {
            b.post(new ErrorReport(this, errorCode));
        }
    }

    /** A method was called before the ad instance existed. */
    protected final void a(String method) {
        GDTLogger.e("调用方法 " + method + " 时广告实例不存在");
    }

    private static final class ErrorReport implements Runnable {
        private final AbstractAD ad;
        private final int code;

        ErrorReport(AbstractAD ad, int code) {
            this.ad = ad;
            this.code = code;
        }

        @Override
        public void run() {
            ad.b(code);
        }
    }
}
