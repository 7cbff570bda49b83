package com.lorvitix.discover;

import com.lorvitix.TestTMApplication;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.util.CommonUtil;

import com.lorvitix.goods.jd.index.JdIndexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 11: the JD channel opened by its key shows JD goods only. */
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
}
