/* Stand-in for Alibaba OpenIM (not served): the content of an app-defined message. */
package com.alibaba.mobileim.conversation;

public class YWCustomMessageBody implements YWMessageBody {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
