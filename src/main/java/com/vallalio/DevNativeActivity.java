package com.vallalio;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * 积分墙原生页。MyTask 通过 r 发送进度(what 0, obj 为进度)和完成(what 1)消息。
 */
public class DevNativeActivity extends Activity {

    final Handler r = new Handler(Looper.getMainLooper());
}
