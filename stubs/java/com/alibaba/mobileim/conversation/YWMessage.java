/* Stand-in for Alibaba OpenIM (not served): one chat message. */
package com.alibaba.mobileim.conversation;

public interface YWMessage {
    int getSubType();

    String getAuthorUserId();

    YWMessageBody getMessageBody();
}
