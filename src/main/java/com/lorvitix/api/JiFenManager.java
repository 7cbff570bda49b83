/*
 * Eager singleton whose requestPoints fetches the whole user info through ApiHelper, so the
 * listener receives the full profile and must read the points from it.
 */
package com.lorvitix.api;

import android.content.Context;

import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.LoadServiceHelper;

/**
 * @类名 JiFenManager
 * @描述 积分：用户的可用积分随用户资料一起取回
 */
public class JiFenManager {
    private static final JiFenManager INSTANCE = new JiFenManager();

    public static JiFenManager getInstance() {
        return INSTANCE;
    }

    public void requestPoints(Context context, LoadServiceHelper.OnloadDataListener listener) {
        ApiHelper.getUserInfo(listener);
    }
}
