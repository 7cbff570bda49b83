package com.lorvitix.orphan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import app.util.PreferenceStore;
import app.util.UserUtil;

import com.lorvitix.R;
import com.lorvitix.TestTMApplication;
import com.lorvitix.activity.BrandActivity;
import com.lorvitix.activity.BrandCateActivity;
import com.lorvitix.activity.BrandInnerActivity;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.ui.activity.eat.EatActivity;
import com.lorvitix.ui.activity.eat.EatCateActivity;
import com.lorvitix.ui.activity.hws.HWSActivity;
import com.lorvitix.ui.activity.hws.HWSDetailActivity;

import java.lang.reflect.Method;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 73, 75 and 76: an HWS review opened from its category, liked, saved and commented (one's own fresh comment offers its delete); a foodie category's goods, a brand's goods. */
@RunWith(RobolectricTestRunner.class)
public class HwsEatBrandTest {

    @After
    public void logout() {
        UserUtil.clearUserData();
    }

    /** Robolectric runs no page script: reports the review page as loaded, as its script does, and waits for the bottom bar. */
    private static void loaded(HWSDetailActivity detail) throws Exception {
        Object js = shadowOf(TestTMApplication.find(detail.getWindow().getDecorView(), WebView.class)).getJavascriptInterface("hwsH5JsDetail");
        Method finished = js.getClass().getDeclaredMethod("finishedLoad", int.class);
        finished.setAccessible(true);
        finished.invoke(js, 600);
        assertTrue(TestTMApplication.waitFor(() -> detail.findViewById(R.id.jyhdetailbottombarview).isShown()));
    }

    /** The review page the detail's web view loads is the review itself, by its editor; a reader comments, likes and saves it from the bottom bar, then leaves by 返回; the kept comment, deleted, stays gone. */
    @Test
    public void hwsReviewPageLoads() throws Exception {
        Screens.register("13900000073");
        Activity host = Screens.host();
        HWSActivity.start(host);
        HWSActivity hws = Screens.next(host, HWSActivity.class);
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(hws, "好物文章1")));
        assertTrue(Screens.shows(hws, "好物小编"));
        assertFalse(Screens.shows(hws, "null"));
        Screens.tap(hws, "好物文章1");
        HWSDetailActivity detail = Screens.next(hws, HWSDetailActivity.class);
        String page = shadowOf(TestTMApplication.find(detail.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
        String html = TestTMApplication.get(page);
        assertTrue(html, html.contains("好物文章1"));
        assertTrue(html.contains("好物小编"));
        loaded(detail);
        Screens.tap(detail, "写评论…"); // the comment input takes the bar's place
        ((EditText) detail.findViewById(R.id.jyh_detail_replaycontent_edt)).setText("好用，已下单");
        Screens.tap(detail, "发送");
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(detail, "好用，已下单") && Screens.shows(detail, "赞")));
        Screens.tap(detail, "好用，已下单"); // one's own fresh comment offers its delete sheet at once
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Screens.shows(sheet, "是否删除这条评论"));
        TestTMApplication.tap(sheet, "取消");
        Screens.tap(detail, "赞"); // the page still takes taps after the comment
        Screens.tap(detail, "收藏");
        Screens.tap(detail, "返回");
        assertTrue(detail.isFinishing());

        HWSDetailActivity.start(host, "1"); // the comment, the like and the save are the stand-in's
        HWSDetailActivity again = Screens.next(host, HWSDetailActivity.class);
        loaded(again);
        assertEquals("1", ((TextView) again.findViewById(R.id.hws_like_txt)).getText().toString());
        assertEquals("1", ((TextView) again.findViewById(R.id.hws_favorite_txt)).getText().toString());
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(again, "好用，已下单")));
        Screens.tap(again, "好用，已下单"); // one's own comment asks through the sheet to delete it
        TestTMApplication.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertTrue(TestTMApplication.waitFor(() -> !Screens.shows(again, "好用，已下单")));

        HWSDetailActivity.start(host, "1");
        HWSDetailActivity third = Screens.next(host, HWSDetailActivity.class);
        loaded(third); // the bottom bar comes with the comments' first page
        assertFalse(Screens.shows(third, "好用，已下单"));
    }

    /** A foodie category from the deals page lists its goods (after the start-up sort tabs are loaded). */
    @Test
    public void foodieCategoryShowsGoods() {
        ReqHelper.getInstance().loadCombinedData();
        Activity host = Screens.host();
        EatActivity.start(host);
        EatActivity eat = Screens.next(host, EatActivity.class);
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(eat, "零食") && Screens.shows(eat, "淘宝零食礼包 示例商品7")));
        View featured = eat.findViewById(R.id.eat_head_view);
        assertFalse(featured.findViewById(R.id.goods_item_menu_view).isShown()); // the featured goods' share/collect menu waits for a long press
        assertTrue(featured.findViewById(R.id.goods_item_pic).getHeight() > 50); // and its picture shows
        Screens.tap(eat, "零食");
        EatCateActivity cate = Screens.next(eat, EatCateActivity.class);
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(cate, "零食礼包")));
        assertFalse(Screens.shows(cate, "连衣裙")); // only the category's goods
    }

    /** A brand of the brand sale lists its goods; a category of its head lists that category's goods. */
    @Test
    public void brandShowsItsGoods() {
        ReqHelper.getInstance().loadCombinedData(); // the head's categories come from the start-up data
        assertTrue(TestTMApplication.waitFor(() -> !PreferenceStore.getString("Categorys", "").isEmpty()));
        Activity host = Screens.host();
        BrandActivity.start(host);
        BrandActivity brand = Screens.next(host, BrandActivity.class);
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(brand, "品牌特卖1")));
        assertTrue(Screens.shows(brand, "5折起"));
        assertFalse(Screens.shows(brand, "折起折起"));
        Screens.tap(brand, "品牌特卖1");
        BrandInnerActivity inner = Screens.next(brand, BrandInnerActivity.class);
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(inner, "淘宝连衣裙 示例商品1")));
        Screens.tap(brand, "女装");
        BrandCateActivity cate = Screens.next(brand, BrandCateActivity.class);
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(cate, "淘宝连衣裙 示例商品1")));
        assertFalse(Screens.shows(cate, "充电宝")); // another category's goods
    }
}
