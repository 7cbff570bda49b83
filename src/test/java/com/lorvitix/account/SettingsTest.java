/*
 * Robolectric tests that drive the settings screen, the reminder screen and the mine tab's service
 * and help entries against the test server. All three tests start from a new account from
 * AccountTestSupport.newAccount. They reset the shared preferences before each run and poll for
 * asynchronous loads with TestTMApplication.waitFor. Counts from AccountTestSupport.served are
 * taken before an action and compared after it, so a wait ends only on a request made by that
 * action. The helpers at the end search the main activity's fragments for the mine tab and its
 * service view, and return null until these exist.
 */
package com.lorvitix.account;

import static com.lorvitix.TestTMApplication.tap;
import static com.lorvitix.account.AccountTestSupport.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.config2.AppConfig;
import app.config2.AppState;
import app.util.ClickThrottle;
import app.util.PreferenceStore;

import com.lorvitix.R;
import com.lorvitix.TestTMApplication;
import com.lorvitix.activity.SettingActivity;
import com.lorvitix.activity.WebTActivity;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.helper.UrlProtocolInterceptor;
import com.lorvitix.main.MainNewActivity;
import com.lorvitix.main.mine.MineNewFragment;
import com.lorvitix.main.mine.MineServiceView;
import com.lorvitix.ui.activity.WeChatRemindActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;

