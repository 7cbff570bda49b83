/*
 * Stand-in for com.baichuan.nb_trade.AlibcTrade (Alibaba Baichuan trade, not served; not rebuilt):
 * opening a Taobao trade page fails as on a device without the service.
 */
package com.baichuan.nb_trade;

import android.app.Activity;

import com.alibaba.alibcprotocol.callback.AlibcTradeCallback;
import com.alibaba.alibcprotocol.param.AlibcBizParams;
import com.alibaba.alibcprotocol.param.AlibcShowParams;
import com.alibaba.alibcprotocol.param.AlibcTaokeParams;

import java.util.Map;

public final class AlibcTrade {
    public static final int ERROR_NO_SERVICE = -1;

    private AlibcTrade() {
    }

    public static void openByCode(Activity activity, String code, AlibcBizParams bizParams, AlibcShowParams showParams,
                                  AlibcTaokeParams taokeParams, Map<String, String> trackParams, AlibcTradeCallback callback) {
        callback.onFailure(ERROR_NO_SERVICE, "Baichuan trade is not available");
    }

    public static void openByUrl(Activity activity, String url, AlibcShowParams showParams, AlibcTaokeParams taokeParams,
                                 Map<String, String> trackParams, AlibcTradeCallback callback) {
        callback.onFailure(ERROR_NO_SERVICE, "Baichuan trade is not available");
    }
}
