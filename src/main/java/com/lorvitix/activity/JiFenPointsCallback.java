/*
 * Listener for the user-details request. It saves the reply through UserUtil, then puts the stored
 * available points ("0" when absent) into the header text. A failure changes nothing on screen.
 */
package com.lorvitix.activity;

import com.lorvitix.helper.LoadServiceHelper;

import app.util.PreferenceStore;
import app.util.UserUtil;

/**
 * 用户资料应答：存下（含可用积分），再把可用积分显示在页头；失败时留着已存的值。
 */
class JiFenPointsCallback implements LoadServiceHelper.OnloadDataListener {
    private final MineJiFenActivity activity;

    JiFenPointsCallback(MineJiFenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadSuccess(int statusCode, String result) {
        UserUtil.saveUserDetails(result);
        // Reads the value back from preferences rather than from the reply, so it shows whatever
        // saveUserDetails stored under that key.
        activity.pointsText.setText(PreferenceStore.getString("integral_available", "0"));
    }

    @Override
    public void onLoadFail(Throwable error, String errorBody) {
    }
}
