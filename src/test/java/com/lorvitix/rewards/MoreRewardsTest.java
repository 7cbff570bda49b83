package com.lorvitix.rewards;

import static com.lorvitix.TestTMApplication.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.TextView;

import app.config2.AppConfig;
import app.config2.AppState;
import app.util.PreferenceStore;
import app.util.UserUtil;

import com.lorvitix.R;
import com.lorvitix.TestTMApplication;
import com.lorvitix.activity.DailyTaskActivity;
import com.lorvitix.activity.DownloadAppActivity;
import com.lorvitix.activity.NewbieRedPackageActivity;
import com.lorvitix.activity.NewbieTaskActivity;
import com.lorvitix.activity.WebTActivity;
import com.lorvitix.main.MainNewActivity;
import com.lorvitix.main.index.first.FreeOrderBottomView;
import com.lorvitix.ui.activity.UpgradeWebActivity;
import com.lorvitix.user.ad.AdActivity;
import com.lorvitix.user.ad.AdItemView;
import com.lorvitix.user.signin.SignInNewActivity;
import com.lorvitix.widget.TaskItemView;
import com.lorvitix.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Jobs 52, 53, 55, 56, 57, 58: older daily tasks, newbie tasks and red packet, free order, VIP page, video ads, offer wall. */
@RunWith(RobolectricTestRunner.class)
public class MoreRewardsTest {

    /** The host's WebView keeps what a page was posted. */
    @Implements(WebView.class)
    public static class ShadowPostingWebView extends ShadowWebView {
        String postedUrl;
        byte[] postedData;

        @Implementation
        protected void postUrl(String url, byte[] postData) {
            postedUrl = url;
            postedData = postData;
        }
    }

    @Before
    public void setUp() {
        UserUtil.clearUserData();
        AppState.shareEntryCode = 0;
        AppState.freeOrderClosed = false;
        PreferenceStore.putBoolean(AppConfig.APP_BROWSE_MODE, false);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
    }

    static TextView find(View view, String text) {
        return TestTMApplication.shownText(view, shown -> shown.contains(text));
    }

