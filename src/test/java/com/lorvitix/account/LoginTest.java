package com.lorvitix.account;

import static com.lorvitix.TestTMApplication.tap;
import static com.lorvitix.account.AccountTestSupport.MOBILE;
import static com.lorvitix.TestTMApplication.get;
import static com.lorvitix.account.AccountTestSupport.link;
import static com.lorvitix.account.AccountTestSupport.next;
import static com.lorvitix.account.AccountTestSupport.sms;
import static com.lorvitix.account.AccountTestSupport.submit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.config2.AppConfig;
import app.util.PreferenceStore;
import app.util.UserUtil;

import com.lorvitix.R;
import com.lorvitix.TestTMApplication;
import com.lorvitix.activity.LoginActivity;
import com.lorvitix.activity.RegisterActivity;
import com.lorvitix.activity.SettingActivity;
import com.lorvitix.common.activity.ExtraNotifyBaseActivity;
import com.lorvitix.common.dialog.TrackOrderDialog;
import com.lorvitix.dialog.ConfirmDialog;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.main.MainNewActivity;
import com.lorvitix.main.mine.MineNewFragment;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

/** Jobs 25-27: log in on the web login page from the mine tab, register a new account, log out from settings. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private static String pageRoot(String url) {
        return url.substring(0, url.indexOf('?') + 1);
    }

    private static MineNewFragment mineOf(MainNewActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineNewFragment) {
                return (MineNewFragment) f;
            }
        }
        return null;
    }

    private static ConfirmDialog confirmOf(SettingActivity settings) {
        for (Fragment f : settings.getSupportFragmentManager().getFragments()) {
            if (f instanceof ConfirmDialog && ((ConfirmDialog) f).getDialog() != null) {
                return (ConfirmDialog) f;
            }
        }
        return null;
    }

    @Test
    public void job25_loginFromMineTab_wrongCodeRefused_rightCodeLogsIn_headShowsTheUser() throws Exception {
        UserUtil.clearUserData(); // a logged-out user (the app's store outlives single tests)
        PreferenceStore.putString("last_uid_hash", ""); // on a phone no other account used: no warning of another account
        PreferenceStore.putBoolean(AppConfig.APP_BROWSE_MODE, false);
        ActivityController<MainNewActivity> main = Robolectric.buildActivity(MainNewActivity.class).setup();
        tap(main.get().mMineRBtn);
        assertTrue(TestTMApplication.waitFor(() -> mineOf(main.get()) != null && mineOf(main.get()).mineHeadView != null));
        MineNewFragment mine = mineOf(main.get());
        assertTrue(TestTMApplication.waitFor(() -> mine.mineHeadView.mineHeadLoginRegisterTxt.getVisibility() == View.VISIBLE));
        tap(mine.mineHeadView.mineHeadLoginRegisterTxt);
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        main.pause().stop();
        LoginActivity login = AccountTestSupport.launch(LoginActivity.class, intent);
        String page = pageRoot(login.mUrl);
        String form = get(login.mUrl);
        assertTrue(form.contains("验证码"));
        // the code button with no number typed is refused
        assertTrue(get(submit(login.mUrl, form, "获取验证码", Map.of())).contains("手机号格式不正确"));

        // A wrong code is refused by the server's page, which stays on the form.
        get(page + "m=send_code&mobile=" + MOBILE);
        assertNull(next(page + "m=do_login&mobile=" + MOBILE + "&code=x"));
        assertTrue(get(page + "m=do_login&mobile=" + MOBILE + "&code=x").contains("验证码错误"));
        assertFalse(UserUtil.hasToken());

        String done = next(page + "m=do_login&mobile=" + MOBILE + "&code=" + sms(MOBILE));
        assertTrue(login.mWebViewClient.shouldOverrideUrlLoading(login.mWebView, done));
        assertTrue(TestTMApplication.waitFor(login::isFinishing));
        assertTrue(UserUtil.hasToken());
        assertTrue(TestTMApplication.waitFor(() -> "登录成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(MOBILE, UserUtil.getLocalMobile());

        // back on the mine tab, its head shows the user
        main.restart().start().resume();
        assertTrue(TestTMApplication.waitFor(() -> mine.mineHeadView.mineHeadLoginRegisterTxt.getVisibility() == View.GONE));
        assertEquals(UserUtil.getLocalName(), mine.mineHeadView.mineHeadNicknameTxt.getText().toString());
        assertFalse(UserUtil.getLocalName().isEmpty());
    }

    @Test
    public void job26_registerFromTheLoginPage_signsTheNewUserIn() throws Exception {
        UserUtil.clearUserData();
        PreferenceStore.putString("last_uid_hash", ""); // a phone no account used before: no warning of another account
        PreferenceStore.putBoolean(AppConfig.APP_BROWSE_MODE, false);
        Activity host = AccountTestSupport.host();
        LoginActivity.start(host, 1001);
        LoginActivity login = AccountTestSupport.launch(LoginActivity.class, shadowOf(host).getNextStartedActivity());
        String page = get(login.mUrl);
        // its privacy link opens a page of its own
        assertTrue(login.mWebViewClient.shouldOverrideUrlLoading(login.mWebView, link(login.mUrl, page, "隐私政策")));
        assertTrue(get(shadowOf(login).getNextStartedActivity().getStringExtra("url")).contains("<h3>隐私政策</h3>"));

        // its register link opens the registration screen; the code button takes the typed number
        assertTrue(login.mWebViewClient.shouldOverrideUrlLoading(login.mWebView, link(login.mUrl, page, "注册新账号")));
        Intent opened = shadowOf(login).getNextStartedActivity();
        RegisterActivity register = AccountTestSupport.launch(RegisterActivity.class, opened);
        assertTrue(TestTMApplication.waitFor(() -> shadowOf(register.mWebView).getLastLoadedUrl() != null));
        String url = shadowOf(register.mWebView).getLastLoadedUrl(), form = get(url), mobile = AccountTestSupport.freshMobile();
        assertTrue(get(submit(url, form, "获取验证码", Map.of())).contains("手机号格式不正确"));
        assertTrue(get(submit(url, form, "获取验证码", Map.of("mobile", MOBILE))).contains("已注册"));
        get(submit(url, form, "获取验证码", Map.of("mobile", mobile)));
        String done = next(submit(url, form, "注册", Map.of("mobile", mobile, "code", sms(mobile))));
        shadowOf(register.mWebView).getWebViewClient().shouldOverrideUrlLoading(register.mWebView, done);
        assertTrue(register.isFinishing());
        shadowOf(login).receiveResult(opened, shadowOf(register).getResultCode(), null);
        // the registration dialog tells the Z币 credited (none) and the account to log in with next time
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(TestTMApplication.shownText(dialog, ("注册成功！已送您0Z币")::equals) != null);
        assertTrue(TestTMApplication.shownText(dialog, t -> t.startsWith("您用的是用户" + mobile.substring(7) + "(手机)登录")) != null);
        TestTMApplication.tap(dialog, "确定");
        assertTrue(TestTMApplication.waitFor(login::isFinishing));
        assertTrue(UserUtil.hasToken());
        assertEquals(mobile, UserUtil.getLocalMobile());
    }

    @Test
    public void job27_logoutFromSettings_clearsSession_theMineTabNoLongerShowsTheUsersOrders() throws Exception {
        TestTMApplication.signIn(MOBILE, false); // signed in on an earlier run, orders tracked in the stand-in's data
        LoadServiceHelper.getInstance().refreshUserAgent(); // what the splash does as the app starts
        PreferenceStore.putBoolean(AppConfig.APP_BROWSE_MODE, false);
        ShadowInstrumentation.getInstrumentation().setInTouchMode(true); // a finger works the phone
        PreferenceStore.putLong("push_order_lastread_time", 0L); // the tab's last check of order tracking was long ago
        ActivityController<MainNewActivity> main = Robolectric.buildActivity(MainNewActivity.class).setup();
        tap(main.get().mMineRBtn);
        assertTrue(TestTMApplication.waitFor(() -> mineOf(main.get()) != null && mineOf(main.get()).mineHeadView != null));
        MineNewFragment mine = mineOf(main.get());
        View tracked = mine.mineHeadView.getMineMoneyView().trackOrderView;
        assertTrue(TestTMApplication.waitFor(() -> tracked.getVisibility() == View.VISIBLE));
        // the tab checks the unread order-tracking notices; their banner at the top is closed as a user does
        assertTrue(TestTMApplication.waitFor(() -> ExtraNotifyBaseActivity.getTrackOrderDialog(main.get()) != null));
        TrackOrderDialog banner = ExtraNotifyBaseActivity.getTrackOrderDialog(main.get());
        if (banner.isShowing()) {
            tap(banner.dialog.findViewById(R.id.dialog_track_order_dismiss_layout));
        }
        tap(mine.mineNavBarView.mineNavBarSettingLayout);
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        main.pause().stop();
        SettingActivity settings = AccountTestSupport.launch(SettingActivity.class, intent);
        assertEquals(View.VISIBLE, settings.mLogoutBtn.getVisibility());
        tap(settings.mLogoutBtn);
        assertTrue(TestTMApplication.waitFor(() -> confirmOf(settings) != null));
        tap(confirmOf(settings).getDialog().findViewById(R.id.dialog_confirm_positive_btn));
        assertFalse(UserUtil.hasToken());
        // waitFor runs the main loop, where ButterKnife's click debouncing lets the next tap through again
        assertTrue(TestTMApplication.waitFor(settings::isFinishing));

        // back on the mine tab, its requests no longer carry the user: the tracked orders stay gone
        int asked = AccountTestSupport.served("track_recent");
        main.restart().start().resume();
        assertTrue(TestTMApplication.waitFor(() -> AccountTestSupport.served("track_recent") > asked));
        long answered = System.currentTimeMillis() + 1000;
        TestTMApplication.waitFor(() -> System.currentTimeMillis() > answered);
        assertEquals(View.VISIBLE, mine.mineHeadView.mineHeadLoginRegisterTxt.getVisibility());
        assertEquals(View.GONE, tracked.getVisibility());
        assertEquals(0, mine.mineScrollView.getScrollY()); // the tab opens at its top: 登录/注册 clear of the nav bar
    }
}
