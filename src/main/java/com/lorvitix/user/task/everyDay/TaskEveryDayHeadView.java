/*
 * Header for the daily task screen that only hands its layout resource to BaseLayout; it reads no
 * attributes and binds no fields.
 */
package com.lorvitix.user.task.everyDay;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.lorvitix.widget.BaseLayout;
import com.lorvitix.R;

public class TaskEveryDayHeadView extends BaseLayout {

  /**
   * The three constructors pass straight to BaseLayout, so the view can be built in code or
   * inflated from XML with or without a style attribute.
   */
  public TaskEveryDayHeadView(Context context) {
    super(context);
  }

  public TaskEveryDayHeadView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public TaskEveryDayHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public int getLayoutId() {
    return R.layout.view_task_every_day_head;
  }

  @Override
  public void initView(@Nullable AttributeSet attrs) {

  }


}
