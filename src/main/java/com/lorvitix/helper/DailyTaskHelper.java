/*
 * Marks daily tasks as done on the server, at most once per task, user and calendar day as
 * recorded on the device. Each event method logs and passes a fixed task id to checkAndMarkTask.
 * That method skips the request if today's date is already stored for the task and user, or if
 * there is no token. Otherwise requestTimeStampAndMark fetches the server time, encrypts it with
 * the server id, and submitTaskMark sends it. Only a success code stores today's date and posts a
 * refresh event. openJdSelectPage enters directly at the request step.
 */
package com.lorvitix.helper;

import android.text.TextUtils;

import app.util.AppInfo;
import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.PreferenceStore;
import app.util.ToastUtil;
import app.util.UserUtil;

import com.lorvitix.R;
import com.lorvitix.entity.StateBean;
import com.lorvitix.entity.TimeStampDetails;
import com.lorvitix.enumerate.AESEnum;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 每日任务
 */

public class DailyTaskHelper {

    private final String TAG = "DailyTaskHelper";

    private volatile static DailyTaskHelper instance;

    /**
     * Formats days as yyyy-MM-dd in the default locale. The same formatter writes and compares the
     * stored date, so "done today" means equal date strings by the device clock and time zone.
     */
    private final SimpleDateFormat dateFormat;

    private DailyTaskHelper() {
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    }

