/*
 * Fetches one page of the user's latest Jifenbao earnings: getLatestEarnJifenbao adds the page
 * number to the user parameters from ApiHelper, posts them to the user_info module's jifenbao
 * latest_earn action, and passes the outcome to a DataResponseListener tagged with
 * LATEST_EARN_JIFENBAO.
 */
package com.lorvitix.api;

import android.content.Context;

import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.UrlConfig;

import java.util.HashMap;

/**
 * @类名 ApiRequest
 * @描述 集分宝最新动态（最近入账），按页
 */
public class ApiRequest {
    public static final int LATEST_EARN_JIFENBAO = 1;

    public static void getLatestEarnJifenbao(Context context, int page, final DataResponseListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("page", String.valueOf(page));
        String url = UrlConfig.getInstance().getModuleActionUrl("user_info", "jifenbao", "latest_earn");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int statusCode, String result) {
                listener.onDataLoaded(LATEST_EARN_JIFENBAO, result);
            }

            @Override
            public void onLoadFail(Throwable error, String errorBody) {
                // On failure the tag goes out as its decimal string, "1", because onLoadError
                // takes a String rather than an int.
                listener.onLoadError(error, String.valueOf(LATEST_EARN_JIFENBAO));
            }
        });
    }
}
