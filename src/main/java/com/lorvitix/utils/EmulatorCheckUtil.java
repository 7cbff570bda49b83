/*
 * Guesses whether the app runs on an emulator by matching the build fingerprint, hardware, model
 * and manufacturer against emulator markers. Each hit is collected into a semicolon-separated
 * report. A non-empty report is the positive result and is handed to the callback. isEmulator runs
 * the same check.
 */
package com.lorvitix.utils;

import android.content.Context;
import android.hardware.SensorManager;
import android.hardware.Sensor;
import android.os.Build;

/**
 * 根据系统属性和传感器判断是否运行在模拟器上
 */
public class EmulatorCheckUtil {
    public interface EmulatorCheckCallback {
        void findEmulator(String emulatorInfo);
    }

    public static boolean checkIsRunningInEmulator(Context context, EmulatorCheckCallback callback) {
        // Each matching property adds a "name:value;" entry; for example, goldfish hardware adds
        // "hardware:goldfish;".
        StringBuilder info = new StringBuilder();
        if (Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("vbox")) {
            info.append("fingerprint:").append(Build.FINGERPRINT).append(';');
        }
        if ("goldfish".equals(Build.HARDWARE) || "ranchu".equals(Build.HARDWARE) || Build.HARDWARE.contains("vbox")) {
            info.append("hardware:").append(Build.HARDWARE).append(';');
        }
        if (Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")) {
            info.append("model:").append(Build.MODEL).append(';');
        }
        if (Build.MANUFACTURER.contains("Genymotion")) {
            info.append("manufacturer:").append(Build.MANUFACTURER).append(';');
        }
        if (context != null) {
            SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            // A missing light sensor is noted only when another marker already matched, so on its
            // own it never makes the result true.
            if (sensorManager != null && sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT) == null && info.length() > 0) {
                info.append("no light sensor;");
            }
        }
        boolean emulator = info.length() > 0;
        // The callback runs only for a positive result; a null callback still gets the boolean.
        if (emulator && callback != null) {
            callback.findEmulator(info.toString());
        }
        return emulator;
    }

    public static boolean isEmulator(Context context, EmulatorCheckCallback callback) {
        return checkIsRunningInEmulator(context, callback);
    }
}
