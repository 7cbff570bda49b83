package com.lorvitix.mine;

import static com.lorvitix.TestTMApplication.tap;
import static com.lorvitix.mine.MineTestSupport.follow;
import static com.lorvitix.mine.MineTestSupport.launch;
import static com.lorvitix.mine.MineTestSupport.login;
import static com.lorvitix.mine.MineTestSupport.mineTab;
import static com.lorvitix.mine.MineTestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.config2.AppConfig;
import app.util.PreferenceStore;
import com.lorvitix.TestTMApplication;
import com.lorvitix.activity.BoundAlipayActivity;
import com.lorvitix.activity.MineJiFenBaoActivity;
import com.lorvitix.activity.WithdrawActivity;
import com.lorvitix.activity.WithdrawBuyCashActivity;
import com.lorvitix.activity.WithdrawCashActivity;
import com.lorvitix.main.mine.MineHeadView;
import com.lorvitix.main.mine.MineNewFragment;
import com.lorvitix.ui.activity.withdraw.WxWithdrawActivity;
import com.lorvitix.ui.activity.withdraw.bind.BindWxActivity;
import com.lorvitix.user.withdraw.WithdrawOrderCashActivity;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RuntimeEnvironment;

/** Jobs 37, 41, 42, 43: the mine page's balance, the wallet, withdrawals to Alipay and WeChat. */
@RunWith(RobolectricTestRunner.class)
public class MineMoneyTest {

    /** PreferenceStore keeps one store for the whole run: browse mode (left on by other tests) blocks this job */
    @Before
    public void resetSharedState() {
        PreferenceStore.putBoolean(AppConfig.APP_BROWSE_MODE, false);
    }

    @Test
    public void job37_mineTab_showsTheUser_andEveryEntry_andScrolls() throws Exception {
        login("13800000001"); // 测试用户一, 1000 Z币 + 500 自购返利 + 300 推广赚 + 200 分享赚 in the stand-in's data
        MineNewFragment mine = mineTab();
        MineHeadView head = mine.mineHeadView;
        assertTrue(TestTMApplication.waitFor(() -> head.getMineMoneyView().mineMoneyCoinTxt.getText().toString().equals("(2000Z币)")));
        assertEquals("测试用户一", head.mineHeadNicknameTxt.getText().toString());
        assertEquals("INV10001", head.mineHeadInviteCodeTxt.getText().toString());
        assertEquals("20.00", head.getMineMoneyView().mineMoneyRmbTxt.getText().toString());
        assertTrue(head.mineHeadFavoriteJyhCountTopNumView.topNumDinTxt.getWidth() > 0); // 收藏爆料 and 收藏素材 show their counts
        assertTrue(head.mineHeadFavoriteShareRecommendCountTopNumView.topNumDinTxt.getWidth() > 0);
        // entries of every block, the Taobao one from the start-up data
        assertTrue(mine.mineShortCuView.mineShortCutGridView.getAdapter().getCount() >= 2);
        assertTrue(mine.mineSpreadView.mineSpreadGridView.getAdapter().getCount() >= 2);
        assertEquals(3, mine.mineTaobaoView.recyclerView.getAdapter().getItemCount());
        // the page is taller than the window and scrolls under the nav bar
        View page = mine.mineScrollView.getChildAt(0);
        assertTrue(page.getHeight() > mine.mineScrollView.getHeight());
        assertTrue(mine.mineHeadView.getHeight() > 0 && mine.mineTrackLayout.getHeight() > 0);
        mine.mineScrollView.scrollTo(0, page.getHeight());
        assertTrue(mine.mineScrollView.getScrollY() > 0);
    }

