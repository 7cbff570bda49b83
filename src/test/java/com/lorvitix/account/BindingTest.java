/*
 * Checks profile and binding screens, each for a brand-new signed-in account, so tests do not
 * share binding state even though the server and PreferenceStore last for the whole run. Tests
 * open screens with launch, which idles the main looper after setup. They type straight into the
 * activities' fields and tap, then poll with waitFor for a finishing activity, a toast or a stored
 * preference. Codes the server texts or mails are read back with sms. Password pages are driven as
 * a browser would, over HTTP with redirects not followed, and a redirect's Location is handed to
 * the app's WebView client to see what the app does.
 */
package com.lorvitix.account;

import static com.lorvitix.TestTMApplication.get;
import static com.lorvitix.TestTMApplication.tap;
import static com.lorvitix.account.AccountTestSupport.launch;
import static com.lorvitix.account.AccountTestSupport.next;
import static com.lorvitix.account.AccountTestSupport.sms;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import app.util.ClickThrottle;
import app.util.PreferenceStore;
import app.util.UserUtil;

import com.lorvitix.TestTMApplication;
import com.lorvitix.activity.AccountSecurityActivity;
import com.lorvitix.activity.BasicInfoActivity;
import com.lorvitix.activity.BoundAlipayActivity;
import com.lorvitix.activity.BoundEmailActivity;
import com.lorvitix.activity.BoundMobileActivity;
import com.lorvitix.activity.LoginActivity;
import com.lorvitix.activity.MineInfoActivity;
import com.lorvitix.activity.NickNameActivity;
import com.lorvitix.activity.ResetPasswordActivity;
import com.lorvitix.activity.WebTActivity;
import com.lorvitix.enumerate.BindStateEnum;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.helper.UrlConfig;
import com.lorvitix.ui.activity.withdraw.bind.ModifyBindWxActivity;

import app.util.ShareCommodityUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 28-33, each for a logged-in user: profile, security, phone, Alipay, WeChat, Taobao. */
@RunWith(RobolectricTestRunner.class)
public class BindingTest {

    /**
     * The number of the account made for the current test; codes sent to it and login checks use
     * it.
     */
    private String mobile;

    @Before
    public void logIn() throws Exception {
        // freshMobile derives the number from nanoTime, so each test gets a number no earlier
        // account used.
        mobile = AccountTestSupport.newAccount();
    }

