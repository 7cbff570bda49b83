/*
 * Pages through the user's detail lists. Each public method chooses an operation name and a type
 * value, and the private load sends them with the page number and the user parameters to the
 * user_info module's detail_list action for that operation. The raw result goes straight to the
 * caller's OnloadDataListener.
 */
package com.lorvitix.api;

import android.content.Context;

import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.UrlConfig;

import java.util.HashMap;

/**
 * @类名 DetailApi
 * @描述 收支明细（返利、推广）与积分明细，按页
 */
public class DetailApi {

    /**
     * 返利收支明细，inOrEx 为 get（收入）或 exchange（支出）
     */
    public static void getInExDetail(Context context, String inOrEx, int page, LoadServiceHelper.OnloadDataListener listener) {
        load("cent", inOrEx, page, listener);
    }

    /**
     * 推广收支明细
     */
    public static void postInExDetail(Context context, String inOrEx, int page, LoadServiceHelper.OnloadDataListener listener) {
        load("extend_cent", inOrEx, page, listener);
    }

    /**
     * 积分明细
     */
    public static void loadJiFenDetail(Context context, int page, int type, LoadServiceHelper.OnloadDataListener listener) {
        // The integer type is sent as text, so 3 becomes "3", in the same type parameter that get
        // or exchange fill for the other two lists.
        load("integral", String.valueOf(type), page, listener);
    }

    private static void load(String op, String type, int page, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("type", type);
        map.put("page", String.valueOf(page));
        // op selects the action: getInExDetail passes cent, postInExDetail passes extend_cent, and
        // loadJiFenDetail passes integral.
        String url = UrlConfig.getInstance().getModuleActionUrl("user_info", op, "detail_list");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }
}
