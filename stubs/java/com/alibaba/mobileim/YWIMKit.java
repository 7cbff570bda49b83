/* Stand-in for com.alibaba.mobileim.YWIMKit (Alibaba OpenIM, not served; the IM service is not rebuilt): the kit's entry. It has no chat screens, so the chat intents are null. */
package com.alibaba.mobileim;

import android.content.Intent;

import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.contact.IYWContactService;
import com.alibaba.mobileim.conversation.EServiceContact;

public class YWIMKit {
    private final YWIMCore core;
    private final IYWConversationService conversationService = new IYWConversationService();
    private final IYWContactService contactService = new IYWContactService();
    private boolean enableNotification = true;

    public YWIMKit(String userId, String appKey) {
        this.core = new YWIMCore(appKey);
    }

    public YWIMCore getIMCore() {
        return core;
    }

    public IYWConversationService getConversationService() {
        return conversationService;
    }

    public IYWContactService getContactService() {
        return contactService;
    }

    /**
     * Returns null, where OpenIM gives an Intent for its conversation list. Each chatting-intent
     * getter below also returns null.
     */
    public Intent getConversationActivityIntent() {
        return null;
    }

    public Intent getChattingActivityIntent(String userId) {
        return null;
    }

    public Intent getChattingActivityIntent(EServiceContact contact) {
        return null;
    }

    public Intent getChattingActivityIntent(IYWContact contact) {
        return null;
    }

    public Intent getTribeChattingActivityIntent(Long tribeId) {
        return null;
    }

    public void setEnableNotification(boolean enable) {
        this.enableNotification = enable;
    }
}
