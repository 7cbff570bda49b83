package com.lorvitix.discover;

import com.lorvitix.TestTMApplication;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.util.CommonUtil;

import com.lorvitix.goods.jd.index.JdIndexActivity;
import com.lorvitix.goods.jx.index.JxIndexActivity;
import com.lorvitix.goods.pdd.index.PddIndexActivity;
import com.lorvitix.goods.suning.index.SuningIndexActivity;
import com.lorvitix.goods.tt.index.TtIndexActivity;
import com.lorvitix.goods.wph.index.WphIndexActivity;
import com.lorvitix.main.MainNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Job 11: each shop channel opened by its key or its home shortcut shows its shop's goods only. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // texts measured as on a phone, so the shortcuts' rows have their real height

public class ShopChannelTest {

    @Test
    public void jdKeyOpensTheChannelWithJdGoods() {
        Activity host = Screens.host();
        CommonUtil.skipLocal(host, "jdindex", 0, "", "");
        JdIndexActivity jd = Screens.next(host, JdIndexActivity.class);
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(jd, "京东连衣裙 示例商品9")));
        assertFalse(Screens.shows(jd, "淘宝连衣裙"));
        TestTMApplication.tap(jd.indexSlidingTabLayout, "服饰"); // a category tab lists that category's JD goods only
        assertTrue(TestTMApplication.waitFor(() -> jd.indexViewPager.getCurrentItem() == 1 && Screens.shows(jd.indexViewPager.getChildAt(1), "京东蓝牙耳机")));
        assertFalse(Screens.shows(jd.indexViewPager.getChildAt(1), "京东运动鞋"));
    }

    /** The other shops open from the home's shortcuts, those past the fifth column scrolled to along their row. */
    @Test
    @SuppressWarnings("unchecked")
    public void homeShortcutsOpenTheOtherShopsGoods() {
        Object[][] channels = {{"拼多多", PddIndexActivity.class, "拼多多连衣裙"}, {"唯品会", WphIndexActivity.class, "唯品会连衣裙"},
                {"苏宁", SuningIndexActivity.class, "苏宁连衣裙"}, {"淘特", TtIndexActivity.class, "淘宝连衣裙"}, {"京喜", JxIndexActivity.class, "京东连衣裙"}};
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(main, "京喜")));
        for (Object[] c : channels) {
            TestTMApplication.tap(main.getWindow().getDecorView(), (String) c[0]);
            Activity shop = Screens.next(main, (Class<? extends Activity>) c[1]);
            assertTrue((String) c[0], TestTMApplication.waitFor(() -> Screens.shows(shop, (String) c[2])));
            assertFalse((String) c[0], Screens.shows(shop, "苏宁连衣裙".equals(c[2]) ? "京东连衣裙" : "苏宁连衣裙"));
        }
    }
}
