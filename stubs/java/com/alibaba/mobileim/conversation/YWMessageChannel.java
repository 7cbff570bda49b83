/* Stand-in for Alibaba OpenIM (not served): makes a message to send; an app-defined message (subtype 66) carrying the given body. */
package com.alibaba.mobileim.conversation;

public final class YWMessageChannel {
    static final int SUB_TYPE_CUSTOM = 66;

    private YWMessageChannel() {
    }

    public static YWMessage createCustomMessage(final YWCustomMessageBody body) {
        return new YWMessage() {
            public int getSubType() {
                return SUB_TYPE_CUSTOM;
            }

            public String getAuthorUserId() {
                return null;
            }

            public YWMessageBody getMessageBody() {
                return body;
            }
        };
    }
}
