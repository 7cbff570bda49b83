/*
 * Detects a shake from accelerometer readings and fires a one-shot callback. register subscribes
 * to the default accelerometer at game rate. onSensorChanged ignores events less than 70 ms after
 * the last accepted one and scores the change in x, y and z since then against elapsed time. At or
 * above the threshold it unregisters, calls the listener and optionally vibrates, so register must
 * be called again to detect another shake. A listener must be set first, since onShake is called
 * without a null check.
 */
package com.lorvitix.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Vibrator;

public class ShakeListener implements SensorEventListener {

  //手机摇晃的间隔时间
  public static final int SHAKE_INTERVAL_MS = 70;

  public final Context context;
  public final Vibrator vibrator;
  public SensorManager sensorManager;
  public Sensor accelerometer;

  public OnShakeListener shakeListener;

  //摇晃速度的阈值，只有超过这一阈值之后才算是摇
  public int shakeThreshold = 3000;
  //是否支持震动
  public boolean vibrateEnabled = false;
  //上次检测的时间，用于控制检测的频率。
  public long lastShakeTime;
  //保存最后一次检测的值，用于比较用户的有效移动。
  public float lastX, lastY, lastZ;

  public ShakeListener(Context context) {
    this.context = context;
    this.vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
  }

  /**
   * 开启注册监听
   */
  public void register() {
    // Looked up again on each register call, replacing any earlier manager.
    sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    if (sensorManager != null) {
      accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }
    if (accelerometer != null) {
      sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
    }
  }

  @Override
  public void onSensorChanged(SensorEvent sensorEvent) {
    long currentTime = System.currentTimeMillis();
    long timeInterval = currentTime - lastShakeTime;
    //如果在间隔范围内那么不做有效Shake监测
    if (timeInterval < SHAKE_INTERVAL_MS) return;
    // Only accepted events move the time mark, so rejected ones never extend the wait.
    lastShakeTime = currentTime;

    float x = sensorEvent.values[0];
    float y = sensorEvent.values[1];
    float z = sensorEvent.values[2];

    float deltaX = x - lastX;
    float deltaY = y - lastY;
    float deltaZ = z - lastZ;

    lastX = x;
    lastY = y;
    lastZ = z;

    // Deltas of (3, 4, 0) over 100 ms give 5 / 100 * 10000 = 500, below the default 3000. On the
    // first event the interval since time zero is huge, so the score is near zero even though the
    // last values start at zero.
    double delta = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ)
        / timeInterval * 10000;

    //如果移动的距离超过检测阈值那么认为用户在摇晃
    if (delta >= shakeThreshold) {
      //注销监听
      unregister();
      //触发摇晃事件
      shakeListener.onShake();
      //如果允许震动则震动
      if (vibrateEnabled) {
        vibrator.vibrate(500);
      }
    }
  }

  @Override
  public void onAccuracyChanged(Sensor sensor, int i) {

  }

  /**
   * 设置摇晃监听
   */
  public void setOnShakeListener(OnShakeListener listener) {
    shakeListener = listener;
  }

  /**
   * 停止检测
   */
  public void unregister() {
    // Removes this listener from every sensor, which makes a detected shake fire only once.
    sensorManager.unregisterListener(this);
  }


  /**
   * 设置检测的灵敏度
   *
   * @param shakeThreshold 灵敏度阈值，当该值越小越敏感。
   */
  public void setShakeThreshold(int shakeThreshold) {
    this.shakeThreshold = shakeThreshold;
  }

  /**
   * 设置是否支持震动
   */
  public void setVibrateEnabled(boolean vibrateEnabled) {
    this.vibrateEnabled = vibrateEnabled;
  }

  /**
   * 摇晃手机事件回调接口
   */
  public interface OnShakeListener {

    /**
     * 当前手机被摇晃出发的回调方法。
     */
    void onShake();
  }
}
