/* Stand-in for Alibaba Baichuan trade (not served; not rebuilt): starting it fails, as the service is not there. */
package com.baichuan.nb_trade.core;

import android.app.Application;

import com.baichuan.nb_trade.callback.AlibcTradeInitCallback;

import java.util.Map;

public final class AlibcTradeSDK {
    private AlibcTradeSDK() {
    }

    public static void asyncInit(Application application, Map<String, String> config, AlibcTradeInitCallback callback) {
        callback.onFailure(-1, "Baichuan trade is not available");
    }
}
