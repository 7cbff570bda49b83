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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 11: each shop channel opened by its key shows its shop's goods only. */
@RunWith(RobolectricTestRunner.class)
public class ShopChannelTest {

    @Test
    public void jdKeyOpensTheChannelWithJdGoods() {
        Activity host = Screens.host();
        CommonUtil.skipLocal(host, "jdindex", 0, "", "");
        JdIndexActivity jd = Screens.next(host, JdIndexActivity.class);
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(jd, "京东连衣裙 示例商品9")));
        assertFalse(Screens.shows(jd, "淘宝连衣裙"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void otherChannelKeysOpenTheirShopsGoods() {
        Object[][] channels = {{"pddindex", PddIndexActivity.class, "拼多多连衣裙"}, {"vipindex", WphIndexActivity.class, "唯品会连衣裙"},
                {"suningindex", SuningIndexActivity.class, "苏宁连衣裙"}, {"33", TtIndexActivity.class, "淘宝连衣裙"}, {"34", JxIndexActivity.class, "京东连衣裙"}};
        for (Object[] c : channels) {
            Activity host = Screens.host();
            CommonUtil.skipLocal(host, (String) c[0], 0, "", "");
            Activity shop = Screens.next(host, (Class<? extends Activity>) c[1]);
            assertTrue((String) c[0], TestTMApplication.waitFor(() -> Screens.shows(shop, (String) c[2])));
            assertFalse((String) c[0], Screens.shows(shop, "苏宁连衣裙".equals(c[2]) ? "京东连衣裙" : "苏宁连衣裙"));
        }
    }
}