    private static boolean toast(String text) {
        // String.valueOf makes "no toast yet" compare as "null", false instead of an exception.
        return text.equals(String.valueOf(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void job28_newNickname_showsOnProfile() {
        NickNameActivity nick = launch(NickNameActivity.class);
        nick.mInputEdit.setText("新昵称");
        tap(nick.mSaveBtn);
        // The screen finishes only after the save is accepted, so this waits for the server's
        // answer.
        assertTrue(TestTMApplication.waitFor(nick::isFinishing));
        assertTrue(toast("修改成功"));
        MineInfoActivity info = launch(MineInfoActivity.class);
        // getText gives a CharSequence, hence contentEquals rather than equals.
        assertTrue(TestTMApplication.waitFor(() -> "新昵称".contentEquals(info.mNickNameView.mHintText.getText())));
    }

    @Test
    public void job28_decemberBirthday_showsItsMonthInThePicker_savedAndReadBack() {
        PreferenceStore.putString("basic_year", "1990"); // as the account load keeps a birthday
        PreferenceStore.putString("basic_month", "12");
        PreferenceStore.putString("basic_day", "7");
        BasicInfoActivity basic = launch(BasicInfoActivity.class);
        // Opens the birthday picker, whose month column is read below.
        tap(basic.mBirthdayText);
        NumberPicker month = basic.mPickerView.mMonthPicker;
        String shown = null;
        for (int i = 0; i < month.getChildCount(); i++) {
            // The loop keeps the last EditText child found, the one holding the month shown.
            if (month.getChildAt(i) instanceof EditText) { // the text the column shows at its middle
                shown = ((EditText) month.getChildAt(i)).getText().toString();
            }
        }
        assertEquals("12", shown);
        tap(basic.mSexText);
        // Picks a sex in the dialog so the save has every field set.
        tap(ShadowDialog.getLatestDialog().findViewById(com.lorvitix.R.id.update_sex_woman_text));
        tap(basic.saveBtn);
        assertTrue(TestTMApplication.waitFor(basic::isFinishing));
        // Cleared so the poll below passes only once the reload writes the month back from the
        // server.
        PreferenceStore.putString("basic_month", "");
        launch(MineInfoActivity.class); // reloads the account from the stand-in
        assertTrue(TestTMApplication.waitFor(() -> "12".equals(PreferenceStore.getString("basic_month", ""))));
        // The day is shown unpadded, so the 7th reads "1990-12-7".
        assertEquals("1990-12-7", launch(BasicInfoActivity.class).mBirthdayText.getText().toString());
    }

    @Test
    public void job29_bindEmail_showsInSecurity() throws Exception {
        BoundEmailActivity email = launch(BoundEmailActivity.class);
        email.mEmailEditText.setText("me@mail.example");
        tap(email.mGetCodeBtn);
        // sms0 gives "" on a failed read, so the poll keeps trying until the server holds a code
        // for the address.
        assertTrue(TestTMApplication.waitFor(() -> !sms0("me@mail.example").isEmpty()));
        email.mCodeEditText.setText(sms("me@mail.example"));
        tap(email.findViewById(com.lorvitix.R.id.boundemail_bound));
        assertTrue(TestTMApplication.waitFor(email::isFinishing));
        AccountSecurityActivity security = launch(AccountSecurityActivity.class);
        assertEquals(View.VISIBLE, security.mEmailView.getVisibility());
        assertEquals("me@mail.example", security.mEmailView.mHintText.getText().toString());
    }

    @Test
    public void job29_setPasswordFromSecurity_theLoginPageTakesIt() throws Exception {
        AccountSecurityActivity security = launch(AccountSecurityActivity.class);
        assertEquals(View.GONE, security.mModifyPsdView.getVisibility()); // a new account has no password yet
        ClickThrottle.lastClickTime = 0; // the user's last tap was long ago (the throttle is static across tests)
        tap(security.mSetPsdView);
        // The intent the tap started; its "url" extra holds the password page that the
        // browser-side steps use.
        Intent intent = shadowOf(security).getNextStartedActivity();
        ResetPasswordActivity reset = launch(ResetPasswordActivity.class, intent);
        String url = intent.getStringExtra("url");
        assertTrue(get(url).contains("新密码"));
        // next returns the Location header, null when the page answers without a redirect.
        // Mismatched entries keep the browser on the form.
        assertNull(next(url + "&save=1&new_password=pass1234&again_password=pass9999")); // the two entries differ

        String done = next(url + "&save=1&new_password=pass1234&again_password=pass1234");
        // The redirect target goes to the app's WebView client as if the page had navigated; true
        // means the app took the URL over rather than loading it.
        assertTrue(shadowOf(reset.mWebView).getWebViewClient().shouldOverrideUrlLoading(reset.mWebView, done));
        assertTrue(TestTMApplication.waitFor(reset::isFinishing));
        assertEquals(View.VISIBLE, launch(AccountSecurityActivity.class).mModifyPsdView.getVisibility());
        // A redirect from the login handler means the password was accepted.
        assertNotNull(next(TestTMApplication.root() + "/ptlogin/?m=do_login&mobile=" + mobile + "&password=pass1234"));
    }

    @Test
    public void job29_modifyPassword_refusesAWrongOldOne_thenLogsOut() throws Exception {
        // Gives the account a password through the set-password page directly, before any screen
        // is used.
        next(UrlConfig.getInstance().getForgetSetUrl() + "&save=1&new_password=old12345&again_password=old12345");
        TestTMApplication.signIn(mobile, false); // a user who has a password
        AccountSecurityActivity security = launch(AccountSecurityActivity.class);
        ClickThrottle.lastClickTime = 0;
        tap(security.mModifyPsdView);
        Intent intent = shadowOf(security).getNextStartedActivity();
        ResetPasswordActivity reset = launch(ResetPasswordActivity.class, intent);
        String url = intent.getStringExtra("url");
        // A wrong old password answers with the form again, carrying the error text, not a
        // redirect.
        assertTrue(get(url + "&save=1&old_password=wrong&new_password=new12345&again_password=new12345").contains("原密码错误"));

        String done = next(url + "&save=1&old_password=old12345&new_password=new12345&again_password=new12345");
        assertTrue(shadowOf(reset.mWebView).getWebViewClient().shouldOverrideUrlLoading(reset.mWebView, done));
        // A successful change clears the token and sends the user to LoginActivity.
        assertFalse(UserUtil.hasToken());
        assertEquals(LoginActivity.class.getName(), shadowOf(reset).getNextStartedActivity().getComponent().getClassName());
        String page = TestTMApplication.root() + "/ptlogin/?m=do_login&mobile=" + mobile;
        // After the change only the new password logs in; the old one gets no redirect.
        assertNull(next(page + "&password=old12345"));
        assertNotNull(next(page + "&password=new12345"));
    }

    @Test
    public void job30_bindPhone_malformedNumberGetsNoCode_wrongCodeRefused_rightCodeBinds() throws Exception {
        // A second fresh number to bind, different from the signed-in one.
        String other = AccountTestSupport.freshMobile();
        BoundMobileActivity bind = launch(BoundMobileActivity.class);
        bind.mNumberEdt.setText("1380000"); // a digit short: no code is sent
        tap(bind.mGetCodeBtn);
        assertTrue(TestTMApplication.waitFor(() -> toast("手机号格式不正确")));
        bind.mNumberEdt.setText(other);
        tap(bind.mGetCodeBtn);
        assertTrue(TestTMApplication.waitFor(() -> toast("验证码已发送到绑定的手机"))); // as the user waits for it, the loading layer gone
        // Not the code that was sent, so the bind is refused.
        bind.mCodeEdt.setText("000000x");
        tap(bind.findViewById(com.lorvitix.R.id.bound_mobile_bound));
        assertTrue(TestTMApplication.waitFor(() -> toast("验证码错误")));
        // A refused code leaves the screen open for another try.
        assertFalse(bind.isFinishing());

        bind.mCodeEdt.setText(sms(other));
        tap(bind.findViewById(com.lorvitix.R.id.bound_mobile_bound));
        assertTrue(TestTMApplication.waitFor(bind::isFinishing));
        AccountSecurityActivity security = launch(AccountSecurityActivity.class);
        assertEquals(other, security.mMobileView.mHintText.getText().toString());
    }

    @Test
    public void job31_bindAlipay_showsOnProfile() throws Exception {
        BoundAlipayActivity alipay = launch(BoundAlipayActivity.class);
        // The Alipay code goes to the account's own number, so no number is typed.
        tap(alipay.mGetCodeBtn);
        assertTrue(TestTMApplication.waitFor(() -> !sms0(mobile).isEmpty()));
        alipay.mAccountEdit.setText("pay@mail.example");
        alipay.mAccountAgainEdit.setText("pay@mail.example");
        alipay.mCodeEdit.setText(sms(mobile));
        tap(alipay.findViewById(com.lorvitix.R.id.bound_alipay_btn));
        assertTrue(TestTMApplication.waitFor(alipay::isFinishing));
        MineInfoActivity info = launch(MineInfoActivity.class);
        assertEquals("pay@mail.example", info.mAliPayView.mHintText.getText().toString());
    }

    @Test
    public void job32_modifyWeChat_needsTheSmsCode() throws Exception {
        ModifyBindWxActivity wx = launch(ModifyBindWxActivity.class);
        // The WeChat change also texts its code to the account's own number.
        tap(wx.modifyBindWxGetCodeBtn);
        assertTrue(TestTMApplication.waitFor(() -> toast("验证码已发送")));
        // A one-digit code cannot match the one sent.
        wx.modifyBindWxEdit.setText("1");
        tap(wx.modifyBindWxSubmitCodeTxt);
        assertTrue(TestTMApplication.waitFor(() -> toast("验证码错误")));
        wx.modifyBindWxEdit.setText(sms(mobile));
        tap(wx.modifyBindWxSubmitCodeTxt);
        assertTrue(TestTMApplication.waitFor(() -> wx.modifyBindWxMobileSuccessLayout.getVisibility() == View.VISIBLE));
    }

    @Test
    public void job33_taobaoAuthorisation_promptsWithTheStartupTip_theSecurityCallbackBindsTheAccount() {
        ReqHelper.getInstance().loadCombinedData(); // the start-up data as the splash loads it keeps the tip
        // Waits until the start-up data has stored the Taobao tip that the prompt below shows.
        assertTrue(TestTMApplication.waitFor(() -> !PreferenceStore.getString("taobao_bind_rid_tip_data", "").isEmpty()));
        AccountSecurityActivity security = launch(AccountSecurityActivity.class);
        // Shows the authorisation prompt whose title is read from the latest dialog.
        ShareCommodityUtil.bindForToast(security);
        TextView title = ShadowDialog.getLatestDialog().findViewById(com.lorvitix.R.id.dialog_taobao_bind_rid_tip_title_txt);
        assertEquals("淘宝授权", title.getText().toString());
        // Taobao's page (not served) sends the browser on to the relation callback with the security state
        WebTActivity web = launch(WebTActivity.class, new Intent().putExtra("url", TestTMApplication.root() + "/html5/?m=page"));
        // The callback URL carries the ACCOUNT_SECURITY state, the one the security screen's flow
        // uses.
        shadowOf(web.mWebView).getWebViewClient().shouldOverrideUrlLoading(web.mWebView,
                UrlConfig.getInstance().getRelationCallbackUrl() + "?code=tb1&state=" + BindStateEnum.ACCOUNT_SECURITY.getMsg());
        assertTrue(TestTMApplication.waitFor(UserUtil::isRidBound)); // the signed-in account, reloaded
        // The success message is read from the latest dialog's content view.
        assertEquals("绑定成功", ((TextView) ShadowDialog.getLatestDialog().findViewById(com.lorvitix.R.id.content_txt)).getText().toString());
        tap(launch(AccountSecurityActivity.class).mBindView); // the bound row: unbinding, confirmed
        // Confirms the unbinding the tap on the bound row asked for.
        tap(ShadowDialog.getLatestDialog().findViewById(com.lorvitix.R.id.confirm));
        assertTrue(TestTMApplication.waitFor(() -> !UserUtil.isRidBound()));
    }

    /**
     * Like sms, but any failure yields "" so a polling lambda just tries again instead of
     * throwing.
     */
    private static String sms0(String to) {
        try {
            return sms(to);
        } catch (Exception e) {
            return "";
        }
    }
}
