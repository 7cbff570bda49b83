package com.lorvitix.rewards;

import static com.lorvitix.TestTMApplication.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.config2.AppConfig;
import app.util.NetworkUtil;
import app.util.PreferenceStore;
import app.util.UserUtil;

import com.lorvitix.R;
import com.lorvitix.TestTMApplication;
import com.lorvitix.activity.DailyTaskActivity;
import com.lorvitix.activity.ShakeActivity;
import com.lorvitix.activity.SignInActivity;
import com.lorvitix.activity.WebActivity;
import com.lorvitix.activity.WebTActivity;
import com.lorvitix.helper.DailyTaskHelper;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.helper.UrlConfig;
import com.lorvitix.main.mine.MineHeadView;
import com.lorvitix.main.mine.MineInviteCodeDialog;
import com.lorvitix.receiver.BootCompletedSignInRemindReceiver;
import com.lorvitix.receiver.NetChangedReceiver;
import com.lorvitix.service.SignRemindService;
import com.lorvitix.sharing.SharingTest;
import com.lorvitix.user.task.TaskActivity;
import com.lorvitix.user.task.TaskNewItemView;
import com.lorvitix.user.task.everyDay.TaskEveryDayFragment;
import com.lorvitix.user.signin.SignInNewActivity;
import com.lorvitix.utils.ShakeListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/** Jobs 49, 50, 51, 54, 61, 63, 65: daily sign-in (and its legacy page), the 20:00 sign-in reminder, the task centre, the shake lottery, the invite code, the web container, network changes. */
@RunWith(RobolectricTestRunner.class)
public class RewardsTest {

    /** PreferenceStore keeps one store for the whole run: browse mode (left on by other tests) blocks this job */
    @Before
    public void resetSharedState() {
        PreferenceStore.putBoolean(AppConfig.APP_BROWSE_MODE, false);
        PreferenceStore.putString("device_signin", "");
    }

    /** Registers a new account on the stand-in's page and keeps the session as the login screen does. */
    static void loginNew() throws Exception {
        TestTMApplication.signIn("136" + String.format("%08d", (System.nanoTime() / 1000) % 100000000L), true);
    }

