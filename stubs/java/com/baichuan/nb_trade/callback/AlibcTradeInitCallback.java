/* Stand-in for Alibaba Baichuan trade (not served): result of starting the trade SDK. */
package com.baichuan.nb_trade.callback;

public interface AlibcTradeInitCallback {
    void onSuccess();

    void onFailure(int code, String msg);
}