    /** The nearest view of the type around a text. */
    static View row(View view, Class<?> type) {
        while (!type.isInstance(view)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** A short text a user can read: on the window, as wide as its words. */
    static boolean readable(TextView t) {
        Rect r = new Rect();
        return t != null && t.getGlobalVisibleRect(r) && r.height() > 0 && r.width() >= t.getPaint().measureText(t.getText().toString());
    }

    static TextView find(Activity a, String text) {
        return find(a.getWindow().getDecorView(), text);
    }

    static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void job52_dailyTasks_shareTaskDoneThroughWeChat_rewardClaimedOnce() throws Exception {
        RewardsTest.loginNew();
        ActivityController<DailyTaskActivity> c = Robolectric.buildActivity(DailyTaskActivity.class).setup();
        DailyTaskActivity a = c.get();
        assertTrue(TestTMApplication.waitFor(() -> readable(find(a, "邀请分享")) && readable(find(a, "+30Z币")))); // rows stacked, reward in view
        assertTrue(TestTMApplication.waitFor(() -> readable(find(a, "新人7天内完成限时任务可得100Z币")))); // the limited-time task under the list
        tap(row(find(a, "+30Z币"), TaskItemView.class)); // the share task opens the share dialog
        assertTrue(TestTMApplication.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog share = ShadowDialog.getLatestDialog();
        GridView grid = share.findViewById(R.id.share_dialog_grid_view);
        assertTrue(TestTMApplication.waitFor(() -> readable(find(share.getWindow().getDecorView(), "微信好友"))));
        tap(grid.getChildAt(0)); // 微信好友
        assertTrue(TestTMApplication.waitFor(() -> AppState.shareEntryCode != 0));

        // WeChat answers the share through the app's WXEntryActivity; the user comes back to the list
        WXEntryActivity wx = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = 0;
        wx.onResp(resp);
        // the share recorded, the list reloads; then the return reloads it again: each load ends before the next
        assertTrue(TestTMApplication.waitFor(() -> !PreferenceStore.getString("daily_task_10007_" + UserUtil.getTokenUid(), "").isEmpty()
                && !a.getLoadingView().isShown()));
        c.pause().resume();
        assertTrue(TestTMApplication.waitFor(() -> !a.getLoadingView().isShown() && readable(find(a, "领取30Z币")))); // no reload under the finger
        tap(find(a, "领取30Z币")); // the claim button
        assertTrue(TestTMApplication.waitFor(() -> "领取成功".equals(toast())));
        assertTrue(TestTMApplication.waitFor(() -> find(a, "领取30Z币") == null && find(a, "已领取") != null));
    }

    /** The red packet's page as its WebView loaded it. */
    static String page(NewbieRedPackageActivity a) throws Exception {
        return TestTMApplication.get(shadowOf(a.mWebView).getLastLoadedUrl());
    }

    @Test
    public void job53_newbieRedPacket_isClaimedFromItsPageOnce() throws Exception {
        RewardsTest.loginNew();
        NewbieTaskActivity list = Robolectric.buildActivity(NewbieTaskActivity.class).setup().get();
        assertTrue(TestTMApplication.waitFor(() -> find(list, "优选商城介绍") != null));
        tap(list.findViewById(R.id.task_newbie_introduce_item_view));
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(NewbieRedPackageActivity.class.getName(), next.getComponent().getClassName());
        NewbieRedPackageActivity a = Robolectric.buildActivity(NewbieRedPackageActivity.class, next).setup().get();

        // the page's link asks for the red packet; the dialog tells the user and closes
        String link = page(a).replaceAll("(?s).*href=\"([^\"]+)\".*", "$1");
        shadowOf(a.mWebView).getWebViewClient().shouldOverrideUrlLoading(a.mWebView, link);
        assertTrue(TestTMApplication.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "20Z币已到账") != null));
        assertEquals("20", PreferenceStore.getString("cent_available", "")); // the Z币 it names, as the app saved the account
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(readable(find(done.getWindow().getDecorView(), "确定")) && readable(find(done.getWindow().getDecorView(), "关闭")));
        TestTMApplication.tap(done.getWindow().getDecorView(), "关闭");
        assertFalse(done.isShowing());

        // opened again, the page says it is taken; its old link is refused
        tap(list.findViewById(R.id.task_newbie_introduce_item_view));
        NewbieRedPackageActivity again = Robolectric.buildActivity(NewbieRedPackageActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        assertTrue(page(again).contains(">新人红包已领取</p>")); // shown, not the script's text
        shadowOf(again.mWebView).getWebViewClient().shouldOverrideUrlLoading(again.mWebView, link);
        assertTrue(TestTMApplication.waitFor(() -> ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "已经领取过") != null));
    }

    @Test
    public void job53_newbieTask_bindMobileRewardIsTakenOnce() throws Exception {
        RewardsTest.loginNew(); // registered with a mobile: the bind task is done
        NewbieTaskActivity list = Robolectric.buildActivity(NewbieTaskActivity.class).setup().get();
        View bind = list.findViewById(R.id.task_newbie_mobile_item_view);
        assertTrue(TestTMApplication.waitFor(() -> find(bind, "领取10Z币") != null));
        tap(bind);
        assertTrue(TestTMApplication.waitFor(() -> "领取成功，+10Z币".equals(toast())));
        tap(bind);
        assertTrue(TestTMApplication.waitFor(() -> "已绑定".equals(toast())));

        // the rows below the window are reached by scrolling
        View last = list.findViewById(R.id.task_newbie_wx_item_view);
        ScrollView page = (ScrollView) row(last, ScrollView.class);
        page.scrollTo(0, page.getChildAt(0).getHeight());
        assertTrue(TestTMApplication.waitFor(() -> readable(find(last, "设置微信提醒"))));
    }

    @Test
    public void job55_freeOrder_homeEntryOpensTheFreeOrderPage_andTheFloatingBarCloses() throws Exception {
        // signed out, the bar is shorter and its close sits beside the cart button
        closeFreeOrderBar(Robolectric.buildActivity(MainNewActivity.class).setup().get());
        AppState.freeOrderClosed = false; // closed for the process's life; a new start shows it again
        RewardsTest.loginNew();
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        assertTrue(TestTMApplication.waitFor(() -> {
            View v = main.findViewById(R.id.first_index_free_order_view);
            return v != null && v.isShown();
        }));
        View entry = main.findViewById(R.id.first_index_free_order_view);
        if (!entry.getGlobalVisibleRect(new Rect())) {
            swipeUp(main.findViewById(R.id.first_index_head_view), 150); // below the window (the home's tab strip above it): the user drags the home up
        }
        assertTrue(entry.findViewById(R.id.free_order_time_down_hms_layout).isShown()); // the countdown for a user
        tap(entry);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WebTActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("url").startsWith(TestTMApplication.root() + "/html5/?m=free_order&ac=index"));
        assertTrue(TestTMApplication.get(next.getStringExtra("url")).contains("淘宝连衣裙 示例商品1")); // the page lists the goods of the entry

        closeFreeOrderBar(main);
    }

