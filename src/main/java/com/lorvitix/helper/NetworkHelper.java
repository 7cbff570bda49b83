/*
 * Keeps at most one connectivity-change receiver registered on the application context.
 * checkNetworkState stores the current connection type in NetworkUtil.networkType and then posts a
 * NetWorkEvent for subscribers.
 */
package com.lorvitix.helper;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.util.NetworkUtil;

import com.base.BaseApp;
import com.lorvitix.event.NetWorkEvent;
import com.lorvitix.receiver.NetChangedReceiver;

import org.greenrobot.eventbus.EventBus;

/**
 * 网络状态：init 注册一次网络变化广播（NetChangedReceiver），checkNetworkState 读当前网络类型并通知。
 */
public class NetworkHelper {
    private static volatile NetworkHelper instance;
    /**
     * Null until init. The null check makes repeated init calls register only once.
     */
    private NetChangedReceiver receiver;

    public static NetworkHelper getInstance() {
        if (instance == null) {
            synchronized (NetworkHelper.class) {
                if (instance == null) {
                    instance = new NetworkHelper();
                }
            }
        }
        return instance;
    }

    public void init() {
        if (receiver == null) {
            receiver = new NetChangedReceiver();
            BaseApp.context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public void checkNetworkState() {
        ConnectivityManager manager = (ConnectivityManager) BaseApp.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // With no connected network, networkType keeps its previous value, yet the event is still
        // posted. Every connected type other than WiFi is recorded as "GPRS".
        if (info != null && info.isConnected()) {
            NetworkUtil.networkType = info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "GPRS";
        }
        EventBus.getDefault().post(new NetWorkEvent());
    }
}
