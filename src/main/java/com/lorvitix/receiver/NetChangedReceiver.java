/*
 * Reacts to connectivity broadcasts by recording the current network kind in the static
 * NetworkUtil.networkType, choosing the picture size handed to UrlConfig, and refreshing the user
 * agent. Every broadcast with a context first posts a NetWorkEvent on the default EventBus,
 * whatever its action. Only CONNECTIVITY_ACTION broadcasts that carry network info go further: a
 * connected state becomes WIFI or GPRS, and any other state becomes NONE. The static fields in
 * NetworkUtil and AppState carry the result from one broadcast to the next.
 */
package com.lorvitix.receiver;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.util.ClickThrottle;
import app.util.LogUtils;
import app.util.NetworkUtil;
import app.util.PreferenceStore;

import app.config2.AppState;

import com.lorvitix.event.NetWorkEvent;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.UrlConfig;

import org.greenrobot.eventbus.EventBus;

public class NetChangedReceiver extends BaseBroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {
        // A null context ends handling before anything is posted or logged.
        if (context == null) {
            return;
        }
        LogUtils.log(className, "网络发生变化......");
        EventBus.getDefault().post(new NetWorkEvent());
        if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            NetworkInfo netInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            if (netInfo != null) {
                LogUtils.log(className, "getState:" + netInfo.getState().toString());
                // The state is compared by its name text, so only CONNECTED counts as connected;
                // every other state goes to the NONE branch.
                if (netInfo.getState().toString().equals("CONNECTED")) {
                    LogUtils.log(className, "type name:" + netInfo.getTypeName());
                    if (netInfo.getTypeName().equals("WIFI")) {
                        NetworkUtil.networkType = "WIFI";
                        UrlConfig.getInstance().setPicSize("");
                    } else {
                        LogUtils.log(className, "networkEnv:" + NetworkUtil.networkType);
                        // This branch runs only when the previous type was not already GPRS, so
                        // repeated mobile broadcasts leave the type and picture size unchanged.
                        if (!"GPRS".equals(NetworkUtil.networkType)) {
                            NetworkUtil.networkType = "GPRS";
                            // The stored flag defaults to false when absent; true selects picture
                            // size "180", false selects the same empty size used on Wi-Fi.
                            boolean b = PreferenceStore.getBoolean("moible_flow", false);
                            LogUtils.log(className, "flow:" + b);
                            if (b) {
                                UrlConfig.getInstance().setPicSize("180");
                                // The throttle is touched only once an earlier connected broadcast
                                // has set networkChecked below and refresh is enabled, so the very
                                // first connection skips it.
                                if (AppState.networkChecked && AppState.networkRefreshEnabled) {
                                    ClickThrottle.isRepeatedAction();
                                }
                            } else {
                                UrlConfig.getInstance().setPicSize("");
                                if (AppState.networkChecked && AppState.networkRefreshEnabled) {
                                    ClickThrottle.isRepeatedAction();
                                }
                            }
                        }
                    }
                    AppState.networkChecked = true;
                } else {
                    NetworkUtil.networkType = "NONE";
                    UrlConfig.getInstance().setPicSize("");
                }
                // Runs for every broadcast that carries network info, connected or not, after the
                // type and picture size are settled.
                LoadServiceHelper.getInstance().refreshUserAgent();
            }
        }
    }
}