    /** A finger drags the view up by dy pixels from the middle of its shown part. */
    static void swipeUp(View view, int dy) {
        Rect shown = new Rect();
        assertTrue(view.getGlobalVisibleRect(shown));
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i <= 10; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(down, down + i * 50, action, shown.exactCenterX(), shown.exactCenterY() - dy * Math.min(i, 9) / 9f, 0);
            view.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The floating bar over the home list closes on its close. */
    private static void closeFreeOrderBar(MainNewActivity main) {
        FreeOrderBottomView bar = main.findViewById(R.id.first_index_free_order_bottom_view);
        Rect close = new Rect();
        assertTrue(TestTMApplication.waitFor(() -> bar.isShown() && bar.closeImg.getGlobalVisibleRect(close) && close.width() > 0 && close.height() > 0));
        tap(bar.closeImg);
        assertFalse(bar.isShown());
    }

    @Test
    @Config(shadows = MoreRewardsTest.ShadowPostingWebView.class)
    public void job56_vipPage_postsTheUsersTokenAndShowsTheirLevel() throws Exception {
        RewardsTest.loginNew();
        SignInNewActivity sign = Robolectric.buildActivity(SignInNewActivity.class).setup().get();
        tap(sign.signInHeadView.signInHeadVipImg);
        Intent next = shadowOf(sign).getNextStartedActivity();
        assertEquals(UpgradeWebActivity.class.getName(), next.getComponent().getClassName());
        UpgradeWebActivity a = Robolectric.buildActivity(UpgradeWebActivity.class, next).setup().get();
        ShadowPostingWebView web = Shadow.extract(a.mWebView);
        assertTrue(TestTMApplication.waitFor(() -> web.postedUrl != null));
        String posted = new String(web.postedData, StandardCharsets.UTF_8);
        assertTrue(posted.contains("token=" + UserUtil.getToken()));

        // the page the WebView gets for that post names the user and their level
        HttpURLConnection http = (HttpURLConnection) new URL(web.postedUrl).openConnection();
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write(web.postedData);
        }
        try (InputStream in = http.getInputStream()) {
            String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(page.contains("当前等级：普通会员"));
        }
    }

    @Test
    public void job57_videoAds_theNetworksNoAdIsToldAndTheScreenStaysUsable() throws Exception {
        RewardsTest.loginNew();
        AdActivity a = Robolectric.buildActivity(AdActivity.class).setup().get();
        assertTrue(TestTMApplication.waitFor(() -> find(a, "优量汇视频") != null && find(a, "立即观看") != null));
        int before = standInLog().length();
        tap(row(find(a, "优量汇视频"), AdItemView.class));
        assertTrue(TestTMApplication.waitFor(() -> "暂无可播放的视频，请稍后再试".equals(toast())));
        assertTrue(standInLog().substring(before).contains("ac=verify"));
        assertFalse(a.getLoadingView().isShown()); // the overlay put up for the ad is gone
        assertFalse(standInLog().substring(before).contains("ac=finish")); // nothing played: no reward asked for

        // the next tap works
        Thread.sleep(1000); // past the row's double-tap guard, which reads the JVM's clock
        ShadowToast.reset();
        int again = standInLog().length();
        tap(row(find(a, "优量汇视频"), AdItemView.class));
        assertTrue(TestTMApplication.waitFor(() -> standInLog().substring(again).contains("ac=verify")
                && "暂无可播放的视频，请稍后再试".equals(toast())));
    }

    static String standInLog() {
        try {
            return TestTMApplication.get(TestTMApplication.root() + "/__standin/log");
        } catch (Exception e) {
            return "";
        }
    }

    @Test
    public void job58_offerWall_startsShowsNoOffersAndLinksItsHelp() throws Exception {
        RewardsTest.loginNew();
        DownloadAppActivity a = Robolectric.buildActivity(DownloadAppActivity.class).setup().get();
        assertTrue(TestTMApplication.waitFor(() -> find(a, "暂无可下载的应用") != null));
        assertEquals(0, ((GridView) a.findViewById(R.id.downloadapp_gridview)).getAdapter().getCount());
        assertTrue(find(a, "好友赚的Z币你再得10%") != null);
        tap(find(a, "如何下载应用赚Z币")); // the offer wall's help page
        assertTrue(TestTMApplication.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null
                && "如何下载应用赚Z币".equals(shadowOf(a).peekNextStartedActivity().getStringExtra("title"))));
    }
}
