/*
 * Tests of what opening a commodity leads to: the started activity and its url, or a price-compare
 * dialog, or nothing. Items are opened through CalreRiaHelper from a bare host activity, from the
 * search list or from the goods detail. The next activity is read from the host's Robolectric
 * shadow. Preferences and login are reset before and after each test, because PreferenceStore
 * keeps them in a static. Asynchronous results are polled with waitFor, and values found inside
 * the polling lambdas go into one-element arrays, since a lambda cannot assign a local variable.
 */
package com.lorvitix.buy;

import static com.lorvitix.TestTMApplication.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.calreria.CalreRiaHelper;
import app.config2.AppConfig;
import app.util.PreferenceStore;
import app.util.UserUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvitix.R;
import com.lorvitix.TestTMApplication;
import com.lorvitix.activity.CommodityDetailActivity;
import com.lorvitix.activity.WebTActivity;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.goods.detail.GoodsDetailActivity;
import com.lorvitix.goods.search.SearchNewActivity;
import com.lorvitix.goods.search.taobao.SearchTaobaoFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 22: buying an item whose shop app is not installed (as on this host), from a list or from the
 * detail's buy button, opens the rebate link from the server in the app's web page; a Taobao item
 * still in its price compare shows the compare countdown instead. With the native detail set off, a
 * Taobao item opens the web detail, whose favourite, page arrows and back a finger reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class GoBuyTest {

    /**
     * A minimal item with id 300017; the url checks expect this id in the jump link.
     */
    static CommodityInfo pddItem() {
        CommodityInfo info = new CommodityInfo();
        info.setNum_iid("300017");
        info.setSite("拼多多");
        info.setTitle("拼多多连衣裙 示例商品17");
        return info;
    }

    /** PreferenceStore keeps its prefs in a static that outlives each test's app: leave browse mode off, the native detail on, no one signed in. */
    @Before
    @After
    public void browseModeOff() {
        // Running the same reset after each test too means a test that turns browse mode on or the
        // detail off does not leak that into later tests.
        PreferenceStore.putBoolean(AppConfig.APP_BROWSE_MODE, false);
        PreferenceStore.putBoolean("commodity_switch", true);
        UserUtil.clearUserData();
    }

    @Test
    public void pddItemWithoutAppOpensTheLinkInTheWebPage() {
        // A plain Activity is enough as host, since only the intent it is asked to start is
        // checked.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CalreRiaHelper.getInstance().openCommodity(host, pddItem());
        Intent[] next = new Intent[1];
        assertTrue(TestTMApplication.waitFor(() -> (next[0] = shadowOf(host).getNextStartedActivity()) != null));
        assertEquals(WebTActivity.class.getName(), next[0].getComponent().getClassName());
        // startsWith checks the root, path and id, and leaves any later query parameters
        // unchecked.
        assertTrue(next[0].getStringExtra("url").startsWith(TestTMApplication.root() + "/html5/?m=goods&ac=jump&id=300017"));
    }

    @Test
    public void couponTipOfTheWebPageShowsThePriceAndTheCouponEachInItsPlace() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CommodityInfo info = pddItem();
        info.setPromotion_price("12.5");
        info.setApp_coupon_money("3");
        info.setAppShowC(1);
        info.setApp_coupon_site("拼多多");
        // The title is empty; the item passed as the last argument supplies the prices the tip
        // dialog shows.
        WebTActivity.startActivity(host, "", TestTMApplication.root() + "/html5/?m=goods&ac=jump&id=300017", info);
        // setup runs the create, start and resume steps, and during them the tip dialog is shown,
        // so the latest dialog is read right after with no wait.
        Robolectric.buildActivity(WebTActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals("￥12.5", ((TextView) tip.findViewById(R.id.promotion_price_txt)).getText().toString());
        assertEquals("￥3", ((TextView) tip.findViewById(R.id.coupon_price_txt)).getText().toString());
        // The full price is the promotion price plus the coupon: 12.5 + 3 = 15.5.
        assertEquals("￥15.5", ((TextView) tip.findViewById(R.id.price_txt)).getText().toString());
    }

    @Test
    public void taobaoItemInItsPriceCompareShowsTheCompareCountdown() {
        SearchNewActivity search = Robolectric.buildActivity(SearchNewActivity.class).setup().get();
        search.searchEdit.setText("收纳盒");
        tap(search.searchBtn);
        SearchTaobaoFragment[] taobao = {null};
        assertTrue(TestTMApplication.waitFor(() -> {
            for (Fragment f : search.getSupportFragmentManager().getFragments()) {
                // The fragment counts only once its view exists and its adapter holds data; the
                // loop keeps the last such fragment it finds.
                if (f instanceof SearchTaobaoFragment && f.getView() != null && ((SearchTaobaoFragment) f).getAdapter().getData().size() > 0) {
                    taobao[0] = (SearchTaobaoFragment) f;
                }
            }
            return taobao[0] != null;
        }));
        assertEquals("100008", ((CommodityInfo) taobao[0].getAdapter().getData().get(0)).getNum_iid()); // 淘宝收纳盒, still in its price compare
        RecyclerView list = taobao[0].searchXListView.recyclerView;
        // Headers come before the data rows in the adapter, so the first item sits at the header
        // count; with one header, the row to tap is at position 1.
        int at = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount();
        // The holder is null until the RecyclerView has laid that row out, so the tap waits for
        // it.
        assertTrue(TestTMApplication.waitFor(() -> list.findViewHolderForAdapterPosition(at) != null));
        tap(list.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.goods_item_view));
        assertTrue(TestTMApplication.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.taobao_bi_jia_price_txt) != null));
        Dialog compare = ShadowDialog.getLatestDialog();
        assertEquals("6.80", ((TextView) compare.findViewById(R.id.taobao_bi_jia_price_txt)).getText().toString()); // the compare rebate, counting down
        // The countdown has the form of two digits, a colon and two digits.
        assertTrue(((TextView) compare.findViewById(R.id.taobao_bi_jia_time_txt)).getText().toString().matches("\\d\\d:\\d\\d"));
        // No activity was started: the compare dialog stands in the place of opening the item.
        assertNull(shadowOf(search).getNextStartedActivity());
    }

    @Test
    public void taobaoItemGoneFromTheServerInItsPriceCompareShowsTheCompareExpired() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CommodityInfo info = new CommodityInfo();
        info.setNum_iid("999999"); // no longer on the server: the compare answers without goods
        info.setSite("淘宝");
        // is_bijia set to 1 marks the item as still in its price compare, so opening it asks the
        // compare first.
        info.setIs_bijia(1);
        CalreRiaHelper.getInstance().openCommodity(host, info);
        assertTrue(TestTMApplication.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.taobao_bi_jia_current_tip_txt) != null));
        Dialog compare = ShadowDialog.getLatestDialog();
        assertEquals("商品比价状态已过期", ((TextView) compare.findViewById(R.id.taobao_bi_jia_current_tip_txt)).getText().toString());
        tap(compare.findViewById(R.id.taobao_bi_jia_buy_layout));
        // The buy button of an expired compare only closes the dialog; the next line checks that
        // nothing was opened.
        assertFalse(compare.isShowing());
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void detailBuyButtonOpensTheLinkOfTheItem() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CalreRiaHelper.getInstance().openNativeById(host, "100004");
        // The detail is built from the intent that openNativeById asked the host to start.
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        TextView rebate = detail.findViewById(R.id.goods_detail_rebate_txt);
        assertTrue(TestTMApplication.waitFor(() -> "￥2.54".equals(rebate.getText().toString())));
        assertEquals("￥2.54", ((TextView) detail.findViewById(R.id.goods_detail_share_txt)).getText().toString()); // 分享赚
        View buy = detail.findViewById(R.id.goods_detail_rebate_layout);
        // A height above zero shows the button was laid out, and the parent check ties the rebate
        // amount to the tapped area.
        assertTrue(buy.getHeight() > 0 && rebate.getParent() == buy); // the amount is inside what is tapped
        tap(buy);
        Intent[] next = new Intent[1];
        assertTrue(TestTMApplication.waitFor(() -> (next[0] = shadowOf(detail).getNextStartedActivity()) != null));
        assertEquals(WebTActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(next[0].getStringExtra("url").startsWith(TestTMApplication.root() + "/html5/?m=goods&ac=jump&id=100004"));
    }

    @Test
    public void taobaoItemWithTheDetailPageOffOpensTheWebDetail() throws Exception {
        PreferenceStore.putBoolean("commodity_switch", false); // 设置: 商品详情页展示 off
        // The number is 137 followed by eight zero-padded digits from the clock in microseconds
        // mod 10^8; for example, 1234 gives 13700001234. This gives each run a number of its own.
        TestTMApplication.signIn("137" + String.format("%08d", (System.nanoTime() / 1000) % 100000000L), true);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CommodityInfo info = new CommodityInfo();
        info.setId("1");
        info.setNum_iid("100001");
        info.setSite("淘宝");
        info.setTitle("淘宝连衣裙 示例商品1");
        CalreRiaHelper.getInstance().openCommodity(host, info);
        Intent[] next = new Intent[1];
        assertTrue(TestTMApplication.waitFor(() -> (next[0] = shadowOf(host).getNextStartedActivity()) != null));
        // With commodity_switch off, the item opens the web detail instead of the native one.
        assertEquals(CommodityDetailActivity.class.getName(), next[0].getComponent().getClassName());
        CommodityDetailActivity web = Robolectric.buildActivity(CommodityDetailActivity.class, next[0]).setup().get();
        // a finger on 优品汇收藏 adds the item, and again takes it out
        assertTrue(TestTMApplication.waitFor(() -> "优品汇收藏".equals(web.mFavoriteText.getText().toString())));
        tap(web.mFavoriteText);
        assertTrue(TestTMApplication.waitFor(() -> "已收藏".equals(web.mFavoriteText.getText().toString())));
        tap(web.mFavoriteIcon);
        assertTrue(TestTMApplication.waitFor(() -> "优品汇收藏".equals(web.mFavoriteText.getText().toString())));
        // a change the server refuses (it no longer knows the session) leaves the mark as it was
        UserUtil.saveToken("Tunknown");
        tap(web.mFavoriteText);
        assertTrue(TestTMApplication.waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast())));
        // The label still reads as not favourited after the refusal, so the mark is only changed
        // when the server accepts the change.
        assertEquals("优品汇收藏", web.mFavoriteText.getText().toString());
        // the page arrows show their art within reach; back leaves the page
        tap(web.btnArrowLeft);
        tap(web.btnArrowRight);
        assertTrue(web.btnArrowLeft.getBackground() != null && web.btnArrowRight.getBackground() != null);
        tap(web.findViewById(R.id.custom_toolbar_back_btn));
        // The back button finishes the activity, and isFinishing reports that at once, with no
        // wait.
        assertTrue(web.isFinishing());
    }

    @Test
    public void browseModeOpensNothing() {
        PreferenceStore.putBoolean(AppConfig.APP_BROWSE_MODE, true);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CalreRiaHelper.getInstance().openCommodity(host, pddItem());
        // Nothing is expected to start, so there is no condition to poll; idling the main looper
        // runs any posted work before the check.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