    @Test
    public void job49_signIn_addsTheDay_secondSignInTheSameDayIsRefused() throws Exception {
        loginNew();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        SignInNewActivity a = Robolectric.buildActivity(SignInNewActivity.class).setup().get();
        assertTrue(TestTMApplication.waitFor(() -> a.signInHeadView.signInHeadNumTxt.getText().toString().equals("已连续签到0天")));
        // the limited-time task's tip under the sign button, from the server's answer
        assertTrue(TestTMApplication.waitFor(() -> MoreRewardsTest.readable(MoreRewardsTest.find(a, "轻松兑换现金"))));

        tap(a.signInHeadView.getSignInHeadActionLayout());
        assertTrue(TestTMApplication.waitFor(() -> a.signInHeadView.signInHeadNumTxt.getText().toString().equals("已连续签到1天")));
        assertTrue(MoreRewardsTest.readable(a.signInHeadView.signInHeadNumTxt));
        // the award names the VIP maximum the server sends
        assertTrue(TestTMApplication.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && MoreRewardsTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "升级VIP最高可得30Z币") != null));

        SignInNewActivity.doSignIn(a);
        assertTrue(TestTMApplication.waitFor(() -> "今天已经签到过了".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        // the account, reloaded as the next start does, keeps the award's 10Z币
        PreferenceStore.putString("all_available_cent", "");
        ReqHelper.getInstance().requestUserInfo(null);
        assertTrue(TestTMApplication.waitFor(() -> !PreferenceStore.getString("all_available_cent", "").isEmpty()));
        assertEquals("10", PreferenceStore.getString("all_available_cent", ""));
    }

    @Test
    public void job51_taskCentre_aFinishedTasksRewardIsClaimedOnce() throws Exception {
        loginNew();
        DailyTaskHelper.getInstance().onHomeBrowsed(); // task 10001 done on the stand-in
        assertTrue(TestTMApplication.waitFor(() -> !PreferenceStore.getString("daily_task_10001_" + UserUtil.getTokenUid(), "").isEmpty()));
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TaskActivity.startTaskActivity(host, 0);
        TaskActivity a = Robolectric.buildActivity(TaskActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        TaskEveryDayFragment f = null;
        for (Fragment x : a.getSupportFragmentManager().getFragments()) {
            if (x instanceof TaskEveryDayFragment) {
                f = (TaskEveryDayFragment) x;
            }
        }
        TaskEveryDayFragment every = f;
        assertTrue(TestTMApplication.waitFor(() -> every.taskEveryDayContentLayout.getChildCount() > 0));
        // the limited-time task panel shows the server's task and the user's progress
        assertTrue(TestTMApplication.waitFor(() -> "新人限时任务".equals(every.taskLimitView.taskLimitStatusTxt.getText().toString())));
        assertEquals("0个", every.taskLimitView.taskLimitInviteCountTxt.getText().toString());
        assertTrue(every.taskLimitView.taskLimitInviteCountTxt.getWidth() > 0);
        assertTrue(MoreRewardsTest.readable(MoreRewardsTest.find(a, "浏览首页商品"))); // the task's name
        ImageView icon = ((TaskNewItemView) every.taskEveryDayContentLayout.getChildAt(0)).taskNewItemImg;
        assertTrue(TestTMApplication.waitFor(() -> shadowOf(icon.getDrawable()).getCreatedFromResId() == -1)); // its icon, not the placeholder
        assertTrue(TestTMApplication.waitFor(() -> "新人限时任务".contentEquals(every.taskLimitView.taskLimitStatusTxt.getText()))); // the limited-time task below the list
        assertTrue(TestTMApplication.waitFor(TestTMApplication::settled)); // the list loads twice on opening (init, then onResume): the second answer rebuilds the rows, cancelling a finger already down
        View before = every.taskEveryDayContentLayout.getChildAt(0);
        tap(before);
        assertTrue(TestTMApplication.waitFor(() -> "领取成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        assertTrue(TestTMApplication.waitFor(() -> "10".equals(PreferenceStore.getString("cent_available", "")))); // the Z币 the row names, as the account screens read them
        // the list is reloaded: the task shows as claimed and a second claim is refused
        assertTrue(TestTMApplication.waitFor(() -> every.taskEveryDayContentLayout.getChildAt(0) != before));
        tap(every.taskEveryDayContentLayout.getChildAt(0));
        assertTrue(TestTMApplication.waitFor(() -> "已领取".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));

        // a task not done yet explains itself in a hint the user can read, with its buttons
        tap(MoreRewardsTest.row(MoreRewardsTest.find(a, "逛爆料"), TaskNewItemView.class));
        assertTrue(TestTMApplication.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && MoreRewardsTest.readable(MoreRewardsTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认"))));
        Rect hint = new Rect();
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_task_hint_msg_text).getGlobalVisibleRect(hint) && hint.width() >= 200);
    }

    @Test
    public void job54_shake_withTheHostsSensorEvent_drawsThePrize() throws Exception {
        loginNew();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)); // the host has an accelerometer
        ShakeActivity a = Robolectric.buildActivity(ShakeActivity.class).setup().get();
        assertTrue(TestTMApplication.waitFor(() -> "3".equals(a.timesTxt.getText().toString())));
        assertTrue(TestTMApplication.waitFor(() -> "新人7天内完成限时任务可得100Z币".equals(a.limitTastView.tipTxt.getText().toString()))); // the limited-time task
        assertTrue(MoreRewardsTest.readable(a.timesTxt));

        SensorManager sm = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor acc = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        SensorEvent still = SensorEventBuilder.newBuilder().setSensor(acc).setValues(new float[]{0, 0, 0}).build();
        SensorEvent shaken = SensorEventBuilder.newBuilder().setSensor(acc).setValues(new float[]{200, 200, 200}).build();
        shadowOf(sm).sendSensorEventToListeners(still);
        Thread.sleep(100); // the shake detector reads the JVM's clock
        shadowOf(sm).sendSensorEventToListeners(shaken);
        assertTrue(TestTMApplication.waitFor(() -> "2".equals(a.timesTxt.getText().toString())));
        assertTrue(TestTMApplication.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && MoreRewardsTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "升级VIP最高可摇奖10次") != null));

        // the free shakes used up, the next draw's window says so; each award is closed first, as a user does
        for (String left : new String[]{"1", "0"}) {
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.award_close_layout));
            tap(a.iconLayout);
            assertTrue(TestTMApplication.waitFor(() -> left.equals(a.timesTxt.getText().toString())));
            assertTrue(TestTMApplication.waitFor(() -> ShadowDialog.getLatestDialog().isShowing()));
        }
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.award_close_layout));
        tap(a.iconLayout);
        assertTrue(TestTMApplication.waitFor(() -> ShadowDialog.getLatestDialog().isShowing()
                && MoreRewardsTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "今日摇奖次数已用完") != null));
    }

    @Test
    public void job54_shake_whenTheServerCannotBeReached_theLoadingDialogGoesAndTheIconTapsAgain() throws Exception {
        loginNew();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        ShakeActivity a = Robolectric.buildActivity(ShakeActivity.class).setup().get();
        assertTrue(TestTMApplication.waitFor(() -> "3".equals(a.timesTxt.getText().toString())));
        int closed;
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        UrlConfig.getInstance().setBaseUrl("http://127.0.0.1:" + closed + "/android/?");
        try {
            tap(a.iconLayout);
            assertTrue(ShadowDialog.getShownDialogs().contains(a.mLoadingDialog)); // shown, and maybe already gone: the refusal comes fast
            assertTrue(TestTMApplication.waitFor(() -> !a.mLoadingDialog.isShowing() && a.iconLayout.isClickable()));
        } finally {
            UrlConfig.getInstance().setBaseUrl(TestTMApplication.root() + "/android/?");
        }
        assertEquals("3", a.timesTxt.getText().toString()); // nothing drawn
    }

    @Test
    public void job54_shake_aUsedUpAnswerWithoutData_showsTheServersMessage() throws Exception {
        loginNew();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        ShakeActivity a = Robolectric.buildActivity(ShakeActivity.class).setup().get();
        assertTrue(TestTMApplication.waitFor(() -> "3".equals(a.timesTxt.getText().toString())));
        LoadServiceHelper.OnloadDataListener shakeAnswer = ReflectionHelpers.getField(a, "onShakeActionListener");
        shakeAnswer.onLoadSuccess(200, "{\"error_code\":100,\"error_message\":\"今天的摇奖次数已用完\"}");
        assertEquals("0", a.timesTxt.getText().toString());
        assertEquals("今天的摇奖次数已用完", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertTrue(a.iconLayout.isClickable());
    }

    @Test
    public void job54_shake_aTimestampAnswerWithoutData_letsTheUserShakeAgain() throws Exception {
        loginNew();
        SensorManager sm = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sm).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        ShakeActivity a = Robolectric.buildActivity(ShakeActivity.class).setup().get();
        ShakeListener shake = ReflectionHelpers.getField(a, "shakeListener");
        shake.unregister(); // as the draw leaves it while the timestamp is asked for
        a.mLoadingDialog.show();
        a.iconLayout.setClickable(false);
        LoadServiceHelper.OnloadDataListener stampAnswer = ReflectionHelpers.getField(a, "getTimestampListener");
        stampAnswer.onLoadSuccess(200, "{\"error_code\":1,\"error_message\":\"请稍后再试\"}");
        assertFalse(a.mLoadingDialog.isShowing());
        assertTrue(a.iconLayout.isClickable());
        assertTrue(shadowOf(sm).hasListener(shake));
    }

    @Test
    public void job49_legacySignInPage_itsEntriesOpenTheirPages_andLeaveThePageUsable() throws Exception {
        loginNew();
        ReqHelper.getInstance().loadCombinedData(); // the start-up data as the splash loads it
        assertTrue(TestTMApplication.waitFor(() -> !PreferenceStore.getString("community_postmarking_tip", "").isEmpty()));
        SignInActivity a = Robolectric.buildActivity(SignInActivity.class).setup().get();
        View task = a.findViewById(R.id.signin_do_task_view);
        ((View) task.getParent().getParent()).scrollTo(0, task.getTop()); // the page scrolls down to its entries
        assertTrue(MoreRewardsTest.readable(MoreRewardsTest.find(a, "每日任务")));
        // the small-task entry below it names the server's task, no "null"
        assertTrue(TestTMApplication.waitFor(() -> MoreRewardsTest.readable(MoreRewardsTest.find(a, "完成小任务领Z币"))));
        assertTrue(MoreRewardsTest.find(a, "null") == null);
        tap(task); // the page's loading layer holds off taps while the server checks the tasks (its answer may already be in)
        assertTrue(TestTMApplication.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null));
        assertEquals(DailyTaskActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertFalse(a.getLoadingView().isShown()); // the layer that holds off taps during the check is gone: back on this page, it answers taps

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the fast-tap guard
        tap(a.findViewById(R.id.signin_do_smalltask_view)); // the small-task entry opens the task page at its address
        assertTrue(shadowOf(a).getNextStartedActivity().getStringExtra("url").startsWith(UrlConfig.getInstance().smallTaskUrl()));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(a.findViewById(R.id.signin_community_essence_view)); // 社区精华: the post-marking tips from the start-up data
        shadowOf(Looper.getMainLooper()).idle();
        View tips = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(MoreRewardsTest.find(tips, "原创、图文并茂") != null && MoreRewardsTest.find(tips, "内容真实、用心分享") != null);
        assertTrue(MoreRewardsTest.readable(MoreRewardsTest.find(tips, "我知道了")));
        tap(tips.findViewById(R.id.good_topic_dialog_ok_btn));
        assertTrue(a.isFinishing());
    }

    @Test
    public void job50_reminder_postsItsNotificationAt2000HostTime() {
        Context app = RuntimeEnvironment.getApplication();
        // the host's clock reads 20:00 in this time zone
        long now = System.currentTimeMillis(); // the clock the app reads
        long msOfDay = now % 86400000L;
        TimeZone saved = TimeZone.getDefault();
        TimeZone.setDefault(new SimpleTimeZone((int) (20 * 3600000L - msOfDay + 30000), "host"));
        PreferenceStore.putString("device_signin", ""); // nobody signed in on this device today (a sign-in earlier in this JVM records its day)
        try {
            new BootCompletedSignInRemindReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
            Intent service = shadowOf((Application) app).getNextStartedService();
            assertEquals(SignRemindService.class.getName(), service.getComponent().getClassName());
            Robolectric.buildService(SignRemindService.class, service).create().startCommand(0, 1);

            app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
            shadowOf(Looper.getMainLooper()).idle();
            NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            assertEquals(1, shadowOf(nm).getAllNotifications().size());
        } finally {
            TimeZone.setDefault(saved); // the stand-in in this JVM keys sign-in days by the default zone
        }
    }

    @Test
    public void job61_inviteCode_isShownAndCopiedToTheClipboard() throws Exception {
        loginNew();
        MineHeadView head = SharingTest.mineTab().mineHeadView;
        tap(head.mineHeadInviteCodeLayout); // 邀请码 under the user's name
        MineInviteCodeDialog dialog = head.mineInviteCodeDialog;
        String code = dialog.mineInviteCodeCodeTxt.getText().toString();
        assertTrue(code.startsWith("INV"));
        assertTrue(dialog.mineInviteCodeQrcodeImg.getDrawable() != null); // the QR of the account's invite link
        tap(dialog.mineInviteCodeCopyTxt);
        ClipboardManager cm = (ClipboardManager) head.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void job63_protocolLinkInsideAWebPage_runsItsHandler() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), WebTActivity.class)
                .putExtra("title", "").putExtra("url", TestTMApplication.root() + "/html5/?m=help");
        WebTActivity a = Robolectric.buildActivity(WebTActivity.class, start).setup().get();
        WebViewClient client = shadowOf(a.mWebView).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(a.mWebView, "http://protocol//helpcenter"));
        assertEquals(WebActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void job65_networkChange_updatesTheUserAgent() {
        Context app = RuntimeEnvironment.getApplication();
        NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(mobile, "mTypeName", "MOBILE"); // the system sends it with its type name
        new NetChangedReceiver().onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, mobile));
        assertEquals("GPRS", NetworkUtil.networkType);
        assertTrue(NetworkUtil.getUserAgent().contains("GPRS"));
    }
}
