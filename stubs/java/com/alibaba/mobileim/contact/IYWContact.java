/* Stand-in for Alibaba OpenIM (not served): an IM contact. */
package com.alibaba.mobileim.contact;

public interface IYWContact {
    String getUserId();

    String getAppKey();

    String getShowName();

    String getAvatarPath();
}
