/* Stand-in for Alibaba OpenIM (not served): contact profiles and the black list, kept by the IM service. The IM service is not rebuilt, so no profile or black-listed contact is known and a change reports an error. */
package com.alibaba.mobileim.contact;

import com.alibaba.mobileim.channel.event.IWxCallback;

public class IYWContactService {
    static final int ERROR_NO_SERVICE = -1;

    public IYWContact getContactProfileInfo(String userId, String appKey) {
        return null;
    }

    public boolean isBlackContact(String userId, String appKey) {
        return false;
    }

    public void addBlackContact(String userId, String appKey, IWxCallback callback) {
        callback.onError(ERROR_NO_SERVICE, "IM service not available");
    }

    public void removeBlackContact(String userId, String appKey, IWxCallback callback) {
        callback.onError(ERROR_NO_SERVICE, "IM service not available");
    }
}
