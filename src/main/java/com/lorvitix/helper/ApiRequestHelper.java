/*
 * Sends a POST that enrolls the current user in a topic.
 */
package com.lorvitix.helper;

import com.lorvitix.enumerate.AESEnum;

import java.util.HashMap;

/**
 * @类名 ApiRequestHelper
 * @描述 社区话题报名
 */
public class ApiRequestHelper {

    public static void enrollCommunityTopic(String topicId, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("topic_id", "" + topicId);
        String url = UrlConfig.getInstance().getApiRootUrl() + "m=topic&ac=enroll&client=1&v=" + UrlConfig.getInstance().apiVersion;
        // The URL is joined by hand from the API root, fixed query fields and apiVersion, and the
        // request is sent with the AESEnum.COMMUNITY mode.
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.COMMUNITY);
    }
}
