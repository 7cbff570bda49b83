package com.lorvitix.discover;

import com.lorvitix.TestTMApplication;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import app.util.CommonUtil;
import app.util.PreferenceStore;

import com.lorvitix.R;
import com.lorvitix.activity.BaoYouActivity;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.ui.activity.coupon.CouponActivity;
import com.lorvitix.ui.activity.coupon.CouponChannelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 14: the 9.9 list and the coupon centre opened by their keys show the server's goods, categories and coupon channels. */
@RunWith(RobolectricTestRunner.class)
public class CheapDealsTest {

    @Test
    public void nineNineKeyOpensTheListWhoseCategoryPanelOpensOnTheFirstTap() {
        ReqHelper.getInstance().loadCombinedData(); // the sort tabs come from the start-up config
        assertTrue(TestTMApplication.waitFor(() -> !PreferenceStore.getString("OrderItems_New", "").isEmpty()));
        Activity host = Screens.host();
        CommonUtil.skipLocal(host, "9k9", 0, "", "");
        BaoYouActivity list = Screens.next(host, BaoYouActivity.class);
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(list, "示例商品1")));
        list.mRightBtn.performClick();
        assertTrue(list.mCateView.isShowing());
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(list.mCateView, "女装")));
    }

    @Test
    public void couponCentreListsCategoriesChannelsAndGoodsAndOpensAChannel() {
        ReqHelper.getInstance().loadCombinedData(); // categories and the coupon sort tabs come from the start-up config
        assertTrue(TestTMApplication.waitFor(() -> !PreferenceStore.getString("CouponOrderItems", "").isEmpty()));
        Activity host = Screens.host();
        CommonUtil.skipLocal(host, "couponindex", 0, "", "");
        CouponActivity centre = Screens.next(host, CouponActivity.class);
        ViewGroup channels = centre.findViewById(R.id.coupon_head_recycler_view);
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(centre, "淘宝连衣裙 示例商品1") && channels.getChildCount() == 2));
        assertTrue(Screens.shows(centre, "女装"));
        assertTrue(Screens.shows(centre, "券额"));
        channels.getChildAt(0).performClick(); // 实时爆款: the coupon goods that sell best
        CouponChannelActivity channel = Screens.next(centre, CouponChannelActivity.class);
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(channel, "苏宁收纳盒 示例商品40")));
    }
}
