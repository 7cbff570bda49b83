/*
 * Two static shortcuts. requestWeChatCode posts the user parameters to the
 * user_info/cent/wechat_code action through LoadServiceHelper. requestPostRecords hands the page
 * number to CommunityRequestHelper.getMyPostRecord. Both pass the caller's listener straight
 * through.
 */
package com.lorvitix.helper;

import java.util.HashMap;

/**
 * @类名 NetworkRequestHelper
 * @描述 公众号验证码、发帖记录
 */
public class NetworkRequestHelper {

    public static void requestWeChatCode(LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        String url = UrlConfig.getInstance().getModuleActionUrl("user_info", "cent", "wechat_code");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    public static void requestPostRecords(int page, LoadServiceHelper.OnloadDataListener listener) {
        CommunityRequestHelper.getMyPostRecord(page, listener);
    }
}
