package com.lorvitix.helper;

import android.content.Context;
import android.text.TextUtils;

import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.PreferenceStore;
import app.util.RowGrouper;
import app.util.ToastUtil;

import com.lorvitix.R;
import com.lorvitix.activity.WebTActivity;
import com.lorvitix.entity.DoTaskRemindBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 做任务助手
 */
public class DoTaskHelper {
    public final static String KEY_HAS_NEW_TASK = "do_task_has_new_task_tag";
    public final static String KEY_CLICK = "do_task_click_tag";
    public final static String KEY_REMIND_CONTENT = "do_task_remind_content_tag";
    public final static String KEY_NEXT_REQUEST_TIME = "sp_next_request_time";
    public final String tag = "DoTaskHelper";
    public final String separator = ";@";
    public final int intervalMillis = 2 * 1000 * 60; // 两分钟请求一次
    public volatile static DoTaskHelper instance;

    public DoTaskHelper() {

    }

    public static DoTaskHelper getInstance() {
        if (null == instance) {
            synchronized (DoTaskHelper.class) {
                if (null == instance) {
                    instance = new DoTaskHelper();
                }
            }
        }
        return instance;
    }

    public void openTask(Context context, String url, String title) {
        PreferenceStore.putBoolean(KEY_CLICK, true);
        PreferenceStore.putBoolean(KEY_HAS_NEW_TASK, false);
        WebTActivity.startActivity(context, title, url);
    }

    /**
     * 判断是否有新任务来决定是否显示小红点
     */
    public void updateRedPoint(final OnShowUnreadListener listener) {
        if (null == listener) {
            ToastUtil.showToast("不能为空，请检查");
            return;
        }
        String token = PreferenceStore.getString("token_and_uid", "");
        if (TextUtils.isEmpty(token)) {
            listener.hideRedPoint();
            LogUtils.log(tag, "未登录，不显示红点");
            return;
        }
        boolean hasNew = PreferenceStore.getBoolean(KEY_HAS_NEW_TASK, false);
        boolean click = PreferenceStore.getBoolean(KEY_CLICK, true);
        if (hasNew && !click) {
            LogUtils.log(tag, "上次的新任务都还没有被点击过，直接显示红点");
            listener.showRedPoint();
            return;
        }
        // 控制请求间隔
        long nextRequestTime = PreferenceStore.getLong(KEY_NEXT_REQUEST_TIME, 0);
        long curMillis = System.currentTimeMillis();
        if (curMillis < nextRequestTime) {
            listener.hideRedPoint();
            LogUtils.log(tag, "间隔时间太短，不显示红点");
            return;
        } else {
            PreferenceStore.putLong(KEY_NEXT_REQUEST_TIME, curMillis + intervalMillis);
        }
        ApiHelper.getMissionTip(new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int code, String response) {
                LogUtils.log(tag, "" + response);
                if (TextUtils.isEmpty(response)) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    LogUtils.log(tag, "response为空，不显示红点");
                    listener.hideRedPoint();
                    return;
                }
                DoTaskRemindBean bean = JsonUtil.parseObject(DoTaskRemindBean.class, response);
                if (bean == null) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    LogUtils.log(tag, "bean为空，不显示红点");
                    listener.hideRedPoint();
                    return;
                }
                if (bean.getCode() != 0) {
                    ToastUtil.showToast(bean.getMsg());
                    LogUtils.log(tag, bean.getMsg() + "，不显示红点");
                    listener.hideRedPoint();
                } else {
                    List<String> newTaskContents = bean.getData();
                    if (newTaskContents == null) {
                        LogUtils.log(tag, "新任务为空，不显示红点");
                        listener.hideRedPoint();
                        PreferenceStore.putBoolean(KEY_HAS_NEW_TASK, false);
                        return;
                    }
                    List<String> oldTaskContents = loadRemindContents();
                    // 如果该次任务contents全部在历史记录里，就不显示小红点
                    if (oldTaskContents.containsAll(newTaskContents)) {
                        LogUtils.log(tag, "新任务都在旧任务出现过，不显示红点");
                        listener.hideRedPoint();
                        PreferenceStore.putBoolean(KEY_HAS_NEW_TASK, false);
                    } else { // 包含未出现过的新任务，就显示小红点
                        LogUtils.log(tag, "包含未出现过的新任务，显示红点");
                        saveRemindContents(newTaskContents);
                        PreferenceStore.putBoolean(KEY_CLICK, false);
                        PreferenceStore.putBoolean(KEY_HAS_NEW_TASK, true);
                        listener.showRedPoint();
                    }
                }
            }

            @Override
            public void onLoadFail(Throwable t, String response) {
                LogUtils.log(tag, "请求失败的话，不显示红点");
                listener.hideRedPoint();
            }
        });
    }

    public final List<String> loadRemindContents() {
        List<String> contents = new ArrayList<String>();
        String value = PreferenceStore.getString(KEY_REMIND_CONTENT, "");
        String[] temps = value.split(separator);
        if (null != temps && temps.length > 0) {
            for (int i = 0; i < temps.length; i++) {
                contents.add(temps[i]);
            }
        }
        return contents;
    }

    public final void saveRemindContents(List<String> contents) {
        if (RowGrouper.isEmpty(contents)) {
            return;
        }
        for (int i = 0; i < contents.size(); i++) {
            saveRemindContent(contents.get(i));
        }
    }

    public final void saveRemindContent(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        String value = PreferenceStore.getString(KEY_REMIND_CONTENT, "");
        LogUtils.log(tag, "保存前旧记录:" + value);
        if (value.contains(content + separator)) { // 已经存在，取出来放到最前面--保证最新使用的永远置顶
            if (!value.startsWith(content + separator)) { // 原来不在第一个，就取出来，放到第一个
                value = value.replace(separator + content + separator, separator);
                StringBuilder temp = new StringBuilder(value);
                temp.insert(0, content + separator);
                PreferenceStore.putString(KEY_REMIND_CONTENT, temp.toString());
            }
        } else { // 不存在，直接添加到首部
            StringBuilder temp = new StringBuilder(value);
            temp.insert(0, content + separator);
            PreferenceStore.putString(KEY_REMIND_CONTENT, temp.toString());
        }
    }

    public interface OnShowUnreadListener {
        void showRedPoint();

        void hideRedPoint();
    }
}