/** Jobs 34-36: settings switches, WeChat reminders, customer service. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** PreferenceStore keeps one store for the whole run: out of browse mode, push messages on (the default) */
    @Before
    public void resetSharedState() {
        // Writing both keys before every test keeps the tests independent of their order; job34
        // leaves push_message false behind it.
        PreferenceStore.putBoolean(AppConfig.APP_BROWSE_MODE, false);
        PreferenceStore.putBoolean("push_message", true);
    }

    @Test
    public void job34_pushOff_dimsOrderMessages() throws Exception {
        AccountTestSupport.newAccount();
        SettingActivity settings = launch(SettingActivity.class);
        // The box starts checked only because resetSharedState stored true just before this test.
        assertTrue(settings.pushMessageCheckBox.isChecked());
        tap(settings.pushMessageCheckBox);
        // The default passed here is true, so the assertion passes only if the tap actually wrote
        // false.
        assertFalse(PreferenceStore.getBoolean("push_message", true));
        // Alpha is a float, so it is compared with a tolerance of 0.001 instead of exactly.
        assertEquals(0.3f, settings.setOrdermessage.getAlpha(), 0.001f);
        assertFalse(settings.setOrdermessage.isClickable());
    }

    @Test
    public void job35_weChatRemind_showsTheServersSteps_theSwitchStaysAsSet() throws Exception {
        AccountTestSupport.newAccount();
        WeChatRemindActivity remind = launch(WeChatRemindActivity.class);
        assertTrue(TestTMApplication.waitFor(() -> "复制公众号名称".contentEquals(remind.step1Txt.getText())));
        assertEquals("在微信搜索并关注", remind.step2Txt.getText().toString());

        // This count is read before the settings screen opens, so the wait below ends on that
        // screen's own request and not on an earlier one from the reminder screen.
        int read = AccountTestSupport.served("interface_config");
        SettingActivity settings = launch(SettingActivity.class);
        assertTrue(TestTMApplication.waitFor(() -> AccountTestSupport.served("interface_config") > read)); // the switch listens once its state is read
        // The account is new, so the server has no reminder set for it and the switch reads
        // unchecked.
        assertFalse(settings.setWxremindcheckbox.isChecked());
        tap(settings.setWxremindcheckbox);
        assertTrue(TestTMApplication.waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast())));
        // A second screen reads the state from the server again, so a checked box here shows that
        // the change was stored and not just kept in the first screen's view.
        SettingActivity again = launch(SettingActivity.class);
        assertTrue(TestTMApplication.waitFor(() -> again.setWxremindcheckbox.isChecked()));
    }

    @Test
    public void job36_serviceTilesOfTheMineTab_phonePromptAndFeedbackPostedAndKept() throws Exception {
        AccountTestSupport.newAccount();
        AppState.missionDetailLoaded = false; // the tiles load once a process, and the app's state outlives single tests
        ReqHelper.getInstance().loadCombinedData(); // the start-up data as the splash loads it keeps the mine tab's Taobao entries
        assertTrue(TestTMApplication.waitFor(() -> !PreferenceStore.getString("my_taobao", "").isEmpty()));
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        tap(main.mMineRBtn);
        // The wait needs both the view and a grid of four tiles, because tiles 0 and 3 are tapped
        // below.
        assertTrue(TestTMApplication.waitFor(() -> serviceOf(main) != null && serviceOf(main).mineServiceGridView.getCount() == 4));
        MineServiceView service = serviceOf(main);
        tap(service.mineServiceGridView.getChildAt(0)); // 客服电话
        TextView prompt = ShadowDialog.getLatestDialog().findViewById(R.id.detail_txt);
        assertTrue(prompt.getText().toString().contains("400-000-0000"));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消");
        // The cached answer is saved here and put back at the end, because PreferenceStore
        // outlives this test and later code reads this key.
        String cached = PreferenceStore.getString("dynamic_basicitem_detail", "");
        PreferenceStore.putString("dynamic_basicitem_detail", "{\"code\":0,\"data\":{}}"); // a later answer without a list
        service.setData(null); // as the tab reads it again on resume: the tiles stay, and so does what they open
        tap(service.mineServiceGridView.getChildAt(0));
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.detail_txt)).getText().toString().contains("400-000-0000"));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消");
        PreferenceStore.putString("dynamic_basicitem_detail", cached);

        tap(service.mineServiceGridView.getChildAt(3)); // 意见反馈
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WebTActivity.class.getName(), next.getComponent().getClassName());
        String url = next.getStringExtra("url");
        assertTrue(TestTMApplication.get(url).contains("<textarea name=\"content\""));
        // The connection becomes a POST once doOutput is set; reading its input stream sends the
        // form body and returns the server's reply.
        HttpURLConnection post = AccountTestSupport.open(url);
        post.setDoOutput(true);
        post.getOutputStream().write("content=%E6%89%AB%E7%A0%81%E5%A4%B1%E8%B4%A5".getBytes(StandardCharsets.UTF_8)); // 扫码失败
        assertTrue(new String(post.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("提交成功"));
        // A fresh GET of the same page includes the submitted text, which shows the server kept
        // the feedback.
        assertTrue(TestTMApplication.get(url).contains("扫码失败"));

        // the help pages a user reaches from the tab and from a page's helpcenter link tell how, not a bare page
        ClickThrottle.lastClickTime = 0; // the user's last tap was a while ago
        // The ClickThrottle reset just above lets this tap through, even though the grid was
        // tapped moments ago.
        tap(mineOf(main).mineTaobaoView.mineTaobaoDescLayout); // 如何更换淘宝账号
        assertTrue(TestTMApplication.get(shadowOf(main).getNextStartedActivity().getStringExtra("url")).contains("退出淘宝"));
        // A true result means the interceptor handled the link; it started an activity, and the
        // next line reads that activity's url.
        assertTrue(UrlProtocolInterceptor.getInstance().intercept(main, null, "http://protocol//helpcenter", false));
        assertTrue(TestTMApplication.get(shadowOf(main).getNextStartedActivity().getStringExtra("url")).contains("怎样提现"));
    }

    /**
     * Returns null until the tab's fragment has been added, so callers poll it inside waitFor.
     */
    private static MineNewFragment mineOf(MainNewActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineNewFragment) {
                return (MineNewFragment) f;
            }
        }
        return null;
    }

    /**
     * Besides the fragment, this also needs its service view to be bound, and returns null until
     * both exist.
     */
    private static MineServiceView serviceOf(MainNewActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineNewFragment && ((MineNewFragment) f).mineServiceView != null) {
                return ((MineNewFragment) f).mineServiceView;
            }
        }
        return null;
    }
}