    public static DailyTaskHelper getInstance() {
        if (instance == null) {
            synchronized (DailyTaskHelper.class) {
                if (instance == null) {
                    instance = new DailyTaskHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 浏览9.9或19.9包邮商品超过15秒
     */
    public void onPackageBrowsed(boolean is_9) {
        if (is_9) {//9.9包邮
            LogUtils.log(TAG, "9.9包邮浏览超过了15秒");
            checkAndMarkTask(20002);
        } else {//19.9包邮
            LogUtils.log(TAG, "19.9包邮浏览超过了15秒");
            checkAndMarkTask(20003);
        }
    }

    /**
     * 浏览分类商品
     */
    public void onCategoryBrowsed() {
        LogUtils.log(TAG, "某个分类浏览超过了15秒");
        checkAndMarkTask(20001);
    }

    /**
     * 在社区浏览任意版块30秒：连续30s
     */
    public void onCommunityBrowsed() {
        LogUtils.log(TAG, "在社区浏览任意版块30秒：连续30s");
        checkAndMarkTask(10004);
    }

    /**
     * 完成复制标题搜索
     */
    public void onCopyTitleSearched() {
        LogUtils.log(TAG, "完成了复制商品标题搜索任务");
        checkAndMarkTask(30001);
    }

    /**
     * 分享好友获得奖励
     */
    public void onShareFriend() {
        LogUtils.log(TAG, "分享好友获得奖励");
        checkAndMarkTask(10007);
    }

    /**
     * 好物说
     */
    public void onGoodsSay() {
        LogUtils.log(TAG, "好物说");
        checkAndMarkTask(30005);
    }

    /**
     * 浏览首页任务
     *
     */
    public void onHomeBrowsed() {
        LogUtils.log(TAG, "浏览首页任务完成");
        checkAndMarkTask(10001);
    }

    /**
     * 浏览聚优惠任务
     *
     */
    public void onDealsBrowsed() {
        LogUtils.log(TAG, "浏览聚优惠任务完成");
        checkAndMarkTask(10002);
    }

    /**
     * 打开京东精选页面任务
     *
     */
    public void openJdSelectPage() {
        LogUtils.log(TAG, "打开京东精选页面");
        // Goes straight to the request and skips the same-day and login checks, so every call
        // reaches the server. On success the date is still stored under this task id.
        requestTimeStampAndMark(10010);
    }

    /**
     * 选礼物
     *
     */
    public void onGiftSelected() {
        LogUtils.log(TAG, "选礼物");
        checkAndMarkTask(30004);
    }

    /**
     * 检查taskId，并进行标记完成操作
     * <p>
     * 1：判断当前时间是否已经完成过这个任务；
     * <p>
     * 2：判断是否登录
     * <p>
     * 3：请求标记完成接口，接口成功后，会更新状态
     */
    private void checkAndMarkTask(int taskId) {
        // The preference key is per task and per user; for example, task 20001 for uid 7 reads
        // "daily_task_20001_7". The stored value is the date the task was last marked done.
        String current = dateFormat.format(System.currentTimeMillis());//当前时间
        String last_modify = PreferenceStore.getString("daily_task_" + taskId + "_" + UserUtil.getTokenUid(), "");//最后一次修改状态时间
        LogUtils.log(TAG, "当前时间:" + current + "-----最后修改时间:" + last_modify);
        // A missing date, or one from an earlier day, lets the task through. Only an exact match
        // with today stops it.
        if (!TextUtils.isEmpty(last_modify)) {
            if (last_modify.equals(current)) {//最后一次修改时间与当前时间一致，当天
                LogUtils.log(TAG, "已经完成taskId:" + taskId + "任务，忽略");
                return;
            }
        }
        // The login check runs after the date check, so the date lookup uses whatever uid the
        // token utility returns at that moment.
        if (!UserUtil.hasToken()) {//未登录或过期
            LogUtils.log(TAG, "没有登录或者登录过期，忽略标记完成任务");
            return;
        }
        requestTimeStampAndMark(taskId);
    }

    /**
     * 请求时间戳接口，并标记完成
     */
    private void requestTimeStampAndMark(final int taskId) {
        ApiHelper.getServerStamp(new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int requestType, String result) {

                LogUtils.log(TAG, "stamp onLoadSuccess:" + result);
                // Each failure path below shows a toast and stops. Nothing is submitted and no
                // date is stored, so the task can be tried again the same day.
                TimeStampDetails detail = JsonUtil.parseObject(TimeStampDetails.class, result);
                if (detail == null) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    return;
                }
                TimeStampDetails.TimeStampDetail stampDetail = detail.getData();
                if (stampDetail == null) {
                    ToastUtil.showToast(detail.getError_message());
                    return;
                }
                if (TextUtils.isEmpty(stampDetail.getTime())) {
                    ToastUtil.showToast(detail.getError_message());
                    return;
                }
                // The plain text is the server time, a pipe, then the app's server id; for
                // example, time "1700" and id "3" give "1700|3" before encryption.
                String timeStamp = stampDetail.getTime() + "|" + AppInfo.getServerId();
                LogUtils.log(TAG, "timeStamp:" + timeStamp);
                String timeStampAES = "";
                try {
                    // If encryption throws, the server's error message is toasted and nothing is
                    // submitted.
                    timeStampAES = CryptoHelper.getInstance().encrypt(timeStamp, AESEnum.AGING);
                    LogUtils.log(TAG, "timeStamp aes:" + timeStampAES);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(detail.getError_message());
                    return;
                }
                submitTaskMark(timeStampAES, taskId);
            }

            @Override
            public void onLoadFail(Throwable ex, String errorMsg) {
                LogUtils.log(TAG, "stamp onLoadFail:" + errorMsg);
                // A failed time request shows only the network_bad toast, and nothing else
                // happens.
                ToastUtil.showToastRes(R.string.network_bad);
            }
        });
    }

    /**
     * 标记任务完成
     */
    private void submitTaskMark(String timeStamp, final int taskId) {
        ApiHelper.completeTask(timeStamp, taskId, new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int requestType, String result) {
                LogUtils.log(TAG, "taskId:" + taskId + "完成任务标记成功:" + result);
                StateBean stateBean = JsonUtil.parseObject(StateBean.class, result);
                if (stateBean == null) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    return;
                }
                // Codes 0 and 1 both count as done. Today's date is stored under the same key
                // checkAndMarkTask reads, then the list refresh event is posted. Codes 2, 3, 5 and
                // 6 show the server message and clear user data. Any other code is only logged and
                // leaves the task unmarked.
                switch (stateBean.getError_code()) {
                    case 1:
                    case 0:
                        LogUtils.log(TAG, stateBean.getError_message());
                        // The date is recomputed when the response arrives. A request sent before
                        // midnight and answered after it stores the new day.
                        String current = dateFormat.format(System.currentTimeMillis());
                        PreferenceStore.putString("daily_task_" + taskId + "_" + UserUtil.getTokenUid(), current);
                        //刷新每日任务列表
                        EventBus.getDefault().post("event_refresh_daily_list");
                        break;
                    case 2:
                    case 3:
                    case 5:
                    case 6:
                        ToastUtil.showToast(stateBean.getError_message());
                        UserUtil.clearUserData();//清除用户信息
                        break;
                    default:
                        LogUtils.log(TAG, "code=" + stateBean.getError_code() + "  " + stateBean.getError_message());
                        break;
                }
            }

            @Override
            public void onLoadFail(Throwable ex, String errorMsg) {
                // Failure only logs: there is no toast and no stored date, so a later event
                // retries.
                LogUtils.log(TAG, "taskId:" + taskId + "完成任务标记失败:" + errorMsg);
            }
        });
    }

    public void noop() {
    }
}
