/* Stand-in for Alibaba OpenIM (not served): a conversation as the kit hands it to the app's hooks. */
package com.alibaba.mobileim.conversation;

public interface YWConversation {
    YWConversationType getConversationType();

    YWConversationBody getConversationBody();
}
