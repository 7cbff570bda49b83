package com.lorvitix.discover;

import com.lorvitix.TestTMApplication;
import static com.lorvitix.TestTMApplication.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.net.ServerSocket;

import app.util.CommonUtil;
import app.util.PreferenceStore;

import com.lorvitix.R;
import com.lorvitix.activity.BaoYouActivity;
import com.lorvitix.entity.InnerADDetails;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.helper.UrlConfig;
import com.lorvitix.ui.activity.coupon.CouponActivity;
import com.lorvitix.ui.activity.coupon.CouponChannelActivity;
import com.lorvitix.ui.activity.coupon.SearchCouponActivity;
import com.lorvitix.widget.CouponHeadView;
import com.lorvitix.widget.CoverMenuView;
import com.lorvitix.widget.DiscountView;
import com.lorvitix.widget.GoodsItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 14: the 9.9 list (its own goods) and the coupon centre opened by their keys show the server's goods, categories and coupon channels; its coupon search pages to the end. */
@RunWith(RobolectricTestRunner.class)
public class CheapDealsTest {

    @Test
    public void nineNineKeyOpensTheListWhoseCategoryPanelOpensOnTheFirstTap() {
        ReqHelper.getInstance().loadCombinedData(); // the sort tabs come from the start-up config
        assertTrue(TestTMApplication.waitFor(() -> !PreferenceStore.getString("OrderItems_New", "").isEmpty()));
        Activity host = Screens.host();
        CommonUtil.skipLocal(host, "9k9", 0, "", "");
        BaoYouActivity list = Screens.next(host, BaoYouActivity.class);
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(list, "淘宝零食礼包 示例商品7"))); // 9.90, not 19.9包邮's 17.90 snacks
        assertFalse(Screens.shows(list, "京东零食礼包") || Screens.shows(list, "淘宝连衣裙"));
        tap(list.mRightBtn);
        assertTrue(list.mCateView.isShowing());
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(list.mCateView, "女装")));
    }

    /** A first load that fails with the network down does not block the page: swiped back to it, it loads. */
    @Test
    public void nineNinePageFailedWithNetworkDownLoadsWhenSwipedBackTo() throws Exception {
        ReqHelper.getInstance().loadCombinedData(); // the sort tabs come from the start-up config
        assertTrue(TestTMApplication.waitFor(() -> !PreferenceStore.getString("OrderItems_New", "").isEmpty()));
        int closed;
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        BaoYouActivity list;
        UrlConfig.getInstance().setBaseUrl("http://127.0.0.1:" + closed + "/android/?");
        try {
            Activity host = Screens.host();
            CommonUtil.skipLocal(host, "9k9", 0, "", "");
            list = Screens.next(host, BaoYouActivity.class);
            assertTrue(TestTMApplication.waitFor(() -> !list.mRightBtn.isEnabled())); // the load failed
        } finally {
            UrlConfig.getInstance().setBaseUrl(TestTMApplication.root() + "/android/?");
        }
        list.mViewPager.setCurrentItem(1); // the network back, the user swipes to the next sort and back
        list.mViewPager.setCurrentItem(0);
        assertTrue(TestTMApplication.waitFor(() -> { // the first page, at the pager's left edge, shows the goods
            for (int i = 0; i < list.mViewPager.getChildCount(); i++) {
                View page = list.mViewPager.getChildAt(i);
                if (page.getLeft() == 0 && Screens.shows(page, "淘宝零食礼包 示例商品7")) return true;
            }
            return false;
        }));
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
        tap(channels.getChildAt(0)); // 实时爆款: the coupon goods that sell best
        CouponChannelActivity channel = Screens.next(centre, CouponChannelActivity.class);
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(channel, "苏宁收纳盒 示例商品40")));
        View banner = centre.findViewById(R.id.coupon_head_banner_view);
        ((CouponHeadView) banner.getParent().getParent()).setData(java.util.Collections.singletonList(new InnerADDetails().new InnerADDetailInfos()));
        assertEquals(View.VISIBLE, banner.getVisibility()); // the header's banner shows the list it is given
    }

    /** The centre's coupon search: a row held down opens its menu; it pages through all 40 goods to a worded end, VIP discounts read in one row, no result reads as such. */
    @Test
    public void couponSearchPagesToTheEnd() {
        ReqHelper.getInstance().loadCombinedData(); // the sort tabs come from the start-up config
        assertTrue(TestTMApplication.waitFor(() -> !PreferenceStore.getString("CouponOrderItems", "").isEmpty()));
        Activity host = Screens.host();
        CommonUtil.skipLocal(host, "couponindex", 0, "", "");
        CouponActivity centre = Screens.next(host, CouponActivity.class);
        TestTMApplication.tap(centre.getWindow().getDecorView(), "搜索领券商品");
        SearchCouponActivity search = Screens.next(centre, SearchCouponActivity.class);
        search.mSearchEdit.setText("示例商品");
        tap(search.mSearchBtn);
        View screen = search.getWindow().getDecorView();
        assertTrue(TestTMApplication.waitFor(() -> TestTMApplication.find(screen, v -> v instanceof ListView && v.isShown()) != null));
        ListView list = (ListView) TestTMApplication.find(screen, v -> v instanceof ListView && v.isShown());
        assertTrue(TestTMApplication.waitFor(() -> TestTMApplication.find(list, GoodsItemView.class) != null));
        View row = TestTMApplication.find(list, GoodsItemView.class); // held down, a goods row opens its share/favourite menu
        while (row.getParent() != list) row = (View) row.getParent();
        long now = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, row.getWidth() / 2f, row.getHeight() / 2f, 0));
        assertTrue(TestTMApplication.waitFor(() -> TestTMApplication.find(list, v -> v instanceof CoverMenuView && v.isShown()) != null));
        assertTrue(TestTMApplication.waitFor(() -> { // the user scrolls down and pulls each page's footer up
            list.setSelection(list.getCount() - 1);
            if (TestTMApplication.shownText(screen, "上拉加载更多"::equals) != null) {
                TestTMApplication.tap(screen, "上拉加载更多");
            }
            return TestTMApplication.shownText(screen, "没有更多数据了"::equals) != null;
        }));
        assertEquals(40, Screens.rows(list));
        list.setSelection(25); // 唯品会 goods: 6.0折, the whole part before the after-dot part
        assertTrue(TestTMApplication.waitFor(() -> TestTMApplication.find(screen, v -> v instanceof DiscountView && v.isShown()) != null));
        DiscountView discount = (DiscountView) TestTMApplication.find(screen, v -> v instanceof DiscountView && v.isShown());
        assertTrue(discount.discountTxt.getTop() == discount.discountAfterTxt.getTop() && discount.discountTxt.getRight() < discount.discountAfterTxt.getLeft());
        tap(search.mSearchEdit); // while results show, 搜索 is hidden: the field tapped (focused by the first tap) brings it back
        tap(search.mSearchEdit);
        search.mSearchEdit.setText("无此商品");
        tap(search.mSearchBtn);
        assertTrue(TestTMApplication.waitFor(() -> TestTMApplication.shownText(screen, "暂无数据"::equals) != null));
    }
}
