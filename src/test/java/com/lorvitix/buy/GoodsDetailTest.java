package com.lorvitix.buy;

import static com.lorvitix.TestTMApplication.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.calreria.CalreRiaHelper;

import com.lorvitix.R;
import com.lorvitix.TestTMApplication;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.goods.detail.GoodsDetailActivity;
import com.lorvitix.goods.detail.GoodsDetailTitleView;
import com.lorvitix.helper.UrlConfig;

import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 21: an item opened natively shows its title and prices from the server's detail; with the
 * network down it says so, and its retry loads the detail once the server answers.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {

    @Test
    public void detailShowsTitleAndPriceOfTheItem() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CalreRiaHelper.getInstance().openNativeById(host, "100001");
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), intent.getComponent().getClassName());

        GoodsDetailActivity activity = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        GoodsDetailTitleView title = activity.headView.goodsDetailTitleView;
        // The Taobao icon stands in front of the title.
        assertTrue(TestTMApplication.waitFor(() -> title.goodsDetailTitleTxt.getText().toString().endsWith(" 淘宝连衣裙 示例商品1")));
        // With a coupon the price after the coupon is shown, as the lists show it (券后20.90 ￥25.90), the price before it struck through.
        assertEquals("20.90", title.goodsDetailTitlePriceTxt.getText().toString());
        assertEquals("￥25.90", title.goodsDetailTitleOldPriceTxt.getText().toString());
        // the coupon and the shop are read inside what is tapped
        assertTrue(activity.headView.goodsDetailCouponView.goodsDetailCouponLayout.indexOfChild(activity.headView.goodsDetailCouponView.goodsDetailCouponValueTxt) >= 0);
        assertTrue(activity.findViewById(R.id.goods_detail_shop_layout).getHeight() > 0);
        // 喜欢就点收藏吧 stands over 收藏
        View favorite = activity.findViewById(R.id.goods_detail_favorite_img);
        View tip = activity.goodsDetailFavoriteTipView;
        assertTrue(TestTMApplication.waitFor(() -> tip.isShown() && tip.getWidth() > 0));
        int[] at = new int[2], fav = new int[2];
        tip.getLocationInWindow(at);
        favorite.getLocationInWindow(fav);
        assertTrue(at[0] < fav[0] + favorite.getWidth()); // it starts left of 收藏's right edge, not at the screen's right
        // 推荐 lists other goods of the item's category
        assertTrue(TestTMApplication.waitFor(() -> activity.adapter.getData().size() > 0));
        assertEquals("淘宝蓝牙耳机 示例商品5", activity.adapter.getData().get(0)[0].getTitle());
        // 查看图文详情 opens the item's pictures
        tap(activity.findViewById(R.id.goods_detail_pic_siwtch_layout));
        ViewGroup pictures = activity.findViewById(R.id.goods_detail_pic_content_layout);
        assertTrue(TestTMApplication.waitFor(() -> pictures.isShown() && pictures.getChildCount() > 0 && pictures.getChildAt(0).getHeight() > 0));
        // the bar's back and more buttons have a size; more opens its menu
        assertTrue(activity.goodsDetailNavBarView.goodsDetailNavBarBackImg.getHeight() > 0);
        View more = activity.goodsDetailNavBarView.getGoodsDetailNavBarMoreImg();
        assertTrue(more.getWidth() > 0 && more.getHeight() > 0);
        tap(more);
        PopupWindow menu = shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        assertEquals("首页", ((TextView) ((ViewGroup) menu.getContentView().findViewById(R.id.goods_detail_more_index_layout)).getChildAt(0)).getText().toString());
    }

    @Test
    public void networkDownShowsItsWordsAndRetryReloadsTheDetail() throws Exception {
        int closed;
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        UrlConfig.getInstance().setBaseUrl("http://127.0.0.1:" + closed + "/android/?");
        GoodsDetailActivity activity;
        View retry;
        try {
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            CalreRiaHelper.getInstance().openNativeById(host, "100001");
            activity = Robolectric.buildActivity(GoodsDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
            retry = activity.findViewById(R.id.network_bad_btn_view);
            assertTrue(TestTMApplication.waitFor(retry::isShown));
            assertNotNull(TestTMApplication.shownText(activity.getWindow().getDecorView(), activity.getString(R.string.network_bad)::equals));
            // the page lies under the screen's own bar: a finger on its back leaves
            CalreRiaHelper.getInstance().openNativeById(host, "100001");
            GoodsDetailActivity left = Robolectric.buildActivity(GoodsDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
            assertTrue(TestTMApplication.waitFor(left.networkBadView::isShown));
            tap(left.goodsDetailNavBarView.goodsDetailNavBarBackImg);
            assertTrue(left.isFinishing());
            // an item tapped in a list keeps the list's data on its page, with no empty 同款比价 strip
            CommodityInfo listed = new CommodityInfo();
            listed.setNum_iid("100002");
            listed.setTitle("淘宝运动鞋 示例商品2");
            CalreRiaHelper.getInstance().openNativeCommodity(host, "100002", listed);
            GoodsDetailActivity cached = Robolectric.buildActivity(GoodsDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
            assertTrue(cached.headView.goodsDetailTitleView.goodsDetailTitleTxt.getText().toString().endsWith("淘宝运动鞋 示例商品2"));
            assertFalse(cached.goodsDetailPriceRelativeView.isShown());
        } finally {
            UrlConfig.getInstance().setBaseUrl(TestTMApplication.root() + "/android/?");
        }
        // the server answers again: a finger on 重新加载 loads the detail
        tap(retry);
        GoodsDetailTitleView title = activity.headView.goodsDetailTitleView;
        assertTrue(TestTMApplication.waitFor(() -> title.goodsDetailTitleTxt.isShown() && title.goodsDetailTitleTxt.getText().toString().endsWith(" 淘宝连衣裙 示例商品1")));
        assertFalse(retry.isShown());
    }

    @Test
    public void unknownItemShowsTheServersMessageAndNoPage() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CalreRiaHelper.getInstance().openNativeById(host, "999999");
        GoodsDetailActivity activity = Robolectric.buildActivity(GoodsDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        assertTrue(TestTMApplication.waitFor(() -> "商品不存在".equals(ShadowToast.getTextOfLatestToast())));
    }
}
