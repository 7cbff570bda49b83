/*
 * Registers DateChangeReceiver for the system minute tick when the sign-in reminder switch is on,
 * and the receiver then makes every reminder decision. It is started at boot and cannot be bound.
 */
package com.lorvitix.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.lorvitix.receiver.DateChangeReceiver;
import app.util.LogUtils;
import app.util.PreferenceStore;

/**
 * 签到提醒服务
 */
public class SignRemindService extends Service {

    private final String TAG = getClass().getSimpleName();

    @Override
    public void onCreate() {
        LogUtils.log(TAG, "SignRemindService onCreate");
        //启动监听时间变化广播
        boolean isSignRemindSwitch = PreferenceStore.getBoolean("signin_remind_switch", true);
        LogUtils.log(TAG, "signInRemindSwitch:"+isSignRemindSwitch);
        if(isSignRemindSwitch) {
            DateChangeReceiver dateChangeReceiver = new DateChangeReceiver();
            // ACTION_TIME_TICK reaches only receivers registered in code, not ones declared in the
            // manifest, so the registration has to happen here.
            IntentFilter dateChangereFilter = new IntentFilter(Intent.ACTION_TIME_TICK);
            registerReceiver(dateChangeReceiver, dateChangereFilter);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.log(TAG, "SignRemindService onStartCommand");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
