package com.lorvitix.account;

import static com.lorvitix.account.AccountTestSupport.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import app.config2.AppConfig;
import app.util.PreferenceStore;

import com.lorvitix.R;
import com.lorvitix.TestTMApplication;
import com.lorvitix.activity.SettingActivity;
import com.lorvitix.activity.WebTActivity;
import com.lorvitix.main.mine.MineServiceView;
import com.lorvitix.ui.activity.WeChatRemindActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 34-36: settings switches, WeChat reminders, customer service. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** PreferenceStore keeps one store for the whole run: out of browse mode, push messages on (the default) */
    @Before
    public void resetSharedState() {
        PreferenceStore.putBoolean(AppConfig.APP_BROWSE_MODE, false);
        PreferenceStore.putBoolean("push_message", true);
    }

    @Test
    public void job34_pushOff_dimsOrderMessages() throws Exception {
        AccountTestSupport.newAccount();
        SettingActivity settings = launch(SettingActivity.class);
        assertTrue(settings.pushMessageCheckBox.isChecked());
        settings.pushMessageCheckBox.performClick();
        assertFalse(PreferenceStore.getBoolean("push_message", true));
        assertEquals(0.3f, settings.setOrdermessage.getAlpha(), 0.001f);
        assertFalse(settings.setOrdermessage.isClickable());
    }

    @Test
    public void job35_weChatRemind_showsTheServersSteps() throws Exception {
        AccountTestSupport.newAccount();
        WeChatRemindActivity remind = launch(WeChatRemindActivity.class);
        assertTrue(TestTMApplication.waitFor(() -> "复制公众号名称".contentEquals(remind.step1Txt.getText())));
        assertEquals("在微信搜索并关注", remind.step2Txt.getText().toString());
    }

    @Test
    public void job36_customerService_phonePromptAndFeedbackPage() {
        PreferenceStore.putString("dynamic_basicitem_detail", "{\"error_code\":0,\"data\":{\"list\":["
                + "{\"title\":\"客服电话\",\"ispop\":\"1\",\"pop_content\":\"客服电话 400-000-0000\",\"description\":\"4000000000\"},"
                + "{\"title\":\"意见反馈\",\"url\":\"feedback\"}]}}");
        Activity host = AccountTestSupport.host();
        MineServiceView service = new MineServiceView(host);
        service.setData(null);
        service.mineServiceGridView.performItemClick(null, 0, 0);
        TextView prompt = ShadowDialog.getLatestDialog().findViewById(R.id.detail_txt);
        assertEquals("客服电话 400-000-0000", prompt.getText().toString());

        service.mineServiceGridView.performItemClick(null, 1, 1);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(WebTActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.toUri(0).contains("feedback"));
    }
}
