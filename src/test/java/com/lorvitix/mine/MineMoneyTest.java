package com.lorvitix.mine;

import static com.lorvitix.mine.MineTestSupport.launch;
import static com.lorvitix.mine.MineTestSupport.login;
import static com.lorvitix.mine.MineTestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.config2.AppConfig;
import app.util.PreferenceStore;
import com.lorvitix.TestTMApplication;
import com.lorvitix.activity.BoundAlipayActivity;
import com.lorvitix.activity.MineJiFenBaoActivity;
import com.lorvitix.activity.WithdrawActivity;
import com.lorvitix.main.MainNewActivity;
import com.lorvitix.main.mine.MineNewFragment;
import com.lorvitix.ui.activity.withdraw.WxWithdrawActivity;
import com.lorvitix.ui.activity.withdraw.bind.BindWxActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs 37, 41, 42, 43: the mine page's balance, the wallet, withdrawals to Alipay and WeChat. */
@RunWith(RobolectricTestRunner.class)
public class MineMoneyTest {

    /** PreferenceStore keeps one store for the whole run: browse mode (left on by other tests) blocks this job */
    @Before
    public void resetSharedState() {
        PreferenceStore.putBoolean(AppConfig.APP_BROWSE_MODE, false);
    }

    @Test
    public void job37_minePage_showsTheUsersBalance() throws Exception {
        login("13800000001"); // 1000 + 300 + 200 Z币 in the stand-in's data
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        main.mMineRBtn.performClick(); // the "mine" tab
        shadowOf(Looper.getMainLooper()).idle();
        MineNewFragment mine = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineNewFragment) {
                mine = (MineNewFragment) f;
            }
        }
        MineNewFragment shown = mine;
        assertTrue(TestTMApplication.waitFor(() -> shown.mineHeadView.getMineMoneyView().mineMoneyCoinTxt.getText().toString().startsWith("(1")));
        shown.mineHeadView.getMineMoneyView().update();
        assertTrue(shown.mineHeadView.getMineMoneyView().mineMoneyCoinTxt.getText().toString().matches("\\(1[0-9]{3}Z币\\)"));
    }

    @Test
    public void job41_wallet_showsBalances_andWithdrawWithoutAlipayAsksToBind() throws Exception {
        login(null);
        MineJiFenBaoActivity wallet = launch(MineJiFenBaoActivity.class);
        assertEquals("0Z币", wallet.zbiTxt.getText().toString());
        wallet.withdrawClick();
        assertEquals(BoundAlipayActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void job42_withdraw_lowersTheBalance_tooLargeIsRefused() throws Exception {
        login("13800000002"); // 50 Z币
        WithdrawActivity w = launch(WithdrawActivity.class, new Intent().putExtra("cent_takeout_mode", 0));
        String before = w.centAvailableTxt.getText().toString();
        w.withdrawBtnClick(); // 10, the first amount of the grid
        assertTrue(TestTMApplication.waitFor(() -> !before.equals(w.centAvailableTxt.getText().toString())));
        assertEquals(Integer.parseInt(before) - 10, Integer.parseInt(w.centAvailableTxt.getText().toString()));

        login(null); // nothing to withdraw
        WithdrawActivity empty = launch(WithdrawActivity.class, new Intent().putExtra("cent_takeout_mode", 0));
        empty.withdrawBtnClick();
        assertTrue(TestTMApplication.waitFor(() -> toast("余额不足")));
        assertEquals("0", empty.centAvailableTxt.getText().toString());
    }

    @Test
    public void job43_wechatWithdraw_withoutBoundWechatAsksToBind() throws Exception {
        login(null);
        WxWithdrawActivity wx = launch(WxWithdrawActivity.class, new Intent().putExtra("mode", 0));
        wx.boundalipayClick();
        assertEquals(BindWxActivity.class.getName(), shadowOf(wx).getNextStartedActivity().getComponent().getClassName());
    }
}
