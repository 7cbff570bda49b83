/* Stand-in for Alibaba OpenIM (not served): conversation operations. The IM service is not rebuilt, so a forward reports an error. */
package com.alibaba.mobileim;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.conversation.EServiceContact;
import com.alibaba.mobileim.conversation.YWMessage;

public class IYWConversationService {
    static final int ERROR_NO_SERVICE = -1;

    /** No conversation exists without the IM service, so nothing is unread. */
    public int getAllUnreadCount() {
        return 0;
    }

    public void forwardMsgToContact(IYWContact contact, YWMessage message, IWxCallback callback) {
        callback.onError(ERROR_NO_SERVICE, "IM service not available");
    }

    public void forwardMsgToEService(EServiceContact contact, YWMessage message, IWxCallback callback) {
        callback.onError(ERROR_NO_SERVICE, "IM service not available");
    }

    public void forwardMsgToTribe(Long tribeId, YWMessage message, IWxCallback callback) {
        callback.onError(ERROR_NO_SERVICE, "IM service not available");
    }
}
