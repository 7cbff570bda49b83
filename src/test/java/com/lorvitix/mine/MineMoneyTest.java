package com.lorvitix.mine;

import static com.lorvitix.TestTMApplication.tap;
import static com.lorvitix.mine.MineTestSupport.follow;
import static com.lorvitix.mine.MineTestSupport.launch;
import static com.lorvitix.mine.MineTestSupport.login;
import static com.lorvitix.mine.MineTestSupport.mineTab;
import static com.lorvitix.mine.MineTestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.config2.AppConfig;
import app.util.PreferenceStore;
import com.lorvitix.TestTMApplication;
import com.lorvitix.activity.BoundAlipayActivity;
import com.lorvitix.activity.MineJiFenBaoActivity;
import com.lorvitix.activity.WithdrawActivity;
import com.lorvitix.main.mine.MineHeadView;
import com.lorvitix.main.mine.MineNewFragment;
import com.lorvitix.ui.activity.withdraw.WxWithdrawActivity;
import com.lorvitix.ui.activity.withdraw.bind.BindWxActivity;
import com.lorvitix.user.withdraw.WithdrawOrderCashActivity;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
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
    public void job37_mineTab_showsTheUser_andEveryEntry_andScrolls() throws Exception {
        login("13800000001"); // 测试用户一, 1000 + 300 + 200 Z币 in the stand-in's data
        MineNewFragment mine = mineTab();
        MineHeadView head = mine.mineHeadView;
        assertTrue(TestTMApplication.waitFor(() -> head.getMineMoneyView().mineMoneyCoinTxt.getText().toString().equals("(1500Z币)")));
        assertEquals("测试用户一", head.mineHeadNicknameTxt.getText().toString());
        assertEquals("INV10001", head.mineHeadInviteCodeTxt.getText().toString());
        assertEquals("15.00", head.getMineMoneyView().mineMoneyRmbTxt.getText().toString());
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
        wallet.withdrawClick();
        assertEquals(BoundAlipayActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
        // a finger on the Alipay row's 去绑定 reaches the row's binding, not the help page of its name
        tap(wallet.mAlipayView.mHintText);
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

        WithdrawOrderCashActivity rebate = launch(WithdrawOrderCashActivity.class); // the order rebate goes in yuan
        rebate.withdrawBtnClick(); // 1元, the first amount of the grid: 100 Z币, more than the 40 left
        assertTrue(TestTMApplication.waitFor(() -> toast("余额不足")));
        assertEquals("0.40元", rebate.cashAvailableTxt.getText().toString());
    }

    @Test
    public void job43_wechatWithdraw_withoutBoundWechatAsksToBind() throws Exception {
        login(null);
        WxWithdrawActivity wx = launch(WxWithdrawActivity.class, new Intent().putExtra("mode", 0));
        wx.boundalipayClick();
        assertEquals(BindWxActivity.class.getName(), shadowOf(wx).getNextStartedActivity().getComponent().getClassName());
    }
}
