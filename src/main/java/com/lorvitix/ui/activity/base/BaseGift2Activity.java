/*
 * Sets the gift toolbar colour and times each visible stretch of the activity. onResume records
 * the start time, and onPause reports the gift-selection daily task once that stretch reaches 15
 * whole seconds.
 */
package com.lorvitix.ui.activity.base;

import app.util.LogUtils;

import com.lorvitix.R;
import com.lorvitix.activity.ExtraBase2Activity;
import com.lorvitix.helper.DailyTaskHelper;

public abstract class BaseGift2Activity extends ExtraBase2Activity {
  private long startTime;

  @Override
  public int getToolbarBackgroundColor() {
    return R.color.background_toolbar_gift;
  }

  @Override
  public void onPause() {
    super.onPause();
    // Integer division truncates, so 14999 ms becomes 14 s and is not counted, while 15000 ms
    // becomes 15 s and is counted. Each resume restarts the clock, so separate short visits never
    // add up.
    long overTime = System.currentTimeMillis() - startTime;
    LogUtils.log(TAG, "选礼物浏览时间" + overTime / 1000 + "秒");
    if (overTime / 1000 >= 15) {
      DailyTaskHelper.getInstance().onGiftSelected();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    startTime = System.currentTimeMillis();
  }
}
