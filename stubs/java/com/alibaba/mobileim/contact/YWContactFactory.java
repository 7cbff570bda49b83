/* Stand-in for Alibaba OpenIM (not served): makes contact values; they only carry the ids given. */
package com.alibaba.mobileim.contact;

import com.alibaba.mobileim.conversation.EServiceContact;

public final class YWContactFactory {
    private YWContactFactory() {
    }

    public static IYWContact createAPPContact(final String userId, final String appKey) {
        return new IYWContact() {
            public String getUserId() {
                return userId;
            }

            public String getAppKey() {
                return appKey;
            }

            public String getShowName() {
                return userId;
            }

            public String getAvatarPath() {
                return null;
            }
        };
    }

    public static EServiceContact createEServiceContact(String userId, int groupId) {
        return new EServiceContact(userId, groupId);
    }
}
