/* Stand-in for Alibaba Baichuan (not served): how a trade page is shown. */
package com.alibaba.alibcprotocol.param;

public class AlibcShowParams {
    private String backUrl;

    public void setBackUrl(String backUrl) {
        this.backUrl = backUrl;
    }

    public String getBackUrl() {
        return backUrl;
    }
}
