package com.lorvitix;

import static com.lorvitix.TestTMApplication.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import app.config2.AppConfig;
import app.util.PreferenceStore;

import com.base.bean.ActivityParamBean;
import com.lorvitix.goods.detail.GoodsDetailActivity;
import com.lorvitix.goods.detail.GoodsDetailPriceRelativeView;
import com.lorvitix.goods.search.SearchNewActivity;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.main.MainNewActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 5, smart paste: text on the clipboard when the main screen comes up is sent to the
 * keyword search once the update check and the home ad are done, and the answer opens the copy
 * tip: a product the stand-in knows opens as a card whose rebate button opens the product (one in
 * its price compare as the compare card), other text offers the shop searches. Browse mode never
 * reads the clipboard.
 */
@RunWith(RobolectricTestRunner.class)
public class ClipboardPasteTest {
    private ActivityController<MainNewActivity> controller;

    @Before
    public void setUp() throws Exception {
        StandInHost.start();
        StandInHost.pointApp();
        // PreferenceStore keeps one store for the whole run.
        PreferenceStore.putBoolean(AppConfig.APP_BROWSE_MODE, false);
        copy("淘宝连衣裙 示例商品1");
    }

    private static void copy(String text) {
        Context context = RuntimeEnvironment.getApplication();
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("copy", text));
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // the switches as a fresh install has them, before the start-up data
        PreferenceStore.putInt("control_commission_rebate_show", 0);
        PreferenceStore.putInt("control_search_hint_show", 0);
    }

    /** The start-up data as the splash loads it past the build gate: it turns the given switch on. */
    private static void startUpData(String key) {
        PreferenceStore.putInt(key, 0);
        ReqHelper.getInstance().loadCombinedData();
        assertTrue(key, TestTMApplication.waitFor(() -> PreferenceStore.getInt(key, 0) == 1));
    }

    /** Runs the main thread while the app waits on the stand-in, up to five seconds. */
    private static Dialog waitForDialog() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d.isShowing()) return d;
        }
        return null;
    }

    @Test
    public void copiedText_opensCopyTip() throws Exception {
        controller = Robolectric.buildActivity(MainNewActivity.class).setup();
        Dialog dialog = waitForDialog();
        assertNotNull("the copy tip opens", dialog);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void browseMode_ignoresClipboard() throws Exception {
        PreferenceStore.putBoolean(AppConfig.APP_BROWSE_MODE, true);
        controller = Robolectric.buildActivity(MainNewActivity.class).setup();
        assertNull(waitForDialog());
    }

    @Test
    public void productCard_rebateButton_opensTheProduct() throws Exception {
        startUpData("control_commission_rebate_show"); // rebates shown
        copy("淘宝运动鞋 示例商品2");
        controller = Robolectric.buildActivity(MainNewActivity.class).setup();
        Dialog dialog = waitForDialog();
        assertNotNull(dialog);
        View rebate = dialog.findViewById(R.id.dialog_copy_tip_commodity_rebate_layout);
        assertTrue("the rebate button shows", rebate.isShown() && rebate.getHeight() > 0);
        int buys = StatisticsHelper.getInstance().getEventCount("linkpop_tb_buy");
        tap(rebate);
        assertFalse(dialog.isShowing());
        assertEquals(buys + 1, StatisticsHelper.getInstance().getEventCount("linkpop_tb_buy")); // counted as a buy, not a share
        Intent[] next = new Intent[1];
        assertTrue(TestTMApplication.waitFor(() -> (next[0] = shadowOf(controller.get()).getNextStartedActivity()) != null));
        assertEquals(GoodsDetailActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void productInItsPriceCompare_opensTheCompareCard() throws Exception {
        copy("淘宝收纳盒 示例商品8");
        controller = Robolectric.buildActivity(MainNewActivity.class).setup();
        Dialog dialog = waitForDialog();
        assertNotNull(dialog);
        TextView comparePrice = dialog.findViewById(R.id.taobao_bi_jia_price_txt);
        assertNotNull("the compare card opens", comparePrice);
        assertEquals("6.80", comparePrice.getText().toString());
        tap(dialog.findViewById(R.id.taobao_bi_jia_buy_layout));
        Intent[] next = new Intent[1];
        assertTrue(TestTMApplication.waitFor(() -> (next[0] = shadowOf(controller.get()).getNextStartedActivity()) != null));
        assertEquals(GoodsDetailActivity.class.getName(), next[0].getComponent().getClassName());
        // the detail's compare strip reads the compare's tips inside what is tapped, and no "null"
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, next[0]).setup().get();
        GoodsDetailPriceRelativeView strip = detail.goodsDetailPriceRelativeView;
        assertTrue(TestTMApplication.waitFor(strip::isShown));
        assertEquals("比价多赚2.25元", strip.goodsDetailPriceRelativeTitleTxt.getText().toString());
        View tapped = strip.findViewById(R.id.goods_detail_price_relative_layout);
        assertTrue(tapped.getHeight() > 0 && TestTMApplication.find(tapped, v -> v == strip.goodsDetailPriceRelativeDetailTxt) != null);
        assertNull(TestTMApplication.shownText(detail.getWindow().getDecorView(), "null"::equals));
    }

    @Test
    public void otherText_offersTheShopSearches() throws Exception {
        startUpData("control_search_hint_show"); // the search offer is on
        copy("一段不指向商品的文字");
        controller = Robolectric.buildActivity(MainNewActivity.class).setup();
        Dialog dialog = waitForDialog();
        assertNotNull(dialog);
        View jd = dialog.findViewById(R.id.dialog_copy_tip_search_jd_layout);
        assertTrue("the JD search button shows", jd.isShown() && jd.getHeight() > 0);
        tap(jd);
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(SearchNewActivity.class.getName(), next.getComponent().getClassName());
        ActivityParamBean param = (ActivityParamBean) next.getSerializableExtra("activity_param");
        assertEquals("一段不指向商品的文字", param.getTitle());
        assertEquals(1, param.getOffset()); // the JD tab
    }
}