    @Test
    public void job41_wallet_fromTheMineTab_showsBalances_andWithdrawWithoutAlipayAsksToBind() throws Exception {
        login(null);
        MineNewFragment mine = mineTab();
        tap(mine.mineHeadView.getMineMoneyView().mineMoneyInfoLayout);
        MineJiFenBaoActivity wallet = follow(mine.getActivity(), MineJiFenBaoActivity.class);
        assertEquals("0Z币", wallet.zbiTxt.getText().toString());
        assertEquals("返利提现", wallet.mineJfbJifenbaoWithdrawView.mNameText.getText().toString());
        assertFalse(wallet.orderWithdrawItemView.getCashWxLayout().isShown()); // 订单返利 has no WeChat route: no dead 提现到微信
        tap(wallet.mineJfbJifenbaoWithdrawView); // 返利提现
        assertEquals(BoundAlipayActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
        // a finger on the Alipay row's 去绑定 reaches the row's binding, not the help page of its name
        tap(wallet.mAlipayView.mHintText);
        assertEquals(BoundAlipayActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
        tap(wallet.zbinWithdrawItemView.getCashWxLayout()); // Z币 提现到微信 without a bound WeChat: binding first
        assertEquals(BindWxActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
    }

    /** A finger on the wallet's 订单返利 figure starts no withdrawal; its 提现到支付宝 does. */
    @Test
    public void job41_wallet_aFingerOnTheBalanceFigure_startsNoWithdrawal() throws Exception {
        login(null);
        MineJiFenBaoActivity wallet = launch(MineJiFenBaoActivity.class);
        tap(wallet.orderWithdrawItemView.withdrawItemMoneyTxt);
        assertNull(shadowOf(wallet).getNextStartedActivity());
        tap(wallet.orderWithdrawItemView.getCashLayout());
        assertEquals(BoundAlipayActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void job42_withdraw_lowersTheBalance_tooLargeIsRefused() throws Exception {
        login("13800000002"); // 50 自购返利 (and 50 Z币)
        WithdrawActivity w = launch(WithdrawActivity.class, new Intent().putExtra("cent_takeout_mode", 0)); // 自购返利 to Alipay
        String before = w.centAvailableTxt.getText().toString();
        tap(w.withdrawBtn); // 10, the first amount of the grid
        assertTrue(TestTMApplication.waitFor(() -> !before.equals(w.centAvailableTxt.getText().toString())));
        assertEquals(Integer.parseInt(before) - 10, Integer.parseInt(w.centAvailableTxt.getText().toString()));

        WithdrawOrderCashActivity rebate = launch(WithdrawOrderCashActivity.class); // the order rebate goes in yuan
        tap(rebate.withdrawBtn); // 1元, the first amount of the grid: 100 Z币, more than the 40 left
        assertTrue(TestTMApplication.waitFor(() -> toast("余额不足")));
        assertEquals("0.40元", rebate.cashAvailableTxt.getText().toString());
    }

    @Test
    public void job42_withdraw_refused_leavesTheButtonForAnotherTry() throws Exception {
        login(null); // a new user: nothing to withdraw yet
        WithdrawActivity w = launch(WithdrawActivity.class, new Intent().putExtra("cent_takeout_mode", 0));
        tap(w.withdrawBtn); // 10, the first amount of the grid
        assertTrue(TestTMApplication.waitFor(() -> toast("余额不足")));
        assertTrue(w.withdrawBtn.isEnabled());
    }

    @Test
    public void job43_zbinToWechatIsPaid_toARedPacketPastTheRestIsRefused_withinItPaid_theOtherBalancesStay() throws Exception {
        login("13800000003"); // 1000 Z币, 300 自购返利, 200 推广赚, 100 分享赚; WeChat and Alipay bound
        MineNewFragment mine = mineTab();
        tap(mine.mineHeadView.getMineMoneyView().mineMoneyInfoLayout);
        MineJiFenBaoActivity wallet = follow(mine.getActivity(), MineJiFenBaoActivity.class);
        tap(wallet.zbinWithdrawItemView.getCashWxLayout()); // Z币 提现到微信
        WxWithdrawActivity wx = follow(wallet, WxWithdrawActivity.class);
        assertEquals("1000Z币=10.00元", wx.centAvailableTxt.getText().toString());
        tap(wx.getWindow().getDecorView(), "500"); // the 5元 cell: 500 Z币
        tap(wx.withdrawBtn);
        assertTrue(TestTMApplication.waitFor(() -> "500Z币=5.00元".equals(wx.centAvailableTxt.getText().toString())));
        assertEquals("300 200 100", PreferenceStore.getString("new_cent_available", "") + " " // as the app saved them
                + PreferenceStore.getString("extend_cent_available", "") + " " + PreferenceStore.getString("share_cent_available", ""));
        assertTrue(TestTMApplication.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "我知道了"); // the submitted hint closed, then back to the wallet
        wx.onBackPressed();

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE); // the user allows them
        tap(wallet.zbinWithdrawItemView.getCashLayout()); // Z币 to a red packet
        WithdrawCashActivity red = follow(wallet, WithdrawCashActivity.class);
        View page = red.getWindow().getDecorView();
        tap(page, "1000"); // 10元: 1000 Z币, more than the 500 left
        tap(red.withdrawBtn);
        assertTrue(TestTMApplication.waitFor(() -> toast("余额不足")));
        assertEquals("500Z币=5.00元", red.cashAvailableTxt.getText().toString());
        tap(page, "100"); // 1元: 100 Z币, paid
        tap(red.withdrawBtn);
        assertTrue(TestTMApplication.waitFor(() -> "400Z币=4.00元".equals(red.cashAvailableTxt.getText().toString())));
        assertTrue(TestTMApplication.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "我知道了");
        red.onBackPressed();

        tap(wallet.headLayout); // 总收益's 收益明细: every balance, 400 + 300 + 200 + 100
        String detail = shadowOf(wallet).getNextStartedActivity().getStringExtra("url");
        assertTrue(TestTMApplication.get(detail).contains("可提现 1000Z币（10.00元）"));
        tap(wallet.zbinWithdrawItemView.getDetailLayout()); // the Z币 block's 明细 (the same ledger) shows the 400 Z币 the block reads
        assertTrue(TestTMApplication.get(shadowOf(wallet).getNextStartedActivity().getStringExtra("url")).contains("Z币 400Z币（4.00元）"));

        WithdrawBuyCashActivity buy = launch(WithdrawBuyCashActivity.class); // 自购返利 to Alipay: 1元 of the 3元, paid
        tap(buy.withdrawBtn);
        assertTrue(TestTMApplication.waitFor(() -> "2.00元".equals(buy.cashAvailableTxt.getText().toString())));
        assertTrue(buy.withdrawBtn.isEnabled()); // another withdrawal can follow
    }

    /** A Z币 withdrawal to WeChat past the balance is refused, and the button takes another try. */
    @Test
    public void job43_zbinToWechatPastTheBalance_isRefused_andCanBeTriedAgain() throws Exception {
        login(null); // a new user: no Z币
        WxWithdrawActivity wx = launch(WxWithdrawActivity.class, new Intent().putExtra("mode", 3)); // Z币 提现到微信
        tap(wx.withdrawBtn); // 100 Z币, the first amount of the grid
        assertTrue(TestTMApplication.waitFor(() -> toast("余额不足")));
        assertTrue(wx.withdrawBtn.isEnabled());
    }
}
