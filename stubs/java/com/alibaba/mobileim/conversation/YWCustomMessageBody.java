/* Stand-in for Alibaba OpenIM (not served): the content of an app-defined message and the summary a conversation list shows for it. */
package com.alibaba.mobileim.conversation;

public class YWCustomMessageBody implements YWMessageBody {
    private String content;
    private String summary;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
