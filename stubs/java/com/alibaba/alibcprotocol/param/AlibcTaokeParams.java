/* Stand-in for Alibaba Baichuan (not served): the affiliate id a trade page is opened with. */
package com.alibaba.alibcprotocol.param;

public class AlibcTaokeParams {
    public String pid;

    public AlibcTaokeParams(String pid) {
        this.pid = pid;
    }
}
