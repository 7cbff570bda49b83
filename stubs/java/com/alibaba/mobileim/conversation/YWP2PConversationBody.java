/* Stand-in for Alibaba OpenIM (not served): a one-to-one conversation's other side. */
package com.alibaba.mobileim.conversation;

import com.alibaba.mobileim.contact.IYWContact;

public interface YWP2PConversationBody extends YWConversationBody {
    IYWContact getContact();
}
