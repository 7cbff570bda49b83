/* Stand-in for Alibaba Baichuan (not served): result of opening a Taobao trade page. */
package com.alibaba.alibcprotocol.callback;

public interface AlibcTradeCallback {
    void onSuccess(int code, Object result);

    void onFailure(int code, String msg);
}
