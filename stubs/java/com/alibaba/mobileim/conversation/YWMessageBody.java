/* Stand-in for Alibaba OpenIM (not served): a message's content. */
package com.alibaba.mobileim.conversation;

public interface YWMessageBody {
    String getContent();
}
