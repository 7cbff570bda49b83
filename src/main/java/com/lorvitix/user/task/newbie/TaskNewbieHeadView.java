/*
 * Header for the newbie task screen that fills a TipView with a headline and a second line. The
 * text comes from cached JSON, or from a built-in JSON string when nothing is cached. setData
 * picks the second line by the type it gets. For type 1 with non-empty jump text, a tap on the tip
 * opens a task screen after network and login checks.
 */
package com.lorvitix.user.task.newbie;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;

import app.util.CommonUtil;
import app.util.FeatureSwitches;
import app.util.JsonUtil;
import app.util.PreferenceStore;
import app.util.ToastUtil;
import app.util.UserUtil;

import com.lorvitix.widget.BaseLayout;
import com.lorvitix.R;
import com.lorvitix.activity.LoginActivity;
import com.lorvitix.common.bean.TaskNewbieTipInfo;
import com.lorvitix.entity.ItemControlDetailInfos;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.interfaces.ItemCallback;
import com.lorvitix.user.task.TaskActivity;
import com.lorvitix.widget.TipView;

/**
 * 新手任务头部View
 */

public class TaskNewbieHeadView extends BaseLayout<Integer> {

  @BindView(R.id.task_newbie_head_tip_view)
  public TipView taskNewbieHeadTipView;

  public TaskNewbieHeadView(Context context) {
    super(context);
  }

  public TaskNewbieHeadView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public TaskNewbieHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public int getLayoutId() {
    return R.layout.view_task_newbie_head;
  }

  @Override
  public void initView(@Nullable AttributeSet attrs) {

  }

  @Override
  public void setData(Integer type) {
    super.setData(type);

    // Read again on every setData call, so a newer cached value shows the next time data is set.
    String taskNewbieTipInfoJson = PreferenceStore.getString("task_newbie_tip_info", "");
    // 未缓存提示语时使用默认提示语
    if (TextUtils.isEmpty(taskNewbieTipInfoJson)) {
      taskNewbieTipInfoJson = "{\"tip\":\"新用户完成新手任务即可获得100Z币\",\"tip_small\":\"新手任务完成后，每天还可以通过签到、摇奖做任务获得Z币哦~\",\"tip_small_jump\":\"新手任务完成后，还可在一折特卖天天赚Z币哦 \\u003cfont color\\u003d\\\"#489eff\\\"\\u003e去赚Z币\\u003c/font\\u003e\"}";
    }

    TaskNewbieTipInfo newbieTipInfo = JsonUtil.parseObject(TaskNewbieTipInfo.class, taskNewbieTipInfoJson);
    // If parsing fails the tip view is left unchanged and is not made visible.
    if (newbieTipInfo == null) {
      return;
    }

    taskNewbieHeadTipView.setVisibility(VISIBLE);
    // Type 1 shows the jump text; any other type shows tip_small and never gets a click listener.
    if (type == 1) {
      taskNewbieHeadTipView.setData(newbieTipInfo.getTip(), newbieTipInfo.getTip_small_jump());
      if (!TextUtils.isEmpty(newbieTipInfo.getTip_small_jump())) {
        taskNewbieHeadTipView.setOnClickListener(new OnClickListener() {
          @Override
          public void onClick(View v) {
            // Each tap runs the checks in order: no network shows a toast, a missing token opens
            // login, and only then is the item control requested.
            if (!CommonUtil.isNetworkConnected()) {
              ToastUtil.showToastRes(R.string.network_bad);
              return;
            }

            if (!UserUtil.hasToken()) {
              LoginActivity.start(getContext(), 1001);
              return;
            }

            ReqHelper.getInstance().loadItemControl("http://protocol//littletask", new ItemCallback() {
              @Override
              public void show(ItemControlDetailInfos detailInfos) {
                // On this channel a switch picks between the two task screens; elsewhere show
                // always opens startTaskActivity, while hide always opens
                // startTaskNoSmallActivity.
                if (CommonUtil.isVivoLocal()) {
                  if (FeatureSwitches.isVivoChannelShown()) {
                    TaskActivity.startTaskActivity(getContext());
                  } else {
                    TaskActivity.startTaskNoSmallActivity(getContext());
                  }
                } else {
                  TaskActivity.startTaskActivity(getContext());
                }
              }
              @Override
              public void hide() {
                TaskActivity.startTaskNoSmallActivity(getContext());
              }
            });
          }
        });
      }
    } else {
      taskNewbieHeadTipView.setData(newbieTipInfo.getTip(), newbieTipInfo.getTip_small());
    }
  }
}
